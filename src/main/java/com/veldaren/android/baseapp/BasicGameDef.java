/*
 * Collects the shared numeric codes and limits used across the game screens: game kinds, room and
 * player states, result and score codes, request answers, countdown lengths and game type codes.
 * The only behaviour is get_GmTypeShowStr, which turns a game type code into its localized display
 * text through BasicAppUtil.
 */
package com.veldaren.android.baseapp;

public class BasicGameDef {
	public static final boolean YJGM_FSTSTDOFFLOSS = true;
	public static final int YJGM_STDOFF_MAX = 3; // 断线假离开3次后直接选择断线
	public static final int GM_GO_MAXPASSCT = 3; // 围棋允许连续停手3次
	public static final int GM_APPSTDOFF_MAXCT = 3; // 其他类程序允许的最大断线次数
    /**
     * These judge results share their values (1, 2, 3) with YJGMRST_WIN_1, YJGMRST_WIN_2 and
     * YJGMRST_STDOFF below.
     */
    public static final int YJGM_JDGRESULT_FWIN = 1;
    public static final int YJGM_JDGRESULT_SWIN = 2;
    public static final int YJGM_JDGRESULT_STDF = 3;
	public static final int YCTM_ITVAL_REQOVTM = 4;
	public static final int YCTM_ITVAL_GMHEARTBEAT = 30;
	public static final int USSCORE_LEV_MINLMT = -1;
	public static final int USSCORE_LEV_MAXLMT = 99999;
	public static final int USSCORE_LEV_MAXCT = 14; // 共15级
	public static final int CALLSMNGER_GMJDGE = 1; // 仲裁调用
	public static final int CALLSMNGER_USPOLC = 2; // 用户呼叫管理

	/**
	 * These codes run from 0 to 4 in the same order as the GO, CC, IC, PD and WZQ default setters
	 * in BasicDftTimeSet.
	 */
	public static final int CHESS_GO = 0; // 围棋棋
	public static final int CHESS_CC = 1; // 中国象棋
	public static final int CHESS_IC = 2; // 国际象棋
	public static final int CHESS_PD = 3; // 跳棋
	public static final int CHESS_WZQ = 4; // 五子棋

	public static final int GMOVAVI_NULL = 0; // 无
	public static final int GMOVAVI_BKW = 1; // 后悔
	public static final int GMOVAVI_WTW = 2; // 稍等
	public static final int GMOVAVI_RDW = 3; // 重开
	/**
	 * Each failure code is its request code plus 3: BKW 1 -> BKF 4, WTW 2 -> WTF 5, RDW 3 -> RDF
	 * 6.
	 */
	public static final int GMOVAVI_BKF = 4; // 后悔失败
	public static final int GMOVAVI_WTF = 5; // 稍等失败
	public static final int GMOVAVI_RDF = 6; // 重开失败

	public static final int GMOVAVI_STDOFF = 7; // 断线退出

	public static final int YJCNT_RMSTS_NULL = 1;
	public static final int YJCNT_RMSTS_ARRANGE = 2;
	public static final int YJCNT_RMSTS_GMING = 3;
	public static final int YJCNT_RMSTS_OVER = 4;
	public static final int YJCNT_RMSTS_STUDY = 5; // 学习或观看
	public static final int YJCNT_RMSTS_READY = 6;

	public static final int YJCNT_USER_LKON = -1;
	/**
	 * Seat codes 1 and 2 match YJGMRST_WIN_1 and YJGMRST_WIN_2, while -1 falls outside both seats.
	 */
	public static final int YJCNT_USER_GMFST = 1;
	public static final int YJCNT_USER_GMSCT = 2;

	public static final int YJGMRST_NULL = -1; // 未完成
	public static final int YJGMRST_WIN_1 = 1;
	public static final int YJGMRST_WIN_2 = 2;
	public static final int YJGMRST_STDOFF = 3; // 断线
	public static final int YJGMRST_INVAD = 4; // 中局

