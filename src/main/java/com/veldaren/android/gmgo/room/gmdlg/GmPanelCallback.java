/*
 * Relays a dialog action: hides the manager's dialogs and frame, then passes flag and arguments
 * unchanged to its panelMethod, if one is set.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import com.veldaren.android.baseapp.frame.FmGmPnlMethod;

/**
 * GmPanelCallback.
 * 围棋回调管理
 */
class GmPanelCallback implements FmGmPnlMethod {
	final GmDialogManager2 panel;
	
	GmPanelCallback(GmDialogManager2 panel){
		this.panel = panel;
	}

	/**
	 * 回调方法管理
	 */
	@Override
	public void doFmMethod(int flag, String[] args) {
		panel.hide();
		//回调 控制台执行操作
		if(panel.panelMethod != null){
			panel.panelMethod.doFmMethod(flag, args);
		}
	}


}
