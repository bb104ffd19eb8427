/*
 * Plays a frame animation in the sBasicAviView child together with a one-shot sound effect, and
 * pauses the main activity's background media while it runs. A play request first releases any
 * earlier player and animation. It then starts the sound and hands the image resource ids to the
 * animation view, with this object as that view's FmGmPnlMethod callback. When doFmMethod receives
 * RMAVIMNG_AVIOVER, or playback throws, do_Stop releases everything, restarts background media,
 * hides both views and reports DLGTP_AVIOVER to the owner's callback.
 */
package com.veldaren.android.baseapp.frame;

import android.media.MediaPlayer;
import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.baseapp.drawutil.TSSYJDrawUtil;
import com.veldaren.android.baseapp.sview.TYJBasicAviView;

public class FmAviMngerSfc implements FmGmPnlMethod {

	private MediaPlayer mediaPlayer;

	public TYJBasicAviView p_avi_view;
	public View p_view;

	private FmGmPnlMethod m_fmprc;

	/**
	 * With this constructor p_avi_view and m_fmprc stay null, so do_Stop and do_HideFmAll skip
	 * their animation and callback steps.
	 */
	public FmAviMngerSfc(View fmvw) {
		p_view = fmvw;
		if (p_view != null) {

		}
	}

	public FmAviMngerSfc(View fmvw, FmGmPnlMethod fmd) {
		p_view = fmvw;
		if (p_view != null) {
			p_avi_view = (TYJBasicAviView) p_view.findViewById(R.id.sBasicAviView);
			m_fmprc = fmd;
		}
	}

	private void playAvi_BkWin() {
		playAvi_WithRes(TSSYJDrawUtil.get_AviResId_BK_W(), R.raw.snd_avi_win);
	}

	private void playAvi_BkLoss() {
		playAvi_WithRes(TSSYJDrawUtil.get_AviResId_BK_F(), R.raw.snd_avi_loss);
	}

	private void playAvi_He() {
		playAvi_WithRes(TSSYJDrawUtil.get_AviResId_HE(), R.raw.snd_avi_he);
	}

	private void playAvi_WithRes(int imgresid[], int musid) {
		try {
			p_view.setVisibility(View.VISIBLE);
			// Releasing the earlier player first means this object owns at most one sound-effect
			// player at a time.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(p_view.getContext(), musid);
			mediaPlayer.setLooping(false);
			BasicApplication myapp = BasicApplication.getInstance();
			BasicActivity myatv = myapp.getMainActivity();
			if (myatv != null) {
				myatv.pauseBackgroundMedia();
			}
			mediaPlayer.start();
			p_avi_view.do_StartAvi(imgresid, this);
		} catch (Exception e) {
			// Any failure, such as MediaPlayer.create returning null for the sound, ends here, so
			// background media resumes and the owner still gets DLGTP_AVIOVER.
			do_Stop();
		}
	}

	private void do_ReleaseRes() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (p_avi_view != null) {
			p_avi_view.do_Close();
		}
	}

	public void do_Stop() {
		do_ReleaseRes();
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv != null) {
			myatv.startBackgroundMedia(true);
		}
		p_view.setVisibility(View.INVISIBLE);
		if (p_avi_view != null) {
			p_avi_view.setVisibility(View.INVISIBLE);
		}
		if (m_fmprc != null) {
			m_fmprc.doFmMethod(FmGmOpeMarkDef.DLGTP_AVIOVER, null);
		}
	}

	/**
	 * Codes 1, 4 and 7 each pick one built-in animation and sound pair; any other code stops at
	 * once, which still sends DLGTP_AVIOVER.
	 */
	public void dsDlg_Avi(int aviid) {
		do_ReleaseRes();
		if (aviid == 1) {
			playAvi_BkWin();
		} else if (aviid == 4) {
			playAvi_BkLoss();
		} else if (aviid == 7) {
			playAvi_He();
		} else {
			do_Stop();
		}
	}

	/**
	 * Skips the up-front do_ReleaseRes, but playAvi_WithRes still releases the previous player
	 * itself.
	 */
	public void dsDlg_Avi(int[] imgresid, int musicid) {
		playAvi_WithRes(imgresid, musicid);
	}

	/**
	 * Unlike do_Stop, this hides without restarting background media and without calling back.
	 */
	public void do_HideFmAll() {
		do_ReleaseRes();
		p_view.setVisibility(View.INVISIBLE);
		if (p_avi_view != null) {
			p_avi_view.setVisibility(View.INVISIBLE);
		}
	}

	public boolean is_Showing() {
		if (p_view == null) {
			return false;
		}

		return p_view.isShown();
	}

	@Override
	public void doFmMethod(int opemk, String[] args) {
		if (opemk == FmGmOpeMarkDef.RMAVIMNG_AVIOVER) {
			do_Stop();
		}
	}

}
