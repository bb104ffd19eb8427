/*
 * Keeps a message panel with a countdown text that ticks once per second through a Handler into
 * do_TimeMsg. doShow sets the message and restarts the count. When the count drops below zero,
 * doTmOverFw stops the task, hides the panel and notifies the owner.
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

/**
 * Shows a message with a 300-second countdown. When it runs out, the panel hides and OPE_DISNTTMOVF
 * goes to the owner.
 */
public class FmGmUsDisConnect {

	private View p_view;

	private FmGmPnlMethod m_fmprc;

	private ScheduledFuture<?> future;
	private int tm_dsct; // 剩余时间
	private TextView tv_msg, tv_tm;

	/**
	 * The view is used here without a null check, so it must be non-null even though set_Visible
	 * tests it.
	 */
	public FmGmUsDisConnect(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		tm_dsct = 0;
		m_fmprc = fmd;

		tv_msg = (TextView) p_view.findViewById(R.id.txtMsg);
		tv_tm = (TextView) p_view.findViewById(R.id.txtTm);
	}

	public void doTmOverFw() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		set_Visible(false);
		m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_DISNTTMOVF, null);
	}

	public void doShow(String showmsg) {
		tv_msg.setText(showmsg);
		set_Visible(true);
	}

	public void set_Visible(boolean isvis) {
		if (p_view != null) {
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
	}// set_Visible

	/**
	 * The count is formatted by BasicAppUtil.get_TmStr_MS; the text changes only on ticks and on
	 * restart.
	 */
	public void setTmTxt() {
		tv_tm.setText(BasicAppUtil.get_TmStr_MS(tm_dsct));
	}// setTmTxt

	// 时间监控
	public void crt_TmDsctMng() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		// The text is set before scheduling so the full count shows at once, not after the first
		// tick.
		tm_dsct = 300;
		setTmTxt();
		RmGmTimer t = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(t, 1, 1, TimeUnit.SECONDS);
	}// crt_TmDsctMng()

	/**
	 * From 300, ticks 1 to 300 show 299 down to 0; tick 301 reaches -1 and ends the countdown.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			doTmOverFw();
		} else {
			setTmTxt();
		}
	}

	private static class TmMngHandler extends Handler {
		private FmGmUsDisConnect fmobj;

		public TmMngHandler(FmGmUsDisConnect fm) {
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

		private TmMngHandler handler = new TmMngHandler(FmGmUsDisConnect.this);

		public RmGmTimer() {
			super();
		}

		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}// fm 计时类,继承于 Runnable

}
