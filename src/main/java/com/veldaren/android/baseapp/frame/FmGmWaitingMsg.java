/*
 * Shows a waiting message whose trailing dots grow every 600 ms and then reset, for as long as the
 * panel is visible. Ticks travel through a Handler to do_TimeMsg, and only set_Visible(false)
 * stops them.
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

public class FmGmWaitingMsg {

	private View p_view;

	private TextView txv_msg;
	/**
	 * Base text without dots, restored by do_TimeMsg at the end of each cycle; it starts as the
	 * layout's text.
	 */
	public String str_msg;

	private ScheduledFuture<?> future;
	private int tm_ct; // 计数器

	public FmGmWaitingMsg(View sview) {
		p_view = sview;
		if (sview != null) {
			txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
			str_msg = (String) txv_msg.getText();
		}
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
	}// set_Visible

	public void do_Show() {
		do_Show(BasicAppUtil.get_StringFromAppRes(R.string.msg_wait_rtmsg));
	}

	public void do_Show(String ntstr) {
		str_msg = ntstr;
		txv_msg.setText(str_msg);
		set_Visible(true);
	}

	/**
	 * Ticks with tm_ct 1 to 6 each append a dot, so the sixth shows the base text plus six dots;
	 * the seventh resets tm_ct to 0 and restores the base text, giving a 4.2-second cycle.
	 */
	public void do_TimeMsg() {
		tm_ct++;
		if (tm_ct > 6) {
			tm_ct = 0;
			txv_msg.setText(str_msg);
		} else {
			txv_msg.setText((txv_msg.getText()) + ".");
		}
	}

	// 时间监控
	public void crt_TmDsctMng() {
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		// Restarting from 0 begins a fresh dot cycle.
		tm_ct = 0;
		RmGmTimer t = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(t, 600, 600, TimeUnit.MILLISECONDS);
	}// crt_TmDsctMng()

	private static class TmMngHandler extends Handler {
		private FmGmWaitingMsg fmobj;

		public TmMngHandler(FmGmWaitingMsg fm) {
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

		private TmMngHandler handler = new TmMngHandler(FmGmWaitingMsg.this);

		public RmGmTimer() {
			super();
		}

		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}// run
	}

}
