/*
 * Drives a two-button agree/decline dialog whose title, text, captions and timeout choice are set
 * by the setSkin_ methods. Showing it starts a one-second task with a count of 15, ticked through
 * RmGmTimer and TmMngHandler into do_TimeMsg. Each tick writes the remaining count onto the
 * default button, and when the count runs out that button is selected. Either choice hides the
 * dialog, records it in issel_agree and reports OPE_QRYDLG with args[0] set to "1" for agree or
 * "0" for decline.
 */
package com.veldaren.android.baseapp.frame;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FmGmQueryDlg implements View.OnClickListener {
	private View p_view;

	private TextView txv_title;
	private TextView txv_msg;

	private Button btn_ok;
	private Button btn_no;

	/**
	 * Plain captions are kept so the countdown suffix can be added and removed without reading the
	 * button text back.
	 */
	private String btncap_ok;
	private String btncap_no;

	private FmGmPnlMethod m_fmprc;

	private ScheduledFuture<?> future;

	/**
	 * Decides both which button shows the countdown and which choice a timeout makes.
	 */
	private boolean dftsel_agree;
	/**
	 * Set after hiding and before the callback, so an owner can read it from inside doFmMethod.
	 */
	public boolean issel_agree;

	private int tm_dsct;

	@Override
	public void onClick(View view) {
		if (view == btn_ok) {
			doSel_Ok();
		} else if (view == btn_no) {
			doSel_No();
		}
	}

	/**
	 * Starts with agree/decline captions and agree as the default; a null view leaves every widget
	 * null.
	 */
	public FmGmQueryDlg(View sview, FmGmPnlMethod fmd) {
		p_view = sview;
		m_fmprc = fmd;
		if (sview != null) {
			txv_title = (TextView) p_view.findViewById(R.id.csttitle);
			txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
			btn_ok = (Button) p_view.findViewById(R.id.btmbtnok);
			btn_no = (Button) p_view.findViewById(R.id.btmbtncnl);
			btn_ok.setOnClickListener(this);
			btn_no.setOnClickListener(this);

			set_ShowTitle(ServerConfig.APP_LABEL);

			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(R.string.cap_agree), BasicAppUtil.get_StringFromAppRes(R.string.cap_drgt));
			dftsel_agree = true;
			issel_agree = true;
		}
	}

	/**
	 * Each setSkin_ method sets title, text, captions and default choice, does nothing when
	 * get_AppResources returns null, and does not show the dialog. A caller should then use
	 * set_Visible(true), because do_Show would overwrite the text.
	 */
	public void setSkin_ReGame() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_regm));
			set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_regmnt));
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_regm), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_cnl));
			set_DefaultSelAgree(true);
		}
	}
	
	public void setSkin_Surrend() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_surd));
			// The two leading spaces indent the message, as in setSkin_AppStdOff.
			String str = "  "+BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_surdnt);
			set_ShowNtMsg(str);
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_ok), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_cnl));
			set_DefaultSelAgree(false);
		}
	}

	public void setSkin_AppStdOff() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdf));
			set_ShowNtMsg("  " + BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdfselfnt));
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_ok), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_cnl));
			set_DefaultSelAgree(true);
		}
	}

	/**
	 * The message is the self note followed by the text BasicStrUtil builds from the two counts.
	 */
	public void setSkin_AppStdOff(int countpmtall, int countrem) {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			String ntstr = BasicStrUtil.getStr_CtRemNote(countpmtall, countrem);
			String selfnt = BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdfselfnt);
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdf));
			set_ShowNtMsg("  " + selfnt + ntstr);
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_ok), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_cnl));
			set_DefaultSelAgree(true);
		}
	}

	public void setSkin_RspStdOff() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdf));
			set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_stdfnt));
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_agree), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_drgt));
			set_DefaultSelAgree(true);
		}
	}

	public void setSkin_RspRegret() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_regt));
			set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_regtnt));
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_agree), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_drgt));
			set_DefaultSelAgree(true);
		}
	}

	/**
	 * With a false default, a timeout selects the cancel button.
	 */
	public void setSkin_GmingExitRm() {
		Resources rs = BasicAppUtil.get_AppResources();
		if (rs != null) {
			set_ShowTitle(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_exitrm));
			set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(rs, R.string.gm_qry_exitrmnt));
			set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_agree), BasicAppUtil.get_StringFromAppRes(rs, R.string.cap_cnl));
			set_DefaultSelAgree(false);
		}
	}

	/**
	 * Hiding first cancels the task, so an owner that reopens the dialog inside the callback keeps
	 * its fresh countdown.
	 */
	public void doSel_Ok() {
		set_Visible(false);
		issel_agree = true;
		if (m_fmprc != null) {
			String args[] = new String[1];
			args[0] = "1";
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_QRYDLG, args);
		}
	}

	public void doSel_No() {
		set_Visible(false);
		issel_agree = false;
		if (m_fmprc != null) {
			String args[] = new String[1];
			args[0] = "0";
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_QRYDLG, args);
		}
	}

	/**
	 * This replaces any message set by a setSkin_ method.
	 */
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

	/**
	 * Called during a countdown, this clears the suffix until the next tick writes it back.
	 */
	public void set_BtnCapStr(String agstr, String cnlstr) {
		btncap_ok = agstr;
		btncap_no = cnlstr;
		btn_ok.setText(btncap_ok);
		btn_no.setText(btncap_no);
	}

	public void set_DefaultSelAgree(boolean selagree) {
		dftsel_agree = selagree;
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
	 * Only the default button carries the suffix, e.g. the agree caption plus " (15)" right after
	 * showing; the other button keeps its plain caption.
	 */
	public void setButtonTxt() {
		if (tm_dsct > 0) {
			if (dftsel_agree) {
				btn_ok.setText(btncap_ok + " (" + tm_dsct + ")");
			} else {
				btn_no.setText(btncap_no + " (" + tm_dsct + ")");
			}
		} else {
			if (dftsel_agree) {
				btn_ok.setText(btncap_ok);
			} else {
				btn_no.setText(btncap_no);
			}
		}
	}

	/**
	 * From 15, ticks one to fifteen show 14 down to 0, and 0 restores the plain caption; the
	 * sixteenth tick reaches -1 and selects the default.
	 */
	public void do_TimeMsg() {
		tm_dsct--;
		if (tm_dsct < 0) {
			if (dftsel_agree) {
				doSel_Ok();
			} else {
				doSel_No();
			}
		} else {
			setButtonTxt();
		}
	}

	/**
	 * The count always restarts at 15, and cancelling the old task keeps a single countdown
	 * running.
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
		private FmGmQueryDlg fmobj;

		public TmMngHandler(FmGmQueryDlg fm) {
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
		 * Bound to the Looper of the thread that shows the dialog, so do_TimeMsg runs there rather
		 * than on the scheduler thread.
		 */
		private TmMngHandler handler = new TmMngHandler(FmGmQueryDlg.this);

		@Override
		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}

}
