/*
 * Exercises the hall's room handling: creating, joining from the grid, leaving, refused joins,
 * fast and ranked pairing, invitations, a room limit, and a game resumed after a dropped
 * connection. The app logs in as alice through StandIn, while bob, and sometimes carol, are
 * WireClients sending raw opcode numbers. enterHall fills hall, flipper and grid. flipper holds
 * two fixed views plus one per open room, so its child count tells the tests whether a tab opened
 * or closed. Confirmations run as separate SimpleConfirm activities: dialog finds and builds one,
 * and answer feeds its result back to hall.
 */
package com.veldaren.android.gmgo.room;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.StandIn;
import com.veldaren.android.WireClient;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.appgo.R;
import com.veldaren.android.baseapp.SimpleConfirm;
import com.veldaren.android.gmgo.room.gmdlg.GmRulePanel;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.common.CGmConsultion;
import com.veldaren.android.message.common.CGmConsultionRsp;
import com.veldaren.android.message.common.CGmFirstUser;
import com.veldaren.android.message.common.CGmUserDisnet;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.common.QueueGradeRequest;
import com.veldaren.android.message.room.CreateRoomRequest;
import com.veldaren.android.message.room.GJoinRoomResponse;
import com.veldaren.android.message.room.JoinRoomRequest;
import com.veldaren.android.message.room.PlayApplyResult;
import com.veldaren.android.message.room.RoomSummary;
import com.veldaren.android.message.room.RoomTip;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomTest {

	private BoardGOActivity hall;
	private ViewFlipper flipper;
	private GridView grid;
	private WireClient bob;

	@After
	public void tearDown() throws Exception {
		ChannelHandler.close();
		// bob's queue may hold older messages, so the loop skips everything until the one naming
		// alice.
		if (bob != null) {
			// the server has left alice's rooms once it tells bob she is gone
			while (!"alice@go.test".equals(bob.receive(106, String.class))) {
			}
			bob.close();
		}
	}

	private void enterHall() throws Exception {
		hall = StandIn.login("alice@go.test", "secret1");
		flipper = (ViewFlipper) hall.findViewById(R.id.layout_frame);
		grid = (GridView) hall.findViewById(R.id.grid_list);
	}

	/** The hall's row of a room, -1 when the hall does not list it. */
	private int row(int roomId) {
		// Row 0 is not a room, since an empty hall still lists one entry. roomId is boxed for
		// equals, so the map must hold the id as an Integer to match.
		for (int i = 1; i < grid.getAdapter().getCount(); i++) {
			if (((Map<?, ?>) grid.getAdapter().getItem(i)).get("grid_text_room_id").equals(roomId)) {
				return i;
			}
		}
		return -1;
	}

	private int bobCreatesRoom() throws Exception {
		// The 913 reply carries the new room's id.
		bob.send(903, new CreateRoomRequest());
		return (Integer) bob.receive(913, Integer.class);
	}

	private void click(int id) {
		hall.findViewById(id).performClick();
	}

	private static String name(SGoRmNGm room, boolean black) {
		return (black ? room.tpnl_usif_bk : room.tpnl_usif_wt).nameView.getText().toString();
	}

	@Test
	public void createdRoomOpensATabAndIsListed() throws Exception {
		enterHall();
		click(R.id.btn_board_room);
		// Three children means the fixed two plus this room.
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		int roomId = hall.getCurrentRoomNum();
		SGoRmNGm room = (SGoRmNGm) hall.getRoom(roomId);
		assertEquals(room.getRoomView(), flipper.getCurrentView());
		assertEquals(View.VISIBLE, hall.findViewById(R.id.tab_room1).getVisibility());
		assertEquals(roomId + hall.getString(R.string.labelRoomTitle), ((Button) hall.findViewById(R.id.tab_room1)).getText());
		assertEquals(0, room.mng_obj.history.stones.size());
		assertTrue(name(room, true).startsWith("alice"));
		waitFor("the room in the hall", () -> row(roomId) > 0);
		// a swipe to the left from the last board wraps to the first, one to the right back to the last
		StandIn.swipe(hall, 600, 100);
		assertEquals(0, flipper.getDisplayedChild());
		StandIn.swipe(hall, 100, 600);
		assertEquals(room.getRoomView(), flipper.getCurrentView());
	}

	@Test
	public void joiningFromTheListShowsBothPlayers() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		int roomId = bobCreatesRoom();
		enterHall();
		grid.performItemClick(null, row(roomId), 0);
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		SGoRmNGm room = (SGoRmNGm) hall.getRoom(roomId);
		assertEquals(room.getRoomView(), flipper.getCurrentView());
		// bob, the creator, holds black, and alice takes white on joining.
		assertTrue(name(room, true).startsWith("bob"));
		assertTrue(name(room, false).startsWith("alice"));
		// bob is told of alice's entry, with her user id in val_str.
		CmDtIntString in = (CmDtIntString) bob.receive(907, CmDtIntString.class);
		assertEquals("alice@go.test", in.getVal_str());
		// The hall row updates separately, so it is waited for; bob is read as player2 once alice
		// shows as player1.
		waitFor("both players in the hall", () -> "alice".equals(((Map<?, ?>) grid.getAdapter().getItem(row(roomId))).get("grid_text_player1")));
		assertEquals("bob", ((Map<?, ?>) grid.getAdapter().getItem(row(roomId))).get("grid_text_player2"));
		// a second click on the row only brings the open room forward
		click(R.id.tab_board);
		grid.performItemClick(null, row(roomId), 0);
		assertEquals(room.getRoomView(), flipper.getCurrentView());
		assertEquals(3, flipper.getChildCount());
	}

	@Test
	public void leavingClosesTheTabAndAnEmptyRoomLeavesTheHalls() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		enterHall();
		click(R.id.btn_board_room);
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		int roomId = ((RoomSummary) bob.receive(108, RoomSummary.class)).getRoomId();
		// Back in a room with no game closes its tab without any confirmation, unlike the game in
		// the last test.
		hall.onBackPressed();
		waitFor("the tab closed", () -> flipper.getChildCount() == 2);
		assertEquals(View.INVISIBLE, hall.findViewById(R.id.tab_room1).getVisibility());
		// bob's 991 carries the left room's id.
		assertEquals(roomId, bob.receive(991, Integer.class));
	}

	@Test
	public void joiningARemovedRoomIsRefused() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		int roomId = bobCreatesRoom();
		enterHall();
		// bob leaves his room and waits for 991, so the server has dropped it before alice clicks.
		bob.send(990, leave(roomId));
		bob.receive(991, Integer.class);
		// the hall still lists the room until it runs the 991 queued behind this click
		grid.performItemClick(null, row(roomId), 0);
		waitFor("the refusal", () -> hall.getString(R.string.errRoomRemoved).equals(ShadowToast.getTextOfLatestToast()));
		// The refusal also removes the row and opens no tab.
		assertEquals(-1, row(roomId));
		assertEquals(2, flipper.getChildCount());
	}

	private CmDtIntString leave(int roomId) {
		// The leave payload: the room id in val_int and the leaving user's id in val_str, the same
		// shape bob later receives for alice in the last test.
		CmDtIntString out = new CmDtIntString();
		out.setVal_int(roomId);
		out.setVal_str(bob.userId);
		return out;
	}

	/** alice enters bob's game with carol while bob is away; its clocks run once he is back (1202). */
	@Test
	public void clocksRunOnceTheAwayPlayerComesBack() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		// carol is seated and the game started over raw opcodes; bob then drops, which carol
		// learns through 1200.
		WireClient carol = WireClient.login("carol@go.test", "secret3");
		int roomId = bobCreatesRoom();
		JoinRoomRequest join = new JoinRoomRequest();
		join.setRoomId(roomId);
		carol.send(904, join);
		carol.gets(909, GJoinRoomResponse.class);
		CGmConsultion rule = new CGmConsultion();
		rule.setRoomid(roomId);
		rule.setGameRoad(19);
		rule.setGameTimeAll(600);
		bob.send(640, rule);
		CGmFirstUser first = new CGmFirstUser();
		first.setRoomid(roomId);
		first.setFirstusid(bob.userId);
		bob.send(605, first);
		carol.gets(606, CGmFirstUser.class);
		bob.close();
		carol.gets(1200, CGmUserDisnet.class);
		enterHall();
		waitFor("the room in the hall", () -> row(roomId) > 0);
		// alice enters as a watcher of a game whose player is away.
		grid.performItemClick(null, row(roomId), 0);
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		SGoRmNGm room = (SGoRmNGm) hall.getRoom(roomId);
		bob = WireClient.login("bob@go.test", "secret2");
		// The wait sees the clock load, then fall below the rule's 600, so it is running.
		waitFor("the clocks of 1202", () -> room.prm_gm_tmfst.tm_remall > 0);
		waitFor("a clock tick", () -> room.prm_gm_tmfst.tm_remall < 600);
		carol.close();
	}

	@Test
	public void fastPairingJoinsAWaitingRoom() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		int roomId = bobCreatesRoom();
		enterHall();
		// Fast pairing takes bob's waiting room.
		click(R.id.btn_board_fast);
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		assertEquals(roomId, hall.getCurrentRoomNum());
	}

	@Test
	public void fastPairingWithoutAWaitingRoomSaysSo() throws Exception {
		enterHall();
		// A count of 1 is the hall with no rooms.
		waitFor("no room in the hall", () -> grid.getAdapter().getCount() == 1);
		click(R.id.btn_board_fast);
		waitFor("the alert", () -> hall.getString(R.string.errFastCouple).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, flipper.getChildCount());
	}

	private void bobQueues() throws Exception {
		QueueGradeRequest req = new QueueGradeRequest();
		req.setOp(1);
		bob.send(20, req);
	}

	@Test
	public void rankedQueuePairsTwoUsersInARoom() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		enterHall();
		click(R.id.btn_board_grade);
		// While queued, the ranked button offers to cancel.
		assertEquals(hall.getString(R.string.board_grade_cancel), ((Button) hall.findViewById(R.id.btn_board_grade)).getText());
		Thread.sleep(300);
		bobQueues();
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		// bob's tip flags the room as ranked and names the room alice was put in; the button then
		// returns to its usual label.
		RoomTip tip = (RoomTip) bob.receive(107, RoomTip.class);
		assertTrue(tip.isGrade());
		assertEquals(tip.getRoomId(), hall.getCurrentRoomNum());
		assertEquals(hall.getString(R.string.board_grade), ((Button) hall.findViewById(R.id.btn_board_grade)).getText());
	}

	/** Rooms the server opens are not limited: a fourth and fifth room move the tab window. */
	@Test
	public void roomListClickShowsTheRightBoardOnceTheTabsMoved() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		enterHall();
		// ids holds the three rooms opened with btn_board_room, which become children 3 to 5.
		int[] ids = new int[3];
		for (int n = 3; n <= 5; n++) {
			click(R.id.btn_board_room);
			// A final copy of n, since the lambda cannot capture the loop variable.
			final int count = n;
			waitFor("room " + n, () -> flipper.getChildCount() == count);
			ids[n - 3] = hall.getCurrentRoomNum();
		}
		// A fourth click is refused with errRoomLimit, and an invitation is answered with result 3
		// instead of the 0 an accepted one gets.
		click(R.id.btn_board_room);
		waitFor("the limit", () -> hall.getString(R.string.errRoomLimit).equals(ShadowToast.getTextOfLatestToast()));
		invite();
		assertEquals(3, ((PlayApplyResult) bob.gets(253, PlayApplyResult.class)).getResult());
		// Ranked rooms still open past that limit as children 6 and 7; each round waits for the
		// button to leave the queue before bob queues again.
		for (int n = 6; n <= 7; n++) {
			click(R.id.btn_board_grade);
			Thread.sleep(300);
			bobQueues();
			final int count = n;
			waitFor("ranked room " + n, () -> flipper.getChildCount() == count);
			waitFor("queue left", () -> hall.getString(R.string.board_grade)
					.equals(((Button) hall.findViewById(R.id.btn_board_grade)).getText()));
		}
		// two fixed boards and five rooms: the window shows the rooms only, from the first
		assertEquals(ids[0] + hall.getString(R.string.labelRoomTitle), ((Button) hall.findViewById(R.id.tab_board)).getText());
		waitFor("the room in the hall", () -> row(ids[1]) > 0);
		// Clicking the second room's row must show that room's own view, even though the tab
		// window has moved.
		grid.performItemClick(null, row(ids[1]), 0);
		assertEquals(ids[1], hall.getCurrentRoomNum());
		assertEquals(hall.getRoom(ids[1]).getRoomView(), flipper.getCurrentView());
	}

	private static void invite() throws Exception {
		StandIn.server().command("invite bob@go.test alice@go.test");
	}

	@Test
	public void acceptedInvitationAnswersAndOpensARoom() throws Exception {
		bob = WireClient.login("bob@go.test", "secret2");
		enterHall();
		invite();
		// The invitation arrives as a confirmation with layout apply_g_confirm that names bob; its
		// refuse label carries a (15) suffix.
		SimpleConfirm dialog = dialog(R.layout.apply_g_confirm);
		assertTrue(((TextView) dialog.findViewById(R.id.labelPlayApply)).getText().toString().contains("bob"));
		assertEquals(hall.getString(R.string.btnRefuse) + "(15)", ((Button) dialog.findViewById(R.id.btn_refuse)).getText());
		answer(dialog, R.id.btn_accept);
		// Accepting answers bob with result 0 and his own id, then opens the room; bob's 107 tip
		// names the same room.
		PlayApplyResult answer = (PlayApplyResult) bob.receive(253, PlayApplyResult.class);
		assertEquals(0, answer.getResult());
		assertEquals("bob@go.test", answer.getUserId());
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		RoomTip tip = (RoomTip) bob.receive(107, RoomTip.class);
		assertEquals(tip.getRoomId(), hall.getCurrentRoomNum());
	}

	/** The intent of the confirmation the hall asked for last. */
	private Intent ask;

	/** The confirmation the hall asked for (a SimpleConfirm with this layout), shown. */
	private SimpleConfirm dialog(int layout) throws Exception {
		// A one-slot array lets the lambda store the match. Each poll discards started activities
		// whose layout extra differs and stops on a match or when none are left, so waitFor
		// retries until the wanted one has been started.
		ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
		waitFor("the confirmation", () -> {
			while ((asked[0] = shadowOf(hall).getNextStartedActivityForResult()) != null
					&& asked[0].intent.getIntExtra("layout", 0) != layout) {
			}
			return asked[0] != null;
		});
		ask = asked[0].intent;
		// The dialog is built from a copy of the intent, and setup brings it up to shown.
		return Robolectric.buildActivity(SimpleConfirm.class, new Intent(ask)).setup().get();
	}

	/** The button pressed on the dialog, whose result goes back to the hall. */
	private void answer(SimpleConfirm dialog, int button) {
		dialog.findViewById(button).performClick();
		// receiveResult delivers the dialog's result code and intent to the hall as the answer to
		// the request ask came from.
		shadowOf(hall).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
	}

	/**
	 * alice drops out of a game in play and logs in again: the game's room comes back to her (1201); leaving it
	 * while the game goes on asks first, then gives the game up (706) and leaves (990).
	 */
	@Test
	public void gameInPlayResumesAndIsLeftOnlyAfterConfirmation() throws Exception {
		// The game starts as in GameTest's startGame, but with the rule panel's default choices
		// and bob's default response.
		bob = WireClient.login("bob@go.test", "secret2");
		enterHall();
		click(R.id.btn_board_room);
		waitFor("the room tab", () -> flipper.getChildCount() == 3);
		int roomId = hall.getCurrentRoomNum();
		SGoRmNGm room = (SGoRmNGm) hall.getRoom(roomId);
		JoinRoomRequest join = new JoinRoomRequest();
		join.setRoomId(roomId);
		bob.send(904, join);
		waitFor("bob in the room", () -> room.rmuser_Info("bob@go.test") != null);
		room.btn_lk_dready.performClick();
		bob.send(82, WireClient.intBool(roomId, true));
		GmRulePanel rule = room.tpnl_dlgs.consultDlg;
		waitFor("the rule panel", () -> rule.root.getVisibility() == View.VISIBLE);
		rule.okButton.performClick();
		bob.gets(641, CGmConsultion.class);
		CGmConsultionRsp agree = new CGmConsultionRsp();
		agree.setRoomid(roomId);
		bob.send(642, agree);
		bob.gets(606, CGmFirstUser.class);
		waitFor("the game", () -> room.is_InGmPlaying());

		// Closing the app's channel drops alice; bob reads 1200 and then 106 for her before she
		// logs in again.
		ChannelHandler.close();
		bob.gets(1200, CGmUserDisnet.class);
		bob.receive(106, String.class);
		enterHall();
		// No click is needed: the room reopens as the third child and is still in play.
		waitFor("the room back", () -> flipper.getChildCount() == 3);
		SGoRmNGm back = (SGoRmNGm) hall.getRoom(roomId);
		assertEquals(back.getRoomView(), flipper.getCurrentView());
		assertTrue(back.is_InGmPlaying());

		hall.onBackPressed();
		// Cancelling the quit confirmation keeps the tab; confirming closes it, and bob then reads
		// 706 with the room id before 990 with alice's id.
		answer(dialog(R.layout.quit_room_confirm), R.id.btn_cancel);
		assertEquals(3, flipper.getChildCount());
		hall.onBackPressed();
		answer(dialog(R.layout.quit_room_confirm), R.id.btn_ok);
		waitFor("the tab closed", () -> flipper.getChildCount() == 2);
		assertEquals(roomId, bob.gets(706, Integer.class));
		assertEquals("alice@go.test", ((CmDtIntString) bob.gets(990, CmDtIntString.class)).getVal_str());
	}
}
