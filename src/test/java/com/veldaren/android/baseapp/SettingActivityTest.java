/*
 * Checks SettingActivity as opened from the hall: changed flags must be read back by a later
 * session, and the screens restored without a login must finish themselves. open() clicks the
 * hall's setting button and builds the screen from the intent started for result, and tearDown
 * exits the hall and closes ChannelHandler after every test.
 */
package com.veldaren.android.baseapp;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.veldaren.android.StandIn;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.baseapp.match.MatchInfoActivity;
import com.veldaren.android.handler.ChannelHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@After
	public void tearDown() {
		BasicActivity hall = BasicApplication.getInstance().getMainActivity();
		if (hall != null) {
			hall.doExit();
		}
		ChannelHandler.close();
	}

	/**
	 * getNextStartedActivityForResult consumes the intent it returns, so each open() needs a click
	 * of its own.
	 */
	private static ActivityController<SettingActivity> open(BoardGOActivity hall) {
		hall.findViewById(com.veldaren.android.appgo.R.id.btn_board_setting).performClick();
		Intent intent = shadowOf(hall).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SettingActivity.class, intent).setup();
	}

	private static CheckBox check(SettingActivity act, int id) {
		return (CheckBox) act.findViewById(id);
	}

	@Test
	public void invitationFlagReachesTheServerAndSoundFlagsAreSaved() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		ActivityController<SettingActivity> settings = open(hall);
		// Invitations start on for alice; this test turns them off and on again, so the server's
		// flag ends as it began.
		assertTrue(check(settings.get(), R.id.chk_playable).isChecked());
		check(settings.get(), R.id.chk_playable).performClick(); // 204 false
		check(settings.get(), R.id.chk_play_media).performClick();
		check(settings.get(), R.id.chk_background_media).performClick();
		settings.get().findViewById(R.id.btn_return).performClick();
		settings.pause().stop().destroy(); // saves the sound flags
		hall.doExit();

		hall = StandIn.login("alice@go.test", "secret1"); // the next session reads both back
		BasicApplication app = BasicApplication.getInstance();
		// The saved flags are read after StandIn.login returns, so the test waits until play-media
		// shows as off before opening Settings.
		waitFor("saved flags read", () -> !app.getLocalUser().isPlayMediaOn());
		settings = open(hall);
		assertFalse(check(settings.get(), R.id.chk_playable).isChecked());
		assertFalse(check(settings.get(), R.id.chk_play_media).isChecked());
		assertFalse(check(settings.get(), R.id.chk_background_media).isChecked());
		// The second sound flag was never clicked and stays on.
		assertTrue(check(settings.get(), R.id.chk_second_media).isChecked());
		check(settings.get(), R.id.chk_playable).performClick(); // invitations back on for the other tests
		// Asserted without waiting: the click changes the local user's flag at once.
		assertTrue(app.getLocalUser().isPlayable());
	}

	/** Restored by the system before any login, these screens close instead of reading a user or a match. */
	@Test
	public void screensRestoredBeforeLoginCloseThemselves() {
		assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(MatchInfoActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(SimpleConfirm.class).setup().get().isFinishing());
	}
}
