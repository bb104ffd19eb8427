/*
 * Numeric operation codes as public static final ints, grouped by area: login and gate, rooms and
 * users, Go play, matches, currency, personal score and IC. Many names pair an R_ code with an S_
 * code for one action, often on adjacent numbers, while _LKON, _CT and _NM mark variants of an
 * action. Each field is a compile-time constant that Java copies into every class using it, so
 * changing a number needs those classes recompiled.
 */
package com.veldaren.android.def;

public class Operation {
	
	/**
	 * The only negative code here, so it cannot clash with any operation number.
	 */
	public static final int S_ERROR 				= -1;	// Error
	
	public static final int R_LOGOUT				= 2;	// 用户登出
											
	/**
	 * R_ login codes come as numbered pairs, 7 then 8 for platform and 9 then 11 for guest, with
	 * S_GUEST_LOGIN taking 10 between the guest pair.
	 */
	public static final int R_PLATFORM_LOGIN		= 7;	// 平台登录
	public static final int R_PLATFORM_LOGIN_FINAL	= 8;	// 平台登录(Final)

	public static final int R_GUEST_LOGIN			= 9;	// 游客登录
	public static final int R_GUEST_LOGIN_FINAL		= 11;	// 游客登录(Final)
	
	/**
	 * Numbers are not ordered by flow: this code is 1 while the platform login codes are 7 and 8.
	 */
	public static final int S_PLATFORM_LOGIN		= 1;	// 平台登录后返回信息
	public static final int S_GUEST_LOGIN			= 10;	// 游客登录后返回信息
	
	/**
	 * Gate codes 301 to 306 pair each R_ with the S_ one above it, e.g. R_GATE_CKECK_ID 303 and
	 * S_GATE_CKECK_ID 304.
	 */
	public static final int R_GATE_REGISTER			= 301;	// 用户注册
	public static final int S_GATE_REGISTER			= 302;	// 用户注册返回结果
	public static final int R_GATE_CKECK_ID			= 303;	// 检查用户Id
	public static final int S_GATE_CKECK_ID			= 304;	// 检查用户Id返回结果
	public static final int R_GATE_CKECK_ALIAS		= 305;	// 检查用户呢称
	public static final int S_GATE_CKECK_ALIAS		= 306;	// 检查用户呢称返回结果
	
	public static final int S_ROOM_LIST				= 102;	// 房间列表
	public static final int S_USER_LIST				= 101;	// 用户列表

	public static final int S_USER_PROP				= 118;	// 用户属性
	public static final int S_ROOM_TIP				= 107;	// 房间提示信息
	public static final int S_ROOM_SUMMARY			= 108;	// 房间概况信息
	public static final int S_USER_LOGOUT			= 106;	// 用户登出
	public static final int S_USER_INFO				= 105;	// 用户信息

	/**
	 * Here the S_ value, 89, is one above the R_ value, 88, which is declared after it.
	 */
	public static final int S_FAST_COUPLE			= 89;	// 快捷配对
	
	public static final int R_FAST_COUPLE			= 88;	// 快捷配对

	public static final int S_ROOM_PROP				= 119;	// 房间属性
	
	public static final int S_ROOM_DESTROYED		= 991;	// 解散房间
	
	public static final int S_LOGIN_FINISHED		= 115;	// 登入完成
	
	public static final int R_COM_LEAVEROOM			= 990;	// 离开房间
	
	/**
	 * These pairs put S_ first with R_ one above: 1203/1204, 2006/2007, 2008/2009.
	 */
	public static final int S_COM_DISNETTMOVFLOW	= 1203;
	public static final int R_COM_DISNETTMOVFLOW	= 1204;
	
	public static final int S_COM_GMSMNGJDGRST		= 2006;	
	public static final int R_COM_GMSMNGJDGRST		= 2007;
	
	public static final int S_COM_GMCALLSMNGER		= 2008;
	public static final int R_COM_GMCALLSMNGER		= 2009;
	
	/**
	 * Values 1200 to 1205 are spread across groups: R_COM_GMUSDISNET 1200,
	 * S_GO_JOIN_ROOM_TERMINATED 1201, R_GO_GMREBACK_LKON 1202, the DISNETTMOVFLOW pair and this
	 * 1205.
	 */
	public static final int R_COM_GMDBDISNET		= 1205;
	
	public static final int R_COM_GMUSDISNET		= 1200;	// 断网
	
	public static final int R_COM_GMOVRWDIF			= 40;
	
	public static final int R_USER_SETTING			= 204;	// 用户设置 
	
