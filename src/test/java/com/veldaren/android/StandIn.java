package com.veldaren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.appgo.GameGOActivity;
import com.veldaren.android.appgo.R;
import com.veldaren.android.baseapp.BasicApplication;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.GameServer;

/** The stand-in game server, started once for the tests, and a wait that runs the app's main looper. */
public final class StandIn {

	private static GameServer server;
	/**
	 * Each Robolectric sandbox (another graphics mode, say) loads its own StandIn, but the ports are the JVM's:
	 * the stopper of the server that holds them is kept in the system properties, and a sandbox whose server
	 * does not hold them stops that one and starts its own.
	 */
	private static final String RUNNING = "standin.running";
	private static Runnable stopper;

	public static synchronized GameServer server() throws Exception {
		// Robolectric's MediaPlayer plays any sound file once it is told its length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Object running = System.getProperties().get(RUNNING);
		if (server == null || running != stopper) {
			if (running != null) {
				((Runnable) running).run();
			}
			GameServer started = new GameServer("stubs/standin/standin.properties");
			started.start();
			server = started;
			stopper = () -> {
				try {
					started.stop();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			};
			System.getProperties().put(RUNNING, stopper);
		}
		return server;
	}

	public static synchronized void stop() throws Exception {
		Object running = System.getProperties().remove(RUNNING);
		if (running != null) {
			((Runnable) running).run();
		}
		server = null;
	}

	/** Logs in from the launcher as the user would and returns the hall that the login opens. */
	public static BoardGOActivity login(String identity, String password) throws Exception {
		server();
		GameGOActivity launcher = Robolectric.buildActivity(GameGOActivity.class).setup().get();
		waitFor("login enabled", () -> launcher.findViewById(R.id.btn_login).isEnabled());
		((EditText) launcher.findViewById(R.id.edit_identity)).setText(identity);
		((EditText) launcher.findViewById(R.id.edit_password)).setText(password);
		launcher.findViewById(R.id.btn_login).performClick();
		waitFor("the hall", () -> hallIntent() != null);
		BoardGOActivity hall = Robolectric.buildActivity(BoardGOActivity.class, hallIntent()).setup().visible().get();
		waitFor("login finished", () -> BasicApplication.getInstance().isInitialized());
		return hall;
	}

	/** The next intent for the hall, skipping the others (the intro). */
	public static Intent hallIntent() {
		ShadowApplication app = shadowOf((android.app.Application) BasicApplication.getInstance());
		Intent next = app.peekNextStartedActivity();
		while (next != null && !next.getAction().endsWith(".BoardActivity")) {
			app.getNextStartedActivity();
			next = app.peekNextStartedActivity();
		}
		return next;
	}

	/** A horizontal fling over the activity, as a finger swipes from one x to the other. */
	public static void swipe(Activity act, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		act.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		act.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		act.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Waits for the next activity the app starts by the action {@code <package>.<name>} and returns its intent. */
	public static Intent started(String name) throws InterruptedException {
		ShadowApplication app = shadowOf((android.app.Application) BasicApplication.getInstance());
		Intent[] found = new Intent[1];
		waitFor(name, () -> {
			for (Intent next; found[0] == null && (next = app.getNextStartedActivity()) != null;) {
				if (next.getAction() != null && next.getAction().endsWith("." + name)) {
					found[0] = next;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}
