/*
 * Shows and hides the fmwaitingpnl waiting panel inside the frame view inherited from FmMngerSfc,
 * filling the panel before showing the frame and hiding it before hiding the frame.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;

import com.veldaren.android.baseapp.R;

public class FmGmMsgIfShowMnger extends FmMngerSfc {
	public FmGmWaitingMsg dlg_waitingif;

	public FmGmMsgIfShowMnger(View fmvw) {
		super(fmvw);
		View dlgvw = fmvw.findViewById(R.id.fmwaitingpnl);
		dlg_waitingif = new FmGmWaitingMsg(dlgvw);
	}

	public void doShow_WaitPnl() {
		// An empty stored str_msg uses the panel's no-argument do_Show, otherwise the stored text
		// is shown again; str_msg must not be null here.
		if (dlg_waitingif.str_msg.length() < 1) {
			dlg_waitingif.do_Show();
		} else {
			dlg_waitingif.do_Show(dlg_waitingif.str_msg);
		}
		do_ShowFrame();
	}

	public void doShow_WaitPnl(String str) {
		dlg_waitingif.do_Show(str);
		do_ShowFrame();
	}

	private void do_HideAllDlgs() {
		dlg_waitingif.set_Visible(false);
	}

	public void do_HideFmAll() {
		do_HideAllDlgs();
		do_HideFrame();
	}

}
