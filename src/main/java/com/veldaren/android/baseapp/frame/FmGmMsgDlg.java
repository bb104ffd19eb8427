/*
 * Drives a one-button message dialog that confirms itself after a countdown. Showing it starts a
 * one-second repeating task on ThreadUtil's scheduler with a count of 15. On each tick RmGmTimer
 * posts an empty Message to TmMngHandler, which calls do_TimeMsg on the thread whose Looper the
 * handler was bound to. Pressing OK and running the count out both go through doSel_Ok, which
 * hides the view, cancels the task and reports OPE_MSGDLG to the owner.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FmGmMsgDlg implements View.OnClickListener {
	private View p_view;

	private TextView txv_title;
	private TextView txv_msg;

	private Button btn_ok;

	private FmGmPnlMethod m_fmprc;

	private ScheduledFuture<?> future;

	private int tm_dsct;

	@Override
	public void onClick(View view) {
		if (view == btn_ok) {
			doSel_Ok();
		}
	}

	/**
	 * The title defaults to ServerConfig.APP_LABEL; with a null view every widget field stays
	 * null.
	 */
	public FmGmMsgDlg(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		m_fmprc = fmd;
		if (sview != null) {
			txv_title = (TextView) p_view.findViewById(R.id.csttitle);
			txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
			btn_ok = (Button) p_view.findViewById(R.id.btmbtnok);
			btn_ok.setOnClickListener(this);

			set_ShowTitle(ServerConfig.APP_LABEL);
		}
	}

	/**
	 * Hiding before the callback means an owner that reshows the dialog inside doFmMethod keeps
	 * its new countdown instead of having it cancelled.
	 */
	public void doSel_Ok() {
		set_Visible(false);
		if (m_fmprc != null) {
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_MSGDLG, null);
		}
	}

	public void do_Show(String ntstr) {
		set_ShowNtMsg(ntstr);
		set_Visible(true);
	}

	public void set_ShowNtMsg(String ntstr) {
		txv_msg.setText(ntstr);
	}

	public void set_ShowTitle(String tstr) {
		txv_title.setText(tstr);
	}

	public void set_Visible(boolean isvis) {
		if (isvis) {
			p_view.setVisibility(View.VISIBLE);
			crt_TmDsctMng();
		} else {
			p_view.setVisibility(View.INVISIBLE);
			if (future != null) {
				future.cancel(true);
				future = null;
			}
		}
	}

	public void setButtonTxt() {
		String str = BasicAppUtil.get_StringFromAppRes(R.string.cap_ok);
		if (tm_dsct > 0) {
			btn_ok.setText(str + " (" + tm_dsct + ")");
		} else {
			btn_ok.setText(str);
		}
	}

	/**
	 * With tm_dsct starting at 15, ticks one to fifteen show 14 down to 0, and 0 drops the suffix;
	 * the sixteenth tick reaches -1 and confirms, about sixteen seconds after showing.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			doSel_Ok();
		} else {
			setButtonTxt();
		}
	}

	/**
	 * Cancelling any running task first keeps a single countdown even if set_Visible(true) is
	 * called twice.
	 */
	public void crt_TmDsctMng() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		tm_dsct = 15;

		RmGmTimer sTM = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(sTM, 1, 1, TimeUnit.SECONDS);
		setButtonTxt();
	}

	private static class TmMngHandler extends Handler {
		private FmGmMsgDlg fmobj;

		public TmMngHandler(FmGmMsgDlg fm) {
			fmobj = fm;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			fmobj.do_TimeMsg();
		}
	}

	private class RmGmTimer implements Runnable {

		/**
		 * A Handler built without a Looper binds to the current thread's Looper. This field is set
		 * when crt_TmDsctMng creates the task, so ticks arrive on the thread that showed the
		 * dialog, and that thread must have a Looper.
		 */
		private TmMngHandler handler = new TmMngHandler(FmGmMsgDlg.this);

		@Override
		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}

}