	/**
	 * Values 5001 to 5005 run consecutively; the Go _CT codes resume at 5100.
	 */
	public static final int R_COM_CT_READY			= 5001;	// 准备开始
	
	public static final int R_COM_CT_DOGUESS		= 5002;	// 执行猜定
	public static final int S_COM_CT_DOGUESS		= 5003;
	
	public static final int R_COM_CT_START			= 5004;	// 开始通知
	
	public static final int R_COM_ROOMUSERIN		= 907;	// 其它用户加入

	public static final int R_QUEUE_GRADE			= 20;	// 排位赛
	public static final int S_QUEUE_GRADE			= 21;	// 排位赛
	
	public static final int S_COM_CT_JOIN_ROOM		= 5005;	// 成功加入房间
	
	public static final int R_GO_PLAY_APPLY_RESULT	= 253;	// 申请结果
	
	// Go
	
	public static final int S_GO_ORIBTPC			= 840;
	/**
	 * Go codes 840 to 847 pair an even S_ with the R_ one above: ORIBTPC, ORIBT, CALC and CALCRSP.
	 */
	public static final int R_GO_ORIBTPC			= 841;
	public static final int S_GO_ORIBT				= 842;
	public static final int R_GO_ORIBT				= 843;
	
	public static final int S_GO_PLAY_APPLY		= 252;
	
	public static final int S_GO_CALCOVER			= 804;
	public static final int S_GO_CALCRESULT			= 805;
	public static final int S_GO_CALCRSTAGREE		= 806;
	public static final int S_GO_CALCRSP			= 846;
	public static final int S_GO_CALC				= 844;
	public static final int R_GO_CALC				= 845;
	public static final int S_GO_MKDEAD				= 803;
	/**
	 * Consultation values interleave by direction: S_ 640, R_ 641, S_ RSP 642, R_ RSP 643.
	 */
	public static final int S_GO_CONSULTION			= 640;
	public static final int S_GO_CONSULTIONRSP		= 642;
	public static final int S_GO_MKDBLIVE			= 808;
	/**
	 * Room codes in the 900s keep no fixed offset: create is R_ 903 and S_ 913, join is R_ 904 and
	 * S_ 909.
	 */
	public static final int S_GO_JOIN_ROOM			= 909;	// Go成功加入房间
	public static final int S_GO_JOIN_ROOM_TERMINATED	= 1201;
	public static final int S_GO_CREATE_ROOM		= 913;	// Go成功创建房间
	public static final int R_GO_CREATE_ROOM		= 903;	// Go创建房间
	public static final int R_JOIN_ROOM				= 904;	// 加入房间
	public static final int R_GO_CONSULTION			= 641;
	public static final int R_GO_CONSULTIONRSP		= 643;
	/**
	 * For many Go actions the _LKON code is the S_ code plus 20, e.g. S_GO_MKDEAD 803 and
	 * R_GO_MKDEAD_LKON 823; this holds for 701 to 704, 706, 708, 709, 712, 803, 804 and 806 to
	 * 808, but not for R_GO_GMREBACK_LKON 1202.
	 */
	public static final int R_GO_MKDEAD_LKON		= 823;
	public static final int R_GO_CALCOVER_LKON		= 824;
	public static final int R_GO_MKDBLIVE_LKON	 	= 828;
	public static final int R_GO_CALCRSTAGREE_LKON	= 826;
	public static final int R_GO_CALCRSP			= 847;
	/**
	 * The heartbeat R_ codes, 2102 and 2103, are two and three above this S_ code.
	 */
	public static final int S_COM_HEARTBT_GMRM		= 2100;	// 心跳请求
	public static final int R_HEART_BEAT_1			= 2102;	// 心跳(1)
	public static final int R_HEART_BEAT_2			= 2103;	// 心跳(2)
	public static final int R_COM_RMRDYUSLIST		= 87;
	public static final int R_COM_RMGMPAIROK		= 85;
	public static final int R_COM_RMGMREADY			= 83;
	public static final int S_COM_RMGMREADY			= 82;
	public static final int S_GO_GMFIRSTUSER		= 605;
	public static final int R_GO_GMFIRSTUSER		= 606;
	public static final int R_GO_GMSTARTLKON		= 607;
	public static final int R_GO_SURREND_LKON		= 726;	// 投子
	public static final int S_GO_SURREND			= 706;	// 投子认输
	public static final int S_GO_TMOVERFLOW			= 712;	// 超时
	public static final int S_GO_REGETREQ			= 702;	// 悔棋请求
	public static final int R_GO_REGETREQ_LKON		= 722;	// 悔棋
	public static final int S_GO_REGETRSP			= 703;
	public static final int R_GO_REGETRSP_LKON		= 723;
	public static final int R_GO_PASS_LKON			= 724;
	public static final int S_GO_PASS				= 704;	// 停着
	public static final int R_GO_GMREBACK_LKON		= 1202;
	public static final int R_GO_STDOFFREQ_LKON		= 728;
	public static final int S_GO_STDOFFREQ			= 708;
	public static final int S_GO_STDOFFRSP			= 709;
	public static final int R_GO_STDOFFRSP_LKON		= 729;
	public static final int S_GO_GMCONTINUE			= 807;
	public static final int S_GO_GMGSTN				= 701;
	public static final int R_GO_GMGSTN_LKON		= 721;
	public static final int R_GO_GMOVINVALID		= 830;
	public static final int R_GO_TMOVERFLOW_LKON	= 732;
	public static final int R_GO_GMCONTINUE_LKON	= 827;	// 继续

