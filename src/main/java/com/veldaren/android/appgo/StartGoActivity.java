/*
 * Walkthrough pages in a ViewFlipper, opened by GameGOActivity for a result. A GestureDetector
 * receives the activity's touch events. A leftward fling of more than 120 px moves to the next
 * page, or on the last page finishes with RESULT_OK; a rightward fling goes back one page. onClick
 * also finishes with RESULT_OK. Each of the three labels is pushed down to three quarters of the
 * screen height.
 */
package com.veldaren.android.appgo;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.baseapp.BasicApplication;

public class StartGoActivity extends Activity {
	private ViewFlipper flipper;
	private GestureDetector detector;

	/**
	 * Starts true and is set again by Back, onClick and the final fling. onResume resets the page
	 * range and returns to the first page only while it is true.
	 */
	private boolean close = true;
	/**
	 * First and last page indices for onFling. end = 2 means pages 0, 1 and 2.
	 */
	private int start;
	private int end;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		detector = new GestureDetector(new DetectorListener());
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);

		DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // E.g. a 1920 px tall screen gives a 1440 px top margin.
        int margin = (int) (screenHeight*0.75f);
        TextView label1 = (TextView) findViewById(R.id.label_start1);
        LinearLayout.LayoutParams label1Params = (LinearLayout.LayoutParams) label1.getLayoutParams();
        label1Params.topMargin = margin;
        TextView label2 = (TextView) findViewById(R.id.label_start2);
        LinearLayout.LayoutParams label2Params = (LinearLayout.LayoutParams) label2.getLayoutParams();
        label2Params.topMargin = margin;
        TextView label3 = (TextView) findViewById(R.id.label_start3);
        LinearLayout.LayoutParams label3Params = (LinearLayout.LayoutParams) label3.getLayoutParams();
        label3Params.topMargin = margin;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (close) {
			start = 0;
			end = 2;
			flipper.setDisplayedChild(start);
		}
        // Registered as the application's pop activity while visible, and cleared again in
        // onPause.
        BasicApplication.getInstance().setPopActivity(this);
	}

	@Override
	protected void onPause() {
        BasicApplication.getInstance().setPopActivity(null);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close = true;
		}
		return super.onKeyDown(keyCode, event);
	}

    public void onClick(View view){
        close = true;
        setResult(Activity.RESULT_OK);
        finish();
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the detector, and its answer is returned, so only flings are
		// consumed.
		return detector.onTouchEvent(event);
	}

	private class DetectorListener extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean ret = false;
			// e1 is the down event and e2 the later one. Starting at x = 500 and ending at x = 300
			// gives 200 > 120, a leftward swipe.
			if (e1.getX() - e2.getX() > 120) {
				// A left swipe on the last page closes the walkthrough with RESULT_OK;
				// GameGOActivity then stores the start version.
				if (flipper.getDisplayedChild() >= end) {
                    close = true;
                    setResult(Activity.RESULT_OK);
                    finish();
				} else {
					flipper.setInAnimation(AnimationUtils.loadAnimation(
							StartGoActivity.this, R.anim.push_left_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(
							StartGoActivity.this, R.anim.push_left_out));
					flipper.showNext();
				}
				ret = true;
			} else if (e1.getX() - e2.getX() < -120) {
				if (flipper.getDisplayedChild() > 0) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(
							StartGoActivity.this, R.anim.push_right_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(
							StartGoActivity.this, R.anim.push_right_out));
					flipper.showPrevious();
				}
				ret = true;
			}

			return ret;
		}
	}
}