	/**
	 * Score reason codes run from -1 down to -7; note that -1 is also the value of YJGMRST_NULL.
	 */
	public static final int YJGMRTSCR_US = -1;
	public static final int YJGMRTSCR_TM = -2;
	public static final int YJGMRTSCR_JD = -3; // 仲裁扣分
	public static final int YJGMRTSCR_INVAD1 = -4; // 中局分
	public static final int YJGMRTSCR_INVAD2 = -5; // 黑方中局分
	public static final int YJGMRTSCR_JDSD = -6; // 仲裁双倒
	public static final int YJGMRTSCR_ESCAP = -7; // 逃跑分
	public static final int YJGM_DSNET_LMTM = 300;
	/**
	 * The 30-second heartbeat interval times 1000, which gives 30000.
	 */
	public static final int YJGM_HRTBEAT_INTVL = 1000 * YCTM_ITVAL_GMHEARTBEAT;

	public static final int YJNGM_REQ_YES = 1;
	public static final int YJNGM_REQ_RETRY = 2;
	public static final int YJNGM_REQ_NO = 3;
	public static final int YJNGM_STGUEST_RD = 0;
	public static final int YJNGM_STGUEST_SG = 1;
	public static final int YJNGM_STGUEST_DB = 2;
	public static final int YJNGM_STCOL_SRD = 0;
	public static final int YJNGM_STCOL_FST = 1;
	public static final int YJNGM_STCOL_SCT = 2;

	public static final int YCTMDISSCOUNT_XL = 60;
	public static final int YCTMDISSCOUNT_L = 30;
	public static final int YCTMDISSCOUNT_NM = 15;
	public static final int YCTMDISSCOUNT_GMDISNT = 300; // 在对弈中断线后界面超时后秒数
	public static final int YCTMDISSCOUNT_WAIT_STR = 600; // 启动等待10分钟
	public static final int YCTMDISSCOUNT_DLSSKIN_H = 400;
	public static final int YCTMDISSCOUNT_DLSSKIN_S = 600;

	/**
	 * Game type codes are not contiguous: 1, 2, 4, 10 to 16, and 20.
	 */
	public static final int YJACPQP_GMTP_BOCGAME = 4;
	public static final int YJACPQP_GMTP_GRADE = 1;
	public static final int YJACPQP_GMTP_FRIND = 2;
	public static final int YJACPQP_GMTP_CSMCTGM = 20;
	public static final int YJACPQP_GMTP_YJGM = 10;
	public static final int YJACPQP_GMTP_YJGM_SCR = 11;
	public static final int YJACPQP_GMTP_YJGM_JS = 12;
	public static final int YJACPQP_GMTP_PSSCR = 13;
	public static final int YJACPQP_GMTP_GPSCR = 14;
	public static final int YJACPQP_GMTP_PSJS = 15;
	public static final int YJACPQP_GMTP_GPJS = 16;


	/**
	 * Looks up the display text for a game type code; BOCGAME (4), YJGM (10) and any unlisted code
	 * have no case and return an empty string.
	 */
	public static String get_GmTypeShowStr(int gmtype) {
        switch (gmtype) {
			case YJACPQP_GMTP_GRADE:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_NM_CONT);
			case YJACPQP_GMTP_FRIND:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_NM_FD);
			case YJACPQP_GMTP_PSSCR:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_PS);
			case YJACPQP_GMTP_GPSCR:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_JS);
			case YJACPQP_GMTP_YJGM_SCR:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_SCRALLCAP);
			case YJACPQP_GMTP_YJGM_JS:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_JSALLCAP);
			case YJACPQP_GMTP_PSJS:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_PSUNT);
			case YJACPQP_GMTP_GPJS:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_JSUNT);
			case YJACPQP_GMTP_CSMCTGM:
				return BasicAppUtil.get_StringFromAppRes(R.string.YJGMTP_CT_GENRAL);
		} // end switch gmtype;
		return "";
	} // end public static String get_GmTypeShowStr(int gmtype);
}