	/**
	 * Go _CT codes mostly pair an S_ with the R_ one above, e.g. GOSTONE 5101/5102; 5100, 5115,
	 * 5118, 5119, 5121 and 5122 stand alone.
	 */
	public static final int S_GO_CT_JOIN_ROOM		= 5100;
	public static final int S_GO_CT_GOSTONE			= 5101;
	public static final int R_GO_CT_GOSTONE			= 5102;
	public static final int S_GO_CT_MKDEAD			= 5107;
	public static final int R_GO_CT_MKDEAD			= 5108;
	public static final int S_GO_CT_MKDBLIVE		= 5109;
	public static final int R_GO_CT_MKDBLIVE		= 5110;
	public static final int S_GO_CT_CALCOVER		= 5111;
	public static final int R_GO_CT_CALCOVER		= 5112;
	public static final int S_GO_CT_CALCRESULT		= 5113;
	public static final int R_GO_CT_CALCRESULT		= 5114;
	public static final int S_GO_CT_CALCRESULTAGREE	= 5115;
	public static final int S_GO_CT_CONTINUE		= 5116;
	public static final int R_GO_CT_CONTINUE		= 5117;
	public static final int S_GO_CT_SURREND			= 5118;
	public static final int S_GO_CT_TMOVERFLOW		= 5119;
	public static final int R_GO_CT_GMOVER			= 5121;
	public static final int R_GO_CT_USCOMEBACK		= 5122;
	public static final int S_GO_CT_CALCREQ			= 5130;
	public static final int R_GO_CT_CALCREQ			= 5131;
	public static final int S_GO_CT_CALCRSP			= 5132;
	public static final int R_GO_CT_CALCRSP			= 5133;
	
	/**
	 * 3582 lies outside the 3801 to 3864 range used by the other match codes.
	 */
	public static final int S_MATCH_LIST			= 3582;	// 比赛列表
	
	public static final int R_COM_MOB_CHGROOM		= 230;	// 切换房间
	
	// Privilege
	
	public static final int R_UPDATE_USER			= 53;	// 更新用户信息
	public static final int S_UPDATE_USER			= 54;	// 更新返回值
	
	// Fast Match
	
	public static final int R_MATCH_ENTER_QUEUE		= 3863;	// 进入队列
	public static final int S_MATCH_ENTER_QUEUE		= 3864;
	
	// Match
	
	public static final int S_MATCH_APPLY			= 3801;
	public static final int S_MATCH_STAGE			= 3811;	// 返回轮信息
	public static final int R_MATCH_REGISTER		= 3816;	// 报名比赛
	public static final int S_MATCH_REGISTER_BY_MANAGER	= 3859;
	
	public static final int S_MATCH_OVER			= 3845;
	
	/**
	 * The E_ prefix marks a third kind besides R_ and S_; 3818 is one above S_MATCH_REGISTER.
	 */
	public static final int E_MATCH_REGISTER		= 3818;	// 结束报名
	
	public static final int S_MATCH_REGISTER		= 3817;	// 报名成功
	
	public static final int S_MATCH_UNREGISTER		= 3814;
	
	public static final int S_MATCH_CANCEL			= 3851;	// 取消比赛
	
	public static final int S_MATCH_DESTROY			= 3854;	// 完全删除比赛

	// Currency

	public static final int S_CURRENCY_INFO			= 3001;	// 网币信息
	
	// Register Personal Score
	
	public static final int R_REGISTER_PERSONAL_SCORE		= 3551;
	/**
	 * Personal score codes pair an odd R_ with the even S_ above it: 3551/3552 and 3553/3554.
	 */
	public static final int S_REGISTER_PERSONAL_SCORE		= 3552;
	
