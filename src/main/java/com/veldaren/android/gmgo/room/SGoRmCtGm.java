/*
 * Runs one room of a networked Go game: it inflates the room layout, wires every button to
 * onClick, and turns server callbacks and local taps into board updates through mng_obj and
 * outgoing messages through GmMessageSender and SNMSendTrsBean. Each player has a clock object,
 * prm_gm_tmfst or prm_gm_tmsct, and a clock panel. A one-second tick task counts down the side to
 * move, and a 30-second heartbeat reports the local player's remaining time. The flags
 * isTmCounting and isHeartBeating gate those tasks, and prm_gm_status (1 not begun, 3 playing, 4
 * over) together with the seat decides the panels and buttons. After any change to seat, status or
 * board state, set_ButtonsEnb recomputes every button.
 */
package com.veldaren.android.gmgo.room;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.baseapp.BasicGmTmMnger;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.frame.FmAviMngerSfc;
import com.veldaren.android.baseapp.frame.FmGmMsgIfShowMnger;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmUsDisConnect;
import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.gmgo.board.GoLocalGame;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GameRecord;
import com.veldaren.android.gmgo.net.GmMessageSender;
import com.veldaren.android.gmgo.room.gmdlg.ClockPanel;
import com.veldaren.android.gmgo.room.gmdlg.GmDialogManager;
import com.veldaren.android.gmgo.room.gmdlg.GmResultPanel;
import com.veldaren.android.gmgo.sview.SGoBoardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The "fst" members (prm_gm_usfst, prm_gm_tmfst, tpnl_usif_bk) follow the player who moves first.
 * dGm_Start gives that player stone_col 1, and dGTm_TmCal ticks that clock while blackToMove is
 * set; the "sct" members follow the other player. Dialog answers come back through
 * FmGmPnlMethod.doFmMethod.
 */
