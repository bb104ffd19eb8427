/*
 * Base Activity for popup dialogs that are configured by Intent extras and hand a result back to
 * the activity that started them. onResume builds the view from the extras once, guarded by the
 * close flag, and then calls the subclass init hook. Clicks, the back key or the countdown set the
 * result through setResult4Parent and then finish. With two or more button ids, the second button
 * shows a countdown from TIMEOUT that ends the dialog with RESULT_FIRST_USER. The dialog also
 * tells the main activity that it is showing, and pauses or restarts that activity's background
 * media around pause and resume.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;

import java.io.Serializable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BasicDialog extends Activity {
	public static final String LAYOUT_ID = "layout";
	public static final String BUTTON_IDS = "buttons";
	public static final String LABEL_ID = "label_id";
	public static final String LABEL_TEXT = "label_text";
	public static final String SOUND = "sound";
	public static final String COMMAND_NAME = "command";
	public static final String EXTERNAL = "EXT";
	public static final String TIMER_TEXT = "text";
	/**
	 * Countdown length in seconds for the second button, ticked once per second by _Timer.
	 */
	private static final int TIMEOUT = 15;

	/**
	 * True while the view is not yet built or the dialog is closing; onResume builds the view only
	 * when this is true and then clears it, so later resumes skip the setup.
	 */
	private boolean close = true;
	private int okId;
	private int cancelId;
	private ScheduledFuture<?> future;
	private String commandName;
	private Serializable externalObj;

	protected void init() {
	}

	protected void setResult4Ok(final Intent intent) {
	}

	protected void setResult4Cancel(final Intent intent) {
	}

	protected void setResult4NoRespond(final Intent intent) {
	}

    /**
     * Every result carries the command name and external object taken from the starting intent,
     * and the subclass hook matching the result code may then add more; other codes get no hook.
     */
    private void setResult4Parent(final int ret) {
        final Intent intent = new Intent();
        if (commandName != null) {
            intent.putExtra(COMMAND_NAME, commandName);
        }
        if (externalObj != null) {
            intent.putExtra(EXTERNAL, externalObj);
        }
        switch (ret) {
			case RESULT_OK:
				setResult4Ok(intent);
				break;
			case RESULT_CANCELED:
				setResult4Cancel(intent);
				break;
			case RESULT_FIRST_USER:
				setResult4NoRespond(intent);
				break;
			default:
				break;
		}
        setResult(ret, intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the application is not initialized, the dialog cancels itself at once without
		// building its view.
		if (!BasicApplication.getInstance().isInitialized()) {
			close = true;
    		setResult4Parent(RESULT_CANCELED);
			finish();
			return;
		}
		final BasicActivity act = BasicApplication.getInstance()
				.getMainActivity();
		if (act != null) {
			act.setDialogOn(true);
		}
		if (close) {
			close = false;
			final Bundle bundle = this.getIntent().getExtras();
			final int layoutId = bundle.getInt(LAYOUT_ID);
			setContentView(layoutId);
			TextView tv = (TextView) findViewById(R.id.dlg_title);
			tv.setText(ServerConfig.APP_LABEL);
			final int labelId = bundle.getInt(LABEL_ID);
			if (labelId > 0) {
				final TextView v = (TextView)findViewById(labelId);
				v.setText(bundle.getString(LABEL_TEXT));
			}
			final int buttonIds[] = bundle.getIntArray(BUTTON_IDS);
			if (buttonIds != null) {
				if (buttonIds.length > 0) {
					okId = buttonIds[0];
				}
				// A countdown starts only when a second button id is given; the format appends
				// (%d), so a text X first shows X(15).
				if (buttonIds.length > 1) {
					cancelId = buttonIds[1];
					final int textId = bundle.getInt(TIMER_TEXT);
					final String text = getResources().getString(textId) + "(%d)";
					createTimer(text);
				}
			} else {
				cancelId = -1;
				okId = -1;
			}
			commandName = bundle.getString(COMMAND_NAME);
			externalObj = bundle.getSerializable(EXTERNAL);
			final int soundId = bundle.getInt(SOUND, 0);
			if (soundId > 0) {
				BasicActivity.playSoundAfct(soundId);
			}
			init();
		} else if (act != null) {
			act.startBackgroundMedia(false);
		}
	}

	@Override
	protected void onPause() {
		// The timer is cancelled only when the dialog is closing; a plain pause leaves it running.
		if (close && future != null) {
			future.cancel(true);
			future = null;
		}
		final BasicActivity act = BasicApplication.getInstance()
				.getMainActivity();
		if (act != null && !close) {
			act.pauseBackgroundMedia();
		}
		super.onPause();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The cancel result is recorded before the default back handling, and only when an ok
		// button id was given.
		if (okId > 0 && keyCode == KeyEvent.KEYCODE_BACK) {
			close = true;
    		setResult4Parent(RESULT_CANCELED);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(final View view) {
		if (view.getId() == okId) {
			close = true;
    		setResult4Parent(RESULT_OK);
			finish();
		} else if (view.getId() == cancelId) {
			close = true;
    		setResult4Parent(RESULT_CANCELED);
			finish();
		}
	}

	private void createTimer(final String text) {
		if (future != null) {
			future.cancel(true);
		}
		initText(text, TIMEOUT);
		future = ThreadUtil.scheduleAtFixedRate(new _Timer(text, TIMEOUT),
                1, 1, TimeUnit.SECONDS);
	}

	private void initText(final String text, final int timeout) {
		final Button btn = (Button)findViewById(cancelId);
		btn.setText(String.format(text, timeout));
	}

	private final class _Timer implements Runnable {
		private Handler handler = new Handler();
		private int timeout;
		private String text;

		public _Timer(final String text, final int timeout) {
			this.timeout = timeout;
			this.text = text;
		}

		/**
		 * Runs on the scheduler thread, so each tick is posted to the Handler created with this
		 * object, which updates the button and finishes on that Handler's thread.
		 */
		public void run() {
			handler.post(new Runnable() {
				public void run() {
					// Counts down from TIMEOUT: after 14 ticks the label reads 1, and the 15th
					// tick reaches 0 and closes with RESULT_FIRST_USER.
					if (--timeout > 0) {
						initText(text, timeout);
					} else {
						close = true;
			    		setResult4Parent(RESULT_FIRST_USER);
						finish();
					}
				}
			});
		}
	}
}