	public static final int R_CANCEL_PERSONAL_SCORE			= 3553;	// 取消报名
	public static final int S_CANCEL_PERSONAL_SCORE			= 3554;	// 取消报名返回
	
	/**
	 * Exactly 1000 above R_REGISTER_PERSONAL_SCORE (3551).
	 */
	public static final int E_REGISTER_PERSONAL_SCORE		= 4551;
	
	// IC
	
	public static final int R_IC_CT_GMREBACK_LKON	= 32013;
	public static final int R_IC_CT_GAMEOVER		= 32012;
	/**
	 * IC _CT pairs put S_ first with R_ one above: GOSTONE 32001/32002, STDOFFREQ 32003/32004,
	 * STDOFFRSP 32005/32006.
	 */
	public static final int S_IC_CT_GOSTONE			= 32001;
	public static final int R_IC_CT_GOSTONE			= 32002;
	
	public static final int S_IC_CT_STDOFFRSP		= 32005;
	public static final int R_IC_CT_STDOFFRSP		= 32006;
	public static final int R_IC_CT_STDOFFREQ		= 32004;
	public static final int S_IC_CT_STDOFFREQ		= 32003;
	
	public static final int S_IC_NM_CONSULTION		= 30051;
	public static final int R_IC_NM_CONSULTION		= 30052;
	public static final int S_IC_NM_CONSULTIONRSP	= 30053;
	/**
	 * Several IC _NM pairs give S_ and R_ the same value: CONSULTIONRSP, CONSULTIONUPD, GMGSTN,
	 * REGETREQ, REGETRSP, STDOFFREQ and STDOFFRSP. Comparing a code cannot tell the two names
	 * apart, and a switch may use only one of each pair as a case label, because duplicate labels
	 * do not compile.
	 */
	public static final int R_IC_NM_CONSULTIONRSP	= 30053;
	public static final int S_IC_NM_CONSULTIONUPD	= 30054;
	public static final int R_IC_NM_CONSULTIONUPD	= 30054;
	public static final int S_IC_NM_GMGSTN			= 30101;
	public static final int R_IC_NM_GMGSTN			= 30101;
	public static final int R_IC_NM_GMREBACK_LKON	= 30216;
	/**
	 * These IC _NM _LKON codes are the S_ code plus 20: 30102 to 30122, 30103 to 30123, 30108 to
	 * 30128, 30109 to 30129; R_IC_NM_GMREBACK_LKON at 30216 does not follow it.
	 */
	public static final int R_IC_NM_REGETREQ_LKON	= 30122;
	public static final int S_IC_NM_REGETREQ		= 30102;
	public static final int R_IC_NM_REGETREQ		= 30102;
	public static final int S_IC_NM_REGETRSP		= 30103;
	public static final int R_IC_NM_REGETRSP		= 30103;
	public static final int R_IC_NM_REGETRSP_LKON	= 30123;
	public static final int S_IC_NM_RUKWIN			= 30114;
	public static final int S_IC_NM_RUBIHE			= 30115;
	public static final int R_IC_NM_STARTLKON		= 30058;
	public static final int S_IC_NM_RUSTDOFF		= 30130;
	public static final int S_IC_NM_STDOFFREQ		= 30108;
	public static final int R_IC_NM_STDOFFREQ		= 30108;
	public static final int R_IC_NM_STDOFFREQ_LKON	= 30128;
	public static final int S_IC_NM_TMOVERFLOW		= 30112;
	public static final int R_IC_NM_GAMEOVER		= 30116;
	public static final int S_IC_NM_STDOFFRSP		= 30109;
	public static final int R_IC_NM_STDOFFRSP		= 30109;
	public static final int R_IC_NM_STDOFFRSP_LKON	= 30129;
	public static final int S_IC_NM_SURREND			= 30106;
	public static final int S_IC_NM_FIRSTUSER		= 30056; // 先手
	public static final int R_IC_NM_FIRSTUSER		= 30057; // 先手
	/**
	 * _NM and _CT variants of an IC action use unrelated values, e.g. TMOVERFLOW is 30112 for _NM
	 * and 32007 for _CT.
	 */
	public static final int S_IC_CT_TMOVERFLOW		= 32007;
	public static final int S_IC_CT_RUKWIN			= 32010;
	public static final int S_IC_CT_RUBIHE			= 32011;
	public static final int S_IC_CT_RUSTDOFF		= 32030;
	public static final int S_IC_CT_SURREND			= 32008;
	
}
