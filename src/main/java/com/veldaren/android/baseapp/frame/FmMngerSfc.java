/*
 * Wraps one view with a 600 ms fade-in and a 400 ms fade-out, and starts it hidden.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FmMngerSfc {

	private AlphaAnimation amv_show;
	private AlphaAnimation amv_hide;
	public View p_view;

	public FmMngerSfc(View fmvw) {
		amv_show = new AlphaAnimation(0f, 1f); // 显示控件，透明度 0->1即变清晰
		amv_hide = new AlphaAnimation(1f, 0f); // 隐藏控件，透明度由1->0，即变模糊直到不可见
		p_view = fmvw;
		amv_show.setDuration(600);
		amv_hide.setDuration(400);
		if (p_view != null) {
			p_view.setVisibility(View.INVISIBLE);
		}
	}

	// 显示自身
	public void do_ShowFrame() {
		// isShown is false when the view or any ancestor is not visible, so the fade can run again
		// under a hidden parent even if the view itself is already VISIBLE.
		if (p_view != null)
			if (!p_view.isShown()) {
				p_view.setAnimation(amv_show);
				p_view.setVisibility(View.VISIBLE);
				amv_show.startNow();
			}
	}

	// 隐藏自身
	public void do_HideFrame() {
		if (p_view != null)
			if (p_view.isShown()) {
				p_view.setAnimation(amv_hide);
				p_view.setVisibility(View.INVISIBLE);
				amv_hide.startNow();
			}
	}

	// 设置是否显示
	public void set_Visible(boolean ishow) {
		// Switches visibility at once, with no animation.
		if (p_view != null) {
			if (ishow) {
				p_view.setVisibility(View.VISIBLE);
			} else {
				p_view.setVisibility(View.INVISIBLE);
			}
		}
	}

	// 是否正在显示
	public boolean is_Showing() {
		// A null view counts as not showing.
		if (p_view == null)
			return false;
		return p_view.isShown();
	}

}
