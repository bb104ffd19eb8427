package com.veldaren.android.gmgo.room;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.gmgo.logic.GoStone;

import java.util.ArrayList;
import java.util.List;

/**
 * Live broadcast look-on room: the normal room's layout and spectator path (replay, study, try
 * play), fed by the broadcast ops 1122-1126, 1152 and 1158. Nobody is seated and no clock runs.
 */
public class SGoRmBocLkOn extends SGoRmNGm {

  public SGoRmBocLkOn() {
    super();
    setRm_type(ROOM_BOCLKON);
  }

  /**
   * Status 3 is a running game, as in the normal room; any other status loads the record as
   * stopped and shows result.
   */
  public void ini_RmInfo(int roomId, String blackName, int blackLevel, String whiteName, int whiteLevel,
      String gameName, String note, int status, String result, List users, ArrayList<GoStone> stones) {
    setRm_num(roomId);
    prm_gm_status = status;
    dGm_InfoUpded(blackName, blackLevel, whiteName, whiteLevel, gameName, note);
    if (users != null) {
      rmuser_Add(users);
    }
    mng_obj.resumeGame(prm_gm_ruleif, "", "", status != 3, result, stones);
    showPnl_LookOn();
    refreshLive();
    if (status != 3) {
      showGmIf(result, true);
    }
  }

  /**
   * The players are no room users, so each panel's status text holds the player's name, which
   * keeps the normal room's seat filling off these panels.
   */
  public void dGm_InfoUpded(String bkname, int bklevel, String wtname, int wtlevel, String gmname, String note) {
    prm_gm_usfst.setAlias(bkname);
    prm_gm_usfst.setLevel(bklevel);
    prm_gm_ussct.setAlias(wtname);
    prm_gm_ussct.setLevel(wtlevel);
    tpnl_usif_bk.setName(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_usfst));
    tpnl_usif_bk.setStatusText(bkname);
    tpnl_usif_wt.setName(BasicAppUtil.get_UserNkLv_Show(0, prm_gm_ussct));
    tpnl_usif_wt.setStatusText(wtname);
    showRmIf(gmname + " " + note);
  }

  public void dGm_Start() {
    prm_gm_status = 3;
    mng_obj.startGame(prm_gm_ruleif, "", "");
    showPnl_LookOn();
    refreshLive();
    sound_Play_GmStart();
  }

  public void dGm_GoStn_Other(int px, int py, int col) {
    mng_obj.playMove(px, py, col);
    refreshLive();
  }

  /**
   * The side after the last recorded move or pass passes; black on an empty record.
   */
  public void dGm_GoPass_Other() {
    int n = mng_obj.history.stones.size();
    mng_obj.playPass(n > 0 && ((GoStone) mng_obj.history.stones.get(n - 1)).isBlack() ? 2 : 1);
    refreshLive();
  }

  /**
   * Takes back one move, like undoPairMoves does two: a view at the live end follows it on the
   * board.
   */
  public void dGm_Regt_Other() {
    int size = mng_obj.history.stones.size();
    mng_obj.history.undoStone();
    if ((mng_obj.gameState == 9 || mng_obj.gameState == 10) && mng_obj.moveIndex >= size - 1) {
      if (mng_obj.moveIndex >= size) {
        mng_obj.stepBackward();
      }
      mng_obj.gameState = 9;
    }
    refreshLive();
  }

  /**
   * resultCode is a GameRecord result code (1 black wins, 2 white wins, 3 draw, 4 invalid).
   */
  public void dGm_Over(String resultCode, String text) {
    dGm_Over(Integer.parseInt(resultCode), text);
  }

  /**
   * A broadcast has no seat to get ready for and no table to change to.
   */
  @Override
  public void set_ButtonsEnb() {
    super.set_ButtonsEnb();
    btn_lk_dready.setEnabled(false);
    btn_lk_dchgrm.setEnabled(false);
  }

  private void refreshLive() {
    mng_obj.updateStatusText();
    set_ButtonsEnb();
    do_updGmIf();
  }
}
