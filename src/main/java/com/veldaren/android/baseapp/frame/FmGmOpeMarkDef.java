/*
 * Integer codes passed as opemk to FmGmPnlMethod.doFmMethod, plus dialog-type and query-kind
 * numbers. Values repeat across groups: DLGTP_CONSULT and OPE_CTGM_STTMOV are both 101, and
 * DLGTP_MSGDLG equals QRY_SURREND. A receiver must therefore already know which group a code comes
 * from.
 */
package com.veldaren.android.baseapp.frame;

public class FmGmOpeMarkDef {

	// 游戏对话框类型
	public static final int DLGTP_MSGDLG = 1;
	public static final int DLGTP_QRYDLG = 2;
	public static final int DLGTP_CONSULT = 101;
	public static final int DLGTP_GMTPSEL = 102;
	public static final int DLGTP_STNSEL = 103;
	/**
	 * Sent by FmAviMngerSfc.do_Stop when an animation ends or fails.
	 */
	public static final int DLGTP_AVIOVER = 104;

	// 游戏操作处理类型
	public static final int OPE_MSGDLG = 5;

	/**
	 * Sent by FmGmNTmDiscount when its countdown expires.
	 */
	public static final int OPE_CTGM_STTMOV = 101;
	public static final int OPE_DISNTTMOVF = 100;

	public static final int OPE_TPSEL = 10;
	public static final int OPE_STNGUESS = 20;
	public static final int OPE_ICPWCHG = 30;

	// 提示询问对话框操作处理类型
	public static final int OPE_QRYDLG = 6;

	public static final int QRY_NULL = 0;
	public static final int QRY_SURREND = 1;// 认输
	public static final int QRY_STDOFFAPP = 2;// 申请和解
	public static final int QRY_STDOFFRSP = 3;// 响应和解申请
	public static final int QRY_REGRETRSP = 4;// 响应悔棋请求
	public static final int QRY_CALCRSP = 5;// 响应结束牌局计点
	public static final int QRY_REGAME = 6;// 再来一局
	public static final int QRY_SURRENDEXITRM = 7;// 认输并退出房间
	public static final int QRY_GMOVRSTREQ = 8;
	public static final int QRY_GMOVRSTRSP = 9;

	/**
	 * FmAviMngerSfc.doFmMethod stops playback on this code.
	 */
	public static final int RMAVIMNG_AVIOVER = 200;

}
