/*
 * Drives one networked Go game room screen. It inflates the room layout, wires every button and
 * panel, and reacts both to local clicks and to incoming peer or server events such as pairing,
 * rule consultation, moves, passes, counting, result agreement and disconnects. A room moves
 * through stages held in prm_gm_status: the ini_RmInfo variants set up the ready stage, dGm_Start
 * or the resume paths enter play, and dGm_Over records the finished stage. The two BasicGmTmMnger
 * clocks are counted down by dGTm_TmCal only while isTmActive is set, and heartbeats are sent only
 * while isHeartBeatOn is set. Query dialogs share the single querydlg_type field, which doFmMethod
 * reads to route the user's answer, and most state changes end with set_ButtonsEnb, which
 * recomputes button enablement from the board object and the stage.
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
import com.veldaren.android.baseapp.BasicGmUsRdyInfo;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.frame.FmAviMngerSfc;
import com.veldaren.android.baseapp.frame.FmGmMsgIfShowMnger;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmUsDisConnect;
import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.gmgo.board.GoOnlineGame;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GameRecord;
import com.veldaren.android.gmgo.net.GmMessageSender;
import com.veldaren.android.gmgo.room.gmdlg.ClockPanel;
import com.veldaren.android.gmgo.room.gmdlg.GmDialogManager2;
import com.veldaren.android.gmgo.room.gmdlg.GmResultPanel;
import com.veldaren.android.gmgo.sview.SGoBoardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SGoRmNGm extends BasicGameRmSfc implements View.OnClickListener, View.OnTouchListener, FmGmPnlMethod {
  public int wt_tm;
  public int wt_sct;
  public int bk_tm;
  public int bk_sct;
  public static final int TM_ALL = 60;
  public static final int TM_SCT = 15;
  public static final int TM_SCTCT = 3;

  public View view_gm = null;
  public View view_dlgs = null;
  public View view_waitif = null;
  public View view_avi = null;
  /**
   * 围棋棋盘控制对象
   */
  public GoOnlineGame mng_obj;

  /**
   * 是否计时中
   */
  public boolean is_tmruning = false;
  /**
   * Guards the browse-navigation buttons in onClick: while set, first/previous/next/last clicks
   * are ignored. It is set around each navigation call and also from rmDoAction on
   * RMACT_DPSTART/RMACT_DPEND.
   */
  private boolean isQPDoing = false;
  /**
   * 评棋
   */
  public GmResultPanel tpnl_jdgif;
  /**
   * 管理局内各对话框
   */
  public GmDialogManager2 tpnl_dlgs;
  public FmGmMsgIfShowMnger tpnl_waitingif;
  public FmAviMngerSfc tpnl_avidlgs;
  public FmGmUsDisConnect tpnl_usdisnet;
  /**
   * 先手方信息
   */
  public ClockPanel tpnl_usif_bk;
  /**
   * 后手方信息
   */
  public ClockPanel tpnl_usif_wt;
  public View vpnl_lookon;
  public View vpnl_rmiftitle;
  public View vpnl_gmusif;
  public View vpnl_lkstmore;
  public View vpnl_lkstudy;
  public View vpnl_gmjdgif;
  public Button btn_jdgrtn;
  public View vpnl_btmpnlall;
  public View vpnl_gmope;
  public View vpnl_gmtools;
  public Button btn_lk_dready;
  public Button btn_lk_dstudy;
  public Button btn_lk_dchgrm;
  public Button btn_lk_dextrm;
  public Button btn_lk_mvfst;
  public Button btn_lk_mvprs;
  public Button btn_lk_mvnxt;
  public Button btn_lk_mvend;
  public Button btn_lk_dstmore;
  public Button btn_lk_dstrtn;
  public Button btn_sd_dortn;
  public Button btn_sd_beggo;
  public Button btn_sd_trypgo;
  public Button btn_sd_dojdge;
  public Button btn_gostn;
  public Button btn_gm_surrend;
  public Button btn_gm_dcalc;
  public Button btn_gm_dojudge;
  public Button btn_gm_more;
  public Button btn_gm_aprgt;
  public Button btn_gm_apstf;
  public Button btn_gm_cntinu;
  public Button btn_gm_callmng;
  public Button btn_gm_pnturn;
  public Button btn_gm_dpass;
  public TextView txv_rmif;
  public TextView txv_gmif;

  /**
   * 当前询问对话框类型，决定 doFmMethod 中确认结果的处理
   */
  public int querydlg_type = FmGmOpeMarkDef.QRY_NULL;
  /**
   * Counting-finished flags for this side and the opponent. Whichever of dBtn_Gm_CalcOver or
   * dGm_RecGmCalcOver sees both set, on the owner's device, opens the result request dialog.
   * Cancel, a new counting response, continueGm and restartPlay clear both.
   */
  private boolean isCalcOverSelf = false;
  private boolean isCalcOverOther = false;
  /**
   * 当前局面状态：1-对局准备，3-对局中，4/5-对局结束
   */
  public int prm_gm_status;
  public String prm_ownerid;
  public String prm_chgid;
  public LocalUserTip prm_gm_usfst = new LocalUserTip();
  public LocalUserTip prm_gm_ussct = new LocalUserTip();
  public GOGameRuleInfo prm_gm_ruleif = new GOGameRuleInfo();
  /**
   * Disconnect counts per seat, raised in dGm_GmUsDisnet and zeroed by dGm_Start. Any id that is
   * not the first user's counts against the second seat.
   */
  public int prm_gm_dsntctfst;
  public int prm_gm_dsntctsct;
  public BasicGmTmMnger prm_gm_tmfst = new BasicGmTmMnger();
  public BasicGmTmMnger prm_gm_tmsct = new BasicGmTmMnger();
  /**
   * Passes made by this player. dGm_GoPass_Self increments it, and doPass and set_ButtonsEnb allow
   * another pass only while it is below 3. ini_RmInfo_BkToGm restores it from the board's
   * per-colour pass count.
   */
  public int prm_gm_passct;
  /**
   * 局面悔棋次数
   */
  public int prm_gm_regtct;
  /**
   * Requests made through the doApplyStf dialog. Confirming in handleApplyStfAns increments it,
   * and requests are offered only while it is below 3.
   */
  public int prm_gm_stfapct;
  /**
   * Result line shown in the game-over dialog. refreshJudgeIf fills it from the scoring lines
   * while counting, and dGm_Over replaces it with the combined text from buildOverMsgs.
   */
  public String prm_gm_ovshowstr;
  /**
   * 对局信息显示
   */
  public String if_gm;
  /**
   * 房间信息显示
   */
  public String if_rm;
  /**
   * Copy of the last room-info line. After counting is cancelled or play continues, it is shown
   * again in place of counting notices.
   */
  public String if_rm_temp;

  /**
   * Gate for the clock tick. It is cleared while clocks are being rewritten or the game is paused,
   * and set again once they are consistent, so dGTm_TmCal never counts against a half-updated
   * clock.
   */
  boolean isTmActive = false;
  private boolean isHeartBeatOn = false;
  /**
   * Set by dGm_Over for a seated player, so showReGameDlg opens the rematch query exactly once,
   * either right away or after the result animation ends.
   */
  private boolean isReGameWait = false;

  /**
   * Handles for the repeating clock task and the scoring-request timeout task. Each is cancelled
   * and nulled before being replaced, and both are cancelled when the room is released.
   */
  private ScheduledFuture tmTickFuture;
  private ScheduledFuture orbitFuture;

  /**
   * Signed score from the first entry of the scoring lines. Its sign decides the winner in
   * dGm_RecGmOvRstAgree and dlgRtn_GmOvRstReq.
   */
  private String ovRstScore;
  /**
   * Winner id and score text from the opponent's result proposal, kept until this side answers it
   * in dlgRtn_GmOvRstRsp.
   */
  private String ovRstUserId;
  private String ovRstScoreStr;

  /**
   * initViews must run first, because setRm_type and every later method use the views and the
   * board object it creates. If no main activity exists yet, initViews returns early and all panel
   * fields stay null.
   */
  public SGoRmNGm() {
    initViews();
    setRm_type(ROOM_GAME);
    setRm_gmtp(0);
  }

  public void showPnl_GmOpe() {
    vpnl_gmope.setVisibility(View.VISIBLE);
    vpnl_lookon.setVisibility(View.INVISIBLE);
    vpnl_lkstudy.setVisibility(View.INVISIBLE);
    vpnl_lkstmore.setVisibility(View.INVISIBLE);
    btn_lk_dstmore.setEnabled(true);
  }

  @Override
  public boolean onTouch(View v, MotionEvent ev) {
    // Touching the room title or the player info area closes the tools panel. Returning false
    // leaves the touch free for other handlers.
    if (v == vpnl_rmiftitle || v == vpnl_gmusif) {
      do_ClsGmToolsPnl();
    }
    return false;
  }

  public void set_QPDoing(boolean qpdoing) {
    isQPDoing = qpdoing;
  }

  public boolean is_InQPDoing() {
    return isQPDoing;
  }

  public void showPnl_StudyBtm() {
    vpnl_gmope.setVisibility(View.INVISIBLE);
    vpnl_lookon.setVisibility(View.INVISIBLE);
    vpnl_lkstudy.setVisibility(View.VISIBLE);
    showPnl_StudyMore(true);
  }

  /**
   * Cancels the clock task before switching to the spectator bottom bar. It also sets gameState to
   * 9, one of the two values that setBtnEnb_DStdyQPPlay and doQP_TrsPlayOrStop treat as "try-play
   * not started".
   */
  public void showPnl_LookOn() {
    if (tmTickFuture != null) {
      tmTickFuture.cancel(true);
      tmTickFuture = null;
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

  /**
   * Showing the study tools disables their own toggle button and syncs the try-play buttons.
   * Hiding them first ends any try-play through doQP_ToEndTryPlay, so the board is not left in
   * pending mode.
   */
  public void showPnl_StudyMore(boolean isshow) {
    btn_lk_dstmore.setEnabled(!isshow);
    if (isshow) {
      vpnl_lkstmore.setVisibility(View.VISIBLE);
      setBtnEnb_DStdyQPPlay();
    } else {
      doQP_ToEndTryPlay();
      vpnl_lkstmore.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Resets the room to the ready stage for the local player alone. Every dialog and overlay is
   * hidden, self is shown in the first panel and the second panel is emptied until an opponent
   * arrives.
   */
  public void ini_RmInfo(int p_rm_num) {
    tpnl_dlgs.hide();
    tpnl_waitingif.do_HideFmAll();

    tpnl_avidlgs.do_HideFmAll();
    tpnl_usdisnet.set_Visible(false);

    setRm_num(p_rm_num);
    prm_gm_status = 1;
    LocalUser self = BasicAppUtil.get_User_Self();
    if (self != null) {
      prm_ownerid = self.getUserId();
      tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, self));
      tpnl_usif_bk.setStatusText(prm_ownerid);
    }
    tpnl_usif_wt.reset("");
    tpnl_usif_wt.setStatusText("");

    showPnl_LookOn();
    set_ButtonsEnb();
    showRmIf(BasicAppUtil.get_StringFromAppRes(R.string.msg_gmrdy_ntmsg));
  }

  public void dsDlg_GmTpSel() {
    tpnl_dlgs.showTpSel();
  }

  /**
   * Starts from the default rule, then for game type 1 gives the handicap by level difference,
   * with missing user info counting as level 1. Example: owner level 5 and challenger level 3 give
   * dft 2, so yield_count becomes 1 and, when self is the owner, stone_col becomes 2, meaning the
   * challenger plays first. Equal levels keep the default colour; a stone_col of 0 is later
   * resolved randomly on acceptance. The result opens as this side's own proposal.
   */
  private void applyRuleByGameType(int gm_tp) {
    GOGameRuleInfo.set_Default_NMGMRule(prm_gm_ruleif);
    prm_gm_ruleif.game_type = gm_tp;
    if (gm_tp == 1) {
      LocalUserTip ltf = BasicAppUtil.get_UserInfo(prm_ownerid);
      LocalUserTip lts = BasicAppUtil.get_UserInfo(prm_chgid);

      int tpf = ltf != null ? ltf.getLevel() : 1;
      int tps = lts != null ? lts.getLevel() : 1;
      int dft = tpf - tps;

      if (dft > 0) {
        prm_gm_ruleif.yield_count = 1;
        if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
          prm_gm_ruleif.stone_col = 2;
        } else {
          prm_gm_ruleif.stone_col = 1;
        }
      } else if (dft < 0) {
        prm_gm_ruleif.yield_count = 1;
        if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
          prm_gm_ruleif.stone_col = 1;
        } else {
          prm_gm_ruleif.stone_col = 2;
        }
      }
    }

    tpnl_dlgs.showConsult(prm_gm_ruleif, true);
  }

  /**
   * Sets up a paired room. Both players are added and marked not ready. Only the owner starts the
   * rule flow, with type selection for a rematch and type 2 otherwise, while the challenger waits
   * for a proposal. Ready stays disabled during negotiation.
   */
  public void ini_RmInfo(int p_rm_num, boolean isrgm, String p_ownerid, String p_chgid) {
    tpnl_dlgs.hide();
    tpnl_waitingif.do_HideFmAll();

    tpnl_avidlgs.do_HideFmAll();
    tpnl_usdisnet.set_Visible(false);

    setRm_num(p_rm_num);
    prm_gm_status = 1;
    prm_ownerid = p_ownerid;
    prm_chgid = p_chgid;

    rmuser_Add(p_ownerid);
    rmuser_Add(p_chgid);
    rmuser_DoRdy(p_ownerid, false);
    rmuser_DoRdy(p_chgid, false);

    String shst = "";
    tpnl_usif_bk.setStatusText(p_ownerid);
    tpnl_usif_wt.setStatusText(p_chgid);
    if (BasicAppUtil.is_UserSelf(p_ownerid)) {
      LocalUserTip lts = BasicAppUtil.get_UserInfo(p_chgid);
      tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lts));
      tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, BasicAppUtil.get_User_Self()));
      if (lts != null) shst = "VS " + BasicAppUtil.get_UserIfShow(0, lts);
      if (isrgm) {
        dsDlg_GmTpSel();
      } else {
        applyRuleByGameType(2);
      }
    } else {
      LocalUserTip ltf = BasicAppUtil.get_UserInfo(p_ownerid);
      tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltf));
      tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, BasicAppUtil.get_User_Self()));
      if (ltf != null) shst = "VS " + BasicAppUtil.get_UserIfShow(0, ltf);
    }

    showRmIf(shst);
    showPnl_LookOn();
    set_ButtonsEnb();
    btn_lk_dready.setEnabled(false);
  }

  @Override
  public void dGm_DoSurrend() {
    if (is_InGmPlaying()) {
      pauseGm();
      handleSurrendAns(true);
    }
  }

  /**
   * Declining rejects the proposal and re-enables Ready. For an own proposal, game_type is saved
   * and restored around set_Rule so the dialog cannot change it. For a received proposal, an
   * unchanged rule means acceptance, and a changed one is sent back as a new proposal.
   */
  public void dlgRtn_GmConSult(boolean isconfirm) {
    if (!isconfirm) {
      GmMessageSender.sendConsultionReply(getRm_num(), false);
      btn_lk_dready.setEnabled(true);
    } else {
      if (tpnl_dlgs.consultDlg.isProposing) {
        int gm_type = prm_gm_ruleif.game_type;
        prm_gm_ruleif.set_Rule(tpnl_dlgs.consultDlg.getRuleInfo(null));
        prm_gm_ruleif.game_type = gm_type;
        GmMessageSender.sendConsultionSetup(getRm_num(), prm_gm_ruleif);
      } else {
        GOGameRuleInfo dlgif = tpnl_dlgs.consultDlg.getRuleInfo(prm_gm_ruleif);
        if (dlgif.is_EqualRuIf(prm_gm_ruleif)) {
          GmMessageSender.sendConsultionReply(getRm_num(), true);
          if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
            // A stone_col of 0 means no side was fixed by the rule, so the owner draws it at
            // random before announcing who plays first.
            if (prm_gm_ruleif.stone_col == 0) {
              boolean is1stcol = BasicAppUtil.get_RandomVal_Bool();
              if (is1stcol) {
                prm_gm_ruleif.stone_col = 1;
              } else {
                prm_gm_ruleif.stone_col = 2;
              }
            }
            // Only the owner announces the first player and starts the game here; the other side
            // starts when that announcement arrives in dnRec_GmFstUser.
            if (prm_gm_ruleif.stone_col == 1) {
              GmMessageSender.sendFirstUser(getRm_num(), prm_ownerid);
              dGm_Start(prm_ownerid, prm_chgid, prm_gm_ruleif);
            } else {
              GmMessageSender.sendFirstUser(getRm_num(), prm_chgid);
              dGm_Start(prm_chgid, prm_ownerid, prm_gm_ruleif);
            }
          }
        } else {
          prm_gm_ruleif.set_Rule(dlgif);
          GmMessageSender.sendConsultionSetup(getRm_num(), prm_gm_ruleif);
        }
      }
    }
  }

  /**
   * Handles the owner's first-player announcement. stone_col is set from this device's view, 1
   * when self plays first, and the announced id always becomes the black (first) player in
   * dGm_Start.
   */
  public void dnRec_GmFstUser(String userid) {
    tpnl_waitingif.do_HideFmAll();
    if (BasicAppUtil.is_UserSelf(userid)) {
      prm_gm_ruleif.stone_col = 1;
    } else {
      prm_gm_ruleif.stone_col = 2;
    }

    if (userid.equals(prm_ownerid)) {
      dGm_Start(prm_ownerid, prm_chgid, prm_gm_ruleif);
    } else {
      dGm_Start(prm_chgid, prm_ownerid, prm_gm_ruleif);
    }
  }

  /**
   * Runs for everyone in the room, so both info panels are refreshed. Spectators then return. The
   * owner restarts the rule flow: a pending rematch reuses the previous rule through
   * applyReGameRule, and a type-1 rematch falls back to type 2 when the server does not flag a
   * rematch. The challenger only has Ready disabled and waits.
   */
  @Override
  public void dGm_RecGmUsPair(String p_ownerid, String p_chgid, boolean isrgm) {
    rmuser_DoRdy(p_ownerid, false);
    rmuser_DoRdy(p_chgid, false);

    prm_ownerid = p_ownerid;
    prm_chgid = p_chgid;
    LocalUserTip lt = BasicAppUtil.get_UserInfo(prm_ownerid);
    if (lt != null) {
      tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
      tpnl_usif_bk.setStatusText(prm_ownerid);
      tpnl_usif_bk.refreshIcon();
    }
    lt = BasicAppUtil.get_UserInfo(p_chgid);
    if (lt != null) {
      tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
      tpnl_usif_wt.setStatusText(p_chgid);
      tpnl_usif_wt.refreshIcon();
    }

    LocalUser usr_self = BasicAppUtil.get_User_Self();
    if (usr_self != null) {
      String selfid = usr_self.getUserId();
      if (!(selfid.equals(p_ownerid) || selfid.equals(p_chgid))) {
        return;
      }
      btn_lk_dready.setEnabled(false);
      if (selfid.equals(p_ownerid)) {
        if (prm_gm_ruleif.is_regm) {
          if (prm_gm_ruleif.game_type == 1 && !isrgm) {
            prm_gm_ruleif.game_type = 2;
          }
          applyReGameRule();
        } else {
          if (isrgm) {
            dsDlg_GmTpSel();
          } else {
            applyRuleByGameType(2);
          }
        }
      }
    }

  }

  /**
   * Answers the opponent's counting request. Accepting sends the serialized board and waits for
   * the counting data; declining sends an empty array and resumes play.
   */
  public void dlgRtn_RspCalc(boolean isconfirm) {
    if (mng_obj.isSeated()) {
      byte[] ori_data = new byte[0];
      if (isconfirm) {
        ori_data = mng_obj.serializeBoard();
      }
      GmMessageSender.sendCalcReply(getRm_num(), isconfirm, mng_obj.boardSize, ori_data);
      if (!isconfirm) {
        resumeGm();
      } else {
        tpnl_waitingif.doShow_WaitPnl();
      }
    }
  }

  @Override
  public void dGm_GmUsDisnet(String intents_id, String intents_name) {
    if (mng_obj.isInGame()) {
      rmuser_Del(intents_id);
      if (intents_id.equals(prm_gm_usfst.getUserId())) {
        prm_gm_dsntctfst++;
      } else {
        prm_gm_dsntctsct++;
      }

      String usshow;
      if (intents_name.length() > 0) {
        usshow = "【" + intents_name + "】";
      } else {
        usshow = "【" + intents_id + "】";
      }
      String strif = BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_usdisnet, new Object[]{usshow});

      tpnl_usdisnet.doShow(strif);
      isTmActive = false;
      isHeartBeatOn = false;
      if (mng_obj.isSeated()) {
        mng_obj.resigned = true;
        pauseGm();
        if (tpnl_jdgif.isVisible()) {
          if (tpnl_jdgif.returnMode) {
            tpnl_jdgif.hide();
          }
        }
      }
    }
  }

  @Override
  public void dGm_RecDisnetOvTm(String intents_id, String intents_name) {
    dGm_RecTmOverFlow(intents_id);
  }

  /**
   * Handles the opponent's reply to this side's proposal. A rejection names the other player, from
   * the owner's point of view, and re-enables Ready. On acceptance, only the owner picks the
   * colour if still 0, announces the first player and starts.
   */
  public void dnRec_GmConSultRst(boolean isaccept) {
    tpnl_waitingif.do_HideFmAll();
    if (!isaccept) {
      String shuser = "";
      LocalUserTip lt = null;
      if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
        lt = BasicAppUtil.get_UserInfo(prm_chgid);
      } else {
        lt = BasicAppUtil.get_UserInfo(prm_ownerid);
      }
      if (lt != null) {
        shuser = "【 " + lt.getAlias() + " 】";
      }
      shuser += BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_REJGM);
      showGmIf(shuser, true);

      btn_lk_dready.setEnabled(true);
    } else {
      if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
        if (prm_gm_ruleif.stone_col == 0) {
          boolean is1stcol = BasicAppUtil.get_RandomVal_Bool();
          if (is1stcol) {
            prm_gm_ruleif.stone_col = 1;
          } else {
            prm_gm_ruleif.stone_col = 2;
          }
        }
        if (prm_gm_ruleif.stone_col == 1) {
          GmMessageSender.sendFirstUser(getRm_num(), prm_ownerid);
          dGm_Start(prm_ownerid, prm_chgid, prm_gm_ruleif);
        } else {
          GmMessageSender.sendFirstUser(getRm_num(), prm_chgid);
          dGm_Start(prm_chgid, prm_ownerid, prm_gm_ruleif);
        }
      }
    }
  }

  /**
   * Takes the opponent's proposal as the current rule, passes its colour through doRevert_Color,
   * and opens the consult dialog with false instead of the true used for this side's own
   * proposals, so dlgRtn_GmConSult treats the answer as a reply.
   */
  public void dnRec_GmConSult(GOGameRuleInfo dlgif) {
    tpnl_waitingif.do_HideFmAll();
    prm_gm_ruleif.set_Rule(dlgif);
    prm_gm_ruleif.doRevert_Color();
    tpnl_dlgs.showConsult(prm_gm_ruleif, false);
  }

  /**
   * Same level-based handicap as applyRuleByGameType, but applied to the rule kept from the
   * previous game instead of a fresh default, so a rematch proposes the earlier settings and game
   * type.
   */
  private void applyReGameRule() {
    if (prm_gm_ruleif.game_type == 1) {
      LocalUserTip ltf = BasicAppUtil.get_UserInfo(prm_ownerid);
      LocalUserTip lts = BasicAppUtil.get_UserInfo(prm_chgid);

      int tpf = ltf != null ? ltf.getLevel() : 1;
      int tps = lts != null ? lts.getLevel() : 1;
      int dft = tpf - tps;

      if (dft > 0) {
        prm_gm_ruleif.yield_count = 1;
        if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
          prm_gm_ruleif.stone_col = 2;
        } else {
          prm_gm_ruleif.stone_col = 1;
        }
      } else if (dft < 0) {
        prm_gm_ruleif.yield_count = 1;
        if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
          prm_gm_ruleif.stone_col = 1;
        } else {
          prm_gm_ruleif.stone_col = 2;
        }
      }
    }

    tpnl_dlgs.showConsult(prm_gm_ruleif, true);
  }

  @Override
  public void dGm_RecOrbitInfo(byte[] ori_arr) {
    if (orbitFuture != null) {
      orbitFuture.cancel(true);
      orbitFuture = null;
    }
    tpnl_waitingif.do_HideFmAll();

    String[] line_arr = mng_obj.formatScoreSummary(mng_obj.scoreBoardBytes(ori_arr));
    if (line_arr.length >= 3) {
      tpnl_jdgif.setConfirmMode(false);
      tpnl_jdgif.showTexts(line_arr[0], line_arr[1], line_arr[2]);

      set_ButtonsEnb();
    }
  }

  /**
   * The id in the message is the one surrendering, so the other seat wins: a surrender by the
   * first user gives result 2, anything else gives result 1. The surrender paths pass -1 as the
   * over text.
   */
  public void dGm_RecSurrend(String intents_id) {
    if (prm_gm_usfst != null && intents_id.equals(prm_gm_usfst.getUserId())) {
      dGm_Over(2, Integer.toString(-1));
    } else {
      dGm_Over(1, Integer.toString(-1));
    }
  }

  /**
   * Spectator notice that a player asked to take back moves. An id matching neither player leaves
   * the name part empty.
   */
  public void dGm_RecGmRegt(String intents) {
    String usn = "";

    if (prm_gm_usfst != null && intents.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intents.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }

    String strif = usn + BasicAppUtil.get_StringFromAppRes(R.string.MSG_APPREGRET);

    if_gm = strif;
    showGmIf(strif);
  }

  @Override
  public void dGm_RecGmRwdInfo(int gmrst, int copct, int dmdct) {
    tpnl_dlgs.showMessage(BasicAppUtil.get_GmReWardShowStr(gmrst, copct, dmdct));
  }

  /**
   * Another player's return is handled; self is ignored. Remaining periods equal to the full
   * period count mean the player is still in main time, so the total is restored. Otherwise the
   * side is in its periods and tm_remall refills from tm_scnd, matching what the tick does on each
   * period change. Example: tm_scount 3 and btm_second 2 set tm_remall to tm_scnd. The clock task
   * starts only if none is running.
   */
  public void dGm_RecGmUsCmBack(String p_rm_num, String back_id, int btm_total, int btm_second, int wt_total, int wt_second, String intentsMills) {
    if (!BasicAppUtil.is_UserSelf(back_id)) {
      LocalUserTip lbtm = BasicAppUtil.get_UserInfo(back_id);
      String usn;
      if (lbtm != null) {
        usn = "【" + lbtm.getAlias() + "】";
        rmuser_Add(back_id);
      } else {
        usn = "【" + back_id + "】";
      }
      String strif = BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_uscmback, new Object[]{usn});

      tpnl_usdisnet.set_Visible(false);

      showGmIf(strif);

      prm_gm_tmfst.tm_remscount = btm_second;
      prm_gm_tmsct.tm_remscount = wt_second;

      if (prm_gm_tmfst.tm_scount != btm_second) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      } else {
        prm_gm_tmfst.tm_remall = btm_total;
      }
      if (prm_gm_tmsct.tm_scount != wt_second) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      } else {
        prm_gm_tmsct.tm_remall = wt_total;
      }

      refreshTmUi(true, false);
      refreshTmUi(false, false);
      isTmActive = true;
      if (tmTickFuture == null) {
        tmTickFuture = ThreadUtil.scheduleAtFixedRate(new NgTimerTask(this), 1L, 1L, TimeUnit.SECONDS);
      }
      // Only a seated player restores the board view, clears the resigned mark, resumes and turns
      // the heartbeat back on.
      if (mng_obj.isSeated()) {
        isHeartBeatOn = true;

        mng_obj.resetBoardView();

        mng_obj.resigned = false;
        resumeGm();
        mng_obj.setPlayState();
      }
    }
  }

  /**
   * This device's own clock ran out, so the local seat loses: a black seat gives result 2 and a
   * white seat result 1, with -2 as the over text, after the server is told.
   */
  public void dGm_TmOverFlow() {
    isTmActive = false;

    sound_Play_TmOverFlow();

    GmMessageSender.sendIntCommand712(getRm_num());

    if (mng_obj.isBlackSeat()) {
      dGm_Over(2, Integer.toString(-2));
    } else {
      dGm_Over(1, Integer.toString(-2));
    }
  }

  /**
   * When the stage is already 4, a repeated end event only hides the wait panel, so results,
   * animations and dialogs are not replayed. Otherwise the clock task is cancelled, ready marks
   * and dialogs cleared, the board stopped and the stage set to 4 before the messages are built.
   * Seated players get the rematch query, either now or after the result animation, and
   * set_ButtonsEnb runs last so it sees the finished stage.
   */
  public void dGm_Over(int gm_result_lc, String overtext) {
    if (tmTickFuture != null) {
      tmTickFuture.cancel(true);
      tmTickFuture = null;
    }

    if (prm_gm_status == 4) {
      tpnl_waitingif.do_HideFmAll();
    } else {
      rmuser_CnlRdyAll();

      tpnl_waitingif.do_HideFmAll();

      tpnl_dlgs.hide();
      tpnl_avidlgs.do_HideFmAll();

      if (mng_obj.isSeated()) {
        showPnl_LookOn();
        isReGameWait = true;
      } else {
        isReGameWait = false;
      }

      isTmActive = false;
      isHeartBeatOn = false;

      mng_obj.stopGame();

      tpnl_usdisnet.set_Visible(false);

      prm_gm_status = 4;
      String[] rsarr = buildOverMsgs(gm_result_lc, overtext);
      prm_gm_ovshowstr = rsarr[2];
      // A winner line, when present, goes to the game line and the plain result to the room line;
      // a draw has no winner line, so the combined text is shown alone.
      if (rsarr[0].length() > 0) {
        showGmIf(rsarr[0], true);
        showRmIf(rsarr[1]);
      } else {
        showGmIf(prm_gm_ovshowstr, true);
      }

      if (avi_IsCanPlayAvi()) {
        playResultAvi(gm_result_lc);
      } else {
        showReGameDlg();
      }

      tpnl_usif_bk.setSelected(false);
      tpnl_usif_wt.setSelected(false);

      set_ButtonsEnb();
    }
  }

  /**
   * Builds three strings: the winner line, the result message from GameRecord, and a combination
   * of both for the dialog. Result 1 names the first user and result 2 the second; any other
   * result leaves the winner line empty. Example: a winner line W and result text R combine as
   * W(R), or just R when there is no winner. Result 4 also appends the game-over text.
   */
  private String[] buildOverMsgs(int gm_result_lc, String overtext) {
    String[] rsarr = {"", "", ""};
    rsarr[1] = GameRecord.getResultMessage(gm_result_lc, overtext, true, prm_gm_ruleif.game_rule != 2);
    String winalias = "";
    if (gm_result_lc == 1) {
      if (prm_gm_usfst != null) {
        winalias = prm_gm_usfst.getAlias();
      }
    } else if (gm_result_lc == 2 && prm_gm_ussct != null) {
      winalias = prm_gm_ussct.getAlias();
    }
    if (winalias.length() > 0) {
      rsarr[0] = "【" + winalias + "】" + BasicAppUtil.get_StringFromAppRes(R.string.cap_gm_win);
      rsarr[2] = rsarr[0];
    }
    if (rsarr[1].length() > 0) {
      if (rsarr[2].length() > 0) {
        rsarr[2] = rsarr[2] + "(" + rsarr[1] + ")";
      } else {
        rsarr[2] = rsarr[1];
      }
    }
    if (gm_result_lc == 4) {
      rsarr[2] = rsarr[2] + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GAMEOVER);
    }
    return rsarr;
  }

  /**
   * Picks the result animation by result and by whether this device is the loser or the winner,
   * with separate resources for the white side. A draw uses its own animation, and other result
   * values play nothing here.
   */
  private void playResultAvi(int gm_result_lc) {
    if (gm_result_lc == 1) {
      if (prm_gm_ussct != null && BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {
        tpnl_avidlgs.dsDlg_Avi(TSSGoDrawUtils.get_AviResId_WT_F(), R.raw.snd_avi_loss);
      } else {
        tpnl_avidlgs.dsDlg_Avi(1);
      }
    } else if (gm_result_lc == 2) {
      if (prm_gm_usfst != null && BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
        tpnl_avidlgs.dsDlg_Avi(4);
      } else {
        tpnl_avidlgs.dsDlg_Avi(TSSGoDrawUtils.get_AviResId_WT_W(), R.raw.snd_avi_win);
      }
    } else if (gm_result_lc == 3) {
      tpnl_avidlgs.dsDlg_Avi(7);
    }
  }

  /**
   * One-shot: the flag is cleared before the dialog opens, so calls from both dGm_Over and the
   * animation-finished event in doFmMethod show the rematch query at most once.
   */
  private void showReGameDlg() {
    if (isReGameWait) {
      isReGameWait = false;
      querydlg_type = FmGmOpeMarkDef.QRY_REGAME;
      tpnl_dlgs.queryDlg.setSkin_ReGame();
      tpnl_dlgs.showQuery();
    }
  }

  /**
   * The opponent's clock ran out, as reported to this seated player, so the local seat wins: black
   * gets result 1 and white result 2.
   */
  public void dGm_RecTmOverFlow() {
    if (mng_obj.isBlackSeat()) {
      dGm_Over(1, Integer.toString(-2));
    } else {
      dGm_Over(2, Integer.toString(-2));
    }
  }

  /**
   * The id is the player who ran out, so the other seat wins; any id other than the first user's
   * gives result 1.
   */
  public void dGm_RecTmOverFlow(String intents_id) {
    if (prm_gm_usfst != null && intents_id.equals(prm_gm_usfst.getUserId())) {
      dGm_Over(2, Integer.toString(-2));
    } else {
      dGm_Over(1, Integer.toString(-2));
    }
  }

  /**
   * Spectator form of the final result: the winner id maps to 1 for the first user, 2 for the
   * second, and 3 for anything else, including an empty id for a draw.
   */
  public void dGm_RecGmOvRst_LkOn(String intents_id, String result) {
    dGm_Over(prm_gm_usfst != null && intents_id.equals(prm_gm_usfst.getUserId()) ? 1 : prm_gm_ussct != null && intents_id.equals(prm_gm_ussct.getUserId()) ? 2 : 3, result);
  }

  /**
   * Stores the opponent's proposed winner and score for dlgRtn_GmOvRstRsp, then shows the proposal
   * with the routing set so doFmMethod sends the answer there.
   */
  public void dGm_RecGmOvRst(String intents_id, String score) {
    ovRstUserId = intents_id;
    ovRstScoreStr = score;

    int winType = prm_gm_usfst != null && intents_id.equals(prm_gm_usfst.getUserId()) ? 1 : prm_gm_ussct != null && intents_id.equals(prm_gm_ussct.getUserId()) ? 2 : 3;

    String resultmsg = GameRecord.getResultMessage(winType, score, true, prm_gm_ruleif.game_rule != 2);
    querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTRSP;
    tpnl_dlgs.showGameOver(resultmsg);
  }

  /**
   * Derives the result from the sign of the stored score. Example: "-6.5" gives result 2 with
   * "6.5", "7" gives result 1 with "7". A zero, unparsable or null score is caught and counts as a
   * draw with "0".
   */
  public void dGm_RecGmOvRstAgree() {
    float f = 0;
    try {
      f = Float.parseFloat(ovRstScore);
    } catch (Exception e) {
      // an unparsable score counts as a draw
    }
    int winType;
    String resultstr;
    if (f > 0) {
      winType = 1;
      resultstr = ovRstScore;
    } else if (f < 0) {
      winType = 2;
      resultstr = Float.toString(f * -1);
    } else {
      winType = 3;
      resultstr = "0";
    }
    dGm_Over(winType, resultstr);
  }

  /**
   * Owner's answer to the computed result. Declining returns to play. Confirming converts the
   * signed score into a winner id and a positive score; a zero score sends an empty id and "0".
   */
  public void dlgRtn_GmOvRstReq(boolean isconfirm) {
    if (mng_obj.isSeated()) {
      if (!isconfirm) {
        continueGmFromDlg();
      } else {
        float f = 0;
        try {
          f = Float.parseFloat(ovRstScore);
        } catch (Exception e) {
          // an unparsable score counts as a draw
        }
        String winid;
        String resultstr;
        if (f > 0) {
          winid = prm_gm_usfst.getUserId();
          resultstr = ovRstScore;
        } else if (f < 0) {
          winid = prm_gm_ussct.getUserId();
          resultstr = Float.toString(f * -1);
        } else {
          winid = "";
          resultstr = "0";
        }
        GmMessageSender.sendCalcResult(getRm_num(), winid, resultstr);
      }
    }
  }

  /**
   * Answer to the opponent's result proposal. Confirming agrees with the server and ends the game
   * locally with the stored winner and score, or a draw when the id matches neither player.
   */
  public void dlgRtn_GmOvRstRsp(boolean isconfirm) {
    if (mng_obj.isSeated()) {
      if (!isconfirm) {
        continueGmFromDlg();
      } else {
        GmMessageSender.sendIntCommand806(getRm_num());
        if (ovRstUserId.equals(prm_gm_usfst.getUserId())) {
          dGm_Over(1, ovRstScoreStr);
        } else if (ovRstUserId.equals(prm_gm_ussct.getUserId())) {
          dGm_Over(2, ovRstScoreStr);
        } else {
          dGm_Over(3, "0");
        }
      }
    }
  }

  /**
   * Spectator notice that a player finished counting; an unknown id leaves the name empty.
   */
  public void dGm_RecGmCalcOver_LkOn(String intent_id) {
    String usn = "";

    if (prm_gm_usfst != null && intent_id.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intent_id.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }
    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMUSCALCOVER, new Object[]{usn});
    showGmIf(if_gm);

  }

  /**
   * The opponent finished counting, so the notice names the seat opposite this one. On the owner's
   * device, if this side has already finished too, the result request dialog opens, so whichever
   * side finishes second triggers it.
   */
  public void dGm_RecGmCalcOver() {
    isCalcOverOther = true;
    if (mng_obj.isBlackSeat()) {
      dGm_RecGmCalcOver_LkOn(prm_gm_ussct.getUserId());
    } else {
      dGm_RecGmCalcOver_LkOn(prm_gm_usfst.getUserId());
    }
    if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
      if (isCalcOverSelf) {
        querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTREQ;
        tpnl_dlgs.showGameOver(prm_gm_ovshowstr);
      }
    }
  }

  /**
   * Spectator notice that a player rejected the counted result.
   */
  public void dGm_RecCalcCancel_LkOn(String intent_id) {
    String usn = "";

    if (prm_gm_usfst != null && intent_id.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intent_id.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }
    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMOVERRSTNO, new Object[]{usn});
    showGmIf(if_gm);
  }

  /**
   * Counting was cancelled. Both flags reset, the opponent of this seat is named, the saved room
   * line returns, and restartPlay puts the board back into play.
   */
  public void dGm_RecCalcCancel() {
    isCalcOverSelf = false;
    isCalcOverOther = false;

    String usn = "";

    if (mng_obj.isBlackSeat() && prm_gm_ussct != null) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    } else if (mng_obj.isWhiteSeat() && prm_gm_usfst != null) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    }
    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMOVERRSTNO, new Object[]{usn});
    showGmIf(if_gm);
    showRmIf(if_rm_temp);

    restartPlay();
  }

  /**
   * Everyone sees who asked for counting, but only a seated player who is not the requester pauses
   * and gets the dialog that routes to dlgRtn_RspCalc.
   */
  public void dGm_RecCalcReq(String intent_id) {
    String showcontent = "";
    if (prm_gm_usfst != null && intent_id.equals(prm_gm_usfst.getUserId())) {
      showcontent = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intent_id.equals(prm_gm_ussct.getUserId())) {
      showcontent = "【" + prm_gm_ussct.getAlias() + "】";
    }
    if_gm = showcontent + BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_REQCALC);
    showGmIf(if_gm);

    if (is_InGmPlaying() && !BasicAppUtil.is_UserSelf(intent_id)) {
      pauseGm();

      querydlg_type = FmGmOpeMarkDef.QRY_CALCRSP;

      tpnl_dlgs.showCalcRequest(showcontent);
    }
  }

  /**
   * A result of 0 is a refusal: a seated player resumes. Any other value is acceptance: spectators
   * only get the notice, while players start counting with the supplied data. Data longer than 10
   * bytes also adds the system-counting notice to the room line.
   */
  public void dGm_RecCalcRsp(String intent_id, int result, byte[] calc_data) {
    isCalcOverSelf = false;
    isCalcOverOther = false;
    tpnl_waitingif.do_HideFmAll();

    String usn = "";
    if (prm_gm_usfst != null && intent_id.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intent_id.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }

    if (result == 0) {
      if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMAPPCALCNO, new Object[]{usn});
      if (is_InGmPlaying()) {
        resumeGm();
      }
      showGmIf(if_gm);
    } else {
      if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMAPPCALCYES, new Object[]{usn});
      if (!is_InGmPlaying()) {
        showGmIf(if_gm);
      } else {
        if (calc_data.length > 10) {
          showRmIf(BasicAppUtil.get_StringFromAppRes(R.string.MSG_GASYSCALCNT));
        }
        if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_MSG_GMAPPCALCNOTE);
        showGmIf(if_gm);
        mng_obj.startCounting(calc_data);
        set_ButtonsEnb();
      }
    }
  }

  @Override
  public void dGm_RecDbDisnet() {
    String strvs = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GAMINGNOTVLD) + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GAMEOVER);
    showGmIf(strvs, true);
    dGm_Over(4, "");
  }

  @Override
  public void dGm_Rec_SysMngerJdg(int result) {
    if (!mng_obj.isInGame()) {
      return;
    }
    dGm_Over(result, Integer.toString(-3));
  }

  /**
   * Variant taking only the first player's id. It fixes stone_col from this device's view and
   * orders the ids so the given player takes the first, black, slot.
   */
  public void dGm_Start(String ourplayerid) {
    if (BasicAppUtil.is_UserSelf(ourplayerid)) {
      prm_gm_ruleif.stone_col = 1;
    } else {
      prm_gm_ruleif.stone_col = 2;
    }

    if (ourplayerid.equals(prm_ownerid)) {
      dGm_Start(prm_ownerid, prm_chgid, prm_gm_ruleif);
    } else {
      dGm_Start(prm_chgid, prm_ownerid, prm_gm_ruleif);
    }
  }

  /**
   * Starts play with bkid as the first, black, player. Earlier timers, ready marks, try-play and
   * dialogs are cleared first. The passed rule is copied only on a spectator's device, because the
   * two players already hold the agreed rule. The clocks are loaded from the rule and all per-game
   * counters reset before the board starts.
   */
  public void dGm_Start(String bkid, String wtid, GOGameRuleInfo p_gmruleif) {
    if (tmTickFuture != null) {
      tmTickFuture.cancel(true);
      tmTickFuture = null;
    }

    rmuser_CnlRdyAll();
    showPnl_StudyMore(false);
    tpnl_waitingif.do_HideFmAll();

    tpnl_dlgs.hide();
    tpnl_avidlgs.do_HideFmAll();

    isTmActive = false;
    isHeartBeatOn = false;
    if (!BasicAppUtil.is_UserSelf(bkid) && !BasicAppUtil.is_UserSelf(wtid)) {
      prm_gm_ruleif.set_Rule(p_gmruleif);
    }
    prm_gm_ruleif.is_regm = false;

    LocalUserTip lbtm = BasicAppUtil.get_UserInfo(bkid);
    LocalUserTip lwht = BasicAppUtil.get_UserInfo(wtid);
    prm_gm_usfst.setUsTipInfo(lbtm);
    prm_gm_ussct.setUsTipInfo(lwht);
    prm_gm_usfst.setUserId(bkid);
    prm_gm_ussct.setUserId(wtid);
    prm_gm_ruleif.set_TmMngerVal(prm_gm_tmfst);
    prm_gm_ruleif.set_TmMngerVal(prm_gm_tmsct);

    prm_gm_status = 3;
    prm_gm_passct = 0;
    prm_gm_regtct = p_gmruleif.regt_count;
    prm_gm_stfapct = 0;
    prm_gm_dsntctfst = 0;
    prm_gm_dsntctsct = 0;
    prm_gm_ovshowstr = "";
    mng_obj.startGame(prm_gm_ruleif, bkid, wtid);
    refreshRmInfo();
    refreshGmIf();
    if (mng_obj.isSeated()) {
      showPnl_GmOpe();
    } else {
      showPnl_LookOn();
    }

    // If either player's info is missing, disconnect handling runs and the method returns before
    // the clock task starts, so no clock runs for that game.
    if (lbtm == null) {
      checkUsDisnet();
      return;
    }
    if (lwht == null) {
      checkUsDisnet();
      return;
    }

    if (mng_obj.isBlackSeat()) {
      String tvs = BasicAppUtil.get_StringFromAppRes(R.string.CAP_BLACK);
      // With a handicap above one stone the start messages swap between the two seats, so the
      // white seat gets the message black receives in an even game.
      if (prm_gm_ruleif.yield_count <= 1) {
        if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_READYGO, new Object[]{tvs});
      } else {
        if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_READYOTHERGO, new Object[]{tvs});
      }
      showGmIf(if_gm, true);
    } else if (mng_obj.isWhiteSeat()) {
      String tvs = BasicAppUtil.get_StringFromAppRes(R.string.CAP_WHITE);
      if (prm_gm_ruleif.yield_count <= 1) {
        if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_READYOTHERGO, new Object[]{tvs});
      } else {
        if_gm = BasicAppUtil.get_StringFromAppRes(R.string.GAME_READYGO, new Object[]{tvs});
      }
      showGmIf(if_gm, true);
    }
    isTmActive = true;

    tmTickFuture = ThreadUtil.scheduleAtFixedRate(new NgTimerTask(this), 1L, 1L, TimeUnit.SECONDS);

    if (mng_obj.isSeated()) {

    }
    set_ButtonsEnb();
    sound_Play_GmStart();
  }

  /**
   * Spectator scoring request is allowed when at least one stone was played and neither the result
   * panel nor score marks are showing.
   */
  public boolean can_DoAppOrbit_LkOn() {
    if (mng_obj.history.stones.size() < 1) {
      return false;
    }
    if (tpnl_jdgif.isVisible()) {
      return false;
    }
    if (mng_obj.showScoring) {
      return false;
    }
    return true;
  }

  /**
   * Player scoring request additionally needs the in-game stage 3, orbit_judge enabled in the rule
   * and no counting in progress.
   */
  public boolean can_DoAppOrbit_Gm() {
    if (prm_gm_status != 3) {
      return false;
    }
    if (!prm_gm_ruleif.orbit_judge) {
      return false;
    }
    if (mng_obj.isCounting()) {
      return false;
    }
    if (mng_obj.history.stones.size() < 1) {
      return false;
    }
    if (tpnl_jdgif.isVisible()) {
      return false;
    }
    if (mng_obj.showScoring) {
      return false;
    }
    return true;
  }

  /**
   * Treats a player missing from the user info store as disconnected. Only the first missing
   * player is handled, since dGm_GmUsDisnet pauses the game.
   */
  private void checkUsDisnet() {
    if (mng_obj.isInGame()) {
      LocalUserTip lt = BasicAppUtil.get_UserInfo(prm_gm_usfst.getUserId());
      if (lt == null) {
        dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());
        return;
      }
      lt = BasicAppUtil.get_UserInfo(prm_gm_ussct.getUserId());
      if (lt == null) {
        dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());
      }
    }
  }

  @Override
  public void exitRm_AllMsg() {
    if (is_InGmPlaying()) {
      GmMessageSender.sendIntCommand706(getRm_num());
    }
    super.exitRm_AllMsg();
  }

  @Override
  public void exitRm_DoReleaseRes() {
    try {
      if (tmTickFuture != null) {
        tmTickFuture.cancel(true);
        tmTickFuture = null;
      }
      if (orbitFuture != null) {
        orbitFuture.cancel(true);
        orbitFuture = null;
      }
      tpnl_waitingif.do_HideFmAll();

      tpnl_dlgs.hide();
      tpnl_avidlgs.do_HideFmAll();
    } catch (Exception e) {
      // release errors are ignored when leaving the room
    }
  }

  /**
   * Applies the opponent's move. The clock is frozen while the move and the side's clock values
   * are rewritten, then applyTmRem stores the sent values and highlights the other clock, so the
   * next side's time starts counting.
   */
  public void dGm_GoStn_Other(int leftsec_all, int leftsec_second, int usrow, int uscol, int usside) {
    isTmActive = false;

    mng_obj.playMove(usrow, uscol, usside);

    boolean isfst = false;
    if (usside == 1) {
      prm_gm_tmfst.tm_remscount = leftsec_second;
      if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      } else {
        prm_gm_tmfst.tm_remall = leftsec_all;
      }
      isfst = true;
    } else {
      prm_gm_tmsct.tm_remscount = leftsec_second;
      if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      } else {
        prm_gm_tmsct.tm_remall = leftsec_all;
      }
    }
    applyTmRem(isfst, leftsec_all, leftsec_second);

    set_ButtonsEnb();

    refreshGmIf();
    isTmActive = true;
  }

  /**
   * Own move: a side already in its periods gets tm_remall refilled to a full period before the
   * values are read. The local board and clocks are updated first, then the move and clock values
   * are sent, so both devices keep the same numbers.
   */
  public void dGm_GoStn_Self(int usrow, int uscol, int usside) {
    isTmActive = false;

    boolean isfst = false;
    int sectm;
    int alltm;
    if (usside == 1) {
      if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      }
      alltm = prm_gm_tmfst.tm_remall;
      sectm = prm_gm_tmfst.tm_remscount;
      isfst = true;
    } else {
      if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      }
      alltm = prm_gm_tmsct.tm_remall;
      sectm = prm_gm_tmsct.tm_remscount;
    }
    applyTmRem(isfst, alltm, sectm);

    set_ButtonsEnb();

    refreshGmIf();

    GmMessageSender.sendStoneMove(getRm_num(), BasicAppUtil.get_Self_UserId(), alltm, sectm, usrow, uscol, usside);
    isTmActive = true;
  }

  /**
   * The passing side is found by id, 2 for the second user and 1 otherwise, and that side's clock
   * takes the sent values as with a move.
   */
  public void dGm_GoPass_Other(int leftsec_all, int leftsec_second, String intentid) {
    isTmActive = false;

    boolean isfst;
    int usside;

    if (prm_gm_ussct != null && intentid.equals(prm_gm_ussct.getUserId())) {
      usside = 2;
    } else {
      usside = 1;
    }

    mng_obj.playPass(usside);

    if (usside == 1) {
      isfst = true;
      prm_gm_tmfst.tm_remscount = leftsec_second;
      if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      } else {
        prm_gm_tmfst.tm_remall = leftsec_all;
      }
    } else {
      isfst = false;
      prm_gm_tmsct.tm_remscount = leftsec_second;
      if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      } else {
        prm_gm_tmsct.tm_remall = leftsec_all;
      }
    }
    applyTmRem(isfst, leftsec_all, leftsec_second);

    set_ButtonsEnb();

    refreshGmIf();
    isTmActive = true;
  }

  /**
   * The pass count rises before anything else, so the notice shows what is left of 3. Example:
   * after the first pass the note is built from 3 and 2. The clock values are sent in the pass
   * message.
   */
  public void dGm_GoPass_Self(int usside) {
    prm_gm_passct++;

    isTmActive = false;
    boolean isfst;
    int sectm;
    int alltm;
    if (usside == 1) {
      isfst = true;

      if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      }
      alltm = prm_gm_tmfst.tm_remall;
      sectm = prm_gm_tmfst.tm_remscount;
    } else {
      isfst = false;

      if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      }
      alltm = prm_gm_tmsct.tm_remall;
      sectm = prm_gm_tmsct.tm_remscount;
    }
    applyTmRem(isfst, alltm, sectm);

    set_ButtonsEnb();

    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GOPASSONE_NT);
    if_gm += BasicStrUtil.getStr_CtRemNote(3, 3 - prm_gm_passct);
    showGmIf(if_gm);

    GmMessageSender.sendPassMove(getRm_num(), BasicAppUtil.get_Self_UserId(), alltm, sectm);
    isTmActive = true;
  }

  /**
   * Stores one side's clock and refreshes both panels, deselecting the side that just played and
   * selecting the other. Example: after black plays, the first panel is deselected and the second
   * selected.
   */
  private void applyTmRem(boolean isfst, int remall, int remscount) {
    if (isfst) {
      prm_gm_tmfst.tm_remall = remall;
      prm_gm_tmfst.tm_remscount = remscount;
    } else {
      prm_gm_tmsct.tm_remall = remall;
      prm_gm_tmsct.tm_remscount = remscount;
    }
    refreshTmUi(true, !isfst);
    refreshTmUi(false, isfst);
  }

  /**
   * Values at or below zero show as "0" rather than a formatted time, since the tick lets
   * tm_remall reach -1 before taking the next period.
   */
  private void refreshTmUi(boolean isfst, boolean isselected) {
    if (isfst) {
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
      tpnl_usif_bk.setSelected(isselected);
    } else {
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
      tpnl_usif_wt.setSelected(isselected);
    }
  }

  @Override
  public boolean is_InGmPlaying() {
    // Playing means the board reports a running game and this device holds a seat; spectators of a
    // live game get false.
    return mng_obj.isInGame() && mng_obj.isSeated();
  }

  /**
   * After hiding, isShown is false, so the More button is enabled again.
   */
  public void do_ClsGmToolsPnl() {
    vpnl_gmtools.setVisibility(View.INVISIBLE);
    btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
  }

  public void do_ShowGmToolsPnl() {
    vpnl_gmtools.setVisibility(View.VISIBLE);
    btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
  }

  public void do_updGmIf() {
    if_gm = mng_obj.statusText;
    showGmIf(if_gm);
  }

  /**
   * Guests are asked to register instead. Ready is disabled at once, and the request goes out only
   * when no game runs and this user is not already marked ready.
   */
  public void dBtn_Gm_DoRdy() {
    if (BasicAppUtil.is_Self_Guest()) {

      BasicApplication.getInstance().getMainActivity().askRegister();
      return;
    }
    btn_lk_dready.setEnabled(false);
    if (!mng_obj.isInGame() && !rmuser_IsRdy()) {
      SNMSendTrsBean.dSend_GmRmDoReadyOrCancel(getRm_num(), true);
    }
  }

  /**
   * This side finished counting: the panel closes, the server is told, the board enters review
   * state, and on the owner's device the result request opens if the opponent already finished.
   */
  public void dBtn_Gm_CalcOver() {
    tpnl_jdgif.hide();
    GmMessageSender.sendIntCommand804(getRm_num());
    mng_obj.setReviewState();
    isCalcOverSelf = true;
    if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
      if (isCalcOverOther) {
        querydlg_type = FmGmOpeMarkDef.QRY_GMOVRSTREQ;
        tpnl_dlgs.showGameOver(prm_gm_ovshowstr);
      }
    }
  }

  /**
   * Players must pass can_DoAppOrbit_Gm; spectators are checked by onClick before calling. A
   * timeout task starts after 4 seconds and repeats every second, and whichever of
   * dGm_RecOrbitInfo or dGm_OrbitReqTmOverFlow runs first cancels it.
   */
  public void dBtn_Gm_OribtIfReq() {
    if (mng_obj.isSeated() && !can_DoAppOrbit_Gm()) {
      return;
    }

    byte[] ori_data = mng_obj.serializeBoard();
    GmMessageSender.sendOrbitInfoRequest(getRm_num(), mng_obj.boardSize, ori_data);
    if (orbitFuture != null) {
      orbitFuture.cancel(true);
      orbitFuture = null;
    }
    orbitFuture = ThreadUtil.scheduleAtFixedRate(new NgOverflowTask(this), 4L, 1L, TimeUnit.SECONDS);

    tpnl_waitingif.doShow_WaitPnl();
  }

  /**
   * Guests are asked to register. Otherwise the change request is sent and the room is left
   * without further exit messages.
   */
  public void dBtn_Gm_ChangeRoom() {
    if (BasicAppUtil.is_Self_Guest()) {
      BasicApplication.getInstance().getMainActivity().askRegister();
      return;
    }

    tpnl_waitingif.doShow_WaitPnl();
    SNMSendTrsBean.dSend_GmRmDoChangeRoom(getRm_num());

    exitRm_NoMsg();
  }

  /**
   * Reports this player's own clock, black's for a black seat and white's for a white seat;
   * spectators send nothing.
   */
  public void dGTm_HeartBeat() {
    if (!isHeartBeatOn) {
      return;
    }

    int usall_tm;
    int ussct_tm;

    if (mng_obj.isBlackSeat()) {
      usall_tm = prm_gm_tmfst.tm_remall;
      ussct_tm = prm_gm_tmfst.tm_remscount;
    } else if (mng_obj.isWhiteSeat()) {
      usall_tm = prm_gm_tmsct.tm_remall;
      ussct_tm = prm_gm_tmsct.tm_remscount;
    } else {
      return;
    }

    SNMSendTrsBean.dSend_GmPlayHeartBeat(getRm_num(), BasicAppUtil.get_Self_UserId(), usall_tm, ussct_tm);
  }

  /**
   * Counts one second on the clock of the side to move. Both clocks, including the opponent's, are
   * counted locally, so the display runs between the values each move message carries.
   */
  public void dGTm_TmCal() {
    if (!isTmActive) {
      return;
    }
    if (mng_obj.blackToMove) {
      tickTmFst();
    } else {
      tickTmSct();
    }
  }

  /**
   * First, main time counts down while tm_remall is at least 0, with a per-second sound for
   * black's own seat once in periods. When tm_remall is below 0 and periods remain, one period is
   * used and tm_remall refills from tm_scnd. Example with tm_scount 3: the first entry plays the
   * start sound and leaves 2 periods; the next drop to 1 plays the second countdown sound. With no
   * periods left the clock stops, and only black's own device reports the overflow.
   */
  private void tickTmFst() {
    boolean isalltm_zero = false;

    if (prm_gm_tmfst.tm_remall >= 0) {
      prm_gm_tmfst.tm_remall--;
      refreshTmUi(true, true);
      if (mng_obj.isBlackSeat()) {
        if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
          sound_Play_Second(prm_gm_tmfst.tm_remall);
        }
      }
    } else {
      if (prm_gm_tmfst.tm_remscount > 0) {
        if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount || !mng_obj.isBlackSeat()) {
          isalltm_zero = true;
        } else {
          sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
        }
        prm_gm_tmfst.tm_remscount--;
        if (isalltm_zero && mng_obj.isBlackSeat()) {
          if (prm_gm_tmfst.tm_remscount == 0) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm1);
          } else if (prm_gm_tmfst.tm_remscount == 1) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm2);
          } else if (prm_gm_tmfst.tm_remscount == 2) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm3);
          } else if (prm_gm_tmfst.tm_remscount == 3) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm4);
          }
        }
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
        refreshTmUi(true, true);
      } else {
        isTmActive = false;
        if (mng_obj.isBlackSeat()) {
          dGm_TmOverFlow();
        }
      }
    }
  }

  /**
   * White's clock, mirroring tickTmFst: the same three phases and sounds, with the checks made
   * against the white seat.
   */
  private void tickTmSct() {
    boolean isalltm_zero = false;

    if (prm_gm_tmsct.tm_remall >= 0) {
      prm_gm_tmsct.tm_remall--;
      refreshTmUi(false, true);
      if (mng_obj.isWhiteSeat()) {
        if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
          sound_Play_Second(prm_gm_tmsct.tm_remall);
        }
      }
    } else {
      if (prm_gm_tmsct.tm_remscount > 0) {
        if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount || !mng_obj.isWhiteSeat()) {
          isalltm_zero = true;
        } else {
          sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
        }
        prm_gm_tmsct.tm_remscount--;
        if (isalltm_zero && mng_obj.isWhiteSeat()) {
          if (prm_gm_tmsct.tm_remscount == 0) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm1);
          } else if (prm_gm_tmsct.tm_remscount == 1) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm2);
          } else if (prm_gm_tmsct.tm_remscount == 2) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm3);
          } else if (prm_gm_tmsct.tm_remscount == 3) {
            sound_PlayAftWithResId(R.raw.snd_gm_dm4);
          }
        }
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
        refreshTmUi(false, true);
      } else {
        isTmActive = false;
        if (mng_obj.isWhiteSeat()) {
          dGm_TmOverFlow();
        }
      }
    }
  }

  public void dGm_Calc_MkDBLiveOther_LkOn(int usrow, int uscol, int usside) {

  }

  /**
   * Applies the opponent's mark on the board only while this device is seated in a live game.
   */
  public void dGm_Calc_MkDBLiveOther(int usrow, int uscol, int usside) {
    if (is_InGmPlaying()) {
      mng_obj.markDeadAt(usrow, uscol);
    }
  }

  public void dGm_Calc_MkDeadOther_LkOn(int usrow, int uscol, int usside) {

  }

  /**
   * Removes the stone the opponent marked dead, again only while this device is seated in a live
   * game.
   */
  public void dGm_Calc_MkDeadOther(int usrow, int uscol, int usside) {
    if (is_InGmPlaying()) {
      mng_obj.removeStoneAndNotify(usrow, uscol);
    }
  }

  @Override
  public void rmDoAction(int atype, String[] datas) {
    do_ClsGmToolsPnl();
    if (atype == RMACT_GOSTN_Vir) {
      if (mng_obj.isSeated()) {
        btn_gostn.setEnabled(true);
      } else {
        btn_sd_trypgo.setEnabled(true);
      }
    } else if (atype == RMACT_GOSTN) {
      dGm_GoStn_Self(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
    } else if (atype == RMACT_GSTPASS) {
      dGm_GoPass_Self(Integer.parseInt(datas[0]));
    } else if (atype == RMACT_CLCRT) {
      refreshJudgeIf();
    } else if (atype == RMACT_CLCRT_MkDead) {
      sendMkDead(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
    } else if (atype == RMACT_CLCRT_MkDbLive) {
      sendMkDbLive(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
    } else if (atype == RMACT_DPSTART) {
      set_QPDoing(true);
    } else if (atype == RMACT_DPEND) {
      set_QPDoing(false);
    }
  }

  /**
   * Sends a mark through the alternate dead-stone message and refreshes the score panel so it
   * reflects the change at once.
   */
  private void sendMkDbLive(int usrow, int uscol, int usside) {
    GmMessageSender.sendDeadStoneMarkAlt(getRm_num(), usrow, uscol, usside);
    refreshJudgeIf();
  }

  /**
   * Sends a dead-stone mark and refreshes the score panel.
   */
  private void sendMkDead(int usrow, int uscol, int usside) {
    GmMessageSender.sendDeadStoneMark(getRm_num(), usrow, uscol, usside);
    refreshJudgeIf();
  }

  /**
   * buildScoreLines must return at least four entries. Entry 0 is the signed score later parsed
   * to pick the winner; entries 1 to 3 fill the panel, and entry 1 is also kept as
   * prm_gm_ovshowstr. With fewer entries, the panel and the stored score stay as they were.
   */
  private void refreshJudgeIf() {
    ArrayList result_arr = mng_obj.buildScoreLines(prm_gm_ruleif.game_rule, prm_gm_ruleif.yield_count, 0);

    if (result_arr.size() >= 4) {
      tpnl_jdgif.setConfirmMode(true);
      ovRstScore = (String) result_arr.get(0);
      prm_gm_ovshowstr = (String) result_arr.get(1);
      tpnl_jdgif.showTexts((String) result_arr.get(1), (String) result_arr.get(2), (String) result_arr.get(3));
    }
  }

  @Override
  public void doFmMethod(int argint, String[] args) {
    if (argint == FmGmOpeMarkDef.OPE_QRYDLG) {
      boolean isconfirm = false;

      try {
        if (args[0].equals("0")) {
          isconfirm = false;
        } else {
          isconfirm = true;
        }
      } catch (Exception e) {
        isconfirm = true;
      }

      if (querydlg_type == FmGmOpeMarkDef.QRY_REGAME) {
        handleReGameAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFAPP) {
        handleApplyStfAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFRSP) {
        handleStdOffAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_REGRETRSP) {
        handleRegretAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_SURREND) {
        handleSurrendAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_SURRENDEXITRM) {
        handleExitRmAns(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_CALCRSP) {
        dlgRtn_RspCalc(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_GMOVRSTREQ) {
        dlgRtn_GmOvRstReq(isconfirm);
      } else if (querydlg_type == FmGmOpeMarkDef.QRY_GMOVRSTRSP) {
        dlgRtn_GmOvRstRsp(isconfirm);
      }
    } else if (argint == FmGmOpeMarkDef.OPE_TPSEL) {
      applyRuleByGameType(tpnl_dlgs.tpSelDlg.p_gmtp);
    } else if (argint == FmGmOpeMarkDef.OPE_DISNTTMOVF) {
      doReqDisnetTmOverFlow();
    } else if (argint == FmGmOpeMarkDef.DLGTP_CONSULT) {
      boolean isconfirm = false;

      try {
        if (args[0].equals("0")) {
          isconfirm = false;
        } else {
          isconfirm = true;
        }
      } catch (Exception e) {
        isconfirm = true;
      }

      dlgRtn_GmConSult(isconfirm);
    } else if (argint == FmGmOpeMarkDef.DLGTP_AVIOVER) {
      showReGameDlg();
    }
  }

  /**
   * Restores a seated player who returns to a running game. stone_col 1 puts self in the first,
   * black, slot. Owner and challenger come from is_owner. Each clock takes the main-time total
   * only when its period count is untouched, otherwise a full period. The pass count comes from
   * the board for this seat, and the clock task restarts last so it reads the restored values.
   */
  public void ini_RmInfo_BkToGm(int rm_num, int bktotal, int bksecond, int wttotal, int wtsecond, String overmsgs, boolean is_owner, String otherId, int sfpass, int regtpass, GOGameRuleInfo p_gmruleif, ArrayList p_datas, List p_ussts) {
    tpnl_dlgs.hide();
    tpnl_waitingif.do_HideFmAll();

    tpnl_avidlgs.do_HideFmAll();
    tpnl_usdisnet.set_Visible(false);

    setRm_num(rm_num);

    rmuser_Add(p_ussts);

    String selfid = BasicAppUtil.get_Self_UserId();

    LocalUserTip ltself = BasicAppUtil.get_UserInfo(selfid);
    LocalUserTip ltother = BasicAppUtil.get_UserInfo(otherId);

    if (p_gmruleif.stone_col == 1) {
      prm_gm_usfst.setUsTipInfo(ltself);
      prm_gm_ussct.setUsTipInfo(ltother);
      prm_gm_usfst.setUserId(selfid);
      prm_gm_ussct.setUserId(otherId);
    } else {
      prm_gm_usfst.setUsTipInfo(ltother);
      prm_gm_ussct.setUsTipInfo(ltself);
      prm_gm_usfst.setUserId(otherId);
      prm_gm_ussct.setUserId(selfid);
    }

    if (is_owner) {
      prm_ownerid = selfid;
      prm_chgid = otherId;
    } else {
      prm_ownerid = otherId;
      prm_chgid = selfid;
    }

    isTmActive = false;

    prm_gm_ruleif.set_Rule(p_gmruleif);
    prm_gm_ruleif.is_regm = false;
    prm_gm_ruleif.set_TmMngerVal(prm_gm_tmfst);
    prm_gm_ruleif.set_TmMngerVal(prm_gm_tmsct);

    prm_gm_tmfst.tm_remscount = bksecond;
    prm_gm_tmsct.tm_remscount = wtsecond;

    if (prm_gm_tmfst.tm_scount != bksecond) {
      prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
    } else {
      prm_gm_tmfst.tm_remall = bktotal;
    }
    if (prm_gm_tmsct.tm_scount != wtsecond) {
      prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
    } else {
      prm_gm_tmsct.tm_remall = wttotal;
    }
    prm_gm_status = 3;
    prm_gm_regtct = p_gmruleif.regt_count;
    prm_gm_stfapct = sfpass;
    prm_gm_regtct = regtpass;

    prm_gm_ovshowstr = "";
    mng_obj.resumeGame(prm_gm_ruleif, prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId(), false, "", p_datas);

    refreshRmInfo();
    refreshGmIf();

    refreshTmUi(true, false);
    refreshTmUi(false, false);

    if (!mng_obj.isSeated()) {
      showPnl_LookOn();

    } else {
      showPnl_GmOpe();

      if (mng_obj.isBlackSeat()) {
        prm_gm_passct = mng_obj.blackPasses;
      } else {
        prm_gm_passct = mng_obj.whitePasses;
      }
    }

    if (tmTickFuture != null) {
      tmTickFuture.cancel(true);
      tmTickFuture = null;
    }

    set_ButtonsEnb();
    isTmActive = true;
    tmTickFuture = ThreadUtil.scheduleAtFixedRate(new NgTimerTask(this), 1L, 1L, TimeUnit.SECONDS);
  }

  /**
   * Syncs a room on entry. Returns at once when no local user exists; the finally block still adds
   * self and refreshes buttons on every exit path. Before play, guests only see the spectator bar,
   * while others fill the panels, with self shown first when the owner is unknown. During or after
   * play the rule, clocks, players and board are restored, and a running game starts its clock
   * only when both players are in the room list.
   */
  public void ini_RmInfo(int rm_num, int gm_status, String prm_ownerid, String prm_chgid, String usii1, String usin1_id, String usin1_name, int usin1_level, String usin2_id, String usin2_name, int usin2_level, boolean is_chg, int prm_gm_tmfst_all, int prm_gm_tmsct_all, int prm_gm_tmfst_sct, int prm_gm_tmsct_sct, int prm_gm_stfapct, int prm_gm_regtct, String success_userid, String success_score, GOGameRuleInfo p_ruleobj, List usstt_arr, ArrayList al_datas, ArrayList resdatas, ArrayList al_secdatas) {
    try {
      LocalUser mySelf = BasicAppUtil.get_User_Self();
      if (mySelf == null) {
        return;
      }

      tpnl_dlgs.hide();
      tpnl_waitingif.do_HideFmAll();

      tpnl_avidlgs.do_HideFmAll();
      tpnl_usdisnet.set_Visible(false);

      setRm_num(rm_num);

      this.prm_gm_status = gm_status;
      this.prm_ownerid = prm_ownerid;
      this.prm_chgid = prm_chgid;

      isTmActive = false;
      isHeartBeatOn = false;
      if (this.prm_gm_status != 3 && this.prm_gm_status != 4 && this.prm_gm_status != 5) {
        showRmIf(BasicAppUtil.get_StringFromAppRes(R.string.msg_gmrdy_ntmsg));
        if (BasicAppUtil.is_Self_Guest()) {
          showPnl_LookOn();
          return;
        }
        boolean is_ownerself = false;

        LocalUserTip lt = BasicAppUtil.get_UserInfo(this.prm_ownerid);
        if (lt == null) {
          is_ownerself = true;
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
          tpnl_usif_bk.setStatusText(mySelf.getUserId());
        } else {
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
          tpnl_usif_bk.setStatusText(prm_ownerid);
        }
        lt = BasicAppUtil.get_UserInfo(this.prm_chgid);
        if (lt == null) {
          if (!is_ownerself) {
            tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
            tpnl_usif_wt.setStatusText(mySelf.getUserId());
          }
        } else {
          tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
          tpnl_usif_wt.setStatusText(this.prm_chgid);
        }
        if (usstt_arr != null) {
          rmuser_Add(usstt_arr);
        }
        showPnl_LookOn();
        return;
      }

      if (usstt_arr != null) {
        rmuser_Add(usstt_arr);
      }

      if (p_ruleobj != null) {
        prm_gm_ruleif.set_Rule(p_ruleobj);
      }
      prm_gm_ruleif.is_regm = false;
      prm_gm_ruleif.set_TmMngerVal(prm_gm_tmfst);
      prm_gm_ruleif.set_TmMngerVal(prm_gm_tmsct);

      prm_gm_tmfst.tm_remall = prm_gm_tmfst_all;
      prm_gm_tmfst.tm_remscount = prm_gm_tmfst_sct;
      prm_gm_tmsct.tm_remall = prm_gm_tmsct_all;
      prm_gm_tmsct.tm_remscount = prm_gm_tmsct_sct;

      // Clocks already in their periods show a full period instead of the sent main-time value.
      if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
        prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
      }
      if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
        prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
      }

      LocalUserTip lbtm = BasicAppUtil.get_UserInfo(usin1_id);
      LocalUserTip lwht = BasicAppUtil.get_UserInfo(usin2_id);
      prm_gm_usfst.setUsTipInfo(lbtm);
      prm_gm_ussct.setUsTipInfo(lwht);
      prm_gm_usfst.setUserId(usin1_id);
      prm_gm_ussct.setUserId(usin2_id);
      prm_gm_usfst.setAlias(usin1_name);
      prm_gm_usfst.setLevel(usin1_level);
      prm_gm_ussct.setAlias(usin2_name);
      prm_gm_ussct.setLevel(usin2_level);

      String shtext_bk = BasicAppUtil.get_UserNkLv_Show(0, usin1_name, usin1_level);
      String shtext_wt = BasicAppUtil.get_UserNkLv_Show(0, usin2_name, usin2_level);

      tpnl_usif_bk.reset(shtext_bk);
      tpnl_usif_bk.setStatusText(usin1_id);
      tpnl_usif_wt.reset(shtext_wt);
      tpnl_usif_wt.setStatusText(usin2_id);

      boolean is_gmover = false;
      prm_gm_ovshowstr = "";

      if (this.prm_gm_status != 4 && this.prm_gm_status != 5) {
        refreshRmInfo();
      } else {
        is_gmover = true;

        boolean i_success = false;
        int scoreval;
        try {
          scoreval = Integer.parseInt(success_score);
          i_success = true;
        } catch (Exception e) {
          scoreval = 0;
        }

        // The winner id maps to 1 or 2, and anything else is a draw (3). A numeric score of -4 or
        // -5 overrides this to result 4.
        int glc = 3;
        if (success_userid.equals(prm_gm_usfst.getUserId())) {
          glc = 1;
        } else if (success_userid.equals(prm_gm_ussct.getUserId())) {
          glc = 2;
        }

        if (i_success && (scoreval == -4 || scoreval == -5)) {
          glc = 4;
        }

        String[] rsarr = buildOverMsgs(glc, success_score);
        prm_gm_ovshowstr = rsarr[2];
        if (rsarr[0].length() > 0) {
          showGmIf(rsarr[0], true);
          showRmIf(rsarr[1]);
        } else {
          showGmIf(prm_gm_ovshowstr, false);
        }

        if (shtext_bk.length() > 0 && shtext_wt.length() > 0) {
          if (prm_gm_ruleif.game_type == 1) {
            if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_grdtp) + " : ";
          } else {
            if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_frdtp) + " : ";
          }
          if_rm += shtext_bk + " VS " + shtext_wt;

          showRmIf(if_rm);
          if_rm_temp = if_rm;
        }
      }
      if (al_datas != null) {
        mng_obj.resumeGame(prm_gm_ruleif, prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId(), is_gmover, prm_gm_ovshowstr, al_datas);
      }
      if (!is_gmover) {

        mng_obj.updateStatusText();
        refreshGmIf();
      }
      showPnl_LookOn();

      if (this.prm_gm_status == 4 || this.prm_gm_status == 5) {
        return;
      }

      if (this.prm_gm_status != 3) {
        return;
      }

      tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_usfst));
      tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_ussct));

      refreshTmUi(true, false);
      refreshTmUi(false, false);

      if (tmTickFuture != null) {
        tmTickFuture.cancel(true);
        tmTickFuture = null;
      }

      // A player missing from the room list is treated as disconnected and the clock is not
      // started. The is_chg flag chooses which of the two sent names belongs to the owner.
      if (rmuser_Info(prm_ownerid) == null) {
        dGm_GmUsDisnet(prm_ownerid, !is_chg ? usin2_name : usin1_name);
        return;
      }
      if (rmuser_Info(prm_chgid) == null) {
        dGm_GmUsDisnet(prm_chgid, !is_chg ? usin1_name : usin2_name);
        return;
      }
      isTmActive = true;
      tmTickFuture = ThreadUtil.scheduleAtFixedRate(new NgTimerTask(this), 1L, 1L, TimeUnit.SECONDS);
    } finally {
      rmuser_Add_Self();
      set_ButtonsEnb();
    }
  }

  /**
   * gameState 9 or 10 offers "begin" for try-play, 11 offers "end" with the play button following
   * canPlayPendingMove, and any other value disables both.
   */
  public void setBtnEnb_DStdyQPPlay() {
    if (mng_obj.gameState == 10 || mng_obj.gameState == 9) {
      btn_sd_beggo.setEnabled(true);
      btn_sd_beggo.setText(GoTextUtils.getMainString(R.string.CAP_STDYBEG));
      btn_sd_trypgo.setEnabled(false);
    } else if (mng_obj.gameState == 11) {

      btn_sd_beggo.setEnabled(true);
      btn_sd_beggo.setText(GoTextUtils.getMainString(R.string.CAP_STDYEND));
      btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());
    } else {

      btn_sd_beggo.setEnabled(false);
      btn_sd_trypgo.setEnabled(false);
    }
  }

  public void doQP_ToBeginTryPlay() {
    if (mng_obj.enterPendingMode()) {
      btn_sd_beggo.setEnabled(true);
      btn_sd_beggo.setText(GoTextUtils.getMainString(R.string.CAP_STDYEND));
      btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());
    }
  }

  public void doQP_ToEndTryPlay() {
    if (mng_obj.endPendingMode()) {
      btn_sd_beggo.setEnabled(true);
      btn_sd_beggo.setText(GoTextUtils.getMainString(R.string.CAP_STDYBEG));
      btn_sd_trypgo.setEnabled(false);
    }
  }

  /**
   * Toggles try-play by gameState with the same values as setBtnEnb_DStdyQPPlay; other states do
   * nothing.
   */
  public void doQP_TrsPlayOrStop() {
    if (mng_obj.gameState == 10 || mng_obj.gameState == 9) {
      doQP_ToBeginTryPlay();
    } else if (mng_obj.gameState == 11) {
      doQP_ToEndTryPlay();
    }
  }

  @Override
  public void dGm_RecUsReadyOrCancel(String intentid, boolean isdoready) {
    super.dGm_RecUsReadyOrCancel(intentid, isdoready);

    String nowbk = tpnl_usif_bk.getStatusText();
    String nowwt = tpnl_usif_wt.getStatusText();

    if (isdoready) {
      if (nowbk.equals(intentid)) {
        tpnl_usif_bk.showReadyIcon();
        return;
      }
      if (nowwt.equals(intentid)) {
        tpnl_usif_wt.showReadyIcon();
        return;
      }
    } else {
      if (nowbk.equals(intentid)) {
        tpnl_usif_bk.refreshIcon();
      } else if (nowwt.equals(intentid)) {
        tpnl_usif_wt.refreshIcon();
      }
    }

    LocalUser mySelf = BasicAppUtil.get_User_Self();
    if (mySelf == null) {
      return;
    }

    String selfid = mySelf.getUserId();

    if (selfid.equals(intentid)) {
      if (nowbk.equals(selfid)) {
        if (isdoready) {
          tpnl_usif_bk.showReadyIcon();
        } else {
          tpnl_usif_bk.refreshIcon();
        }
      } else if (nowwt.equals(selfid)) {
        if (isdoready) {
          tpnl_usif_wt.showReadyIcon();
        } else {
          tpnl_usif_wt.refreshIcon();
        }
      } else {
        BasicGmUsRdyInfo gri = rmuser_Info(nowbk);
        if ((gri != null && gri.us_isrdy) || nowbk.equals(prm_ownerid)) {
          gri = rmuser_Info(nowwt);
          if (!((gri != null && gri.us_isrdy) || nowwt.equals(prm_ownerid))) {
            tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
            tpnl_usif_wt.setStatusText(selfid);
            tpnl_usif_wt.showReadyIcon();
          }

        } else {
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
          tpnl_usif_bk.setStatusText(selfid);
          tpnl_usif_bk.showReadyIcon();
        }
      }
    } else if (isdoready) {
      if (!(nowbk.equals(selfid) || nowbk.equals(prm_ownerid))) {
        BasicGmUsRdyInfo gri = rmuser_Info(nowbk);
        if (gri == null || !gri.us_isrdy) {
          LocalUserTip lt = BasicAppUtil.get_UserInfo(intentid);
          if (lt != null && !lt.getUserId().equals(nowwt)) {
            tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
            tpnl_usif_bk.setStatusText(lt.getUserId());
            tpnl_usif_bk.showReadyIcon();
          }
        }
      } else if (!(nowwt.equals(selfid) || nowwt.equals(prm_ownerid))) {
        BasicGmUsRdyInfo gri = rmuser_Info(nowwt);
        if (gri == null || !gri.us_isrdy) {
          LocalUserTip lt = BasicAppUtil.get_UserInfo(intentid);
          if (lt != null && !lt.getUserId().equals(nowwt)) {
            tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
            tpnl_usif_wt.setStatusText(lt.getUserId());
            tpnl_usif_wt.showReadyIcon();
          }
        }
      }
    } else if (!mySelf.isGuest()) {
      if (nowbk.equals(prm_ownerid)) {
        if (!nowwt.equals(selfid)) {
          BasicGmUsRdyInfo gri = rmuser_Info(nowwt);
          if (gri == null || !gri.us_isrdy) {
            if (nowbk.equals(selfid)) {
              gri = rmuser_Info_Next(selfid);
              if (gri != null && gri.us_isrdy) {
                LocalUserTip lt = BasicAppUtil.get_UserInfo(gri.us_id);
                if (lt != null) {
                  tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
                  tpnl_usif_wt.setStatusText(gri.us_id);
                  tpnl_usif_wt.showReadyIcon();
                }
              }
            } else {
              gri = rmuser_Info_Next(prm_ownerid);
              if (gri != null && gri.us_isrdy) {
                LocalUserTip lt = BasicAppUtil.get_UserInfo(gri.us_id);
                if (lt != null) {
                  tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
                  tpnl_usif_wt.setStatusText(gri.us_id);
                  tpnl_usif_wt.showReadyIcon();
                }
              } else {
                gri = rmuser_Info(selfid);
                tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
                tpnl_usif_wt.setStatusText(selfid);
                if (gri != null && gri.us_isrdy) {
                  tpnl_usif_wt.showReadyIcon();
                } else {
                  tpnl_usif_wt.refreshIcon();
                }
              }
            }
          }
        }
      } else if (nowwt.equals(prm_ownerid) && !nowbk.equals(selfid)) {
        BasicGmUsRdyInfo gri = rmuser_Info(nowbk);
        if (gri == null || !gri.us_isrdy) {
          if (nowwt.equals(selfid)) {
            gri = rmuser_Info_Next(selfid);
            if (gri != null && gri.us_isrdy) {
              LocalUserTip lt = BasicAppUtil.get_UserInfo(gri.us_id);
              if (lt != null) {
                tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
                tpnl_usif_bk.setStatusText(gri.us_id);
                tpnl_usif_bk.showReadyIcon();
              }
            }
          } else {
            gri = rmuser_Info_Next(prm_ownerid);
            if (gri != null && gri.us_isrdy) {
              LocalUserTip lt = BasicAppUtil.get_UserInfo(gri.us_id);
              if (lt != null) {
                tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
                tpnl_usif_bk.setStatusText(gri.us_id);
                tpnl_usif_bk.showReadyIcon();
              }
            } else {
              gri = rmuser_Info(selfid);
              tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, mySelf));
              tpnl_usif_bk.setStatusText(selfid);
              if (gri != null && gri.us_isrdy) {
                tpnl_usif_bk.showReadyIcon();
              } else {
                tpnl_usif_bk.refreshIcon();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Spectator notice of the reply; acceptance ends the game as a draw with score "0".
   */
  public void dGm_RecStdOffRsp(String intents, boolean isaccept) {
    if (!isaccept) {
      String usn = "";

      if (prm_gm_usfst != null && intents.equals(prm_gm_usfst.getUserId())) {
        usn = "【" + prm_gm_usfst.getAlias() + "】";
      } else if (prm_gm_ussct != null && intents.equals(prm_gm_ussct.getUserId())) {
        usn = "【" + prm_gm_ussct.getAlias() + "】";
      }

      String strif = usn + BasicAppUtil.get_StringFromAppRes(R.string.MSG_REFUSESTDOFF);
      if_gm = strif;
      showGmIf(strif);
    } else {
      dGm_Over(3, "0");
    }
  }

  /**
   * Reply to this side's own request. A refusal shows a notice and resumes; acceptance ends as a
   * draw.
   */
  public void dGm_RecStdOffRsp(boolean isaccept) {
    tpnl_waitingif.do_HideFmAll();
    if (!isaccept) {
      if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_STDOFFNO);
      showGmIf(if_gm);
      resumeGm();
    } else {
      dGm_Over(3, "0");
    }
  }

  public void dGm_RecStdOff(String intents) {
    String usn = "";

    if (prm_gm_usfst != null && intents.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intents.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }
    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_APPSTDOFFUS, new Object[]{usn});
    showGmIf(if_gm);
  }

  /**
   * The count was spent when the request was sent, so acceptance only undoes the moves and shows
   * what remains. On refusal the button is disabled after resumeGm's own refresh, so it stays off
   * until the next set_ButtonsEnb.
   */
  public void dGm_RecGmRegtRsp(boolean isaccept) {
    tpnl_waitingif.do_HideFmAll();
    if (!isaccept) {
      if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GOREGRETNO);
    } else {
      String ifshowct = BasicStrUtil.getStr_CtRemNote(prm_gm_ruleif.regt_count, prm_gm_regtct);
      if_gm = BasicAppUtil.get_StringFromAppRes(R.string.msg_withdraw_nt) + ifshowct;
      mng_obj.undoPairMoves();
    }
    resumeGm();
    if (!isaccept) {
      btn_gm_aprgt.setEnabled(false);
    }
    showGmIf(if_gm);
  }

  /**
   * The opponent asks to take back moves: play pauses and the query routes to handleRegretAns.
   */
  public void dGm_RecGmRegt() {
    pauseGm();
    querydlg_type = FmGmOpeMarkDef.QRY_REGRETRSP;
    tpnl_dlgs.queryDlg.setSkin_RspRegret();
    tpnl_dlgs.showQuery();
  }

  /**
   * The opponent made a request: play pauses and the query routes to handleStdOffAns.
   */
  public void dGm_RecStdOff() {
    pauseGm();
    querydlg_type = FmGmOpeMarkDef.QRY_STDOFFRSP;
    tpnl_dlgs.queryDlg.setSkin_RspStdOff();
    tpnl_dlgs.showQuery();
  }

  /**
   * Spectator view of a take-back reply; acceptance also undoes the moves on this board.
   */
  public void dGm_RecGmRegtRsp(String intents, boolean isaccept) {
    String usn = "";

    if (prm_gm_usfst != null && intents.equals(prm_gm_usfst.getUserId())) {
      usn = "【" + prm_gm_usfst.getAlias() + "】";
    } else if (prm_gm_ussct != null && intents.equals(prm_gm_ussct.getUserId())) {
      usn = "【" + prm_gm_ussct.getAlias() + "】";
    }

    String strif;
    if (!isaccept) {
      strif = usn + BasicAppUtil.get_StringFromAppRes(R.string.MSG_REFUSEREGRET);
    } else {
      strif = usn + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GOREGRETYES);
      mng_obj.undoPairMoves();
    }

    if_gm = strif;
    showGmIf(strif);
  }

  /**
   * The opponent surrendered, so the local seat wins: black gets result 1 and white result 2.
   */
  public void dGm_RecSurrend() {
    if (mng_obj.isBlackSeat()) {
      dGm_Over(1, Integer.toString(-1));
    } else {
      dGm_Over(2, Integer.toString(-1));
    }
  }

  /**
   * Confirming marks the next game as a rematch, which dGm_RecGmUsPair uses to reuse the rule, and
   * shows this player's ready icon. The server gets the answer either way.
   */
  private void handleReGameAns(boolean isaccept) {
    if (isaccept) {
      prm_gm_ruleif.is_regm = true;
      if (prm_gm_usfst != null && BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
        tpnl_usif_bk.showReadyIcon();
      } else {
        tpnl_usif_wt.showReadyIcon();
      }
    }
    SNMSendTrsBean.dSend_GmRmDoReadyOrCancel(getRm_num(), isaccept);
  }

  /**
   * Sends the reply, resumes, then undoes the moves when accepted; spectators never reach the
   * send.
   */
  private void handleRegretAns(boolean isaccept) {
    if (mng_obj.isSeated()) {
      GmMessageSender.sendIntBoolMessage(getRm_num(), isaccept);
      resumeGm();

      if (isaccept) {
        mng_obj.undoPairMoves();
      }
    }
  }

  /**
   * Declining resumes play. Confirming tells the server, then ends the game locally with this seat
   * as the loser.
   */
  private void handleSurrendAns(boolean isaccept) {
    if (mng_obj.isSeated()) {
      if (!isaccept) {
        resumeGm();
      } else {
        GmMessageSender.sendIntCommand706(getRm_num());

        if (mng_obj.isBlackSeat()) {
          dGm_Over(2, Integer.toString(-1));
        } else {
          dGm_Over(1, Integer.toString(-1));
        }
      }
    }
  }

  /**
   * The reply is sent first; acceptance ends the game as a draw, refusal resumes play.
   */
  private void handleStdOffAns(boolean isaccept) {
    if (mng_obj.isSeated()) {
      GmMessageSender.sendIntBoolMessageAlt(getRm_num(), isaccept);

      if (!isaccept) {
        resumeGm();
      } else {
        dGm_Over(3, "0");
      }
    }
  }

  /**
   * The request counter only rises when the dialog is confirmed; after sending, a wait panel shows
   * until the reply arrives.
   */
  private void handleApplyStfAns(boolean isaccept) {
    if (mng_obj.isSeated()) {
      if (!isaccept) {
        resumeGm();
      } else {
        prm_gm_stfapct++;
        GmMessageSender.sendIntCommand708(getRm_num());
        tpnl_waitingif.doShow_WaitPnl();
      }
    }
  }

  /**
   * Builds the room line as game type, then the main time, period length and period count, each
   * looked up by converting the rule value to a selection index. Both panels are reset to the
   * starting clock, and the line is kept in if_rm_temp for restoring later.
   */
  private void refreshRmInfo() {
    if (prm_gm_ruleif.game_type == 1) {
      if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_grdtp);
    } else {
      if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_frdtp);
    }
    int tmall_idx = BasicDftTimeSet.get_TmAllSelIdx(prm_gm_ruleif.time_base);
    if_rm = if_rm + " : " + BasicDftTimeSet.csmtm_all_str[tmall_idx];
    int snd_idx = BasicDftTimeSet.get_SndSelIdx(prm_gm_ruleif.time_sec);
    if_rm = if_rm + " , " + BasicDftTimeSet.csmtm_snd_str[snd_idx];
    int sct_idx = BasicDftTimeSet.get_SctSelIdx(prm_gm_ruleif.time_count);
    if_rm = if_rm + " , " + BasicDftTimeSet.csmtm_sct_str[sct_idx];
    tpnl_usif_bk.setName(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_usfst));
    tpnl_usif_wt.setName(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_ussct));
    tpnl_usif_bk.setStatusText(prm_gm_usfst.getUserId());
    tpnl_usif_wt.setStatusText(prm_gm_ussct.getUserId());
    tpnl_usif_bk.setTime(prm_gm_ruleif.time_base);
    tpnl_usif_bk.setSecondCount(prm_gm_ruleif.time_count);
    tpnl_usif_wt.setTime(prm_gm_ruleif.time_base);
    tpnl_usif_wt.setSecondCount(prm_gm_ruleif.time_count);
    tpnl_usif_bk.refreshIcon();
    tpnl_usif_wt.refreshIcon();
    showRmIf(if_rm);
    if_rm_temp = if_rm;
  }

  private void refreshGmIf() {
    if_gm = mng_obj.statusText;
    showGmIf(if_gm);
  }

  protected void showRmIf(String text) {
    showRmIf(text, false);
  }

  /**
   * A null or empty text hides the line instead of showing a blank row; ishot switches to the
   * highlighted style.
   */
  private void showRmIf(String text, boolean ishot) {
    if (text != null && text.length() >= 1) {
      txv_rmif.setVisibility(View.VISIBLE);
      txv_rmif.setText(text);
      if (ishot) {
        txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
      } else {
        txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
      }
    } else {
      txv_rmif.setVisibility(View.GONE);
    }
  }

  private void showGmIf(String text) {
    showGmIf(text, false);
  }

  /**
   * Same rules as showRmIf, applied to the game-info line.
   */
  protected void showGmIf(String text, boolean ishot) {
    if (text != null && text.length() >= 1) {
      txv_gmif.setVisibility(View.VISIBLE);
      txv_gmif.setText(text);
      if (ishot) {
        txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
      } else {
        txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
      }
    } else {
      txv_gmif.setVisibility(View.GONE);
    }
  }

  /**
   * Confirming leaving during a game runs the full exit path, which also tells the server the
   * player quit.
   */
  private void handleExitRmAns(boolean isaccept) {
    if (isaccept) {
      exitRm_AllMsg();
    }
  }

  /**
   * Asks to start counting. Play pauses and a wait panel shows until dGm_RecCalcRsp arrives.
   */
  private void doCalcReq() {
    if (!is_InGmPlaying()) {
      return;
    }

    pauseGm();

    GmMessageSender.sendIntBoolStringFalse(getRm_num());

    tpnl_waitingif.doShow_WaitPnl();
  }

  /**
   * Outside a game the room is left at once; during a game a confirmation is required first.
   */
  private void doExitRm() {
    if (!is_InGmPlaying()) {
      exitRm_OnlyMsg();
      return;
    }

    querydlg_type = FmGmOpeMarkDef.QRY_SURRENDEXITRM;
    tpnl_dlgs.queryDlg.setSkin_GmingExitRm();
    tpnl_dlgs.showQuery();
  }

  /**
   * The button is disabled and play paused before the confirmation shows, so no second request can
   * start.
   */
  private void doSurrend() {
    btn_gm_surrend.setEnabled(false);

    pauseGm();

    querydlg_type = FmGmOpeMarkDef.QRY_SURREND;
    tpnl_dlgs.queryDlg.setSkin_Surrend();
    tpnl_dlgs.showQuery();
  }

  /**
   * The button is disabled first. With no requests left the method returns; otherwise one is spent
   * before pausing and sending, so a refused request still counts.
   */
  private void doApplyRegret() {
    btn_gm_aprgt.setEnabled(false);
    if (prm_gm_regtct < 1) {
      return;
    }
    prm_gm_regtct--;
    pauseGm();
    GmMessageSender.sendIntCommand(getRm_num());
    tpnl_waitingif.doShow_WaitPnl();
  }

  /**
   * Offers the request only while fewer than 3 were made; the dialog shows the remaining count out
   * of 3.
   */
  private void doApplyStf() {
    btn_gm_apstf.setEnabled(false);
    if (prm_gm_stfapct < 3) {
      pauseGm();

      querydlg_type = FmGmOpeMarkDef.QRY_STDOFFAPP;
      tpnl_dlgs.queryDlg.setSkin_AppStdOff(3, 3 - prm_gm_stfapct);
      tpnl_dlgs.showQuery();
    }
  }

  /**
   * The button is disabled first, and the board is asked to pass only while fewer than 3 passes
   * were made.
   */
  private void doPass() {
    btn_gm_dpass.setEnabled(false);

    if (prm_gm_passct < 3) {
      mng_obj.passMyTurn();
    }
  }

  /**
   * Hides waiting overlays, restarts the clock and lets the board accept input again, then
   * refreshes the buttons.
   */
  private void resumeGm() {
    tpnl_waitingif.do_HideFmAll();
    isTmActive = true;

    mng_obj.resumeSeatedGame();

    set_ButtonsEnb();
  }

  private void pauseGm() {
    isTmActive = false;

    mng_obj.pauseSeatedGame();
    set_ButtonsEnb();
  }

  /**
   * Tells the server that play continues after counting, puts the board back into play and
   * restores the room line.
   */
  private void continueGm() {
    GmMessageSender.sendIntCommand807(getRm_num());
    restartPlay();
    showRmIf(if_rm_temp);

    isCalcOverSelf = false;
    isCalcOverOther = false;
  }

  private void continueGmFromDlg() {
    continueGm();
  }

  /**
   * Only acts while seated in a live game: it clears counting flags and the result panel, restores
   * the board view and restarts the clock.
   */
  private void restartPlay() {
    if (!is_InGmPlaying()) {
      return;
    }
    tpnl_jdgif.hide();

    isCalcOverSelf = false;
    isCalcOverOther = false;
    mng_obj.resetBoardView();

    isTmActive = true;

    tpnl_jdgif.hide();

    set_ButtonsEnb();
  }

  /**
   * Only a seated player sends the timeout request for a disconnected opponent.
   */
  private void doReqDisnetTmOverFlow() {
    if (!mng_obj.isSeated()) {
      return;
    }
    GmMessageSender.sendIntCommand1203(getRm_num());
  }

  @Override
  public void onClick(View v) {
    if (v == btn_jdgrtn) {
      if (mng_obj.gameState == 3) {
        dBtn_Gm_CalcOver();
      } else {
        mng_obj.clearScoringMarks();
        showGmIf(if_gm);
        if (mng_obj.isSeated()) {
          set_ButtonsEnb();
        }
        btn_gm_dojudge.setEnabled(true);
        btn_sd_dojdge.setEnabled(true);
      }
      tpnl_jdgif.hide();
    } else if (!tpnl_dlgs.is_Showing() && !tpnl_waitingif.is_Showing()) {
      if (is_InGmPlaying()) {
        do_ClsGmToolsPnl();
        if (v != btn_gm_pnturn) {
          if (v == btn_gostn) {
            btn_gostn.setEnabled(false);
            mng_obj.playCurrentCell();
          } else if (v == btn_gm_surrend) {
            doSurrend();
          } else if (v == btn_gm_dcalc) {
            doCalcReq();
          } else if (v == btn_gm_dojudge) {
            dBtn_Gm_OribtIfReq();
          } else if (v == btn_gm_more) {
            do_ShowGmToolsPnl();
          } else if (v == btn_gm_dpass) {
            doPass();
          } else if (v == btn_gm_cntinu) {
            continueGm();
          } else if (v == btn_gm_aprgt) {
            doApplyRegret();
          } else if (v == btn_gm_apstf) {
            doApplyStf();
          } else if (v == btn_gm_callmng) {
            SNMSendTrsBean.dSend_GmRmReqSysMngerJdg(getRm_num());
          }
        }
      } else if (v == btn_lk_dextrm) {
        doExitRm();
      } else if (v == btn_lk_dready) {
        dBtn_Gm_DoRdy();
      } else if (v == btn_lk_dchgrm) {
        dBtn_Gm_ChangeRoom();
      } else if (v == btn_lk_dstudy) {
        mng_obj.enterBrowseMode(true);
        showPnl_StudyBtm();
      } else if (v == btn_lk_dstrtn) {
        if (mng_obj.showScoring) {
          mng_obj.clearScoringMarks();
          showGmIf(if_gm, false);
          btn_gm_dojudge.setEnabled(true);
          btn_sd_dojdge.setEnabled(true);
          tpnl_jdgif.hide();
        }
        mng_obj.enterBrowseMode(false);
        showPnl_LookOn();
      } else if (v == btn_lk_mvfst) {
        // Navigation sets the flag around each call so a second click, or a board action marked by
        // RMACT_DPSTART, cannot start another step at the same time.
        if (!is_InQPDoing()) {
          set_QPDoing(true);
          mng_obj.restoreView();
          set_QPDoing(false);
        }
      } else if (v == btn_lk_mvprs) {
        if (!is_InQPDoing()) {
          set_QPDoing(true);
          mng_obj.rewindOne();
          set_QPDoing(false);
        }
      } else if (v == btn_lk_mvnxt) {
        if (!is_InQPDoing()) {
          set_QPDoing(true);
          mng_obj.forwardOne();
          set_QPDoing(false);
        }
      } else if (v == btn_lk_mvend) {
        if (!is_InQPDoing()) {
          set_QPDoing(true);
          mng_obj.forwardAll();
          set_QPDoing(false);
        }
      } else if (v == btn_lk_dstmore) {
        showPnl_StudyMore(true);
      } else if (v == btn_sd_dortn) {
        showPnl_StudyMore(false);
      } else if (v == btn_sd_beggo) {
        doQP_TrsPlayOrStop();
      } else if (v == btn_sd_trypgo) {
        btn_sd_trypgo.setEnabled(false);
        mng_obj.playPendingMove();
      } else if (v == btn_sd_dojdge && can_DoAppOrbit_LkOn()) {
        dBtn_Gm_OribtIfReq();
      }
    }
  }

  /**
   * Recomputes every button. Players' buttons follow turn and limits: take-back needs a request
   * left, two stones and this side's turn, while pass and the limited request need this side's
   * turn and fewer than 3 uses. Non-players get three layouts: during play browsing is allowed,
   * before play only Ready, and after the game both Ready and browsing.
   */
  public void set_ButtonsEnb() {
    btn_gostn.setEnabled(false);
    btn_jdgrtn.setEnabled(true);
    btn_lk_dchgrm.setEnabled(true);
    btn_lk_dextrm.setEnabled(true);
    btn_lk_dstrtn.setEnabled(true);
    if (mng_obj.isSeated()) {
      boolean ismyturn = mng_obj.canPlaceNow();
      btn_gostn.setEnabled(mng_obj.canPlayCurrentCell());
      btn_gm_surrend.setEnabled(true);
      btn_gm_dcalc.setEnabled(ismyturn);
      btn_gm_dojudge.setEnabled(can_DoAppOrbit_Gm());
      btn_gm_more.setEnabled(true);
      if (prm_gm_regtct > 0) {
        btn_gm_aprgt.setEnabled(mng_obj.hasTwoStones() && ismyturn);
      } else {
        btn_gm_aprgt.setEnabled(false);
      }
      btn_gm_cntinu.setEnabled(mng_obj.canRemoveStones());
      btn_gm_callmng.setEnabled(true);
      btn_gm_pnturn.setEnabled(true);
      if (ismyturn) {
        btn_gm_dpass.setEnabled(prm_gm_passct < 3);
        btn_gm_apstf.setEnabled(prm_gm_stfapct < 3);
      } else {
        btn_gm_dpass.setEnabled(false);
        btn_gm_apstf.setEnabled(false);
      }
    } else {
      btn_gostn.setEnabled(false);
      btn_gm_surrend.setEnabled(false);
      btn_gm_dcalc.setEnabled(false);
      btn_gm_dojudge.setEnabled(false);
      btn_gm_more.setEnabled(false);
      btn_gm_aprgt.setEnabled(false);
      btn_gm_apstf.setEnabled(false);
      btn_gm_cntinu.setEnabled(false);
      btn_gm_callmng.setEnabled(false);
      btn_gm_pnturn.setEnabled(false);
      btn_gm_dpass.setEnabled(false);
      do_ClsGmToolsPnl();
      btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
      if (prm_gm_status == 3) {
        btn_lk_dready.setEnabled(false);
        btn_lk_dstudy.setEnabled(true);
        btn_lk_mvfst.setEnabled(true);
        btn_lk_mvprs.setEnabled(true);
        btn_lk_mvnxt.setEnabled(true);
        btn_lk_mvend.setEnabled(true);
        btn_lk_dstmore.setEnabled(!vpnl_lkstudy.isShown());
        btn_sd_dortn.setEnabled(true);
        btn_sd_beggo.setEnabled(true);
        btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());
        btn_sd_dojdge.setEnabled(can_DoAppOrbit_LkOn());
      } else if (prm_gm_status != 4 && prm_gm_status != 5) {
        btn_lk_dready.setEnabled(!rmuser_IsRdy());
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
      } else {
        btn_lk_dready.setEnabled(!rmuser_IsRdy());
        btn_lk_dstudy.setEnabled(true);
        btn_lk_mvfst.setEnabled(true);
        btn_lk_mvprs.setEnabled(true);
        btn_lk_mvnxt.setEnabled(true);
        btn_lk_mvend.setEnabled(true);
        btn_lk_dstmore.setEnabled(!vpnl_lkstudy.isShown());
        btn_sd_dortn.setEnabled(true);
        btn_sd_beggo.setEnabled(true);
        btn_sd_trypgo.setEnabled(mng_obj.canPlayPendingMove());
        btn_sd_dojdge.setEnabled(!tpnl_jdgif.isVisible());
      }
    }
  }

  @Override
  public void rmuser_Del(String intents_id) {
    super.rmuser_Del(intents_id);
    if (!mng_obj.isInGame()) {

      LocalUser eu = BasicAppUtil.get_User_Self();
      if (eu != null) {
        if (eu.isGuest()) {
          String tmpbk = tpnl_usif_bk.getStatusText();
          String tmpwt = tpnl_usif_wt.getStatusText();
          LocalUserTip ltemp = null;

          if (tmpbk.equals(intents_id)) {
            BasicGmUsRdyInfo grc = rmuser_Info_Next(tmpwt, eu.getUserId());
            if (grc != null) {
              ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
            }
            if (ltemp == null) {
              tpnl_usif_bk.reset("");
              tpnl_usif_bk.refreshIcon();
              tpnl_usif_bk.setStatusText("");
            } else {
              tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
              tpnl_usif_bk.setStatusText(grc.us_id);
              if (grc.us_isrdy) {
                tpnl_usif_bk.showReadyIcon();
              } else {
                tpnl_usif_bk.refreshIcon();
              }
            }
          } else if (tmpwt.equals(intents_id)) {
            BasicGmUsRdyInfo grc = rmuser_Info_Next(tmpbk, eu.getUserId());
            if (grc != null) {
              ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
            }
            if (ltemp == null) {
              tpnl_usif_wt.reset("");
              tpnl_usif_wt.refreshIcon();
              tpnl_usif_wt.setStatusText("");
            } else {
              tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
              tpnl_usif_wt.setStatusText(grc.us_id);
              if (grc.us_isrdy) {
                tpnl_usif_wt.showReadyIcon();
              } else {
                tpnl_usif_wt.refreshIcon();
              }
            }
          }
        } else {
          String shurdyid = eu.getUserId();

          if ((shurdyid.equals(prm_ownerid)) || shurdyid.equals(prm_chgid)) {
            if ((intents_id.equals(prm_ownerid)) || intents_id.equals(prm_chgid)) {
              tpnl_waitingif.do_HideFmAll();
              btn_lk_dready.setEnabled(!rmuser_IsRdy());
            }
          }

          String tvndbk = tpnl_usif_bk.getStatusText();
          String tvndwt = tpnl_usif_wt.getStatusText();
          LocalUserTip ltemp = null;
          BasicGmUsRdyInfo grc;

          if (intents_id.equals(tvndbk)) {
            if (tvndwt.equals(shurdyid)) {
              grc = rmuser_Info_Next(shurdyid);
              if (grc != null) {
                ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
              }
              if (grc == null || ltemp == null) {
                tpnl_usif_bk.reset("");
                tpnl_usif_bk.refreshIcon();
                tpnl_usif_bk.setStatusText("");
              } else {
                tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
                tpnl_usif_bk.setStatusText(grc.us_id);
                if (grc.us_isrdy) {
                  tpnl_usif_bk.showReadyIcon();
                } else {
                  tpnl_usif_bk.refreshIcon();
                }
              }
            } else {
              grc = rmuser_Info(shurdyid);
              tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, eu));
              tpnl_usif_bk.setStatusText(shurdyid);

              if (grc != null && grc.us_isrdy) {
                tpnl_usif_bk.showReadyIcon();
                btn_lk_dready.setEnabled(false);
              } else {
                tpnl_usif_bk.refreshIcon();
                btn_lk_dready.setEnabled(true);
              }
            }
          } else if (intents_id.equals(tvndwt)) {
            if (tvndbk.equals(shurdyid)) {
              grc = rmuser_Info_Next(shurdyid);
              if (grc != null) {
                ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
              }
              if (grc == null || ltemp == null) {
                tpnl_usif_wt.reset("");
                tpnl_usif_wt.refreshIcon();
                tpnl_usif_wt.setStatusText("");
              } else {
                tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
                tpnl_usif_wt.setStatusText(grc.us_id);
                if (grc.us_isrdy) {
                  tpnl_usif_wt.showReadyIcon();
                } else {
                  tpnl_usif_wt.refreshIcon();
                }
              }
            } else {
              grc = rmuser_Info(shurdyid);
              tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, eu));
              tpnl_usif_wt.setStatusText(shurdyid);

              if (grc != null && grc.us_isrdy) {
                tpnl_usif_wt.showReadyIcon();
                btn_lk_dready.setEnabled(false);
              } else {
                tpnl_usif_wt.refreshIcon();
                btn_lk_dready.setEnabled(true);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void rmuser_UsRdyList(List intents) {
    super.rmuser_UsRdyList(intents);
    if (intents == null || intents.size() < 1) {
      return;
    }

    String tvndbk = tpnl_usif_bk.getStatusText();
    String tvndwt = tpnl_usif_wt.getStatusText();

    boolean is_bkrdy = rmuser_IsRdy(tvndbk);
    boolean is_wtrdy = rmuser_IsRdy(tvndwt);
    if (is_bkrdy) {
      tpnl_usif_bk.showReadyIcon();
    }
    if (is_wtrdy) {
      tpnl_usif_wt.showReadyIcon();
    }

    if (is_bkrdy && is_wtrdy) {
      return;
    }

    LocalUser eu = BasicAppUtil.get_User_Self();
    if (eu == null) {
      return;
    }

    if (eu.isGuest()) {
      LocalUserTip ltemp = null;
      BasicGmUsRdyInfo grc;
      if (!tvndbk.equals("") && is_bkrdy) {
        if (tvndwt.equals("") || !is_wtrdy) {
          grc = rmuser_Info_Next(tvndbk, eu.getUserId());
          if (grc != null) {
            ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
          }
          if (ltemp == null) {
            tpnl_usif_wt.reset("");
            tpnl_usif_wt.refreshIcon();
            tpnl_usif_wt.setStatusText("");
          } else {
            tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
            tpnl_usif_wt.setStatusText(grc.us_id);
            if (grc.us_isrdy) {
              tpnl_usif_wt.showReadyIcon();
            } else {
              tpnl_usif_wt.refreshIcon();
            }
          }
        }
      } else {
        grc = rmuser_Info_Next(tvndwt, eu.getUserId());
        if (grc != null) {
          ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
        }
        if (ltemp == null) {
          tpnl_usif_bk.reset("");
          tpnl_usif_bk.refreshIcon();
          tpnl_usif_bk.setStatusText("");
        } else {
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
          tpnl_usif_bk.setStatusText(grc.us_id);
          if (grc.us_isrdy) {
            tpnl_usif_bk.showReadyIcon();
          } else {
            tpnl_usif_bk.refreshIcon();
          }
        }
      }
    } else {

      String shurdyid = eu.getUserId();

      boolean isselfbk = shurdyid.equals(tvndbk);
      boolean isselfwt = shurdyid.equals(tvndwt);

      if (!(is_bkrdy || isselfwt || isselfbk)) {
        tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, eu));
        tpnl_usif_bk.setStatusText(shurdyid);
        if (rmuser_IsRdy(shurdyid)) {
          tpnl_usif_bk.showReadyIcon();
          isselfbk = true;
        } else {
          tpnl_usif_bk.refreshIcon();
          isselfbk = true;
        }
      }
      if (!(is_wtrdy || isselfwt || isselfbk)) {
        tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, eu));
        tpnl_usif_wt.setStatusText(shurdyid);
        if (rmuser_IsRdy(shurdyid)) {
          tpnl_usif_wt.showReadyIcon();
        } else {
          tpnl_usif_wt.refreshIcon();
        }
      }
      if (isselfbk) {
        if (!is_wtrdy) {
          String usrdyid = "";
          for (Object itm : intents) {
            if (!((String) itm).equals(shurdyid)) {
              usrdyid = (String) itm;
              break;
            }
          }
          if (!usrdyid.equals("")) {
            LocalUserTip lt = BasicAppUtil.get_UserInfo(usrdyid);
            if (lt != null) {
              tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
              tpnl_usif_wt.setStatusText(usrdyid);
              tpnl_usif_wt.showReadyIcon();
            }
          }
        }
      } else if (isselfwt) {
        if (!is_bkrdy) {
          String usrdyid = "";
          for (Object itm : intents) {
            if (!((String) itm).equals(shurdyid)) {
              usrdyid = (String) itm;
              break;
            }
          }
          if (!usrdyid.equals("")) {
            LocalUserTip lt = BasicAppUtil.get_UserInfo(usrdyid);
            if (lt != null) {
              tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, lt));
              tpnl_usif_bk.setStatusText(usrdyid);
              tpnl_usif_bk.showReadyIcon();
            }
          }
        }
      }
    }

  }

  /**
   * The scoring request timed out: the timeout task stops, the wait panel closes and a failure
   * notice shows.
   */
  public void dGm_OrbitReqTmOverFlow() {
    if (orbitFuture != null) {
      orbitFuture.cancel(true);
      orbitFuture = null;
    }
    tpnl_waitingif.do_HideFmAll();

    String strif = BasicAppUtil.get_StringFromAppRes(R.string.msg_opefail_req);
    if_gm = strif;
    showGmIf(strif);
  }

  /**
   * Without a main activity nothing is built. Inflates the room layout and creates the board
   * object, dialog managers and panels. Panels and buttons are looked up only when the player-info
   * area exists in the layout. The exit button starts hidden and disabled, and the board is set up
   * at 19 lines before both info lines are cleared.
   */
  private void initViews() {
    BasicActivity ctx = BasicApplication.getInstance().getMainActivity();
    if (ctx == null) {
      return;
    }
    Resources res = ctx.getResources();
    LayoutInflater brdviewflate = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    rmview = brdviewflate.inflate(R.layout.gormnmgm, null);

    view_gm = rmview.findViewById(R.id.rmreal);
    view_dlgs = rmview.findViewById(R.id.rmfmdlgs);
    view_waitif = rmview.findViewById(R.id.rmfmmsgs);
    view_avi = rmview.findViewById(R.id.rmavdlgs);

    SGoBoardView aview = (SGoBoardView) view_gm.findViewById(R.id.sGoBoardView);
    mng_obj = new GoOnlineGame(this, aview);

    tpnl_dlgs = new GmDialogManager2(view_dlgs, this);
    tpnl_waitingif = new FmGmMsgIfShowMnger(view_waitif);
    tpnl_avidlgs = new FmAviMngerSfc(view_avi, this);

    btn_gostn = (Button) view_gm.findViewById(R.id.gostnok);
    if (btn_gostn != null) {
      btn_gostn.setOnClickListener(this);
    }

    vpnl_rmiftitle = view_gm.findViewById(R.id.rmiftitlepnl);
    txv_rmif = (TextView) view_gm.findViewById(R.id.rmiftextview);
    txv_gmif = (TextView) view_gm.findViewById(R.id.gmiftextview);

    View gmusif = view_gm.findViewById(R.id.gmusallifpnl);
    if (gmusif != null) {
      vpnl_gmusif = gmusif.findViewById(R.id.gmusifshowpnl);
      vpnl_gmjdgif = gmusif.findViewById(R.id.gmjudgeifpnl);

      vpnl_lkstmore = gmusif.findViewById(R.id.studytoolspnl);
      vpnl_gmtools = view_gm.findViewById(R.id.gmtoolspnl2);

      View vpnl_usdisnet = gmusif.findViewById(R.id.gmusdisconnectpnl);
      tpnl_usdisnet = new FmGmUsDisConnect(vpnl_usdisnet, this);
      tpnl_usdisnet.set_Visible(false);

      View vpnl_fstusif = vpnl_gmusif.findViewById(R.id.usifpnlfst);
      tpnl_usif_bk = new ClockPanel(vpnl_fstusif);

      View vpnl_sctusif = vpnl_gmusif.findViewById(R.id.usifpnlsec);
      tpnl_usif_wt = new ClockPanel(vpnl_sctusif, false);

      tpnl_jdgif = new GmResultPanel(vpnl_gmjdgif);
      btn_jdgrtn = tpnl_jdgif.returnButton;
      if (btn_jdgrtn != null) {
        btn_jdgrtn.setOnClickListener(this);
      }

      vpnl_btmpnlall = view_gm.findViewById(R.id.nmrmbtmallpnl);

      vpnl_gmope = vpnl_btmpnlall.findViewById(R.id.gmpnl);
      vpnl_lookon = vpnl_btmpnlall.findViewById(R.id.nmpnl);
      vpnl_lkstudy = vpnl_btmpnlall.findViewById(R.id.lkstudypnl);

      btn_gm_surrend = (Button) vpnl_gmope.findViewById(R.id.btmbtn1);
      btn_gm_surrend.setText(res.getString(R.string.CAP_GMSURND));

      btn_gm_dcalc = (Button) vpnl_gmope.findViewById(R.id.btmbtn2);
      btn_gm_dcalc.setText(res.getString(R.string.CAP_GMACALC));

      btn_gm_dojudge = (Button) vpnl_gmope.findViewById(R.id.btmbtn3);
      btn_gm_dojudge.setText(res.getString(R.string.CAP_GMDJDGE));
      btn_gm_dojudge.setEnabled(false);

      btn_gm_more = (Button) vpnl_gmope.findViewById(R.id.btmbtn4);
      btn_gm_more.setText(res.getString(R.string.CAP_FNCMORE));

      btn_gm_aprgt = (Button) vpnl_gmtools.findViewById(R.id.gmms1);
      btn_gm_apstf = (Button) vpnl_gmtools.findViewById(R.id.gmms4);
      btn_gm_dpass = (Button) vpnl_gmtools.findViewById(R.id.gmms2);
      btn_gm_cntinu = (Button) vpnl_gmtools.findViewById(R.id.gmms5);
      btn_gm_callmng = (Button) vpnl_gmtools.findViewById(R.id.gmms3);
      btn_gm_pnturn = (Button) vpnl_gmtools.findViewById(R.id.gmms6);

      btn_lk_dready = (Button) vpnl_lookon.findViewById(R.id.btmbtn1);
      btn_lk_dstudy = (Button) vpnl_lookon.findViewById(R.id.btmbtn2);
      btn_lk_dchgrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn3);
      btn_lk_dextrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn4);

      btn_lk_dready.setText(res.getString(R.string.CAP_GMREADY));
      btn_lk_dstudy.setText(res.getString(R.string.CAP_DOSTUDY));
      btn_lk_dchgrm.setText(res.getString(R.string.CAP_RMDOCHG));
      btn_lk_dextrm.setText(res.getString(R.string.CAP_DEXITRM));

      btn_lk_dready.setEnabled(false);
      btn_lk_dextrm.setEnabled(false);
      btn_lk_dextrm.setVisibility(View.GONE);

      btn_lk_mvfst = (Button) vpnl_lkstudy.findViewById(R.id.btnmvfst);
      btn_lk_mvprs = (Button) vpnl_lkstudy.findViewById(R.id.btnmvpres);
      btn_lk_mvnxt = (Button) vpnl_lkstudy.findViewById(R.id.btnmvnxt);
      btn_lk_mvend = (Button) vpnl_lkstudy.findViewById(R.id.btnmvend);
      btn_lk_dstmore = (Button) vpnl_lkstudy.findViewById(R.id.stbtn1);
      btn_lk_dstrtn = (Button) vpnl_lkstudy.findViewById(R.id.stbtn2);

      btn_sd_beggo = (Button) vpnl_lkstmore.findViewById(R.id.gmms1);
      btn_sd_trypgo = (Button) vpnl_lkstmore.findViewById(R.id.gmms2);
      btn_sd_dojdge = (Button) vpnl_lkstmore.findViewById(R.id.gmms3);
      btn_sd_dortn = (Button) vpnl_lkstmore.findViewById(R.id.gmms4);

      btn_gm_surrend.setOnClickListener(this);
      btn_gm_dcalc.setOnClickListener(this);
      btn_gm_dojudge.setOnClickListener(this);
      btn_gm_more.setOnClickListener(this);

      btn_gm_apstf.setOnClickListener(this);
      btn_gm_aprgt.setOnClickListener(this);
      btn_gm_cntinu.setOnClickListener(this);
      btn_gm_callmng.setOnClickListener(this);
      btn_gm_dpass.setOnClickListener(this);
      btn_gm_pnturn.setOnClickListener(this);

      btn_lk_dready.setOnClickListener(this);
      btn_lk_dchgrm.setOnClickListener(this);
      btn_lk_dstudy.setOnClickListener(this);
      btn_lk_dextrm.setOnClickListener(this);
      btn_lk_dstmore.setOnClickListener(this);
      btn_sd_dortn.setOnClickListener(this);
      btn_lk_dstrtn.setOnClickListener(this);
      btn_sd_beggo.setOnClickListener(this);
      btn_sd_trypgo.setOnClickListener(this);
      btn_sd_dojdge.setOnClickListener(this);

      btn_lk_mvfst.setOnClickListener(this);
      btn_lk_mvprs.setOnClickListener(this);
      btn_lk_mvnxt.setOnClickListener(this);
      btn_lk_mvend.setOnClickListener(this);

      vpnl_rmiftitle.setOnTouchListener(this);
      vpnl_gmusif.setOnTouchListener(this);
      mng_obj.setupBoard(19);

      showRmIf("");
      showGmIf("");
    }
  }

  @Override
  public void rmuser_Add(String intents_id) {
    super.rmuser_Add(intents_id);
    if (mng_obj == null || mng_obj.isInGame()) {
      return;
    }

    String tvndbk = tpnl_usif_bk.getStatusText();
    String tvndwt = tpnl_usif_wt.getStatusText();
    LocalUser eu = BasicAppUtil.get_User_Self();
    if (eu == null) {
      return;
    }
    if (eu.isGuest()) {
      LocalUserTip ltemp = null;
      if (tvndbk.equals("")) {
        BasicGmUsRdyInfo grc = rmuser_Info_Next(tvndwt, eu.getUserId());
        if (grc != null) {
          ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
        }
        if (ltemp == null) {
          tpnl_usif_bk.reset("");
          tpnl_usif_bk.refreshIcon();
          tpnl_usif_bk.setStatusText("");
        } else {
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
          tpnl_usif_bk.setStatusText(grc.us_id);
          if (grc.us_isrdy) {
            tpnl_usif_bk.showReadyIcon();
          } else {
            tpnl_usif_bk.refreshIcon();
          }
        }
      } else if (tvndwt.equals("")) {
        BasicGmUsRdyInfo grc = rmuser_Info_Next(tvndbk, eu.getUserId());
        if (grc != null) {
          ltemp = BasicAppUtil.get_UserInfo(grc.us_id);
        }
        if (ltemp == null) {
          tpnl_usif_wt.reset("");
          tpnl_usif_wt.refreshIcon();
          tpnl_usif_wt.setStatusText("");
        } else {
          tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
          tpnl_usif_wt.setStatusText(grc.us_id);
          if (grc.us_isrdy) {
            tpnl_usif_wt.showReadyIcon();
          } else {
            tpnl_usif_wt.refreshIcon();
          }
        }
      }
    } else {
      if (tvndbk.length() < 1) {
        LocalUserTip ltemp = BasicAppUtil.get_UserInfo(intents_id);
        if (ltemp != null) {
          tpnl_usif_bk.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
          tpnl_usif_bk.setStatusText(intents_id);

          tpnl_usif_bk.refreshIcon();
        }
      } else if (tvndwt.length() < 1) {
        LocalUserTip ltemp = BasicAppUtil.get_UserInfo(intents_id);
        if (ltemp != null) {
          tpnl_usif_wt.reset(BasicAppUtil.get_UserNkLv_Show(0, ltemp));
          tpnl_usif_wt.setStatusText(intents_id);

          tpnl_usif_wt.refreshIcon();
        }
      }
    }
  }
}
