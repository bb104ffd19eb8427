/*
 * Robolectric tests of the launcher activity against the local game server that StandIn runs. Each
 * test builds the activity and runs the main looper until login is enabled or an upgrade starts.
 * It then checks the buttons, the stored server info, the intro page or the upgrade download. Some
 * tests change the server's version and force settings, and tearDown sets them back to 1 and false
 * so that every test starts from those values.
 */
package com.veldaren.android.appgo;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldaren.android.StandIn;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.UpgradeDialog;
import com.veldaren.android.def.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

/**
 * Native graphics mode lets the screenshot test draw real pixels into a Bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameGOActivityTest {

	/**
	 * Kept so that introShowsOnFirstStartOnly can pause, stop and destroy the first activity
	 * before it starts a second one.
	 */
	private ActivityController<GameGOActivity> controller;

	/**
	 * Creates, resumes and shows the activity, then idles the main looper until the login button
	 * is enabled. waitFor fails the test after 10 seconds.
	 */
	private GameGOActivity start() throws Exception {
		controller = Robolectric.buildActivity(GameGOActivity.class).setup().visible();
		final GameGOActivity act = controller.get();
		waitFor("login enabled", () -> button(act, R.id.btn_login).isEnabled());
		return act;
	}

	private static Button button(GameGOActivity act, int id) {
		return (Button) act.findViewById(id);
	}

	@After
	public void tearDown() throws Exception {
		// StandIn.server() restarts the server if a test stopped it, so the settings are always
		// restored on a running server.
		GameServer server = StandIn.server();
		server.settings.setProperty("version", "1");
		server.settings.setProperty("force", "false");
	}

	/** Also the README's start command: reports what the first screen shows and saves a screenshot. */
	@Test
	public void startEnablesLoginRegisterGuestOnceServerInfoArrives() throws Exception {
		StandIn.server().settings.setProperty("version", "2"); // an upgrade the user may skip: the app keeps the info
		GameGOActivity act = start();
		assertTrue(button(act, R.id.btn_register).isEnabled());
		assertTrue(button(act, R.id.btn_guest).isEnabled());
		// This URL comes from the server info that the app fetched while starting.
		assertEquals("http://127.0.0.1:18080/dl", BasicApplication.getInstance().getServerInfo().getUrl());
		View root = act.getWindow().getDecorView();
		// Prints each control's resource name, text and enabled state to standard output.
		for (int id : new int[] { R.id.edit_identity, R.id.edit_password, R.id.cb_save, R.id.btn_login, R.id.btn_register, R.id.btn_guest }) {
			TextView v = (TextView) act.findViewById(id);
			System.out.println("first screen: " + act.getResources().getResourceEntryName(id) + " \"" + v.getText() + "\""
					+ (v.isEnabled() ? " enabled" : " disabled"));
		}
		// Draws the decor view into a bitmap of the same size and writes it as a PNG under target.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void keepsRawServerAddressesWhenServerUrlDoesNotAnswer() throws Exception {
		StandIn.stop();
		try {
			GameGOActivity act = start();
			assertTrue(button(act, R.id.btn_guest).isEnabled());
			assertEquals("127.0.0.1", ServerConfig.getPlatformServer(1));
			assertEquals(18081, ServerConfig.GATE_PORT);
		} finally {
			// Restarts the server even when an assertion fails, so that tearDown and later tests
			// find one running.
			StandIn.server();
		}
	}

	@Test
	public void introShowsOnFirstStartOnly() throws Exception {
		StandIn.server();
		GameGOActivity act = start();
		// On the first start the launcher opens StartGoActivity for a result.
		Intent intro = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals("com.veldaren.android.appgo.StartGoActivity", intro.getAction());
		ActivityController<StartGoActivity> page = Robolectric.buildActivity(StartGoActivity.class, new Intent(intro)).setup();
		// A click with a null view must finish the page. The result is then handed to the launcher
		// directly through its shadow.
		page.get().onClick(null);
		assertTrue(page.get().isFinishing());
		shadowOf(act).receiveResult(intro, android.app.Activity.RESULT_OK, null);
		// Destroying the first launcher before building another acts as a restart, and the second
		// start must request no intro.
		controller.pause().stop().destroy();
		act = start();
		assertNull(shadowOf(act).getNextStartedActivityForResult());
	}

	@Test
	public void loginWithEmptyIdShowsErrNoId() throws Exception {
		StandIn.server();
		GameGOActivity act = start();
		((EditText) act.findViewById(R.id.edit_identity)).setText("");
		// The empty identity is rejected at once: the toast is checked straight after the click
		// with no wait, and login stays enabled.
		button(act, R.id.btn_login).performClick();
		assertEquals(act.getString(R.string.errNoId), ShadowToast.getTextOfLatestToast());
		assertTrue(button(act, R.id.btn_login).isEnabled());
	}

	@Test
	public void newerVersionOpensUpgradeDialogThatDownloadsAndInstalls() throws Exception {
		GameServer server = StandIn.server();
		// Version 2 with force true makes the app start UpgradeDialog and keep login disabled.
		server.settings.setProperty("version", "2");
		server.settings.setProperty("force", "true");
		// There is no wait for login here because this path leaves login disabled. The test waits
		// for the started upgrade instead.
		controller = Robolectric.buildActivity(GameGOActivity.class).setup();
		GameGOActivity act = controller.get();
		waitFor("upgrade started", () -> shadowOf(act).peekNextStartedActivity() != null);
		Intent upgrade = shadowOf(act).getNextStartedActivity();
		assertEquals("com.veldaren.android.appgo.UpgradeDialog", upgrade.getAction());
		assertFalse(button(act, R.id.btn_login).isEnabled());
		UpgradeDialog dialog = Robolectric.buildActivity(UpgradeDialog.class, upgrade).setup().get();
		// The dialog downloads the package and then starts the install intent. Once that intent
		// appears, the progress and the file size can be checked.
		waitFor("install intent", () -> shadowOf(dialog).peekNextStartedActivity() != null);
		Intent install = shadowOf(dialog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.barUpgrade)).getProgress());
		// The downloaded go.apk in external storage must hold 20480 bytes.
		assertEquals(20480, new File(Environment.getExternalStorageDirectory(), "go.apk").length());
	}
}
