/*
 * Builds the four dialogs of a game frame (rule consult, time choice, message and query) from
 * child views of the frame. Each dialog reports back through one shared GmPanelCallback, which
 * hides every dialog and the frame before passing the action on to panelMethod. Each show method
 * fills in its dialog and then calls do_ShowFrame, while hide closes all dialogs and the frame
 * together.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import android.content.res.Resources;
import android.view.View;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.frame.FmGmMsgDlg;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmQueryDlg;
import com.veldaren.android.baseapp.frame.FmGmTpSel;
import com.veldaren.android.baseapp.frame.FmMngerSfc;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;

/**
 * 围棋框架对话框面板
 * 
 */
public class GmDialogManager2 extends FmMngerSfc {
	/**
	 * Package-private so GmPanelCallback can read it at callback time; when it is null, actions
	 * only close the dialogs.
	 */
	FmGmPnlMethod panelMethod;
	private FmGmPnlMethod forwarder;
	
	public GmRulePanel consultDlg;	// 规则协商
	public FmGmTpSel tpSelDlg;		// 时间选择
	public FmGmMsgDlg msgDlg;		// 消息
	public FmGmQueryDlg queryDlg;	// 询问
	
	/**
	 * 对话框管理面板
	 * 
	 * @param frameView
	 * @param do_Method
	 */
	public GmDialogManager2(View frameView, FmGmPnlMethod do_Method) {
		super(frameView);
		panelMethod = do_Method;
		// One forwarder is shared by all four dialogs, so any action reported through it closes
		// the whole frame.
		forwarder = new GmPanelCallback(this);
		//游戏规则Dialog
		View v = frameView.findViewById(R.id.fmdlgconsult);
		consultDlg = new GmRulePanel(v, forwarder);
		//TimeSelDialog_FmGmTpSel
		v = frameView.findViewById(R.id.fmdlgtpsel);
		tpSelDlg = new FmGmTpSel(v,forwarder);
		//Message Dialog
		v = frameView.findViewById(R.id.fmmsgdlg);
		msgDlg = new FmGmMsgDlg(v, forwarder);
		//Query Dialog
		v = frameView.findViewById(R.id.fmqrydlg);
		queryDlg = new FmGmQueryDlg(v, forwarder);
	}
	
	/**
	 * 隐藏所有对话框
	 */
	private void hideAllDialogs(){
		//设置隐藏
		consultDlg.setVisible(false);
		tpSelDlg.set_Visible(false);
		msgDlg.set_Visible(false);
		queryDlg.set_Visible(false);
	}
	
	/**
	 * 隐藏 game view
	 */
	public void hide() {
		hideAllDialogs();
		do_HideFrame();
	}
	
	/**
	 * 显示规则协商对话框
	 * @param grdif
	 * @param isProposing
	 */
	public void showConsult(GOGameRuleInfo grdif, boolean isProposing){
		consultDlg.setRuleInfoAndShow(grdif, isProposing);
		do_ShowFrame();
	}
	
	/**
	 * 显示message
	 * @param txt
	 */
	public void showMessage(String txt){
		// 文本非空时才显示
		if(txt.length() >= 1){
			msgDlg.set_ShowTitle(ServerConfig.APP_LABEL);
			msgDlg.do_Show(txt);
			do_ShowFrame();
		}
	}
	
	/**
	 * 显示时间选择对话框
	 */
	public void showTpSel(){
		tpSelDlg.set_Visible(true);
		do_ShowFrame();
	}
	
	/**
	 * 计算请求询问对话框
	 * @param u
	 */
	public void showCalcRequest(String u){
		Resources r = BasicAppUtil.get_AppResources();
		// Without app resources nothing is shown; the message is formatted with u as its argument,
		// and the agree button starts selected.
		if(r != null){
			queryDlg.set_ShowTitle(BasicAppUtil.get_StringFromAppRes(r, R.string.GAME_MSG_REQCALC));
			queryDlg.set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(r, R.string.GAME_MSG_GMAPPCALC, new Object[]{u}));
			queryDlg.set_BtnCapStr(
					BasicAppUtil.get_StringFromAppRes(r, R.string.cap_agree),
					BasicAppUtil.get_StringFromAppRes(r, R.string.cap_drgt));
			queryDlg.set_DefaultSelAgree(true);
			queryDlg.set_Visible(true);
			do_ShowFrame();
		}
	}
	
	/**
	 * 显示询问
	 */
	public void showQuery(){
		// Only the title is set here, so the message and captions are whatever queryDlg already
		// holds.
		queryDlg.set_ShowTitle(ServerConfig.APP_LABEL);
		queryDlg.set_Visible(true);
		do_ShowFrame();
	}
	
	/**
	 * 显示游戏结束询问
	 * @param t
	 */
	public void showGameOver(String t){
		//设置标题
		Resources r = BasicAppUtil.get_AppResources();
		if(r != null){
			queryDlg.set_ShowTitle(BasicAppUtil.get_StringFromAppRes(r, R.string.MSG_GAMEOVER));
			// Appends the restart question to a local copy of the text; the caller's string is not
			// changed.
			t += BasicAppUtil.get_StringFromAppRes(r, R.string.GAME_MSG_GMOVERRSTQRY);
			queryDlg.set_ShowNtMsg(t);
			queryDlg.set_BtnCapStr(
					BasicAppUtil.get_StringFromAppRes(r, R.string.cap_agree),
					BasicAppUtil.get_StringFromAppRes(r, R.string.cap_drgt));
			queryDlg.set_DefaultSelAgree(true);
			queryDlg.set_Visible(true);
			do_ShowFrame();
		}
	}


}
