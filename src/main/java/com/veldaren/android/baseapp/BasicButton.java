/*
 * A Button that feeds each touch to a gesture detector first and falls back to normal button
 * handling only when the detector does not consume it. Horizontal flings are forwarded to the main
 * activity held by BasicApplication.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;

public class BasicButton extends Button {
	private GestureDetector detector;

	public BasicButton(Context context) {
		super(context);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = detector.onTouchEvent(event);
		if (!ret) {
			ret = super.onTouchEvent(event);
		}
		return ret;
	}

	private class BasicDetectorListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act == null) {
				return false;
			}

			float x = e2.getX() - e1.getX();
			if (x > 120) {
				act.leftFling();
			} else if (x < -120) {
				act.rightFling();
			}
			return true;
		}
	}

}
