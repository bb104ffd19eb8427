/*
 * Runs a timed two-option panel: two radio buttons and a confirm button with a 15-step countdown.
 * Widgets are looked up lazily on the first show, and each tick reaches do_TimeMsg through a
 * Handler created on the thread that starts the countdown. The button or the timeout calls
 * do_SelOK, which stores 1 or 2 in p_gmtp, hides the panel and sends OPE_TPSEL to the owner.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FmGmTpSel implements View.OnClickListener {

	private View p_view;

	private FmGmPnlMethod m_fmprc;

	private RadioButton rbtgrd, rbtfrd;

	/**
	 * Set by the first iniAllRes call, so the lookups and the default check happen once; later
	 * shows keep whichever radio button was last checked.
	 */
	private boolean is_ini;

	/**
	 * Null until the panel has been shown once, so setButtonTxt must not run before then.
	 */
	private Button btn_ok;

	private int tm_dsct; // 剩余时间
	private ScheduledFuture<?> future;

	public int p_gmtp; // 1 或 2

	public FmGmTpSel(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		m_fmprc = fmd;
		is_ini = false;
		btn_ok = null;
		p_gmtp = 1;
		tm_dsct = 0;
	}

	public void onClick(View arg0) {
		if (arg0 == btn_ok) {
			do_SelOK();
		}
	}

	private void iniAllRes() {
		if (!is_ini) {
			is_ini = true;
			if (p_view != null) {
				btn_ok = (Button) p_view.findViewById(R.id.btmbtnok);
				rbtgrd = (RadioButton) p_view.findViewById(R.id.rbtngrd);
				rbtfrd = (RadioButton) p_view.findViewById(R.id.rbtnfrd);

				BasicAppUtil.setupCheckBox(rbtgrd, 8.0F);
				BasicAppUtil.setupCheckBox(rbtfrd, 8.0F);

				btn_ok.setOnClickListener(this);
				rbtgrd.setChecked(true);

			}
		}
	}// iniAllRes()

	public void set_Visible(boolean isvis) {
		if (p_view != null) {
			if (isvis) {
				iniAllRes();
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
	}// set_Visible

	public void setButtonTxt() {
		String str = BasicAppUtil.get_StringFromAppRes(R.string.cap_ok);
		if (tm_dsct > 0) {
			btn_ok.setText(str + " (" + tm_dsct + ")");
		} else {
			btn_ok.setText(str);
		}
	}

	// 时间监控
	public void crt_TmDsctMng() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		tm_dsct = 15;
		RmGmTimer t = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(t, 1, 1, TimeUnit.SECONDS);
		setButtonTxt();
	}// crt_TmDsctMng()

	public void do_SelOK() {
		try {
			// The finally block still runs after this return: with no view nothing is hidden, yet
			// OPE_TPSEL is still sent with p_gmtp unchanged.
			if (p_view == null)
				return;
			// The first radio button gives 1; anything else, including neither being checked,
			// gives 2.
			if (rbtgrd.isChecked()) {
				p_gmtp = 1;
			} else {
				p_gmtp = 2;
			}
		} finally {
			set_Visible(false);
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_TPSEL, null);
		}
	}

	/**
	 * Same timing as the other countdown panels: ticks 1 to 15 take the count from 15 to 0, and
	 * tick 16 reaches -1 and confirms.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			do_SelOK();
		} else {
			setButtonTxt();
		}
	}

	private static class TmMngHandler extends Handler {
		private FmGmTpSel fmobj;

		public TmMngHandler(FmGmTpSel fm) {
			fmobj = fm;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			fmobj.do_TimeMsg();
		}
	}

	// 计时器
	private class RmGmTimer implements Runnable {

		private TmMngHandler handler = new TmMngHandler(FmGmTpSel.this);

		public RmGmTimer() {
			super();
		}

		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}// fm 计时类,继承于 Runnable

}