public class SGoRmCtGm extends BasicGameRmSfc implements View.OnClickListener,
		View.OnTouchListener, FmGmPnlMethod {

	/**
	 * Set by dGm_RecGmOvRst and sent back unchanged by dlgRtn_GmOvRstRsp when the local player
	 * accepts the proposed result.
	 */
	private String ovUserId;

	private String ovResult;


	public static final int TM_ALL = 60;

	public static final int TM_SCT = 15;

	public static final int TM_SCTCT = 3;


	public int bk_tm;

	public int bk_sct;

	public int wt_tm;

	public int wt_sct;

	/**
	 * Scheduled every second by dGm_Start, ini_RmInfo and dGm_RecGmUsCmBack; cancelled in endGame, showPnl_LookOn and
	 * exitRm_DoReleaseRes.
	 */
	private ScheduledFuture tmTickFuture;

	/**
	 * Scheduled with a 1-second delay and a 30-second period, only for seated players; it is
	 * cancelled wherever tmTickFuture is.
	 */
	private ScheduledFuture heartBeatFuture;

	/**
	 * Watchdog for a pending orbit request, started by dBtn_Gm_OribtIfReq (first run after 4
	 * seconds, then every second). It is cancelled by the reply in dGm_RecOrbitInfo, by
	 * dGm_OrbitReqTmOverFlow and on release.
	 */
	private ScheduledFuture orbitReqFuture;


	/**
	 * The four child areas of rmview. They, and every panel and button below, stay null when
	 * initViews finds no main activity.
	 */
	public View view_gm = null;

	public View view_dlgs = null;

	public View view_waitif = null;

	public View view_avi = null;

	public View vpnl_rmiftitle;

	public TextView txv_rmif;

	public TextView txv_gmif;


	public View vpnl_gmusif;

	/**
	 * Shows prm_gm_tmfst; tpnl_usif_wt shows prm_gm_tmsct, and refreshTmUi writes both.
	 */
	public ClockPanel tpnl_usif_bk;

	public ClockPanel tpnl_usif_wt;


	public View vpnl_gmjdgif;

	/**
	 * Used in confirm mode for the area count (refreshJudgeList) and in non-confirm mode for an
	 * orbit judgment reply (dGm_RecOrbitInfo).
	 */
	public GmResultPanel tpnl_jdgif;


	public View vpnl_btmpnlall;

	public View vpnl_gmope;

	public View vpnl_lookon;

	public View vpnl_lkstudy;

	public View vpnl_lkstmore;

	public View vpnl_gmtools;


	public Button btn_gm_surrend;

	public Button btn_gm_dcalc;

	public Button btn_gm_dojudge;

	public Button btn_gm_more;

	public Button btn_gm_cntinu;

	public Button btn_gm_aprgt;

	public Button btn_gm_apstf;

	public Button btn_gm_callmng;

	public Button btn_gm_pnturn;

	public Button btn_gm_dpass;

	public Button btn_lk_dchgrm;

	public Button btn_lk_dextrm;

	public Button btn_lk_djudge;

	public Button btn_lk_dstudy;

	public Button btn_lk_mvfst;

	public Button btn_lk_mvprs;

	public Button btn_lk_mvnxt;

	public Button btn_lk_mvend;

	public Button btn_lk_dstrtn;

	public Button btn_lk_dstmore;

	public Button btn_sd_beggo;

	public Button btn_sd_trypgo;

	public Button btn_sd_dojdge;

	public Button btn_sd_dortn;


	public Button btn_gostn;

	public Button btn_jdgrtn;

	public FmGmMsgIfShowMnger tpnl_waitingif;

	public GoLocalGame mng_obj;

	public GmDialogManager tpnl_dlgs;

	public FmAviMngerSfc tpnl_avidlgs;

	public FmGmUsDisConnect tpnl_usdisnet;


	public boolean is_tmruning = false;

	/**
	 * Busy guard for replay navigation: onClick sets it around each step and ignores navigation
	 * taps while it is set; rmDoAction can also set and clear it.
	 */
	private boolean isQPDoing = false;


	/**
	 * Set to 1 by ini_RmInfo_NoSt, 3 by dGm_Start and 4 by endGame, or copied from the server in
	 * ini_RmInfo, where any value but 3 is treated as a finished game.
	 */
	public int prm_gm_status;


	/**
	 * Last value received in dnRec_GmSGuess; sendGuess echoes it back with the player's choice.
	 */
	private boolean guessFlag = true;

	/**
	 * Which question the shared query dialog is asking. doFmMethod routes a yes or no answer by
	 * this value, so it must be set before the dialog is shown.
	 */
	public int querydlg_type = FmGmOpeMarkDef.QRY_NULL;

	public String if_gm;

	public String if_rm;

	/**
	 * Copy of the room line saved by refreshRmInfo and ini_RmInfo. cancelCalc and
	 * dGm_RecCalcCancel restore it after a counting note has replaced the line.
	 */
	public String if_rm_temp;

	/**
	 * First line of the area-count result, kept as the signed score margin that dlgRtn_GmOvRstReq
	 * parses.
	 */
	private String judgeStr;

	/**
	 * calcDone and calcOverRecv form a two-sided handshake: the local player finished marking
	 * (dBtn_Gm_CalcOver) and the opponent finished (dGm_RecGmCalcOver). Whichever side arrives
	 * second opens the game-over confirmation, but only for the black seat. Both flags are cleared
	 * on cancel, restart and each new count reply.
	 */
	private boolean calcDone = false;

	private boolean calcOverRecv = false;

	/**
	 * Result text shown after the game. refreshJudgeList fills it during counting, and endGame or
	 * ini_RmInfo fill it from buildOverMsgs.
	 */
	public String prm_gm_ovshowstr;

	public LocalUserTip prm_gm_usfst = new LocalUserTip();

	public LocalUserTip prm_gm_ussct = new LocalUserTip();

	public GOGameRuleInfo prm_gm_ruleif = new GOGameRuleInfo();

	/**
	 * Passes made by the local player. doPass and set_ButtonsEnb stop passing at 3; dGm_Start
	 * resets the count and ini_RmInfo restores it from the board's counter.
	 */
	public int prm_gm_passct;

	/**
	 * Disconnect counts per seat, raised in dGm_GmUsDisnet and overwritten from server data on
	 * rejoin.
	 */
	public int prm_gm_dsntctfst;

	public int prm_gm_dsntctsct;

	public int prm_gm_stfapct;

	/**
	 * Per clock: tm_remall holds seconds left in the current phase and tm_remscount holds byo-yomi
	 * periods left. tm_remscount equal to tm_scount means main time is still running; otherwise
	 * each move resets tm_remall to tm_scnd.
	 */
	public BasicGmTmMnger prm_gm_tmfst = new BasicGmTmMnger();

	public BasicGmTmMnger prm_gm_tmsct = new BasicGmTmMnger();

	/**
	 * Checked by dGTm_TmCal; it is cleared while a move or pass is being applied and while play is
	 * paused, so no tick lands in between.
	 */
	boolean isTmCounting = false;

	/**
	 * Checked by dGTm_HeartBeat; it is only set when the local user is seated.
	 */
	boolean isHeartBeating = false;

	// true when the first seat of this room holds black
	private boolean isSelfFirst = true;


	/**
	 * Views must exist before anything else runs, because the base-class setters and all later
	 * callbacks use the panels built here.
	 */
	public SGoRmCtGm() {
		initViews();

		setRm_type(ROOM_YJGAME);

		setRm_gmtp(0);
	}


	private void initViews() {

		BasicActivity mgActi = BasicApplication.getInstance().getMainActivity();

		// Without a main activity nothing is inflated, so every view field keeps its null value.
		if (null != mgActi) {

			Resources r = mgActi.getResources();

			LayoutInflater li = (LayoutInflater) mgActi
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// rmview is the base class's root view for this room.
			rmview = li.inflate(R.layout.gormctgm, null);

			view_gm = rmview.findViewById(R.id.rmreal);

			view_dlgs = rmview.findViewById(R.id.rmfmdlgs);

			view_waitif = rmview.findViewById(R.id.rmfmmsgs);

			view_avi = rmview.findViewById(R.id.rmavdlgs);

			SGoBoardView sgbview = (SGoBoardView) view_gm
					.findViewById(R.id.sGoBoardView);

			// The board logic gets this controller as its callback target, so its events come back
			// through rmDoAction and the dGm_ methods.
			mng_obj = new GoLocalGame(this, sgbview);

			tpnl_dlgs = new GmDialogManager(view_dlgs, this);

			tpnl_waitingif = new FmGmMsgIfShowMnger(view_waitif);

			tpnl_avidlgs = new FmAviMngerSfc(view_avi, this);

			btn_gostn = (Button) view_gm.findViewById(R.id.gostnok);

			if (null != btn_gostn) {
				btn_gostn.setOnClickListener(this);
			}


			vpnl_rmiftitle = view_gm.findViewById(R.id.rmiftitlepnl);

			txv_rmif = (TextView) view_gm.findViewById(R.id.rmiftextview);

			txv_gmif = (TextView) view_gm.findViewById(R.id.gmiftextview);

			View vpnlallusif = view_gm.findViewById(R.id.gmusallifpnl);

			// Everything below needs the user-info container; if it is missing, the clocks, panels
			// and buttons stay unset.
			if (null != vpnlallusif) {
				vpnl_gmusif = vpnlallusif.findViewById(R.id.gmusifshowpnl);

				vpnl_gmjdgif = vpnlallusif.findViewById(R.id.gmjudgeifpnl);

				vpnl_lkstmore = vpnlallusif.findViewById(R.id.studytoolspnl);

				vpnl_gmtools = view_gm.findViewById(R.id.gmtoolspnl2);


				View vpnldsnet = vpnlallusif
						.findViewById(R.id.gmusdisconnectpnl);

				tpnl_usdisnet = new FmGmUsDisConnect(vpnldsnet, this);


				View vfst = vpnl_gmusif.findViewById(R.id.usifpnlfst);

				tpnl_usif_bk = new ClockPanel(vfst);

				View vsct = vpnl_gmusif.findViewById(R.id.usifpnlsec);

				tpnl_usif_wt = new ClockPanel(vsct, false);


				tpnl_jdgif = new GmResultPanel(vpnl_gmjdgif);

				// onClick tests this button first, before any playing or look-on branch.
				btn_jdgrtn = tpnl_jdgif.returnButton;

				if (null != btn_jdgrtn) {
					btn_jdgrtn.setOnClickListener(this);
				}

				vpnl_btmpnlall=view_gm.findViewById(R.id.nmrmbtmallpnl);


				vpnl_gmope=vpnl_btmpnlall.findViewById(R.id.gmpnl);

				vpnl_lookon=vpnl_btmpnlall.findViewById(R.id.nmpnl);

				vpnl_lkstudy=vpnl_btmpnlall.findViewById(R.id.lkstudypnl);

				btn_gm_surrend = (Button) vpnl_gmope.findViewById(R.id.btmbtn1);

				btn_gm_surrend.setText(r
								.getString(R.string.CAP_GMSURND));

				btn_gm_dcalc = (Button) vpnl_gmope.findViewById(R.id.btmbtn2);

				btn_gm_dcalc.setText(r.getString(R.string.CAP_GMACALC));

				btn_gm_dojudge = (Button) vpnl_gmope.findViewById(R.id.btmbtn3);

				btn_gm_dojudge
						.setText(r.getString(R.string.CAP_GMDJDGE));

				// Starts disabled; set_ButtonsEnb enables it only when can_DoAppOrbit_Gm allows an
				// orbit request.
				btn_gm_dojudge.setEnabled(false);

				btn_gm_more = (Button) vpnl_gmope.findViewById(R.id.btmbtn4);

				btn_gm_more.setText(r
								.getString(R.string.CAP_FNCMORE));

				// The tool buttons live in vpnl_gmtools, which btn_gm_more opens and any other tap
				// closes.
				btn_gm_aprgt = (Button) vpnl_gmtools.findViewById(R.id.gmms1);

				btn_gm_apstf = (Button) vpnl_gmtools.findViewById(R.id.gmms4);


				btn_gm_dpass = (Button) vpnl_gmtools.findViewById(R.id.gmms2);

				btn_gm_cntinu = (Button) vpnl_gmtools.findViewById(R.id.gmms5);

				btn_gm_callmng = (Button) vpnl_gmtools.findViewById(R.id.gmms3);

				btn_gm_pnturn = (Button) vpnl_gmtools.findViewById(R.id.gmms6);



				btn_lk_djudge = (Button) vpnl_lookon.findViewById(R.id.btmbtn1);
				btn_lk_dstudy = (Button) vpnl_lookon.findViewById(R.id.btmbtn2);
				btn_lk_dchgrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn3);
				btn_lk_dextrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn4);

				btn_lk_djudge
						.setText(r.getString( R.string.CAP_GMDJDGE));
				btn_lk_dstudy.setText(r.getString(
						R.string.CAP_DOSTUDY));
				btn_lk_dchgrm.setText(r.getString(
						R.string.CAP_RMDOCHG));
				btn_lk_dextrm.setText(r
						.getString(R.string.CAP_DEXITRM));

				btn_lk_djudge.setEnabled(false);

				// The exit button starts disabled and GONE; set_ButtonsEnb later enables it but
				// never changes its visibility.
				btn_lk_dextrm.setEnabled(false);

				btn_lk_dextrm.setVisibility(View.GONE);

				btn_lk_mvfst = (Button) vpnl_lkstudy
						.findViewById(R.id.btnmvfst);
				btn_lk_mvprs = (Button) vpnl_lkstudy
						.findViewById(R.id.btnmvpres);
				btn_lk_mvnxt = (Button) vpnl_lkstudy
						.findViewById(R.id.btnmvnxt);

				btn_lk_mvend = (Button) vpnl_lkstudy
						.findViewById(R.id.btnmvend);

				btn_lk_dstrtn = (Button) vpnl_lkstudy
						.findViewById(R.id.stbtn2);

				btn_lk_dstmore = (Button) vpnl_lkstudy
						.findViewById(R.id.stbtn1);

				btn_sd_beggo = (Button) vpnl_lkstmore
						.findViewById(R.id.gmms1);

				btn_sd_trypgo = (Button) vpnl_lkstmore
						.findViewById(R.id.gmms2);

				btn_sd_dojdge = (Button) vpnl_lkstmore
						.findViewById(R.id.gmms3);

				btn_sd_dortn = (Button) vpnl_lkstmore
						.findViewById(R.id.gmms4);



				btn_gm_surrend.setOnClickListener(this);

				btn_gm_dcalc.setOnClickListener(this);

				btn_gm_dojudge.setOnClickListener(this);

				btn_gm_more.setOnClickListener(this);

				btn_gm_cntinu.setOnClickListener(this);

				btn_gm_callmng.setOnClickListener(this);

				btn_gm_dpass.setOnClickListener(this);

				btn_gm_pnturn.setOnClickListener(this);

				btn_gm_aprgt.setOnClickListener(this);

				btn_gm_apstf.setOnClickListener(this);

				btn_lk_djudge.setOnClickListener(this);

				btn_lk_dstudy.setOnClickListener(this);

				btn_lk_dchgrm.setOnClickListener(this);

				btn_lk_dextrm.setOnClickListener(this);

				btn_lk_mvfst.setOnClickListener(this);

				btn_lk_mvprs.setOnClickListener(this);

				btn_lk_mvnxt.setOnClickListener(this);

				btn_lk_mvend.setOnClickListener(this);

				btn_lk_dstrtn.setOnClickListener(this);

				btn_lk_dstmore.setOnClickListener(this);

				btn_sd_beggo.setOnClickListener(this);

				btn_sd_trypgo.setOnClickListener(this);

				btn_sd_dojdge.setOnClickListener(this);

				btn_sd_dortn.setOnClickListener(this);

				// Touching the title or player area closes the tools panel (see onTouch).
				vpnl_rmiftitle.setOnTouchListener(this);

				vpnl_gmusif.setOnTouchListener(this);

				// Board size 19 is used for every game here; serializeBoard and
				// sendOrbitInfoRequest take the size back from mng_obj.boardSize.
				mng_obj.setupBoard(19);
			}
		}
	}

	/**
	 * result uses the codes from dGm_Over: 1 means the first player won, 2 the second, 3 no winner
	 * id. For 1, the local second player sees the loss animation, and anyone else sees preset 1.
	 * For 2, the local first player sees preset 4 and anyone else sees the win animation. Other
	 * codes play nothing.
	 */
	private void playResultAvi(int result) {

		if (1 == result) {

			if (null != prm_gm_ussct
					&& BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {

				tpnl_avidlgs
						.dsDlg_Avi(TSSGoDrawUtils.get_AviResId_WT_F(),
								R.raw.snd_avi_loss);
			} else {

				tpnl_avidlgs.dsDlg_Avi(1);

			}

		}

		else if (2 == result) {

			if (null != prm_gm_usfst
					&& BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {


				tpnl_avidlgs.dsDlg_Avi(4);

			} else {
				tpnl_avidlgs
						.dsDlg_Avi(TSSGoDrawUtils.get_AviResId_WT_W(),
								R.raw.snd_avi_win);

			}

		}

		else if (3 == result) {

			tpnl_avidlgs.dsDlg_Avi(7);

		}

	}

	/**
	 * After the mark is sent, the count lines are rebuilt so the result panel matches the board.
	 */
	private void sendDeadStone(int x, int y, int color) {

		GmMessageSender.sendDeadStoneMark5107(
				getRm_num(), x, y, color);


		refreshJudgeList();

	}

	/**
	 * Ends the game locally: it closes all dialogs, stops the board and both scheduled tasks, and
	 * sets status 4. It then shows the result text and, for seated players, switches to the
	 * look-on panel.
	 */
	private void endGame(int result, String overstr) {
		tpnl_waitingif.do_HideFmAll();

		tpnl_dlgs.close();

		tpnl_avidlgs.do_HideFmAll();

		// Read before stopGame runs; it decides below whether the player is moved to the look-on
		// panel.
		boolean isSeated = mng_obj.isSeated();

		isTmCounting = false;

		isHeartBeating = false;

		mng_obj.stopGame();

		// Cancelling the futures stops the ticks and heartbeats; clearing the flags alone only
		// makes them do nothing.
		if (null != tmTickFuture) {
			tmTickFuture.cancel(true);

			tmTickFuture = null;
		}

		if (null != heartBeatFuture) {

			heartBeatFuture.cancel(true);

			heartBeatFuture = null;
		}

		tpnl_usdisnet.set_Visible(false);

		// Status 4 lets set_ButtonsEnb give lookers-on the replay and study buttons.
		this.prm_gm_status = 4;

		String[] overMsgs = buildOverMsgs(result, overstr, isSelfFirst);

		prm_gm_ovshowstr = overMsgs[2];

		// With a winner line, that line is shown highlighted and the detail goes to the room line;
		// otherwise the full text goes to the game line in normal style.
		if (overMsgs[0].length() > 0) {

			showGmIfText(overMsgs[0], true);

			showRmIf(overMsgs[1]);

		} else {


			showGmIfText(prm_gm_ovshowstr, false);
		}


		if (avi_IsCanPlayAvi()) {

			playResultAvi(result);

		}

		// showPnl_LookOn also sets gameState 9, so the study buttons see the game as not in
		// try-play.
		if (isSeated) {


			showPnl_LookOn();
		}


		tpnl_usif_bk.setSelected(false);

		tpnl_usif_wt.setSelected(false);

		set_ButtonsEnb();
	}

	private void showRmIf(String text) {
		showRmIfText(text, false);
	}

	/**
	 * A null or empty text hides the line; ishot picks the highlighted style instead of the normal
	 * one.
	 */
	private void showRmIfText(String text, boolean ishot) {
		if ((null == text) || (text.length() < 1)) {
			txv_rmif.setVisibility(View.GONE);
		} else {

			txv_rmif.setVisibility(View.VISIBLE);

			txv_rmif.setText(text);

			if (ishot) {

				txv_rmif.setTextAppearance(view_gm.getContext(),
						R.style.TxtRmIfHot);
			} else {
				txv_rmif.setTextAppearance(view_gm.getContext(),
						R.style.TxtRmIfNm);

			}
		}
	}

	private void sendGuess(boolean ret) {
		SNMSendTrsBean.dS_Ct_GuessFst(getRm_num(), ret,
				guessFlag);
	}


	/**
	 * Stores the reported time in one clock and refreshes both, moving the highlight to the other
	 * side. For example, f=true calls refreshTmUi(true, false) and then refreshTmUi(false, true),
	 * so after the first player's move the second clock is selected.
	 */
	private void updTmState(boolean f, int all, int sct) {
		if (f) {

			prm_gm_tmfst.tm_remall = all;

			prm_gm_tmfst.tm_remscount = sct;

		} else {

			prm_gm_tmsct.tm_remall = all;

			prm_gm_tmsct.tm_remscount = sct;

		}

		refreshTmUi(true, !f);

		refreshTmUi(false, f);

	}

	/**
	 * f picks the clock and ss sets its highlight. A zero or negative remaining time or period
	 * count is shown as the text "0" instead of a formatted value.
	 */
	private void refreshTmUi(boolean f, boolean ss) {

		if (f) {


			if (prm_gm_tmfst.tm_remall > 0) {

				tpnl_usif_bk.setTime(prm_gm_tmfst.tm_remall);

			} else {

				tpnl_usif_bk.setTimeText("0");
			}

			if (prm_gm_tmfst.tm_remscount > 0) {

				tpnl_usif_bk.setSecondCount(prm_gm_tmfst.tm_remscount);

			} else {
				tpnl_usif_bk.setSecondText("0");
			}

			tpnl_usif_bk.setSelected(ss);

		}else{


			if (prm_gm_tmsct.tm_remall > 0) {

				tpnl_usif_wt.setTime(prm_gm_tmsct.tm_remall);

			} else {

				tpnl_usif_wt.setTimeText("0");
			}

			if (prm_gm_tmsct.tm_remscount > 0) {

				tpnl_usif_wt.setSecondCount(prm_gm_tmsct.tm_remscount);

			} else {
				tpnl_usif_wt.setSecondText("0");
			}

			tpnl_usif_wt.setSelected(ss);

		}
	}

	// [0]: winner line, [1]: result detail, [2]: full text shown after the game
	private String[] buildOverMsgs(int result, String overstr, boolean isSelfFirst) {

		// All three entries start empty, so callers can test length() to see which parts exist.
		String[] overMsgs = new String[] { "", "", "" };

		String alias = "";


		// The last argument is true unless game_rule is 2, and it is passed through to GameRecord
		// unchanged.
		overMsgs[1] = GameRecord.getResultMessage(result, overstr, true,
				prm_gm_ruleif.game_rule != 2);


		// Only results 1 and 2 name a winner; any other code leaves alias empty, so [0] stays
		// empty.
		if(result==1){

			if(null!=prm_gm_usfst){
				alias=prm_gm_usfst.getAlias();
			}

		}else{
			if(result==2){
				if(null!=prm_gm_ussct){

					alias=prm_gm_ussct.getAlias();

				}

			}
		}

		if(alias.length()>0){

			// Example: result 1 with first-player alias X gives [0] = "【X】" plus the cap_gm_win
			// text, and [2] = [0] + "(" + [1] + ")" when the detail is not empty.
			overMsgs[0] = "\u3010" + alias + "\u3011"
					+ BasicAppUtil.get_StringFromAppRes(
							R.string.cap_gm_win);

			overMsgs[2]=overMsgs[0];



		}

		if(overMsgs[1].length()>0){




			if(overMsgs[2].length()>0){

				overMsgs[2]=overMsgs[2]+"("+overMsgs[1]+")";


			}else{

				overMsgs[2]=overMsgs[1];


			}

		}



		return overMsgs;
	}

	/**
	 * Called once per second while black is to move. Main time counts down until tm_remall reaches
	 * -1; at 0 a tick still decrements, and the tick after that enters the byo-yomi branch.
	 * Per-second sounds play only for the black seat and only once a byo-yomi period is running.
	 */
	private void tickFstTm() {
		if (prm_gm_tmfst.tm_remall >= 0) {

			prm_gm_tmfst.tm_remall--;

			refreshTmUi(true, true);

			if (mng_obj.isBlackSeat() && prm_gm_tmfst.tm_remscount!=prm_gm_tmfst.tm_scount) {

				sound_Play_Second(prm_gm_tmfst.tm_remall);

			}

		}else{

			// Each expired phase uses up one period and refills tm_remall with tm_scnd. Example
			// with tm_scount 3 and tm_scnd 30: the first entry plays the start sound and leaves 2
			// periods; later expiries leave 1 (snd_gm_dm2) and then 0 (snd_gm_dm1). The next
			// expiry reaches the branch that ends counting.
			if(prm_gm_tmfst.tm_remscount>0){

				boolean yesdo=true;

				// entering byo-yomi: play the start sound instead of a countdown
				if(prm_gm_tmfst.tm_remscount==prm_gm_tmfst.tm_scount&&mng_obj.isBlackSeat()){

					sound_PlayAftWithResId(R.raw.snd_gm_dmstart);

					yesdo=false;
				}

				prm_gm_tmfst.tm_remscount--;

				if(yesdo&&mng_obj.isBlackSeat()){
				int resid=0;

				if(prm_gm_tmfst.tm_remscount==0){

					resid=R.raw.snd_gm_dm1;


				}

				else{
					if(prm_gm_tmfst.tm_remscount==1){


						resid=R.raw.snd_gm_dm2;


					}
					else{

						if(prm_gm_tmfst.tm_remscount==2){



							resid=R.raw.snd_gm_dm3;

						}
						else{

							if(prm_gm_tmfst.tm_remscount==3){


								resid=R.raw.snd_gm_dm4;

							}

						}


					}





				}


				if(resid!=0){

					sound_PlayAftWithResId(resid);

				}



			    }


				// The refill happens even on the first entry, so byo-yomi starts with a full
				// tm_scnd seconds.
				prm_gm_tmfst.tm_remall =prm_gm_tmfst.tm_scnd;


				refreshTmUi(true, true);


			}else{



				// No periods are left: counting stops on every client, but only the client seated
				// as black reports the time overflow.
				isTmCounting=false;

				if(mng_obj.isBlackSeat()){

					dGm_TmOverFlow();

				}



			}


		}

	}


	/**
	 * Same flow as sendDeadStone, but it sends the double-live mark message.
	 */
	private void sendDbLiveStone(int x, int y, int color) {

		GmMessageSender.sendDeadStoneMark5109(getRm_num(), x,
				y, color);

		refreshJudgeList();

	}

	private void showGmIf(String txt) {
		showGmIfText(txt, false);
	}

	private void showGmIfText(String text, boolean ishot) {

		if ((null == text) || (text.length() < 1)) {
			txv_gmif.setVisibility(View.GONE);
		} else {
			txv_gmif.setVisibility(View.VISIBLE);

			txv_gmif.setText(text);

			if (ishot) {

				txv_gmif.setTextAppearance(view_gm.getContext(),
						R.style.TxtRmIfHot);
			} else {
				txv_gmif.setTextAppearance(view_gm.getContext(),
						R.style.TxtRmIfNm);

			}
		}

	}

	/**
	 * Only seated players act. A refusal resumes the clocks that doSurrend paused; acceptance
	 * sends 5118, the same command exitRm_AllMsg sends when leaving mid-game.
	 */
	private void confirmSurrend(boolean ret) {

		if (mng_obj.isSeated()) {

			if (!ret) {

				resumeTm();

			} else {

				GmMessageSender.sendIntCommand5118(getRm_num());

			}

		}
	}

	/**
	 * Mirror of tickFstTm for the second clock: it runs while white is to move, and its sounds and
	 * overflow report belong to the white seat.
	 */
	private void tickSctTm() {
		if (prm_gm_tmsct.tm_remall >= 0) {

			prm_gm_tmsct.tm_remall--;

			refreshTmUi(false, true);

			if (mng_obj.isWhiteSeat() && prm_gm_tmsct.tm_remscount!=prm_gm_tmsct.tm_scount) {

				sound_Play_Second(prm_gm_tmsct.tm_remall);

			}

		}else{

			if(prm_gm_tmsct.tm_remscount>0){

				boolean yesdo=true;

				// entering byo-yomi: play the start sound instead of a countdown
				if(prm_gm_tmsct.tm_remscount==prm_gm_tmsct.tm_scount&&mng_obj.isWhiteSeat()){

					sound_PlayAftWithResId(R.raw.snd_gm_dmstart);

					yesdo=false;
				}

				prm_gm_tmsct.tm_remscount--;

				if(yesdo&&mng_obj.isWhiteSeat()){
				int resid=0;

				if(prm_gm_tmsct.tm_remscount==0){

					resid=R.raw.snd_gm_dm1;


				}

				else{
					if(prm_gm_tmsct.tm_remscount==1){


						resid=R.raw.snd_gm_dm2;


					}
					else{

						if(prm_gm_tmsct.tm_remscount==2){



							resid=R.raw.snd_gm_dm3;

						}
						else{

							if(prm_gm_tmsct.tm_remscount==3){


								resid=R.raw.snd_gm_dm4;

							}

						}


					}





				}


				if(resid!=0){

					sound_PlayAftWithResId(resid);

				}



			    }

				prm_gm_tmsct.tm_remall =prm_gm_tmsct.tm_scnd;


				refreshTmUi(false, true);


			}else{



				// As in tickFstTm, only the client seated as white reports the overflow.
				isTmCounting=false;

				if(mng_obj.isWhiteSeat()){

					dGm_TmOverFlow();

				}



			}





		}


	}

	/**
	 * Answer to the exit-during-game question; acceptance goes through exitRm_AllMsg, which sends
	 * 5118 first while the game is still in play.
	 */
	private void confirmExit(boolean ret) {
		if (!ret) {
			resumeTm();
		} else {
			exitRm_AllMsg();
		}

	}

	/**
	 * Builds the room line as the label followed by ": base , seconds , periods". Each rule value
	 * is mapped to an index in the preset tables and the matching caption is used, and both clock
	 * panels are reset to the rule's starting values.
	 */
	private void refreshRmInfo() {

		if_rm = BasicAppUtil
				.get_StringFromAppRes(R.string.gm_yjcnt);


		int tmallsel = BasicDftTimeSet
				.get_TmAllSelIdx(prm_gm_ruleif.time_base);

		if_rm += " : " + BasicDftTimeSet.csmtm_all_str[tmallsel];

		int sndsel = BasicDftTimeSet
				.get_SndSelIdx(prm_gm_ruleif.time_sec);

		if_rm += " , " + BasicDftTimeSet.csmtm_snd_str[sndsel];

		int sctsel = BasicDftTimeSet
				.get_SctSelIdx(prm_gm_ruleif.time_count);

		if_rm += " , " + BasicDftTimeSet.csmtm_sct_str[sctsel];


		tpnl_usif_bk.setName(
				BasicAppUtil.get_UserNkLv_Show(0, prm_gm_usfst));


		tpnl_usif_wt.setName(
				BasicAppUtil.get_UserNkLv_Show(0, prm_gm_ussct));


		tpnl_usif_bk.setTime(prm_gm_ruleif.time_base);

		tpnl_usif_bk.setSecondCount(prm_gm_ruleif.time_count);


		tpnl_usif_wt.setTime(prm_gm_ruleif.time_base);

		tpnl_usif_wt.setSecondCount(prm_gm_ruleif.time_count);



		tpnl_usif_bk.refreshIcon();

		tpnl_usif_wt.refreshIcon();




		showRmIf(if_rm);

		// Kept so the line can be restored after counting notes replace it.
		if_rm_temp=if_rm;


	}

	private void refreshGmIf() {

		if_gm = mng_obj.statusText;

		showGmIfText(if_gm, false);
	}

	private void stopTmCount() {

		isTmCounting = false;

		// Pausing also calls pauseSeatedGame(). resumeTm is the counterpart and hides the wait panel as
		// well.
		mng_obj.pauseSeatedGame();

		set_ButtonsEnb();
	}

	private void resumeTm() {

		tpnl_waitingif.do_HideFmAll();

		isTmCounting = true;

		mng_obj.resumeSeatedGame();

		set_ButtonsEnb();
	}

	/**
	 * The button is disabled at once, so a second tap does nothing until set_ButtonsEnb runs
	 * again. The pass happens only while fewer than 3 passes were used.
	 */
	private void doPass() {

		// Disabled before the check, so a tap at the limit of 3 passes still leaves the button
		// off.
		btn_gm_dpass.setEnabled(false);

		if (prm_gm_passct < 3) {

			mng_obj.passMyTurn();

		}

	}

	/**
	 * Pauses the clocks and asks for confirmation; the answer reaches confirmSurrend through
	 * doFmMethod because querydlg_type is set first.
	 */
	private void doSurrend() {
		btn_gm_surrend.setEnabled(false);

		stopTmCount();

		querydlg_type = FmGmOpeMarkDef.QRY_SURREND;

		tpnl_dlgs.queryDlg
				.setSkin_Surrend();

		tpnl_dlgs.showQuery();
	}

	/**
	 * Outside a seated game the room is left at once; during play the clocks are paused and the
	 * player is asked, since leaving sends the same command as surrender.
	 */
	private void doExitRm() {

		if (!is_InGmPlaying()) {

			exitRm_OnlyMsg();

		} else {
			stopTmCount();

			querydlg_type = FmGmOpeMarkDef.QRY_SURRENDEXITRM;

			tpnl_dlgs.queryDlg
					.setSkin_GmingExitRm();

			tpnl_dlgs.showQuery();
		}

	}

	/**
	 * Pauses the clocks and sends the counting request; the wait panel stays up until
	 * dGm_RecCalcRsp hides it.
	 */
	private void doCalc() {
		if (is_InGmPlaying()) {

			stopTmCount();

			GmMessageSender.sendIntBoolStringAlt(
					getRm_num());

			tpnl_waitingif.doShow_WaitPnl();
		}

	}

	private void refreshJudgeList() {
		// At least four lines are needed: [0] is the margin kept in judgeStr, [1] is the summary
		// kept as the result text, and [1] to [3] are shown. With fewer lines the panel is left
		// unchanged.
		ArrayList msgs = mng_obj.getAreaScoreLines();
		if (msgs.size() >= 4) {
			tpnl_jdgif.setConfirmMode(true);
			judgeStr = (String) msgs.get(0);
			prm_gm_ovshowstr = (String) msgs.get(1);
			tpnl_jdgif.showTexts((String) msgs.get(1), (String) msgs.get(2),
					(String) msgs.get(3));
		}

	}

	/**
	 * Only a seated player in play returns to playing; it hides the result panel, clears the
	 * counting handshake, resets the board view and restarts the tick gate.
	 */
	private void restartPlay() {
		if (is_InGmPlaying()) {

			tpnl_jdgif.hide();

			calcDone = false;

			calcOverRecv = false;

			mng_obj.resetBoardView();

			isTmCounting = true;

			set_ButtonsEnb();
		}

	}

	/**
	 * Sends 5116 before restoring local play. The flags are cleared again here because restartPlay
	 * clears them only while in play.
	 */
	private void cancelCalc() {
		GmMessageSender.sendIntCommand5116(getRm_num());

		restartPlay();

		showRmIf(if_rm_temp);

		calcDone = false;

		calcOverRecv = false;
	}

	private void cancelAndShow() {

		cancelCalc();
	}

	/**
	 * A player counts as disconnected when get_UserInfo returns null for their id. The first
	 * player is checked first, and at most one player is reported per call.
	 */
	private void checkUsDisnet() {
		if (mng_obj.isInGame()) {
			if (BasicAppUtil
					.get_UserInfo(prm_gm_usfst.getUserId()) == null) {
				dGm_GmUsDisnet(prm_gm_usfst.getUserId(),
						prm_gm_usfst.getAlias());

			} else {
				if (BasicAppUtil.get_UserInfo(prm_gm_ussct
						.getUserId()) == null) {
					dGm_GmUsDisnet(prm_gm_ussct.getUserId(),
							prm_gm_ussct.getAlias());

				}
			}
		}

	}


	/**
	 * An orbit judgment needs play in progress (status 3), the rule option, no counting, at least
	 * one stone, a hidden result panel and no scoring display.
	 */
	public boolean can_DoAppOrbit_Gm() {

		return prm_gm_status == 3
				&& prm_gm_ruleif.orbit_judge
				&&
				!mng_obj.isCounting() && mng_obj.history.stones.size() >= 1
				&& !tpnl_jdgif.isVisible()
				&&

				!mng_obj.showScoring;
	}

	/**
	 * Lookers-on skip the status, rule and counting checks and keep only the stone and display
	 * checks.
	 */
	public boolean can_DoAppOrbit_LkOn() {

		return mng_obj.history.stones.size() >= 1
				&&

				!tpnl_jdgif.isVisible()
				&& !mng_obj.showScoring;
	}

	/**
	 * Finishes local marking: it sends 5111 and enters review state. If the opponent's finish
	 * already arrived and this is the black seat, it opens the game-over confirmation with the
	 * result text.
	 */
	public void dBtn_Gm_CalcOver() {
		tpnl_jdgif.hide();

		GmMessageSender.sendIntCommand5111(getRm_num());

		mng_obj.setReviewState();

		calcDone = true;

		if (mng_obj.isBlackSeat()
				&& calcOverRecv
		) {

			querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTREQ;

			tpnl_dlgs.showGameOver(prm_gm_ovshowstr);
		}
	}

	/**
	 * Guests are asked to register instead; others show the wait panel, send the room change and
	 * leave without exit messages.
	 */
	public void dBtn_Gm_ChangeRoom() {
		if (BasicAppUtil.is_Self_Guest()) {

			BasicApplication.getInstance().getMainActivity()
					.askRegister();

		} else {

			tpnl_waitingif.doShow_WaitPnl();

			SNMSendTrsBean.dSend_GmRmDoChangeRoom(
					getRm_num());

			exitRm_NoMsg();

		}
	}

	public void dBtn_Gm_OribtIfReq() {
		// Lookers-on may always ask; seated players only when can_DoAppOrbit_Gm allows it.
		if ((!mng_obj.isSeated()) || can_DoAppOrbit_Gm()) {

			byte[] record = mng_obj.serializeBoard();

			GmMessageSender.sendOrbitInfoRequest(getRm_num(),
					mng_obj.boardSize, record);

			// Any earlier watchdog is cancelled first, so only one runs per request.
			if (null != orbitReqFuture) {
				orbitReqFuture.cancel(true);

				orbitReqFuture = null;
			}

			orbitReqFuture = ThreadUtil
					.scheduleAtFixedRate(new OverflowCheckTask(this), 4L,
							1L, TimeUnit.SECONDS);

			tpnl_waitingif.doShow_WaitPnl();
		}
	}

	/**
	 * Sends the local seat's clock values with the heartbeat; lookers-on hold neither seat and
	 * send nothing.
	 */
	public void dGTm_HeartBeat() {
		if (isHeartBeating) {

			int remall, remscount;

			if (mng_obj.isBlackSeat()) {

				remall = prm_gm_tmfst.tm_remall;

				remscount = prm_gm_tmfst.tm_remscount;

			} else if (mng_obj.isWhiteSeat()) {

				remall = prm_gm_tmsct.tm_remall;

				remscount = prm_gm_tmsct.tm_remscount;

			} else {

				return;
			}

			SNMSendTrsBean.dSend_GmPlayHeartBeat(
					getRm_num(), BasicAppUtil.get_Self_UserId(), remall,
					remscount);
		}
	}

	/**
	 * Only the clock of the side to move ticks; blackToMove selects the first clock.
	 */
	public void dGTm_TmCal() {
		if (isTmCounting) {


			if (mng_obj.blackToMove) {

				tickFstTm();

			} else {

				tickSctTm();
			}
		}
	}


	/**
	 * The opponent's marks are applied only while the local user plays seated; lookers-on ignore
	 * them.
	 */
	public void dGm_Calc_MkDBLiveOther(int x, int y, int color) {
		if (is_InGmPlaying()) {


			mng_obj.markDeadAt(x, y);
		}
	}

	public void dGm_Calc_MkDeadOther(int x, int y, int color) {

		if (is_InGmPlaying()) {


			mng_obj.removeStoneAndNotify(x, y);
		}
	}

	/**
	 * Unlike doSurrend, no question is asked: the clocks are paused and the surrender is confirmed
	 * at once.
	 */
	@Override
	public void dGm_DoSurrend() {


		if (is_InGmPlaying()) {

			stopTmCount();

			confirmSurrend(true);
		}

	}

	/**
	 * Handles a player leaving mid-game: the user is removed from the room list and the seat's
	 * counter is raised; any id other than the first player's counts for the second. A notice is
	 * shown with the alias, or the id when the alias is empty. The futures are not cancelled here;
	 * only the flags that dGTm_TmCal and dGTm_HeartBeat check are cleared.
	 */
	@Override
	public void dGm_GmUsDisnet(String userId, String alias) {

		if (mng_obj.isInGame()) {

			rmuser_Del(userId);

			if (userId.equals(prm_gm_usfst.getUserId())) {

				prm_gm_dsntctfst++;

			} else {

				prm_gm_dsntctsct++;
			}

			String dsusernm = "";

			if (alias.length() > 0) {
				dsusernm = "\u3010" + alias + "\u3011";
			} else {
				dsusernm = "\u3010" + userId + "\u3011";

			}

			dsusernm = BasicAppUtil.get_StringFromAppRes(
					R.string.gm_nt_usdisnet, new Object[] { dsusernm });

			tpnl_usdisnet.doShow(dsusernm);

			isTmCounting = false;

			isHeartBeating = false;

			// A seated player marks the board resigned, pauses, and leaves a result panel that is
			// in return mode.
			if (mng_obj.isSeated()) {

				mng_obj.resigned = true;

				stopTmCount();


				if (tpnl_jdgif.isVisible() && tpnl_jdgif.returnMode) {

					tpnl_jdgif.hide();
				}

			}
		}
	}

	/**
	 * passkind 1 selects the first clock and any other value the second. The pass is counted and
	 * the clock is updated; during byo-yomi the period is refilled. The move is then sent with
	 * coordinates -1, -1 and passkind in the color slot.
	 */
	public void dGm_GoPass_Self(int passkind) {
		prm_gm_passct++;

		isTmCounting = false;

		int remall, remscount;

		boolean isfst = true;

		if (passkind == 1) {

			if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}

			remall = prm_gm_tmfst.tm_remall;

			remscount = prm_gm_tmfst.tm_remscount;

			isfst = true;

		} else {

			if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}

			remall = prm_gm_tmsct.tm_remall;

			remscount = prm_gm_tmsct.tm_remscount;

			isfst = false;

		}

		updTmState(isfst, remall, remscount);

		this.set_ButtonsEnb();


		if_gm = BasicAppUtil
				.get_StringFromAppRes(R.string.MSG_GOPASSONE_NT);

		// Shows how many of 3 passes remain; after the second pass, for example, 3 - 2 = 1 is
		// shown.
		if_gm += BasicStrUtil.getStr_CtRemNote(
				3, 3 - prm_gm_passct);



		showGmIfText(if_gm, false);

		GmMessageSender.sendStoneMoveAlt(getRm_num(),
				BasicAppUtil.get_Self_UserId(), remall, remscount, -1, -1,
				passkind);

		// The tick gate was closed at the start, so the clock does not move while the pass is
		// applied.
		isTmCounting = true;

	}


	public void dGm_GoStn_Other(String userid, int remall, int remscount,
			int stonex, int stoney, int color) {

		// The server echoes the local player's own moves back; those were already applied in
		// dGm_GoStn_Self and are skipped.
		if (!BasicAppUtil.is_UserSelf(userid)) {

			isTmCounting = false;

			// A negative coordinate means the opponent passed.
			if (stonex >= 0 && stoney >= 0) {
				mng_obj.playMove(stonex, stoney, color);

			} else {

				mng_obj.playPass(color);

			}

			boolean isfst = false;

			// Color 1 updates the first clock from the reported period count; other colors update
			// the second.
			if (color == 1) {

				prm_gm_tmfst.tm_remscount = remscount;

				if(prm_gm_tmfst.tm_remscount!=prm_gm_tmfst.tm_scount){

					prm_gm_tmfst.tm_remall=prm_gm_tmfst.tm_scnd;

				}else{

					prm_gm_tmfst.tm_remall =remall;

				}


				isfst = true;

			} else {

				prm_gm_tmsct.tm_remscount = remscount;


                if(prm_gm_tmsct.tm_remscount!=prm_gm_tmsct.tm_scount){

					prm_gm_tmsct.tm_remall=prm_gm_tmsct.tm_scnd;

				}else{

					prm_gm_tmsct.tm_remall =remall;

				}



			}

			// updTmState writes the reported remall and remscount and moves the highlight to the
			// other clock.
			updTmState(isfst, remall, remscount);

			set_ButtonsEnb();

			refreshGmIf();

			isTmCounting=true;

		}

	}

	/**
	 * Applies the local move to the clock before sending. During byo-yomi the period is refilled
	 * to tm_scnd, so the time sent is the full period for the next move.
	 */
	public void dGm_GoStn_Self(int stonex, int stoney, int color) {

		isTmCounting = false;

		int remall, remscount;

		boolean isfst = false;

		if (color == 1) {

			if(prm_gm_tmfst.tm_remscount!=prm_gm_tmfst.tm_scount){

				prm_gm_tmfst.tm_remall=prm_gm_tmfst.tm_scnd;

			}

			remall = prm_gm_tmfst.tm_remall;

			remscount = prm_gm_tmfst.tm_remscount;

			isfst = true;

		} else {

           if(prm_gm_tmsct.tm_remscount!=prm_gm_tmsct.tm_scount){

				prm_gm_tmsct.tm_remall=prm_gm_tmsct.tm_scnd;

			}

			remall = prm_gm_tmsct.tm_remall;

			remscount = prm_gm_tmsct.tm_remscount;

			isfst=false;

		}

		updTmState(isfst, remall, remscount);

		set_ButtonsEnb();

		refreshGmIf();

		GmMessageSender.sendStoneMoveAlt(getRm_num(),
				BasicAppUtil.get_Self_UserId(), remall, remscount, stonex,
				stoney, color);

		isTmCounting = true;
	}

	/**
	 * The watchdog fired before a reply arrived: it is stopped and the wait panel is replaced with
	 * a failure note.
	 */
	public void dGm_OrbitReqTmOverFlow() {
		if (null != orbitReqFuture) {
			orbitReqFuture.cancel(true);
			orbitReqFuture = null;
		}

		tpnl_waitingif.do_HideFmAll();

		if_gm = BasicAppUtil.get_StringFromAppRes(R.string.msg_opefail_req);

		showGmIf(if_gm);
	}


	public void dGm_Over(String userId, String resultstr) {

		int result;

		// An empty id gives result 3, and the text "-1" gives -1. An id matching neither player
		// gives 4, and only codes 1 to 3 produce animations or winner lines.
		if (userId.length() < 1) {

			result = 3;

		} else {



			if (null != prm_gm_usfst
					&& userId.equals(prm_gm_usfst.getUserId())) {



				result = 1;

			} else if (null != prm_gm_ussct
					&& userId.equals(prm_gm_ussct.getUserId())) {


				result = 2;

			}

			else if(userId.equals("-1")){

				result = -1;



			}


			else{

				result = 4;


			}


		}

		endGame(result, resultstr);

	}

	/**
	 * The other side declined the result: the handshake is cleared, the refusal is shown, the room
	 * line is restored and play continues.
	 */
	public void dGm_RecCalcCancel(String userid) {

		calcDone = false;

		calcOverRecv = false;

		String dsusernm = "";

		if (null != prm_gm_usfst
				&& userid.equals(prm_gm_usfst.getUserId())) {

			dsusernm = "\u3010" + prm_gm_usfst.getAlias() + "\u3011";

		} else if (null != prm_gm_ussct
				&& userid.equals(prm_gm_ussct.getUserId())) {
			dsusernm = "\u3010" + prm_gm_ussct.getAlias() + "\u3011";

		}

		if_gm = BasicAppUtil.get_StringFromAppRes(
				R.string.GAME_MSG_GMOVERRSTNO,
				new Object[] { dsusernm });

		showGmIfText(if_gm, false);

		showRmIf(if_rm_temp);

		restartPlay();

	}

	public void dGm_RecCalcReq(String userid) {
		String dsusernm = "";

		if (null != prm_gm_usfst
				&& userid.equals(prm_gm_usfst.getUserId())) {
			dsusernm = "\u3010" + prm_gm_usfst.getAlias() + "\u3011";

		} else if (null != prm_gm_ussct
				&& userid.equals(prm_gm_ussct.getUserId())) {

			dsusernm = "\u3010" + prm_gm_ussct.getAlias() + "\u3011";

		}

		if_gm = dsusernm
				+ BasicAppUtil
						.get_StringFromAppRes(R.string.GAME_MSG_REQCALC);

		showGmIfText(if_gm, false);

		// Everyone sees the request text, but only a seated player in play who did not send it
		// gets the answer dialog, and the clocks pause while it is open.
		if (this.is_InGmPlaying() && !BasicAppUtil.is_UserSelf(userid)) {

			stopTmCount();

			querydlg_type = FmGmOpeMarkDef.QRY_CALCRSP;

			tpnl_dlgs.showRequestCalc(dsusernm);
		}
	}

	/**
	 * result 0 is a refusal and resumes play. Any other value starts counting with data for a
	 * seated player in play, and lookers-on only see the acceptance text.
	 */
	public void dGm_RecCalcRsp(String userid, int result, byte[] data) {

		calcDone = false;

		calcOverRecv = false;


		tpnl_waitingif.do_HideFmAll();

		String dsusernm="";


		if(null!=prm_gm_usfst&&userid.equals(prm_gm_usfst.getUserId())){

			dsusernm="\u3010"+prm_gm_usfst.getAlias()+"\u3011";

		}else
		{
			if(null!=prm_gm_ussct&&userid.equals(prm_gm_ussct.getUserId())){
				dsusernm="\u3010"+prm_gm_ussct.getAlias()+"\u3011";


			}

		}


		if (0 == result) {
			if_gm = BasicAppUtil.get_StringFromAppRes(
					R.string.GAME_MSG_GMAPPCALCNO,
					new Object[] {dsusernm });

			if(this.is_InGmPlaying()){

				resumeTm();

			}

			showGmIfText(if_gm, false);

		} else {

			if_gm = BasicAppUtil.get_StringFromAppRes(
					R.string.GAME_MSG_GMAPPCALCYES,
					new Object[] { dsusernm });

			if (!this.is_InGmPlaying()) {

				showGmIfText(if_gm, false);

			} else {

				// A reply longer than 10 bytes also puts the system-count note on the room line.
				if (data.length > 10) {

					showRmIf(BasicAppUtil.get_StringFromAppRes(R.string.MSG_GASYSCALCNT));

				}

				if_gm = BasicAppUtil.get_StringFromAppRes(
						R.string.GAME_MSG_GMAPPCALCNOTE);

				showGmIfText(if_gm, false);

				mng_obj.startCounting(data);

				set_ButtonsEnb();

			}

		}


	}

	/**
	 * Mirror of dBtn_Gm_CalcOver for the opponent's finish: if the local finish came first and
	 * this is the black seat, the confirmation opens here.
	 */
	public void dGm_RecGmCalcOver(String userid) {

		calcOverRecv = true;

		String dsusernm="";


		if(null!=prm_gm_usfst&&userid.equals(prm_gm_usfst.getUserId())){

			dsusernm="\u3010"+prm_gm_usfst.getAlias()+"\u3011";

		}else
		{
			if(null!=prm_gm_ussct&&userid.equals(prm_gm_ussct.getUserId())){

				dsusernm="\u3010"+prm_gm_ussct.getAlias()+"\u3011";


			}

		}


		if_gm = BasicAppUtil.get_StringFromAppRes(
				R.string.GAME_MSG_GMUSCALCOVER,
				new Object[] { dsusernm });

		showGmIfText(if_gm, false);

		if (mng_obj.isBlackSeat()
				&& calcDone
		) {
			querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTREQ;

			tpnl_dlgs.showGameOver(prm_gm_ovshowstr);

		}

	}

	/**
	 * Result proposal from the other side. An id matching neither player maps to 3, and the dialog
	 * answer is handled in dlgRtn_GmOvRstRsp.
	 */
	public void dGm_RecGmOvRst(String userid, String res) {

		ovUserId = userid;

		ovResult = res;

		int iover;

		if (null != prm_gm_usfst
				&& userid.equals(prm_gm_usfst.getUserId())) {

			iover = 1;

		} else {
			if (null != prm_gm_ussct
					&& userid.equals(prm_gm_ussct.getUserId())) {

				iover = 2;

			} else {

				iover = 3;

			}
		}

		String msg = GameRecord.getResultMessage(iover, res, true,
				prm_gm_ruleif.game_rule != 2);

		querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTRSP;

		tpnl_dlgs.showGameOver(
				msg);
	}

	@Override
	public void dGm_RecGmRwdInfo(int gmrst, int copct, int dmdct) {

		// Reward numbers are formatted by BasicAppUtil and shown in a plain message dialog.
		tpnl_dlgs.showMessage(BasicAppUtil.get_GmReWardShowStr(gmrst, copct, dmdct));


	}

	/**
	 * A player came back. us1tmall, us1tmsct and us1disnet belong to the room's first seat;
	 * us2tmall, us2tmsct and us2disnet belong to its second. When isSelfFirst is false, the
	 * room's first seat is the local second clock, so the values are crossed over.
	 */
	public void dGm_RecGmUsCmBack(String userid, boolean us1disnet,
			boolean us2disnet, int us1tmall, int us1tmsct,
			int us2tmall, int us2tmsct, int us1dsntct, int us2dsntct,
			int stonekind) {

		// The returning user's own client ignores this message.
		if(!BasicAppUtil.is_UserSelf(userid)){

			String dsusernm = "";


			LocalUserTip tip = BasicAppUtil.get_UserInfo(userid);

			// Only a user whose info is known is added back to the room list; otherwise the id
			// stands in for the alias in the notice.
			if (null != tip) {
				dsusernm = "\u3010"+ tip.getAlias() + "\u3011";

				rmuser_Add(userid);

			}

			else {

				dsusernm = "\u3010" + userid + "\u3011";

			}


			showGmIfText(BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_uscmback,
					new Object[] { dsusernm }), false);


			if(isSelfFirst){

				prm_gm_tmfst.tm_remscount=us1tmsct;

				prm_gm_tmsct.tm_remscount=us2tmsct;


				// A clock still in main time takes the reported seconds; one in byo-yomi starts a
				// full period.
				if(prm_gm_tmfst.tm_scount!=us1tmsct){


					prm_gm_tmfst.tm_remall=prm_gm_tmfst.tm_scnd;

				}else{


					prm_gm_tmfst.tm_remall=us1tmall;

				}

                if(prm_gm_tmsct.tm_scount!=us2tmsct){


					prm_gm_tmsct.tm_remall=prm_gm_tmsct.tm_scnd;

				}else{


					prm_gm_tmsct.tm_remall=us2tmall;

				}


                this.prm_gm_dsntctfst=us1dsntct;

				this.prm_gm_dsntctsct=us2dsntct;


			}else{

				prm_gm_tmfst.tm_remscount=us2tmsct;

				prm_gm_tmsct.tm_remscount=us1tmsct;


				if(prm_gm_tmfst.tm_scount!=us2tmsct){


					prm_gm_tmfst.tm_remall=prm_gm_tmfst.tm_scnd;

				}else{


					prm_gm_tmfst.tm_remall=us2tmall;

				}


                if(prm_gm_tmsct.tm_scount!=us1tmsct){


					prm_gm_tmsct.tm_remall=prm_gm_tmsct.tm_scnd;

				}else{


					prm_gm_tmsct.tm_remall=us1tmall;

				}


				this.prm_gm_dsntctfst=us1dsntct;

				this.prm_gm_dsntctsct=us2dsntct;


			}

			// Both clock panels are shown without a highlight until play resumes.
			this.refreshTmUi(true, false);
			this.refreshTmUi(false, false);



			if (us1disnet) {

				if(this.isSelfFirst){

					dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());

				}else{
					dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());

				}


			} else {

				// Play resumes only when neither player is still away. Tick and heartbeat tasks
				// are scheduled here when none is running yet.
				if(us2disnet){


					if(this.isSelfFirst){

						dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());


					}else{



						dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());


					}

				}else{

					this.tpnl_usdisnet.set_Visible(false);

					this.isTmCounting=true;

					if(tmTickFuture==null){
						tmTickFuture=ThreadUtil.scheduleAtFixedRate(new TimerTickTask(this), 1L, 1L, TimeUnit.SECONDS);
					}


					if(mng_obj.isSeated()){

						this.isHeartBeating=true;

						if(heartBeatFuture==null){
							heartBeatFuture = ThreadUtil.scheduleAtFixedRate(new HeartbeatTask(this),1L, 30L,TimeUnit.SECONDS);
						}

						// Resuming undoes the disconnect state: the board view is reset, the
						// resigned flag set in dGm_GmUsDisnet is cleared, and the clocks run
						// again.
						mng_obj.resetBoardView();


						mng_obj.resigned=false;

						resumeTm();

						mng_obj.setPlayState();

					}



				}

			}

		}


	}

	/**
	 * Reply to an orbit request: the watchdog stops, and the scored record is shown in non-confirm
	 * mode when it formats to at least three lines.
	 */
	@Override
	public void dGm_RecOrbitInfo(byte[] record) {
		if (null != orbitReqFuture) {
			orbitReqFuture.cancel(true);
			orbitReqFuture = null;
		}

		tpnl_waitingif.do_HideFmAll();

		String[] playinfo = mng_obj.formatScoreSummary(mng_obj.scoreBoardBytes(record));

		if (playinfo.length >= 3) {
			tpnl_jdgif.setConfirmMode(false);

			tpnl_jdgif.showTexts(playinfo[0], playinfo[1], playinfo[2]);

			set_ButtonsEnb();

		}
	}

	/**
	 * Starts a new game. It clears dialogs and loads the default rule, then arranges the two
	 * player records so that prm_gm_usfst is fstid. It applies the time settings, picks the panel
	 * by seat and resets the counters. The clocks start only when both players are online;
	 * otherwise checkUsDisnet reports the missing one and the clocks stay stopped.
	 */
	@Override
	public void dGm_Start(String gmid, String fstid, boolean onset, int tmall,
			int sct, int tmsnd, int tmsct, boolean followSystem, int gmroad) {

		showPnl_StudyMore(false);

		tpnl_waitingif.do_HideFmAll();

		tpnl_dlgs.close();

		tpnl_avidlgs.do_HideFmAll();

		isTmCounting = false;

		isHeartBeating = false;

		GOGameRuleInfo.set_Default_CTGMRule(prm_gm_ruleif);

		String scdname = "";

		// When the first mover sits in the second record, the two records are swapped.
		if (fstid.equals(prm_gm_usfst.getUserId())) {


			isSelfFirst = true;

			scdname = prm_gm_ussct.getUserId();

		} else {


			isSelfFirst = false;

			scdname = prm_gm_usfst.getUserId();

			// The first record is copied before it is overwritten so the swap keeps both players.
			LocalUserTip tmp = new LocalUserTip(

			prm_gm_usfst);

			prm_gm_usfst.setUsTipInfo(prm_gm_ussct);

			prm_gm_ussct.setUsTipInfo(tmp);

		}

		LocalUserTip utmpfst = BasicAppUtil.get_UserInfo(fstid);

		LocalUserTip utmpsct = BasicAppUtil.get_UserInfo(scdname);

		// Online user info replaces the stored records; a player without info keeps the old
		// record.
		if (utmpfst != null) {
			prm_gm_usfst.setUsTipInfo(utmpfst);
		}

		if (utmpsct != null) {
			prm_gm_ussct.setUsTipInfo(utmpsct);
		}

		prm_gm_ruleif.orbit_judge = followSystem;

		prm_gm_ruleif.time_base = tmall;

		prm_gm_ruleif.time_sec = tmsnd;

		prm_gm_ruleif.time_count = tmsct;

		prm_gm_ruleif.game_road = gmroad;

		// stone_col 1 marks the local user as the first mover and 2 as the second; anyone else
		// only watches.
		if (BasicAppUtil.is_UserSelf(fstid)) {

			prm_gm_ruleif.stone_col = 1;

			showPnl_GmOpe();

		} else {
			if (BasicAppUtil.is_UserSelf(scdname)) {
				prm_gm_ruleif.stone_col = 2;

				showPnl_GmOpe();

			} else {

				showPnl_LookOn();
			}

		}


		prm_gm_ruleif.set_TmMngerVal(prm_gm_tmfst);

		prm_gm_ruleif.set_TmMngerVal(prm_gm_tmsct);


		this.prm_gm_status = 3;

		prm_gm_passct = 0;

		prm_gm_dsntctfst = 0;

		prm_gm_dsntctsct = 0;

		prm_gm_ovshowstr = "";

		mng_obj.startGame(prm_gm_ruleif, fstid, scdname);


		refreshRmInfo();


		refreshGmIf();



		if (utmpfst == null) {

			checkUsDisnet();

		} else {
			if (utmpsct == null) {

				checkUsDisnet();

			} else {



				// Tasks from an earlier game are cancelled so only one tick and one heartbeat run.
				if (tmTickFuture != null) {
					tmTickFuture.cancel(true);
					tmTickFuture = null;
				}


				if (heartBeatFuture != null) {
					heartBeatFuture.cancel(true);
					heartBeatFuture = null;
				}

				String tmp = "";

				if (mng_obj.isBlackSeat()) {

					tmp = BasicAppUtil.get_StringFromAppRes(R.string.CAP_BLACK);

					// With yield_count at most 1, black gets GAME_READYGO and white
					// GAME_READYOTHERGO; a higher count swaps the two texts.
					if (prm_gm_ruleif.yield_count <= 1) {


						if_gm = BasicAppUtil.get_StringFromAppRes(
								R.string.GAME_READYGO, new Object[] { tmp });

					} else {

						if_gm = BasicAppUtil
								.get_StringFromAppRes(
										R.string.GAME_READYOTHERGO,
										new Object[] { tmp });
					}

					showGmIfText(if_gm, true);

				} else {
					if (mng_obj.isWhiteSeat()) {
						tmp = BasicAppUtil.get_StringFromAppRes(R.string.CAP_WHITE);

						if (prm_gm_ruleif.yield_count <= 1) {

							if_gm = BasicAppUtil.get_StringFromAppRes(
									R.string.GAME_READYOTHERGO,
									new Object[] { tmp });

						} else {

							if_gm = BasicAppUtil
									.get_StringFromAppRes(
											R.string.GAME_READYGO,
											new Object[] { tmp });
						}

						showGmIfText(if_gm, true);

					}
				}


				isTmCounting = true;

				// Ticks start one second after the start and repeat each second; dGTm_TmCal then
				// picks the clock by blackToMove.
				tmTickFuture = ThreadUtil.scheduleAtFixedRate(
						new TimerTickTask(this), 1L, 1L, TimeUnit.SECONDS);


				if (mng_obj.isSeated()) {

					isHeartBeating = true;

					heartBeatFuture = ThreadUtil.scheduleAtFixedRate(
							new HeartbeatTask(this), 1L, 30L,
							TimeUnit.SECONDS);

				}

				set_ButtonsEnb();


				sound_Play_GmStart();

			}

		}

	}

	/**
	 * Reached from a tick only on the client that owns the expired clock; it pauses, plays the
	 * overflow sound and sends 5119.
	 */
	public void dGm_TmOverFlow() {

		isTmCounting = false;

		stopTmCount();

		sound_Play_TmOverFlow();

		GmMessageSender.sendIntCommand5119(getRm_num());

	}

	/**
	 * A refusal cancels counting, which sends 5116 and resumes play. Acceptance sends the winner's
	 * id and a positive margin. Example: judgeStr "-3.5" gives the second player's id with "3.5".
	 * If the text cannot be parsed, f stays 0 and a draw is sent with an empty id and "0".
	 */
	public void dlgRtn_GmOvRstReq(boolean ret) {
		if (mng_obj.isSeated()) {

			if (!ret) {

				cancelAndShow();

			} else {
				float f = 0;

				String userid = "";

				String usestr = "";

				try {
					f = Float.parseFloat(judgeStr);
				} catch (Exception e) {

				}

				// positive margin: black wins, negative: white wins, zero: draw
				if (f > 0) {

					userid = prm_gm_usfst.getUserId();

					usestr = judgeStr;

				} else {
					if (f < 0) {

						userid = prm_gm_ussct.getUserId();

						usestr = Float.toString(f * -1);

					} else {

						usestr = "0";

					}

				}

				GmMessageSender.sendCalcResultAlt(
						this.getRm_num(), userid, usestr);

			}

		}

	}

	/**
	 * Acceptance sends back the id and result stored by dGm_RecGmOvRst; refusal cancels counting
	 * as in dlgRtn_GmOvRstReq.
	 */
	public void dlgRtn_GmOvRstRsp(boolean ret) {

		if (mng_obj.isSeated()) {

			if (!ret) {

				cancelAndShow();

			} else {

				GmMessageSender.sendCalcResult5115(
						getRm_num(), ovUserId, ovResult);


			}

		}
	}

	/**
	 * Acceptance sends the current board and waits for the server; refusal sends an empty record
	 * and resumes the paused clocks.
	 */
	public void dlgRtn_RspCalc(boolean ret) {
		if (mng_obj.isSeated()) {

			byte[] record = null;

			if (ret) {
				record = mng_obj.serializeBoard();
			} else {

				record = new byte[0];

			}

			GmMessageSender.sendCalcReplyAlt(getRm_num(), ret,
					mng_obj.boardSize, record);

			if (!ret) {

				resumeTm();

			} else {

				tpnl_waitingif.doShow_WaitPnl();

			}

		}

	}



	/**
	 * Only a positive count shows the dialog and the operation panel; zero or less changes
	 * nothing.
	 */
	@Override
	public void dnRec_GmRdy(int zhcount, boolean ishandi) {

		if (zhcount > 0) {

			tpnl_dlgs.showDiscount(zhcount);

			showPnl_GmOpe();

			set_ButtonsEnb();

		}

	}

	@Override
	public void dnRec_GmSGuess(boolean canguess) {

		guessFlag = canguess;

		tpnl_dlgs.showGuestStatus(canguess);

		showPnl_GmOpe();

	}


	/**
	 * Dialog callback. For the guess dialog, selection 2 sends false and any other selection sends
	 * true. For the query dialog, fm[0] "0" means no; a null or missing entry throws, and the
	 * catch treats that as yes. The answer then goes to the handler named by querydlg_type, and
	 * unknown types are ignored.
	 */
	@Override
	public void doFmMethod(int callerFlag, String[] fm) {
		boolean ret;
		switch (callerFlag) {

		case FmGmOpeMarkDef.OPE_STNGUESS:

			boolean guessFst = false;

			if (tpnl_dlgs.stationGuestDlg.p_sttpsel == 2) {
				guessFst = false;

			} else {
				guessFst = true;

			}

			this.sendGuess(guessFst);

			break;

		case FmGmOpeMarkDef.OPE_QRYDLG:

			ret = true;

			try {

				ret = fm[0].equals("0") ? false : true;

			} catch (Exception e) {

				ret = true;

			}

			if (querydlg_type == FmGmOpeMarkDef.QRY_SURREND) {


				confirmSurrend(ret);

			} else {

				if (querydlg_type == FmGmOpeMarkDef.QRY_SURRENDEXITRM) {

					confirmExit(ret);

				} else {

					if (querydlg_type == FmGmOpeMarkDef.QRY_CALCRSP) {

						dlgRtn_RspCalc(ret);

					} else {

						if (querydlg_type == FmGmOpeMarkDef.QRY_GMOVRSTREQ) {



							dlgRtn_GmOvRstReq(ret);

						} else {

							if (querydlg_type == FmGmOpeMarkDef.QRY_GMOVRSTRSP) {


								dlgRtn_GmOvRstRsp(ret);

							}
						}

					}

				}
			}

			break;

		default:
		}


	}

	/**
	 * Enters try-play only if the board accepts it; the start button then reads as the end button.
	 */
	public void doQP_ToBeginTryPlay() {

		if (mng_obj.enterPendingMode()) {

			this.btn_sd_beggo.setEnabled(true);

			btn_sd_beggo
					.setText(GoTextUtils.getMainString(R.string.CAP_STDYEND));

			btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());

		}

	}

	public void doQP_ToEndTryPlay() {
		if (mng_obj.endPendingMode()) {

			btn_sd_beggo.setEnabled(true);

			btn_sd_beggo
					.setText(GoTextUtils.getMainString(R.string.CAP_STDYBEG));

			btn_sd_trypgo.setEnabled(false);

		}
	}

	/**
	 * gameState 9 or 10 starts try-play and 11 ends it; any other state leaves the buttons alone.
	 */
	public void doQP_TrsPlayOrStop() {

		if (mng_obj.gameState == 10
				|| mng_obj.gameState == 9) {

			doQP_ToBeginTryPlay();

		} else {
			if (mng_obj.gameState == 11) {

				doQP_ToEndTryPlay();

			}

		}


	}

	public void showPnl_GmOpe() {

		vpnl_gmope.setVisibility(View.VISIBLE);

		vpnl_lookon.setVisibility(View.INVISIBLE);

		vpnl_lkstudy.setVisibility(View.INVISIBLE);

		vpnl_lkstmore.setVisibility(View.INVISIBLE);

		btn_lk_dstmore.setEnabled(true);


	}

	/**
	 * Switching to watching cancels both scheduled tasks and sets gameState 9, which the study
	 * buttons read as not in try-play.
	 */
	public void showPnl_LookOn() {

		if (null != tmTickFuture) {

			tmTickFuture.cancel(true);

			tmTickFuture = null;
		}

		if (null != heartBeatFuture) {

			heartBeatFuture.cancel(true);

			heartBeatFuture = null;
		}

		vpnl_gmope.setVisibility(View.INVISIBLE);

		vpnl_lookon.setVisibility(View.VISIBLE);


		vpnl_lkstudy.setVisibility(View.INVISIBLE);

		vpnl_lkstmore.setVisibility(View.INVISIBLE);

		btn_lk_dstmore.setEnabled(true);


		tpnl_jdgif.hide();

		mng_obj.gameState = 9;

		is_tmruning = false;

	}

	public void showPnl_StudyBtm() {

		this.vpnl_gmope.setVisibility(View.INVISIBLE);

		this.vpnl_lookon.setVisibility(View.INVISIBLE);

		this.vpnl_lkstudy.setVisibility(View.VISIBLE);

		this.showPnl_StudyMore(true);


	}

	/**
	 * Hiding the study tools first ends any try-play, so the board never stays in try mode with
	 * its buttons hidden.
	 */
	public void showPnl_StudyMore(boolean show) {


		this.btn_lk_dstmore.setEnabled(!show);

		if (show) {
			this.vpnl_lkstmore.setVisibility(View.VISIBLE);

			setBtnEnb_DStdyQPPlay();

		} else {

			doQP_ToEndTryPlay();

			this.vpnl_lkstmore.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Same state split as doQP_TrsPlayOrStop: 9 or 10 offers start, 11 offers end plus a pending
	 * move if allowed, and any other state disables both.
	 */
	public void setBtnEnb_DStdyQPPlay() {

		if (mng_obj.gameState == 10
				|| mng_obj.gameState == 9) {

			btn_sd_beggo.setEnabled(true);

			btn_sd_beggo.setText(GoTextUtils
					.getMainString(R.string.CAP_STDYBEG));


			this.btn_sd_trypgo.setEnabled(false);

		} else {
			if (mng_obj.gameState == 11) {

				btn_sd_beggo.setEnabled(true);

				btn_sd_beggo.setText(GoTextUtils
						.getMainString(R.string.CAP_STDYEND));



				btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());

			} else {

				btn_sd_beggo.setEnabled(false);

				btn_sd_trypgo.setEnabled(false);

			}

		}


	}

	/**
	 * isShown also needs every parent to be visible, so the More button stays enabled while the
	 * room view itself is hidden.
	 */
	public void do_ShowGmToolsPnl() {
		vpnl_gmtools.setVisibility(View.VISIBLE);

		this.btn_gm_more.setEnabled(!vpnl_gmtools.isShown());

	}

	public void do_ClsGmToolsPnl() {
		vpnl_gmtools.setVisibility(View.INVISIBLE);

		this.btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
	}

	public void do_updGmIf() {
		if_gm = mng_obj.statusText;

		showGmIfText(if_gm, false);
	}


	/**
	 * Restores a running or finished game when the local user enters the room. mySetFirst decides
	 * whether the black parameters go to the first or the second record, and the clocks and
	 * disconnect counts are taken from the server. A status other than 3 is treated as a finished
	 * game; otherwise play resumes, either stopped for a disconnected player or with fresh tick
	 * and heartbeat tasks.
	 */
	public void ini_RmInfo(int rmNum, String rmOwner, String timeSt,
			String bkUserId, String bkAlias, int bkLevel, int bkStatus,
			String wtUserId, String wtAlias, int wtLevel, int wtStatus,
			boolean mySetFirst, boolean bkUserDissnet, boolean wtUserDissnet,
			int bkLeftMinutes, int wtLeftMinutes, int bkLeftSecondCount,
			int wtLeftSecondCount, int gmLstFst, int gmLstSct, int currChapter,
			int currSection, int currStep, int gmStatus, int gmStepRank, String gmResultDes,
			boolean resultFlag, int baseGmTime, int addTimePerCount,
			int perCountSecond, int perMoveCount,boolean canOrbitJudge, int gmRoad,
			ArrayList judgeDatas, List onlineUserIds) {


		tpnl_dlgs.close();

		tpnl_waitingif.do_HideFmAll();

		tpnl_avidlgs.do_HideFmAll();

		tpnl_usdisnet.set_Visible(false);

		setRm_num(rmNum);

		rmuser_Add(onlineUserIds);

		this.prm_gm_status=gmStatus;



		this.isTmCounting=false;

		this.isHeartBeating=false;

		// The finally block runs set_ButtonsEnb on every exit, including the early return for a
		// finished game.
		try{


			GOGameRuleInfo.set_Default_CTGMRule(prm_gm_ruleif);

			prm_gm_ruleif.orbit_judge=canOrbitJudge;

			prm_gm_ruleif.time_base=baseGmTime;

			prm_gm_ruleif.time_sec=perCountSecond;

			prm_gm_ruleif.time_count=perMoveCount;

			prm_gm_ruleif.game_road=gmRoad;



			prm_gm_ruleif.set_TmMngerVal(prm_gm_tmfst);

			prm_gm_ruleif.set_TmMngerVal(prm_gm_tmsct);




			this.isSelfFirst=mySetFirst;

			LocalUserTip blktmp = BasicAppUtil.get_UserInfo(bkUserId);

			LocalUserTip wttmp = BasicAppUtil.get_UserInfo(wtUserId);

			if (mySetFirst) {

				// Known online user info wins over the raw id, alias and level sent with the room.
				if (blktmp == null) {

					prm_gm_usfst.setUserId(bkUserId);

					prm_gm_usfst.setAlias(bkAlias);

					prm_gm_usfst.setLevel(bkLevel);

				} else {

					prm_gm_usfst.setUsTipInfo(blktmp);

				}

				if (wttmp == null) {

					prm_gm_ussct.setUserId(wtUserId);

					prm_gm_ussct.setAlias(wtAlias);

					prm_gm_ussct.setLevel(wtLevel);
				} else {

					prm_gm_ussct.setUsTipInfo(wttmp);

				}


				tpnl_usif_bk.setName(BasicAppUtil.get_UserNkLv_Show(0, bkAlias, bkLevel));

				tpnl_usif_wt.setName(BasicAppUtil.get_UserNkLv_Show(0, wtAlias, wtLevel));


				prm_gm_tmfst.tm_remall=bkLeftMinutes;

				prm_gm_tmfst.tm_remscount=bkLeftSecondCount;




				prm_gm_tmsct.tm_remall=wtLeftMinutes;

				prm_gm_tmsct.tm_remscount=wtLeftSecondCount;


				this.prm_gm_dsntctfst=gmLstFst;

				this.prm_gm_dsntctsct=gmLstSct;


			} else {


				// seats are swapped, so black and white swap in the result too
				if (gmStepRank == 1) {

					gmStepRank = 2;

				} else {

					if (gmStepRank == 2) {

						gmStepRank = 1;
					}
				}

				if (wttmp == null) {

					prm_gm_usfst.setUserId(wtUserId);

					prm_gm_usfst.setAlias(wtAlias);

					prm_gm_usfst.setLevel(wtLevel);
				} else {

					prm_gm_usfst.setUsTipInfo(wttmp);

				}

				if (blktmp == null) {

					prm_gm_ussct.setUserId(bkUserId);

					prm_gm_ussct.setAlias(bkAlias);

					prm_gm_ussct.setLevel(bkLevel);
				} else {

					prm_gm_ussct.setUsTipInfo(blktmp);

				}




				tpnl_usif_bk.setName(BasicAppUtil.get_UserNkLv_Show(0, wtAlias, wtLevel));


				tpnl_usif_wt.setName(BasicAppUtil.get_UserNkLv_Show(0, bkAlias, bkLevel));




				prm_gm_tmfst.tm_remall=wtLeftMinutes;

				prm_gm_tmfst.tm_remscount=wtLeftSecondCount;




				prm_gm_tmsct.tm_remall=bkLeftMinutes;

				prm_gm_tmsct.tm_remscount=bkLeftSecondCount;



				this.prm_gm_dsntctfst=gmLstSct;

				this.prm_gm_dsntctsct=gmLstFst;

			}



			// Clocks reported in byo-yomi start a full period, the same as after each move.
			if(prm_gm_tmfst.tm_remscount!=prm_gm_tmfst.tm_scount){

				prm_gm_tmfst.tm_remall=prm_gm_tmfst.tm_scnd;


			}

			if(prm_gm_tmsct.tm_remscount!=prm_gm_tmsct.tm_scount){

				prm_gm_tmsct.tm_remall=prm_gm_tmsct.tm_scnd;


			}



			boolean isOvered=false;

			this.prm_gm_ovshowstr="";

			if (this.prm_gm_status != 3) {


				isOvered=true;

				String[] overMsgs = buildOverMsgs(gmStepRank, gmResultDes, isSelfFirst);

				prm_gm_ovshowstr = overMsgs[2];

				if (overMsgs[0].length() > 0) {

					showGmIfText(overMsgs[0], true);

				} else {


					showGmIf(prm_gm_ovshowstr);
				}

			}

			// The board replays the game with the arranged players and, for a finished game, the
			// result text and judge data.
			mng_obj.resumeGame(prm_gm_ruleif, prm_gm_usfst.getUserId(),
					prm_gm_ussct.getUserId(), isOvered,prm_gm_ovshowstr,judgeDatas);


			if_rm = BasicAppUtil
					.get_StringFromAppRes(R.string.gm_yjcnt);

			String blknm = BasicAppUtil
					.get_UserNkLv_Show(0, prm_gm_usfst);

			tpnl_usif_bk.setName(blknm);

			// The room line reads the label, then ": first VS second" with nickname and level for
			// each.
			if_rm += " : " + blknm + " VS ";

			String wtnm = BasicAppUtil
					.get_UserNkLv_Show(0, prm_gm_ussct);

			tpnl_usif_wt.setName(wtnm);

			if_rm += wtnm;

			showRmIf(if_rm);

			if_rm_temp=if_rm;



			if(!isOvered){


				// The status text is brought up to date for refreshGmIf. The counter read below is
				// the board's pass count; any seat other than black takes the white count.
				mng_obj.updateStatusText();


				refreshGmIf();


				if (mng_obj.isBlackSeat()) {

					// The local pass count is taken from the board's counter for the local color.
					this.prm_gm_passct=mng_obj.blackPasses;


				} else {

					this.prm_gm_passct=mng_obj.whitePasses;


				}

			}



			this.refreshTmUi(true, false);

			this.refreshTmUi(false, false);





			// A finished game only shows the look-on panel; no tasks are started.
			if(isOvered){

				showPnl_LookOn();

				return;

			}

			if(mng_obj.isSeated()){

				showPnl_GmOpe();

			}else{

				showPnl_LookOn();

			}


			// A disconnected player stops the restore here through dGm_GmUsDisnet, and the clocks
			// stay off until a rejoin message arrives.
			if (bkUserDissnet) {

				dGm_GmUsDisnet(bkUserId,bkAlias);

			} else {



				if (wtUserDissnet) {

					dGm_GmUsDisnet(wtUserId,wtAlias);

				}else{

					if(tmTickFuture!=null)
					{
						tmTickFuture.cancel(true);

						tmTickFuture=null;

					}

					if(heartBeatFuture!=null){

						heartBeatFuture.cancel(true);

						heartBeatFuture=null;

					}


					isTmCounting=true;

					tmTickFuture=ThreadUtil.scheduleAtFixedRate(new TimerTickTask(this), 1L, 1L, TimeUnit.SECONDS);

					if(mng_obj.isSeated()){

						isHeartBeating=true;

						heartBeatFuture = ThreadUtil.scheduleAtFixedRate(new HeartbeatTask(this),1L, 30L,TimeUnit.SECONDS);




					}


				}



			}



		}finally{

			this.set_ButtonsEnb();

		}

	}

	/**
	 * Sets up a room whose game has not started: status 1 and the two seated players' names. If
	 * players are already ready, the ready handling shows the discount dialog and the operation
	 * panel; otherwise the look-on panel is shown.
	 */
	public void ini_RmInfo_NoSt(int rmNum, String rmOwner, String timeSt,
			String bkUserId, String bkAlias, int bkLevel, int bkStatus,
			String wtUserId, String wtAlias, int wtLevel, int wtStatus,
			int activeReadyCount, List onLineUserIds){


		tpnl_dlgs.close();

		tpnl_waitingif.do_HideFmAll();

		tpnl_avidlgs.do_HideFmAll();

		tpnl_usdisnet.set_Visible(false);

		setRm_num(rmNum);





		this.prm_gm_status=1;

		this.rmuser_Add(onLineUserIds);



		LocalUserTip blktmp=BasicAppUtil.get_UserInfo(bkUserId);

		if(blktmp!=null){

			prm_gm_usfst.setUsTipInfo(blktmp);

		}else{

			prm_gm_usfst.setUserId(bkUserId);

			prm_gm_usfst.setAlias(bkAlias);

			prm_gm_usfst.setLevel(bkLevel);

		}


		LocalUserTip wttmp=BasicAppUtil.get_UserInfo(wtUserId);

		if(wttmp!=null){

			prm_gm_ussct.setUsTipInfo(wttmp);

		}else{

			prm_gm_ussct.setUserId(wtUserId);

			prm_gm_ussct.setAlias(wtAlias);

			prm_gm_ussct.setLevel(wtLevel);

		}





		if_rm = BasicAppUtil
				.get_StringFromAppRes(R.string.gm_yjcnt);

		String blknm = BasicAppUtil
				.get_UserNkLv_Show(0, prm_gm_usfst);




		tpnl_usif_bk.setName(blknm);

		if_rm += " : " + blknm + " VS ";

		String wtnm = BasicAppUtil
				.get_UserNkLv_Show(0, prm_gm_ussct);

		tpnl_usif_wt.setName(wtnm);

		if_rm += wtnm;

		this.showRmIf(if_rm);





		if_gm=BasicAppUtil.get_StringFromAppRes(R.string.YJGM_GMNOTBEGIN);


		this.showGmIfText(if_gm, true);




		if(activeReadyCount>0){

			this.dnRec_GmRdy(activeReadyCount, false);

		}else{


			this.showPnl_LookOn();

			this.set_ButtonsEnb();

		}



	}


	/**
	 * During a seated game, leaving first sends 5118 so the opponent's client learns of it, then
	 * the base class does the usual exit.
	 */
	@Override
	public void exitRm_AllMsg() {


		if (is_InGmPlaying()) {

			GmMessageSender.sendIntCommand5118(getRm_num());

		}

		super.exitRm_AllMsg();




	}


	/**
	 * Cancels all three scheduled tasks and closes every panel. An exception in any step ends the
	 * rest of the block and is ignored.
	 */
	@Override
	public void exitRm_DoReleaseRes() {


		 try{

			 if(null!=tmTickFuture)
			 {

				 tmTickFuture.cancel(true);

				 tmTickFuture = null;


			 }



			 if(null!=heartBeatFuture)
			 {

				 heartBeatFuture.cancel(true);

				 heartBeatFuture = null;


			 }



			if (orbitReqFuture != null) {

				orbitReqFuture.cancel(true);

				orbitReqFuture = null;
			}


		  tpnl_waitingif.do_HideFmAll();

		  tpnl_dlgs.close();

		  tpnl_avidlgs.do_HideFmAll();


		 }catch(Exception e){}


	}

	@Override
	public boolean is_InGmPlaying() {

		return (mng_obj.isInGame() && mng_obj.isSeated());
	}

	public boolean is_InQPDoing() {

		return this.isQPDoing;
	}

	/**
	 * The result-panel return is handled first, for players and lookers-on alike. In a seated
	 * game, taps are ignored while a dialog or the wait panel is up, and the tools panel closes
	 * before the button is handled. Otherwise the exit button works even with a dialog open, and
	 * replay steps are skipped while isQPDoing is set.
	 */
	@Override
	public void onClick(View v) {

		if (v == btn_jdgrtn) {

			// In gameState 3 the return button finishes counting; in any other state it clears the
			// scoring marks and enables the judge buttons again.
			if (mng_obj.gameState == 3) {

				this.dBtn_Gm_CalcOver();

			} else {

				mng_obj.clearScoringMarks();

				showGmIfText(if_gm, false);

				if (mng_obj.isSeated()) {

					set_ButtonsEnb();
				}

				btn_gm_dojudge.setEnabled(true);

				btn_lk_djudge.setEnabled(true);

				btn_sd_dojdge.setEnabled(true);
			}

			tpnl_jdgif.hide();

		} else {
			if (this.is_InGmPlaying()) {

				if ((tpnl_dlgs.is_Showing()) || (tpnl_waitingif.is_Showing())) {

				} else {

					this.do_ClsGmToolsPnl();


					// The turn button reaches this branch but does nothing.
					if (v == this.btn_gm_pnturn) {




					} else {

						if (v == this.btn_gostn) {

							btn_gostn.setEnabled(false);

							mng_obj.playCurrentCell();

						} else {

							if (v == this.btn_gm_surrend) {

								doSurrend();

							} else {

								if (v == this.btn_gm_dcalc) {

									doCalc();

								} else {

									if (v == this.btn_gm_dojudge) {

										this.dBtn_Gm_OribtIfReq();

									} else {

										if (v == this.btn_gm_more) {

											this.do_ShowGmToolsPnl();

										} else {

											if (v == this.btn_gm_dpass) {

												doPass();

											} else {

												if (v == this.btn_gm_cntinu) {
													this.cancelCalc();

												} else {

													// These two tool buttons only disable themselves.
													if (v == this.btn_gm_aprgt) {

														this.btn_gm_aprgt
																.setEnabled(false);

													} else {
														if (v == this.btn_gm_apstf) {

															this.btn_gm_apstf
																	.setEnabled(false);
														} else {

															if (v == this.btn_gm_callmng) {



																SNMSendTrsBean
																		.dSend_GmRmReqSysMngerJdg(
																				this.getRm_num());

															}

														}

													}

												}

											}
										}

									}
								}

							}
						}
					}

				}

			} else {

				if (v == btn_lk_dextrm) {

					doExitRm();

				} else {

					if ((tpnl_dlgs.is_Showing())
							|| (tpnl_waitingif.is_Showing())) {
					} else {

						if ((v == this.btn_lk_djudge)
								|| (v == this.btn_sd_dojdge)) {

							this.dBtn_Gm_OribtIfReq();

						} else {

							if (v == this.btn_lk_dchgrm) {

								this.dBtn_Gm_ChangeRoom();


							} else {


								if (v == this.btn_lk_dstudy) {

									mng_obj.enterBrowseMode(true);


									showPnl_StudyBtm();


								} else {


									// Leaving study first clears any scoring display, then leaves
									// browse mode and goes back to the look-on panel.
									if (v == this.btn_lk_dstrtn) {



									if(mng_obj.showScoring){


										mng_obj.clearScoringMarks();

	                                    showGmIfText(if_gm, false);

										this.btn_gm_dojudge.setEnabled(true);

										btn_sd_dojdge.setEnabled(true);

										this.tpnl_jdgif.hide();


									}

									this.mng_obj.enterBrowseMode(false);


									showPnl_LookOn();

								} else {

									if (v == this.btn_lk_mvfst) {

										if (!is_InQPDoing()) {

											set_QPDoing(true);

											mng_obj.restoreView();

											set_QPDoing(false);

										}

									} else {
										if (v == this.btn_lk_mvprs) {

											if (!this.is_InQPDoing()) {

												set_QPDoing(true);

												mng_obj.rewindOne();

												set_QPDoing(false);

											}

										} else {

											if (v == this.btn_lk_mvnxt) {

												if (!this.is_InQPDoing()) {

													set_QPDoing(true);

													mng_obj.forwardOne();

													set_QPDoing(false);

												}

											} else {
												if (v == this.btn_lk_mvend) {

													if (!this.is_InQPDoing()) {

														set_QPDoing(true);

														mng_obj.forwardAll();

														set_QPDoing(false);

													}

												} else {

													if (v == this.btn_lk_dstmore) {

														this.showPnl_StudyMore(true);



													} else {

														if (v == this.btn_sd_dortn) {

															this.showPnl_StudyMore(false);

														} else {

															if (v == this.btn_sd_beggo) {

																this.doQP_TrsPlayOrStop();

															} else {

																if (v == this.btn_sd_trypgo) {

																	this.btn_sd_trypgo
																			.setEnabled(false);

																	this.mng_obj
																			.playPendingMove();



																}

															}

														}

													}

												}

											}

										}
									}

								}

								}

							}

						}

					}

				}

			}

		}

	}

	/**
	 * Returns false so the touch still reaches the views' normal handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (v == this.vpnl_rmiftitle || v == this.vpnl_gmusif) {

			this.do_ClsGmToolsPnl();

		}

		return false;
	}

	/**
	 * actionFlag 10 enables confirm (seated) or try-play. 2 is a move with x, y, color in str; 3 a
	 * pass with passkind in str[0]. 5 refreshes the judge list, 6 and 7 send dead and double-live
	 * marks, 20 and 21 set isQPDoing. str entries must be decimal integers: Integer.parseInt throws
	 * otherwise, and nothing here catches it.
	 */
	@Override
	public void rmDoAction(int actionFlag, String[] str) {

		// Any board action closes the tools panel first.
		this.do_ClsGmToolsPnl();


		if(actionFlag==RMACT_GOSTN_Vir){

			if(this.mng_obj.isSeated()){

				btn_gostn.setEnabled(true);

			}else{

			btn_sd_trypgo.setEnabled(true);

			}

		}else{



			if(actionFlag==RMACT_GOSTN){


				this.dGm_GoStn_Self(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]));



			}else{


				if(actionFlag==RMACT_GSTPASS){


					this.dGm_GoPass_Self(Integer.parseInt(str[0]));


				}else{
					if(actionFlag==RMACT_CLCRT){


						this.refreshJudgeList();


					}else{
						if(actionFlag==RMACT_CLCRT_MkDead)
						{

							this.sendDeadStone(Integer.parseInt(str[0]),Integer.parseInt(str[1]),Integer.parseInt(str[2]));


						}else{

							if(actionFlag==RMACT_CLCRT_MkDbLive)
							{

								this.sendDbLiveStone(Integer.parseInt(str[0]),Integer.parseInt(str[1]),Integer.parseInt(str[2]));


							}else{

								if(actionFlag==RMACT_DPSTART){

									this.set_QPDoing(true);


								}else{

									if(actionFlag==RMACT_DPEND){

										this.set_QPDoing(false);

									}


								}




							}


						}

					}

				}


			}

		}


	}

	public void set_QPDoing(boolean qpDoing) {
		this.isQPDoing = qpDoing;
	}

	/**
	 * Recomputes every button from seat and status; call it after any change to either. For seated
	 * players, confirm follows canPlayCurrentCell(), calc and pass need canPlaceNow(), and pass turns off
	 * after 3 passes. Lookers-on get replay and study buttons only in status 3 or 4.
	 */
	public void set_ButtonsEnb() {

		// Starts from a default set, then applies the seat-specific rules below; jdgrtn, dchgrm,
		// dextrm and dstrtn stay enabled in every case.
		this.btn_gostn.setEnabled(false);

		this.btn_jdgrtn.setEnabled(true);

		this.btn_gm_apstf.setEnabled(false);

		this.btn_lk_dchgrm.setEnabled(true);

		this.btn_lk_dextrm.setEnabled(true);

		this.btn_lk_dstrtn.setEnabled(true);

		if(mng_obj.isSeated()){


			boolean ismyturn = mng_obj.canPlaceNow();

			btn_gostn.setEnabled(mng_obj.canPlayCurrentCell());

			this.btn_gm_surrend.setEnabled(true);

			this.btn_gm_dcalc.setEnabled(ismyturn);

			this.btn_gm_dojudge.setEnabled(can_DoAppOrbit_Gm());

			this.btn_gm_more.setEnabled(true);


			this.btn_gm_aprgt.setEnabled(false);

			this.btn_gm_cntinu.setEnabled(mng_obj.canRemoveStones());

			this.btn_gm_callmng.setEnabled(true);

			this.btn_gm_pnturn.setEnabled(true);

			// Pass needs the local turn and fewer than 3 passes, for example 2 passes used gives
			// enabled and 3 gives disabled.
			if (ismyturn) {

				this.btn_gm_dpass.setEnabled(
						(prm_gm_passct >= 3) ? false : true);
			} else {

				this.btn_gm_dpass.setEnabled(false);
			}

		}else{


			btn_gostn.setEnabled(false);

			this.btn_gm_surrend.setEnabled(false);


			this.btn_gm_dcalc.setEnabled(false);

			this.btn_gm_dojudge.setEnabled(false);

			this.btn_gm_more.setEnabled(false);

			this.btn_gm_aprgt.setEnabled(false);


			this.btn_gm_cntinu.setEnabled(false);

			this.btn_gm_callmng.setEnabled(false);

			this.btn_gm_pnturn.setEnabled(false);

			this.btn_gm_dpass.setEnabled(false);


			// Lookers-on cannot keep the tools panel open, so it is closed and the More button
			// follows its visibility.
			do_ClsGmToolsPnl();

			this.btn_gm_more.setEnabled(!vpnl_gmtools.isShown());



			if(prm_gm_status==3){

				btn_lk_djudge.setEnabled(can_DoAppOrbit_LkOn());

				btn_lk_dstudy.setEnabled(true);


				btn_lk_mvfst.setEnabled(true);

				btn_lk_mvprs.setEnabled(true);

				btn_lk_mvnxt.setEnabled(true);

				btn_lk_mvend.setEnabled(true);


				this.btn_lk_dstmore.setEnabled((!vpnl_lkstmore.isShown()));



				btn_sd_dortn.setEnabled(true);

				btn_sd_beggo.setEnabled(true);


				btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());

				btn_sd_dojdge.setEnabled(can_DoAppOrbit_LkOn());





			}else{
				if(prm_gm_status==4){


					btn_lk_djudge.setEnabled(can_DoAppOrbit_LkOn());

					btn_lk_dstudy.setEnabled(true);


					btn_lk_mvfst.setEnabled(true);

					btn_lk_mvprs.setEnabled(true);

					btn_lk_mvnxt.setEnabled(true);

					btn_lk_mvend.setEnabled(true);



					btn_lk_dstmore.setEnabled(!vpnl_lkstmore.isShown());



					btn_sd_dortn.setEnabled(true);

					btn_sd_beggo.setEnabled(true);

					btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());

					btn_sd_dojdge.setEnabled(can_DoAppOrbit_LkOn());



				}else{

					// Before a game starts (status 1 or any other value), lookers-on get no
					// replay, study or judge buttons.
					btn_lk_djudge.setEnabled(false);

					btn_lk_dstudy.setEnabled(false);


					btn_lk_mvfst.setEnabled(false);

					btn_lk_mvprs.setEnabled(false);

					btn_lk_mvnxt.setEnabled(false);

					btn_lk_mvend.setEnabled(false);


					btn_lk_dstmore.setEnabled(false);



					btn_sd_dortn.setEnabled(false);

					btn_sd_beggo.setEnabled(false);

					btn_sd_trypgo.setEnabled(false);

					btn_sd_dojdge.setEnabled(false);


				}



			}


		}


	}

}
