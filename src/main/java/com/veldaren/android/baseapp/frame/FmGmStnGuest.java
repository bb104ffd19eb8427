/*
 * Runs a timed three-way choice panel: three images with captions, and a confirm button whose
 * caption counts down. set_Visible(true) selects the first choice and starts a repeating
 * one-second tick task, and each tick is posted through a Handler to do_TimeMsg, which redraws the
 * button until the count passes zero. Tapping an image changes p_sttpsel, the caption colors and
 * the image backgrounds. The button or the timeout goes through doSel_Ok, which hides the panel
 * and sends OPE_STNGUESS to the FmGmPnlMethod owner, who then reads p_sttpsel.
 */
package com.veldaren.android.baseapp.frame;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FmGmStnGuest implements View.OnClickListener {

	private View p_view;

	private FmGmPnlMethod m_fmprc;

	private int tm_dsct; // 剩余时间
	/**
	 * Handle of the running tick task, null when no countdown runs; it is cancelled before a new
	 * one starts and when the panel hides.
	 */
	private ScheduledFuture<?> future;

	private TextView txv_title;
	private TextView txv_msg;
	private Button btn_ok;
	private ImageView imgv_1, imgv_2, imgv_3;

	private TextView txv_st_1, txv_st_2, txv_st_3;

	/**
	 * Current choice: 1 or 2 for the first two images, 0 for the third.
	 */
	public int p_sttpsel;

	public FmGmStnGuest(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		m_fmprc = fmd;
		// With a null view the widget fields stay null, and the other methods use them without
		// checks, so they need a real view.
		if (sview != null) {
			txv_title = (TextView) p_view.findViewById(R.id.csttitle);
			txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
			btn_ok = (Button) p_view.findViewById(R.id.btmbtnok);
			imgv_1 = (ImageView) p_view.findViewById(R.id.imgstn1);
			imgv_2 = (ImageView) p_view.findViewById(R.id.imgstn2);
			imgv_3 = (ImageView) p_view.findViewById(R.id.imgstn3);

			txv_st_1 = (TextView) p_view.findViewById(R.id.txtstsel1);
			txv_st_2 = (TextView) p_view.findViewById(R.id.txtstsel2);
			txv_st_3 = (TextView) p_view.findViewById(R.id.txtstsel3);

			imgv_1.setOnClickListener(this);
			imgv_2.setOnClickListener(this);
			imgv_3.setOnClickListener(this);

			btn_ok.setOnClickListener(this);

		}
	}

	/**
	 * Any index other than 1 or 2 counts as the third choice and is stored as 0; for example,
	 * do_SelStn(3) leaves p_sttpsel at 0 and marks the third caption. The chosen caption gets one
	 * color and the other two share another, then do_SelStn_Img matches the image backgrounds.
	 */
	public void do_SelStn(int selidx) {
		p_sttpsel = selidx;
		if (selidx == 1) {
			txv_st_1.setTextColor(0xff900000);
			txv_st_2.setTextColor(0xff565656);
			txv_st_3.setTextColor(0xff565656);
		} else if (selidx == 2) {
			txv_st_2.setTextColor(0xff900000);
			txv_st_1.setTextColor(0xff565656);
			txv_st_3.setTextColor(0xff565656);
		} else {
			p_sttpsel = 0;
			txv_st_3.setTextColor(0xff900000);
			txv_st_2.setTextColor(0xff565656);
			txv_st_1.setTextColor(0xff565656);
		}
		do_SelStn_Img(selidx);
	}

	public void set_StnImg(Drawable dwab1, Drawable dwab2, Drawable dwab3) {
		imgv_1.setImageDrawable(dwab1);
		imgv_2.setImageDrawable(dwab2);
		imgv_3.setImageDrawable(dwab3);
	}

	public void set_StnTxt(String txt1, String txt2, String txt3) {
		txv_st_1.setText(txt1);
		txv_st_2.setText(txt2);
		txv_st_3.setText(txt3);
	}

	public void set_ShowNtMsg(String ntstr) {
		txv_msg.setText(ntstr);
	}

	public void set_ShowTitle(String tstr) {
		txv_title.setText(tstr);
	}

	/**
	 * Gives the chosen image the imgselok background and the others imgselno; if the app resources
	 * are unavailable, the backgrounds stay as they were.
	 */
	private void do_SelStn_Img(int selidx) {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			if (selidx == 1) {
				imgv_1.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselok));
				imgv_2.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
				imgv_3.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
			} else if (selidx == 2) {
				imgv_1.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
				imgv_2.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselok));
				imgv_3.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
			} else {
				imgv_1.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
				imgv_2.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselno));
				imgv_3.setBackgroundDrawable(rs.getDrawable(R.drawable.imgselok));
			}
		}
	}

	/**
	 * A stored 0 becomes 1 or 2 at random, so p_sttpsel is always 1 or 2 when the owner gets
	 * OPE_STNGUESS.
	 */
	public void doSel_Ok() {
		try {
			if (p_sttpsel != 1) {
				if (p_sttpsel != 2) {
					if (BasicAppUtil.get_RandomVal_Bool()) {
						p_sttpsel = 1;
					} else {
						p_sttpsel = 2;
					}
				}
			}
		} finally {
			set_Visible(false);
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_STNGUESS, null);
		}
	}

	/**
	 * Showing resets the choice to the first image and restarts the count at 15; hiding cancels
	 * the tick task so it stops posting ticks.
	 */
	public void set_Visible(boolean isvis) {
		if (isvis) {
			do_SelStn(1);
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

	/**
	 * Shows the count only while it is above zero: at 3 the caption plus " (3)", at 0 the bare
	 * caption.
	 */
	public void setButtonTxt() {
		String str = BasicAppUtil.get_StringFromAppRes(R.string.cap_ok);
		if (tm_dsct > 0) {
			btn_ok.setText(str + " (" + tm_dsct + ")");
		} else {
			btn_ok.setText(str);
		}
	}

	/**
	 * The third image maps to 0, not 3, matching the value do_SelStn stores for it.
	 */
	public void onClick(View arg0) {
		if (arg0 == imgv_1) {
			do_SelStn(1);
		} else if (arg0 == imgv_2) {
			do_SelStn(2);
		} else if (arg0 == imgv_3) {
			do_SelStn(0);
		} else if (arg0 == btn_ok) {
			doSel_Ok();
		}
	}

	/**
	 * Runs once per tick. From 15, ticks 1 to 15 bring the count to 0 and redraw the button; tick
	 * 16 makes it -1 and confirms the current choice, so with the one-second period the timeout
	 * lands about 16 seconds after showing.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			this.doSel_Ok();
		} else {
			setButtonTxt();
		}
	}

	// 时间监控
	public void crt_TmDsctMng() {
		// Cancelling the old task first keeps a single timer; two would each decrement tm_dsct and
		// halve the countdown.
		if (future != null) {
			future.cancel(true);
			future = null;
		}
		tm_dsct = 15;
		// A new RmGmTimer builds its Handler here, so ticks are delivered on the thread that calls
		// this method, which must have a Looper.
		RmGmTimer t = new RmGmTimer();
		future = ThreadUtil.scheduleAtFixedRate(t, 1, 1, TimeUnit.SECONDS);
		setButtonTxt();
	}// crt_TmDsctMng()
	// 监控信号处理

	private static class TmMngHandler extends Handler {
		private FmGmStnGuest fmobj;

		public TmMngHandler(FmGmStnGuest fm) {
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

		private TmMngHandler handler = new TmMngHandler(FmGmStnGuest.this);

		public RmGmTimer() {
			super();
		}

		/**
		 * Runs on the scheduler's thread and only posts an empty message, so all view work happens
		 * in handleMessage.
		 */
		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}// fm 计时类,继承于 Runnable

}
