/*
 * Drives the login screen (GameGOActivity) and the hall (BoardGOActivity) under Robolectric
 * against the GameServer that StandIn provides, with WireClient logins acting as a second user,
 * bob. Tests either land straight in the hall through StandIn.login, or go through launcher(),
 * login() and hall(), which fill the login fields, click, and build the hall from the intent that
 * the login started. Results that come over the network are awaited with waitFor rather than
 * asserted at once. tearDown exits whatever main activity BasicApplication still holds and closes
 * ChannelHandler, so every test begins logged out.
 */
package com.veldaren.android.appgo;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.veldaren.android.StandIn;
import com.veldaren.android.WireClient;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.SettingActivity;
import com.veldaren.android.baseapp.SimpleConfirm;
import com.veldaren.android.command.LoginFinishedCommand;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.login.UpdateRequest;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.room.CreateRoomRequest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class HallTest {

	/**
	 * Controller of the most recent login screen built by launcher(); the logout and exit tests
	 * pause and resume it to see how that screen reacts once the hall has closed, and it stays
	 * null in tests that only use StandIn.login.
	 */
	private ActivityController<GameGOActivity> launcher;

	/**
	 * Runs after every test, passed or failed, so a session left open by one test cannot leak into
	 * the next.
	 */
	@After
	public void tearDown() {
		BasicActivity hall = BasicApplication.getInstance().getMainActivity();
		if (hall != null) {
			hall.doExit(); // logs out, closes the channels, stops the heartbeat
		}
		// Closed even when no hall exists, as after a failed login or a server that was down.
		ChannelHandler.close();
	}

	/**
	 * Builds a fresh login screen, replacing the launcher field, and returns only once btn_login
	 * is enabled, so callers can go straight to login().
	 */
	private GameGOActivity launcher() throws Exception {
		launcher = Robolectric.buildActivity(GameGOActivity.class).setup();
		GameGOActivity act = launcher.get();
		waitFor("login enabled", () -> act.findViewById(R.id.btn_login).isEnabled());
		return act;
	}

	/**
	 * Returns right after the click without waiting; callers then wait on a toast, the hall intent
	 * or the button's state.
	 */
	private static void login(GameGOActivity act, String identity, String password) {
		((EditText) act.findViewById(R.id.edit_identity)).setText(identity);
		((EditText) act.findViewById(R.id.edit_password)).setText(password);
		act.findViewById(R.id.btn_login).performClick();
	}

	/** The hall that the login starts, built as soon as its intent is out (115 may not be handled yet). */
	private static BoardGOActivity hall() throws Exception {
		return Robolectric.buildActivity(BoardGOActivity.class, takeHallIntent()).setup().visible().get();
	}

	/**
	 * Blocks until StandIn reports a hall intent, then pops it from the application's shadow;
	 * getNextStartedActivity removes the intent it returns, so each login's hall can be taken only
	 * once.
	 */
	private static Intent takeHallIntent() throws Exception {
		waitFor("the hall", () -> StandIn.hallIntent() != null);
		return shadowOf((Application) BasicApplication.getInstance()).getNextStartedActivity();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Opens a room and a match as bob before alice logs in, so both must show up in the hall's
	 * first lists; the grid is shared by the room and match tabs.
	 */
	@Test
	public void memberLoginReachesTheHallWithRoomAndMatchLists() throws Exception {
		GameServer server = StandIn.server();
		// Declared outside the try so the finally block can destroy the server's match even when
		// an assertion fails; it stays null if creation never answered, and then nothing is
		// destroyed.
		String match = null;
		try (WireClient bob = WireClient.login("bob@go.test", "secret2")) {
			bob.send(903, new CreateRoomRequest());
			// The room id comes back as an Integer, and row(grid, column, value) compares with
			// equals, so it only matches a cell holding an Integer too.
			int roomId = (Integer) bob.receive(913, Integer.class);
			server.command("match create 11 HallCup 2");
			// The itemAction from bob's creation push is the handle that the console's match
			// destroy command takes.
			match = ((MatchCreationMessage) bob.receive(3801, MatchCreationMessage.class)).getItemAction();
			BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
			assertEquals("alice@go.test", BasicApplication.getInstance().getLocalUser().getUserId());
			GridView grid = (GridView) hall.findViewById(R.id.grid_list);
			// Row 0 of either list holds the column titles, so its room-id cell is the room_id
			// label itself.
			assertEquals(hall.getString(R.string.room_id), row(grid, 0).get("grid_text_room_id"));
			assertEquals(hall.getString(R.string.room_friend), row(grid, "grid_text_room_id", roomId).get("grid_text_room_type"));
			// Switching the tab refills the same GridView: row 0 becomes the match titles and
			// HallCup shows as open for registration, then the room titles return with the room
			// tab.
			hall.findViewById(R.id.tab_match_list).performClick();
			assertEquals(hall.getString(R.string.labelMatchType), row(grid, 0).get("grid_text_match_type"));
			assertEquals(hall.getString(R.string.labelRegOn), row(grid, "grid_text_match_name", "HallCup").get("grid_text_match_status"));
			hall.findViewById(R.id.tab_room_list).performClick();
			assertEquals(hall.getString(R.string.room_id), row(grid, 0).get("grid_text_room_id"));
		} finally {
			if (match != null) {
				server.command("match destroy " + match);
			}
		}
	}

	/**
	 * Adapter items are maps from a cell's view name, such as grid_text_room_id, to its value.
	 */
	private static Map<?, ?> row(GridView grid, int position) {
		return (Map<?, ?>) grid.getAdapter().getItem(position);
	}

	/**
	 * Scans from row 1 to skip the title row and returns the first data row whose cell equals
	 * value; it throws an AssertionError when none does, including on a list with only the title
	 * row.
	 */
	private static Map<?, ?> row(GridView grid, String column, Object value) {
		for (int i = 1; i < grid.getAdapter().getCount(); i++) {
			if (value.equals(row(grid, i).get(column))) {
				return row(grid, i);
			}
		}
		throw new AssertionError("no row with " + column + " " + value);
	}

	/**
	 * bob's login, profile change and logout reach alice's app as user tips that are added,
	 * updated and removed.
	 */
	@Test
	public void otherUsersComeAndGoAsTips() throws Exception {
		StandIn.login("alice@go.test", "secret1");
		BasicApplication app = BasicApplication.getInstance();
		try (WireClient bob = WireClient.login("bob@go.test", "secret2")) {
			waitFor("bob online", () -> app.getUserTip("bob@go.test") != null);
			assertEquals("bob", app.getUserTip("bob@go.test").getAlias());
			UpdateRequest profile = new UpdateRequest();
			profile.setAlias("bobby");
			bob.send(53, profile); // his profile changes (118)
			waitFor("bob's new alias", () -> "bobby".equals(app.getUserTip("bob@go.test").getAlias()));
			// The alias is set back before bob disconnects, because this test and others expect
			// the alias bob at the start.
			profile.setAlias("bob");
			bob.send(53, profile);
		}
		// Closing the WireClient at the end of the try logs bob out, after which his tip is
		// removed.
		waitFor("bob offline", () -> app.getUserTip("bob@go.test") == null);
	}

	@Test
	public void topTabsAndSwipesFlipThePages() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		ViewFlipper flipper = (ViewFlipper) hall.findViewById(R.id.layout_frame);
		assertEquals(1, flipper.getDisplayedChild()); // a member starts on the functions
		// The board tab shows page 0, and the swipes below then move one page each way.
		hall.findViewById(R.id.tab_board).performClick();
		assertEquals(0, flipper.getDisplayedChild());
		StandIn.swipe(hall, 600, 100); // leftwards: the next page
		assertEquals(1, flipper.getDisplayedChild());
		StandIn.swipe(hall, 100, 600); // rightwards: the previous page
		assertEquals(0, flipper.getDisplayedChild());
	}

	/**
	 * Runs two full logins through the real login screen, exiting the hall each time so a new
	 * login screen reads what the previous one saved.
	 */
	@Test
	public void loginIsSavedWithThePasswordOnlyWhenTheBoxIsChecked() throws Exception {
		// Makes sure the server is running, as these logins do not go through StandIn.login.
		StandIn.server();
		GameGOActivity act = launcher();
		((CheckBox) act.findViewById(R.id.cb_save)).setChecked(false);
		login(act, "alice@go.test", "secret1");
		hall().doExit();
		act = launcher();
		assertEquals("alice@go.test", text(act, R.id.edit_identity));
		assertEquals("", text(act, R.id.edit_password));
		assertFalse(((CheckBox) act.findViewById(R.id.cb_save)).isChecked());
		((CheckBox) act.findViewById(R.id.cb_save)).setChecked(true);
		login(act, "alice@go.test", "secret1");
		hall().doExit();
		act = launcher();
		assertEquals("secret1", text(act, R.id.edit_password));
		assertTrue(((CheckBox) act.findViewById(R.id.cb_save)).isChecked());
	}

	private static String text(Activity act, int id) {
		return ((EditText) act.findViewById(id)).getText().toString();
	}

	/**
	 * Each failure must leave both login buttons usable and must never start the hall.
	 */
	@Test
	public void noPasswordWrongPasswordOrKickOutStaysOnTheLoginScreen() throws Exception {
		GameServer server = StandIn.server();
		GameGOActivity act = launcher();
		login(act, "alice@go.test", "");
		// Asserted without waiting, so the empty password is rejected during the click itself,
		// before anything is sent.
		assertEquals(act.getString(R.string.errNoPassword), toast());
		login(act, "alice@go.test", "wrong");
		waitFor("errInvalidPassword", () -> act.getString(R.string.errInvalidPassword).equals(toast()));
		waitFor("login enabled again", () -> act.findViewById(R.id.btn_login).isEnabled());
		assertTrue(act.findViewById(R.id.btn_guest).isEnabled());
		// bob is kicked from the console before his login; the finally block lifts the kick with 0
		// so later tests can log him in.
		server.command("kick bob@go.test 5400");
		try {
			login(act, "bob@go.test", "secret2");
			waitFor("the kick-out", () -> act.getString(R.string.errKickoutHour, 1).equals(toast()));
			waitFor("login enabled again", () -> act.findViewById(R.id.btn_login).isEnabled());
		} finally {
			server.command("kick bob@go.test 0");
		}
		// None of the three attempts produced a hall intent.
		assertNull(StandIn.hallIntent());
	}

	@Test
	public void loginWhileTheServerIsDownShowsErrConnection() throws Exception {
		// The server is stopped for the duration of the test and restarted in finally, so later
		// tests find it running.
		StandIn.stop();
		try {
			GameGOActivity act = launcher();
			login(act, "alice@go.test", "secret1");
			waitFor("errConnection", () -> act.getString(R.string.errConnection).equals(toast()));
			waitFor("login enabled again", () -> act.findViewById(R.id.btn_login).isEnabled());
		} finally {
			StandIn.server();
		}
	}

	/**
	 * A guest gets the hall but its functions ask for registration, while Settings still open.
	 */
	@Test
	public void guestLoginReachesTheHallWhereFunctionsAskToRegister() throws Exception {
		StandIn.server();
		launcher().findViewById(R.id.btn_guest).performClick();
		// Only create() is run at first, so the click below lands before the hall is started and
		// before the login has finished.
		ActivityController<BoardGOActivity> controller = Robolectric.buildActivity(BoardGOActivity.class, takeHallIntent()).create();
		BoardGOActivity hall = controller.get();
		hall.findViewById(R.id.btn_board_room).performClick(); // inert until 115
		assertNull(shadowOf(hall).getNextStartedActivity());
		// Starting the hall lets the login finish; a guest then sits on page 0, where a member
		// starts on page 1.
		controller.start().resume().visible();
		BasicApplication app = BasicApplication.getInstance();
		waitFor("login finished", () -> app.isInitialized());
		assertTrue(app.getLocalUser().isGuest());
		assertEquals(0, ((ViewFlipper) hall.findViewById(R.id.layout_frame)).getDisplayedChild());
		// The room button asks for confirmation through SimpleConfirm; answering OK starts the
		// registration screen.
		hall.findViewById(R.id.btn_board_room).performClick();
		Intent ask = shadowOf(hall).getNextStartedActivityForResult().intent;
		Intent result = answer(ask, R.id.btn_ok);
		shadowOf(hall).receiveResult(ask, Activity.RESULT_OK, result);
		assertEquals("com.veldaren.android.appgo.RegisterActivity", shadowOf(hall).getNextStartedActivity().getAction());
		hall.findViewById(R.id.btn_board_setting).performClick(); // Settings stay open to a guest
		assertEquals("com.veldaren.android.appgo.SettingActivity",
				shadowOf(hall).getNextStartedActivityForResult().intent.getAction());
	}

	/** Opens the confirmation that the intent asks for, presses the button and returns its result. */
	private static Intent answer(Intent ask, int button) {
		// Builds the dialog from a copy of ask, keeping the original intent for the caller's
		// receiveResult.
		SimpleConfirm dlg = Robolectric.buildActivity(SimpleConfirm.class, new Intent(ask)).setup().get();
		dlg.findViewById(button).performClick();
		return shadowOf(dlg).getResultIntent();
	}

	/**
	 * Runs the login-end command again, then watches the heartbeat counter go to 1 when a beat is
	 * sent and back to 0 once the answer is handled.
	 */
	@Test
	public void heartbeatIsAnswered() throws Exception {
		StandIn.login("alice@go.test", "secret1");
		BasicApplication app = BasicApplication.getInstance();
		// The login's end (115) starts the beats, and may run before the hall is up, when a beat is not sent: run it
		// again as the dispatcher does, now that the hall is up. Its first beat goes out at once; the answer waits on
		// the main looper, which only waitFor runs.
		new LoginFinishedCommand().execute(app.getLocalUser().getInitialization());
		// Polled with Thread.sleep instead of waitFor: waitFor runs the main looper, which would
		// handle the answer and reset the counter to 0 before the 1 could be seen. The loop gives
		// up after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (app.getHeartBeat() != 1) {
			assertTrue("timed out waiting for the beat", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		waitFor("the answer", () -> app.getHeartBeat() == 0);
	}

	/**
	 * Logout in Settings finishes the hall and ends the session, and the login screen comes back
	 * usable only on resume.
	 */
	@Test
	public void logoutFromSettingsReturnsToTheLoginScreen() throws Exception {
		StandIn.server();
		GameGOActivity act = launcher();
		login(act, "alice@go.test", "secret1");
		BoardGOActivity hall = hall();
		waitFor("login finished", () -> BasicApplication.getInstance().isInitialized());
		hall.findViewById(R.id.btn_board_setting).performClick();
		Intent open = shadowOf(hall).getNextStartedActivityForResult().intent;
		// SettingActivity gets a copy of the intent, so open stays the same intent that
		// receiveResult is handed below.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(open)).setup().get();
		settings.findViewById(R.id.btn_logout).performClick();
		ShadowActivity shadow = shadowOf(settings);
		shadowOf(hall).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
		// Right after the result, the hall is finishing, the application is no longer initialized
		// and the login button is still disabled.
		assertTrue(hall.isFinishing());
		assertFalse(BasicApplication.getInstance().isInitialized());
		assertFalse(act.findViewById(R.id.btn_login).isEnabled());
		launcher.pause().resume(); // the login screen comes back
		assertFalse(act.isFinishing());
		assertTrue(act.findViewById(R.id.btn_login).isEnabled());
	}

	/**
	 * Two back presses bring up a confirmation; OK finishes the hall, and the login screen
	 * finishes too on its next resume.
	 */
	@Test
	public void backTwiceAndConfirmExitsTheApp() throws Exception {
		StandIn.server();
		GameGOActivity act = launcher();
		login(act, "alice@go.test", "secret1");
		BoardGOActivity hall = hall();
		waitFor("login finished", () -> BasicApplication.getInstance().isInitialized());
		hall.onBackPressed();
		hall.onBackPressed(); // within 200 ms
		Intent ask = shadowOf(hall).getNextStartedActivityForResult().intent;
		shadowOf(hall).receiveResult(ask, Activity.RESULT_OK, answer(ask, R.id.btn_ok));
		assertTrue(hall.isFinishing());
		launcher.pause().resume();
		assertTrue(act.isFinishing());
	}
}
