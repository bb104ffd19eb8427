/*
 * Plays matches and contest games between alice, logged in through the app, and bob on a
 * WireClient, with the server steered through StandIn console commands. Matches are found by name
 * in the hall's match list, where row 0 holds titles and row i maps to getMatchInfo(i - 1);
 * itemAction() records each handle in created so that tearDown destroys those matches, closes bob
 * and exits the hall. contest() brings both users into one contest room with bob playing black,
 * and the last two tests carry that game to its end.
 */
package com.veldaren.android.baseapp.match;

import static com.veldaren.android.StandIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.veldaren.android.StandIn;
import com.veldaren.android.WireClient;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.common.CGmOverRstGO;
import com.veldaren.android.message.common.CmCtGmStart;
import com.veldaren.android.message.common.CmCtGuessSD;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.match.ApplyPScoreRequest;
import com.veldaren.android.message.match.EnterQueueRequest;
import com.veldaren.android.message.match.RegisterRequest;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	/**
	 * Kept in a field so tearDown closes bob's connection even when a test fails.
	 */
	private WireClient bob;
	/**
	 * A field rather than a local, so the lambdas in contest() and the later tests can read it
	 * after it is assigned.
	 */
	private int roomId;
	/** The matches a test created, destroyed after it. */
	private final List<String> created = new ArrayList<String>();

	@After
	public void tearDown() throws Exception {
		// Matches are destroyed first, while bob and alice are still connected.
		for (String itemAction : created) {
			console("match destroy " + itemAction);
		}
		if (bob != null) {
			bob.close();
		}
		BasicActivity hall = BasicApplication.getInstance().getMainActivity();
		if (hall != null) {
			hall.doExit();
		}
		ChannelHandler.close();
	}

	/** Types a console command of the stand-in. */
	private static void console(String line) throws Exception {
		StandIn.server().command(line);
	}

	/** The hall's match-list row of the named match (row 0 is the title). */
	private static int row(GridView grid, String name) {
		for (int i = 1; i < grid.getAdapter().getCount(); i++) {
			if (name.equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("grid_text_match_name"))) {
				return i;
			}
		}
		// Returns -1 when no data row carries the name; callers test for a value greater than 0 or
		// less than 0.
		return -1;
	}

	/** Shows the hall's match list and opens the named match's MatchInfoActivity from its row. */
	private static MatchInfoActivity open(BoardGOActivity hall, String name) throws Exception {
		hall.findViewById(R.id.tab_match_list).performClick();
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		waitFor("the match " + name, () -> row(grid, name) > 0);
		// Passes a null view and the found position; StandIn.started then supplies the
		// MatchInfoActivity intent that the click started.
		grid.performItemClick(null, row(grid, name), 0);
		return Robolectric.buildActivity(MatchInfoActivity.class, StandIn.started("MatchInfoActivity")).setup().get();
	}

	/** The itemAction of the named match in the hall's list, destroyed after the test. */
	private String itemAction(BoardGOActivity hall, String name) {
		// Shifts by one for the title row: a match in grid row 3 is getMatchInfo(2). The name must
		// already be in the list, or row() yields -1 and the index becomes -2.
		String itemAction = BasicApplication.getInstance().getMatchInfo(row((GridView) hall.findViewById(R.id.grid_list), name) - 1)
				.getItemAction();
		created.add(itemAction);
		return itemAction;
	}

	private static String column(GridView grid, String name, String column) {
		// String.valueOf turns a missing cell into the text "null" instead of throwing.
		return String.valueOf(((Map<?, ?>) grid.getAdapter().getItem(row(grid, name))).get(column));
	}

	private static String players(GridView grid, String name) {
		int row = row(grid, name);
		// Reads the player count from a freshly inflated row view, as it is shown in
		// grid_text_players.
		TextView v = (TextView) grid.getAdapter().getView(row, null, grid).findViewById(R.id.grid_text_players);
		return v.getText().toString();
	}

	/**
	 * Registration from the match screen must raise the hall's count from 0 to 1 and disable the
	 * register button on the next opening.
	 */
	@Test
	public void registeringForAnArenaMatchRaisesItsPlayerCountInTheHall() throws Exception {
		console("match create 14 Arena5 5"); // five teams: four buttons
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		MatchInfoActivity info = open(hall, "Arena5");
		itemAction(hall, "Arena5");
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		assertEquals("0", players(grid, "Arena5"));
		info.findViewById(R.id.btn_match_info3).performClick(); // group 3
		waitFor("the count", () -> "1".equals(players(grid, "Arena5")));
		MatchInfoActivity again = open(hall, "Arena5");
		assertEquals(false, again.findViewById(R.id.btn_match_info1).isEnabled()); // registered now
	}

	/**
	 * The match is destroyed on the server while its screen stays open, so the later register
	 * click must fail with errMatchDestroyed.
	 */
	@Test
	public void aMatchErrorShowsItsToast() throws Exception {
		console("match create 15 Swiss1 0");
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		MatchInfoActivity info = open(hall, "Swiss1");
		String itemAction = itemAction(hall, "Swiss1");
		console("match destroy " + itemAction);
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		waitFor("the row removed", () -> row(grid, "Swiss1") < 0);
		info.findViewById(R.id.btn_match_info1).performClick();
		waitFor("errMatchDestroyed", () -> hall.getString(R.string.errMatchDestroyed).equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Every console command changes the match on the server, and the hall's row must follow: new
	 * row, player count, registered flag, round and finished status.
	 */
	@Test
	public void theMatchListFollowsTheServersPushes() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		hall.findViewById(R.id.tab_match_list).performClick();
		GridView grid = (GridView) hall.findViewById(R.id.grid_list);
		console("match create 13 Knockout1 0");
		waitFor("the new match", () -> row(grid, "Knockout1") > 0);
		String itemAction = itemAction(hall, "Knockout1");
		console("match register " + itemAction + " alice@go.test bob@go.test");
		waitFor("two registered by the manager", () -> "2".equals(players(grid, "Knockout1")));
		// Still registered after the manager's registration, since alice is one of the two
		// registered users.
		assertEquals(true, BasicApplication.getInstance().getMatchInfo(itemAction).isRegistered());
		console("match unregister " + itemAction + " alice@go.test");
		waitFor("one unregistered", () -> "1".equals(players(grid, "Knockout1")));
		assertEquals(false, BasicApplication.getInstance().getMatchInfo(itemAction).isRegistered());
		console("match stage " + itemAction + " 4 2");
		waitFor("round 2", () -> hall.getString(R.string.labelMatchOn, 2).equals(column(grid, "Knockout1", "grid_text_match_status")));
		console("match over " + itemAction);
		waitFor("finished", () -> hall.getString(R.string.labelMatchOver).equals(column(grid, "Knockout1", "grid_text_match_status")));
	}

	/**
	 * Once both users are registered and the match reaches stage 3, the first button turns into a
	 * queue button; when both queue, alice's hall gets a contest room.
	 */
	@Test
	public void theRegisteredUsersOfAnEntryMatchQueueIntoOneContestRoom() throws Exception {
		console("match create 16 Entry1 0");
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		bob = WireClient.login("bob@go.test", "secret2");
		open(hall, "Entry1").findViewById(R.id.btn_match_info1).performClick(); // register
		String itemAction = itemAction(hall, "Entry1");
		waitFor("registered", () -> BasicApplication.getInstance().getMatchInfo(itemAction).isRegistered());
		RegisterRequest reg = new RegisterRequest();
		reg.setItemAction(itemAction);
		// bob registers over the wire, since the queue needs both users.
		bob.send(3816, reg);
		console("match stage " + itemAction + " 3 1");
		waitFor("round 1", () -> BasicApplication.getInstance().getMatchInfo(itemAction).getStage() == 3);
		MatchInfoActivity info = open(hall, "Entry1");
		Button button = (Button) info.findViewById(R.id.btn_match_info1);
		assertEquals(hall.getString(R.string.labelMatchQueue), button.getText().toString());
		button.performClick();
		waitFor("queued", () -> BasicApplication.getInstance().getMatchInfo(itemAction).isQueued());
		assertEquals(hall.getString(R.string.labelMatchQueueCancel),
				((Button) open(hall, "Entry1").findViewById(R.id.btn_match_info1)).getText().toString());
		EnterQueueRequest ready = new EnterQueueRequest();
		ready.setItemAction(itemAction);
		ready.setReady(true);
		bob.send(3863, ready);
		// bob's reply gives the room id, and alice's hall must hold a contest room under that same
		// id.
		int roomId = ((JoinMatchRoomResponse) bob.receive(5005, JoinMatchRoomResponse.class)).getRoomId();
		waitFor("the contest room", () -> hall.getRoom(roomId) instanceof SGoRmCtGm);
		// Entering the room resets the hall's match button to its first label.
		assertEquals(hall.getString(R.string.board_match), ((Button) hall.findViewById(R.id.btn_board_match)).getText().toString());
	}

	/**
	 * Each click only toggles the label after the server answers, hence waitFor on both changes.
	 */
	@Test
	public void theMatchQueueButtonTogglesOnTheServersAnswers() throws Exception {
		BoardGOActivity hall = StandIn.login("alice@go.test", "secret1");
		Button button = (Button) hall.findViewById(R.id.btn_board_match);
		button.performClick();
		waitFor("in the queue", () -> hall.getString(R.string.board_match_cancel).equals(button.getText().toString()));
		button.performClick();
		waitFor("out of the queue", () -> hall.getString(R.string.board_match).equals(button.getText().toString()));
	}

	/**
	 * alice (the app) and bob queue for a personal-score match and land in one contest room; after the countdown
	 * alice guesses odd (the dialog's first choice) and bob holds even, so bob plays black. Returns alice's room.
	 */
	private SGoRmCtGm contest(BoardGOActivity hall) throws Exception {
		// Stored in the field so tearDown closes it.
		bob = WireClient.login("bob@go.test", "secret2");
		Button button = (Button) hall.findViewById(R.id.btn_board_match);
		button.performClick();
		waitFor("in the queue", () -> hall.getString(R.string.board_match_cancel).equals(button.getText().toString()));
		ApplyPScoreRequest apply = new ApplyPScoreRequest();
		apply.setUserId(bob.userId);
		bob.send(3551, apply);
		roomId = ((JoinMatchRoomResponse) bob.receive(5005, JoinMatchRoomResponse.class)).getRoomId();
		waitFor("the contest room", () -> hall.getRoom(roomId) != null);
		SGoRmCtGm room = (SGoRmCtGm) hall.getRoom(roomId);
		assertEquals(roomId, hall.getCurrentRoomNum());
		// Joining the room takes alice out of the queue, and her match button goes back to its
		// first label.
		assertEquals(hall.getString(R.string.board_match), button.getText().toString()); // out of the queue
		// The countdown dialog is showing as soon as the room exists; the guessing dialog follows
		// it.
		assertEquals(View.VISIBLE, room.view_dlgs.findViewById(com.veldaren.android.gmgo.R.id.fmdlgtmdisct).getVisibility());
		View guessing = room.view_dlgs.findViewById(com.veldaren.android.gmgo.R.id.fmdlgstnsel);
		waitFor("the guess", () -> guessing.getVisibility() == View.VISIBLE);
		guessing.findViewById(com.veldaren.android.gmgo.R.id.btmbtnok).performClick();
		CmCtGuessSD guess = new CmCtGuessSD();
		guess.setRoomid(roomId);
		bob.send(5003, guess);
		// bob's start message names him as the first to play, matching black.
		assertEquals(bob.userId, ((CmCtGmStart) bob.receive(5004, CmCtGmStart.class)).getFirstusid());
		waitFor("the game", () -> room.prm_gm_status == 3);
		bob.playStone(5101, roomId, 3, 15, 1, 600, 3);
		// bob's stone at column 3, row 15 must appear on alice's board with colour 1, black.
		waitFor("bob's stone on alice's board", () -> room.mng_obj.position.getStone(3, 15).p_col == 1);
		return room;
	}

	/**
	 * alice answers bob's stone with a white one through a real tap and the stone button, then bob
	 * surrenders and alice's room shows her as winner.
	 */
	@Test
	public void twoQueuedUsersPlayInOneContestRoomUntilTheGameIsOver() throws Exception {
		SGoRmCtGm room = contest(StandIn.login("alice@go.test", "secret1"));
		// alice answers with white: a tap on the board, then the stone button
		View view = room.getRoomView().findViewById(com.veldaren.android.gmgo.R.id.sGoBoardView);
		// Draws the board once into a bitmap before its geometry is read below.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		Point p = room.mng_obj.cellToPixel(15, 3);
		// Adds half of STSZ_19 to the cell's pixel offset so the tap lands in the middle of point
		// 15,3.
		float x = room.mng_obj.originX + p.x + TSSGoDrawUtils.STSZ_19 / 2, y = room.mng_obj.originY + p.y + TSSGoDrawUtils.STSZ_19 / 2;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		room.btn_gostn.performClick();
		DtGoStnPosition seen = ((DtGoGmGStone) bob.receive(5102, DtGoGmGStone.class)).getPosition();
		// bob sees the stone at 15,3 in colour 2, white.
		assertEquals("15,3,2", seen.getPx() + "," + seen.getPy() + "," + seen.getCol());

		bob.send(5118, roomId); // surrender
		CGmOverRstGO over = (CGmOverRstGO) bob.receive(5121, CGmOverRstGO.class);
		assertEquals("alice@go.test", over.getWinner());
		waitFor("the result", () -> room.prm_gm_status == 4);
		// The game text begins with alice's name in corner brackets, naming the winner.
		assertEquals(true, room.txv_gmif.getText().toString().startsWith("\u3010alice\u3011"));
	}

	/**
	 * Counting runs as ask, agree, mark, propose and accept; the result bob proposes must end the
	 * game with his score.
	 */
	@Test
	public void aCountedContestGameEndsOnTheAgreedResult() throws Exception {
		SGoRmCtGm room = contest(StandIn.login("alice@go.test", "secret1"));
		room.btn_gm_dcalc.performClick(); // alice asks to count
		// Each of alice's steps reaches bob carrying her user id as its string value.
		assertEquals("alice@go.test", ((CmDtIntString) bob.receive(5131, CmDtIntString.class)).getVal_str());
		DtGoGmCalcRsp agree = new DtGoGmCalcRsp();
		agree.setRoomid(roomId);
		agree.setAgreeAble(true);
		bob.send(5132, agree);
		// gameState 3 is the marking state the waitFor label names, entered after bob agrees to
		// count.
		waitFor("marking dead stones", () -> room.mng_obj.gameState == 3);
		room.btn_jdgrtn.performClick(); // alice is done marking
		assertEquals("alice@go.test", ((CmDtIntString) bob.receive(5112, CmDtIntString.class)).getVal_str());
		DtGoGmCalcResult result = new DtGoGmCalcResult(); // black proposes the result
		result.setRoomid(roomId);
		result.setWinner(bob.userId);
		result.setWinscr("361");
		bob.send(5113, result);
		View query = room.view_dlgs.findViewById(com.veldaren.android.gmgo.R.id.fmqrydlg);
		waitFor("the proposed result", () -> query.getVisibility() == View.VISIBLE);
		query.findViewById(com.veldaren.android.gmgo.R.id.btmbtnok).performClick(); // alice agrees
		// The final result carries the score bob proposed, 361, back to him.
		assertEquals("361", ((CGmOverRstGO) bob.receive(5121, CGmOverRstGO.class)).getWinscore());
		waitFor("the result", () -> room.prm_gm_status == 4);
		assertEquals(true, room.txv_gmif.getText().toString().startsWith("\u3010bob\u3011"));
	}
}
