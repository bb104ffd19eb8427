/*
 * Shows a message with a visible seconds countdown, and when the count runs out it hides itself
 * and reports OPE_CTGM_STTMOV to the owner. The do_Show overloads fill in the MSG_YJGM_TMDST text
 * or a 15-second count where none is given, then call set_Visible(true). That starts a one-second
 * repeating task whose RmGmTimer posts to TmMngHandler, which calls do_TimeMsg on the handler's
 * Looper thread. Hiding cancels the task but keeps tm_dsct.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FmGmNTmDiscount {
	private View p_view;

	private TextView txv_tm;
	private TextView txv_msg;

	private FmGmPnlMethod m_fmprc;

	private ScheduledFuture<?> future;

	private int tm_dsct;

	public FmGmNTmDiscount(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		m_fmprc = fmd;
		if (sview != null) {
			txv_tm = (TextView) p_view.findViewById(R.id.txtTm);
			txv_msg = (TextView) p_view.findViewById(R.id.txtMsg);
		}
	}

	public void do_Show() {
		do_Show(BasicAppUtil.get_StringFromAppRes(R.string.MSG_YJGM_TMDST), 15);
	}

	public void do_Show(String smsg) {
		do_Show(smsg, 15);
	}

	public void do_Show(int tmdst) {
		do_Show(BasicAppUtil.get_StringFromAppRes(R.string.MSG_YJGM_TMDST), tmdst);
	}

	public void do_Show(String smsg, int tmdst) {
		txv_msg.setText(smsg);
		tm_dsct = tmdst;
		set_Visible(true);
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

	/**
	 * Example: do_Show(msg, 3) shows 3; the next ticks show 2, 1 and 0, and the fourth tick
	 * reaches -1, hides the panel and calls back.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			set_Visible(false);
			if (m_fmprc != null) {
				m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_CTGM_STTMOV, null);
			}
		} else {
			txv_tm.setText(Integer.toString(tm_dsct));
		}
	}

	public void crt_TmDsctMng() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		// A count of zero or less, such as the -1 left after expiry, becomes 15, while a count
		// stopped early by set_Visible(false) resumes where it was.
		if (tm_dsct <= 0) {
			tm_dsct = 15;
		}
		txv_tm.setText(Integer.toString(tm_dsct));

		RmGmTimer sTM = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(sTM, 1, 1, TimeUnit.SECONDS);
	}

	private static class TmMngHandler extends Handler {
		private FmGmNTmDiscount fmobj;

		public TmMngHandler(FmGmNTmDiscount fm) {
			fmobj = fm;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			fmobj.do_TimeMsg();
		}
	}

	private class RmGmTimer implements Runnable {

		private TmMngHandler handler = new TmMngHandler(FmGmNTmDiscount.this);

		@Override
		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}

}
