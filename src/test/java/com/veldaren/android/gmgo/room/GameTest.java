/*
 * Plays whole games between the app, logged in through StandIn as alice, and bob, a WireClient on
 * the socket, checking both the room's widgets and the messages bob reads. startGame takes a fresh
 * room through readiness, the rule panel and bob's agreement until prm_gm_status is 3. tap turns a
 * board point into touches on the board view, and play adds the stone button. bobPlays sends a
 * white stone and waits for alice's history to grow by one. The fields are set by startGame or by
 * the watcher test, and tearDown ends a game still at status 3 before closing both connections;
 * play needs alice to hold the move, so calls alternate with bobPlays.
 */
package com.veldaren.android.gmgo.room;

import static com.veldaren.android.StandIn.waitFor;
import static com.veldaren.android.WireClient.intBool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.veldaren.android.StandIn;
import com.veldaren.android.WireClient;
import com.veldaren.android.appgo.BoardGOActivity;
import com.veldaren.android.appgo.R;
import com.veldaren.android.def.Operation;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.gmgo.board.GoOnlineGame;
import com.veldaren.android.gmgo.room.gmdlg.GmRulePanel;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.common.CGmConsultion;
import com.veldaren.android.message.common.CGmConsultionRsp;
import com.veldaren.android.message.common.CGmFirstUser;
import com.veldaren.android.message.common.CGmPairOk;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoPass;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.CreateRoomRequest;
import com.veldaren.android.message.room.GJoinRoomResponse;
import com.veldaren.android.message.room.JoinRoomRequest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A game of Go in a room through the stand-in: the app (alice) owns the room and holds black on 9x9 (19x19 with
 * a handicap), bob is a socket client seated opposite her. Native graphics: the board copies its bitmaps
 * (Bitmap.createBitmap) as a device does, where the legacy shadow hands back the same bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	/**
	 * Colour codes as p_col and the stone messages carry them; an empty point reads -1.
	 */
	private static final int BLACK = 1, WHITE = 2;

	private BoardGOActivity hall;
	private SGoRmNGm room;
	private int roomId;
	private WireClient bob;

	@After
	public void tearDown() throws Exception {
		// A game left at status 3 is ended by bob's surrender, and the wait for status 4 comes
		// before the channels close. bob is null once the disconnection test drops him, which
		// skips both this and the close below.
		if (room != null && room.prm_gm_status == 3 && bob != null) {
			bob.send(Operation.S_GO_SURREND, roomId);
			waitFor("the game over", () -> room.prm_gm_status == 4);
		}
		ChannelHandler.close();
		if (bob != null) {
			bob.close();
		}
	}

	private void startGame() throws Exception {
		startGame(0);
	}

	/**
	 * alice opens a room, bob joins, both are ready; alice proposes black for her, 3 undos and the handicap (none:
	 * 9x9, else 19x19), bob agrees.
	 */
	private void startGame(int handicap) throws Exception {
		hall = StandIn.login("alice@go.test", "secret1");
		bob = WireClient.login("bob@go.test", "secret2");
		hall.findViewById(R.id.btn_board_room).performClick();
		// The room is the one btn_board_room creates; its number is known once getCurrentRoomNum
		// turns positive.
		waitFor("the room", () -> hall.getCurrentRoomNum() > 0);
		roomId = hall.getCurrentRoomNum();
		room = (SGoRmNGm) hall.getRoom(roomId);
		JoinRoomRequest join = new JoinRoomRequest();
		join.setRoomId(roomId);
		bob.send(Operation.R_JOIN_ROOM, join);
		waitFor("bob in the room", () -> room.rmuser_Info("bob@go.test") != null);

		room.btn_lk_dready.performClick();
		bob.send(Operation.S_COM_RMGMREADY, intBool(roomId, true));
		GmRulePanel rule = room.tpnl_dlgs.consultDlg;
		waitFor("the rule panel", () -> rule.root.getVisibility() == View.VISIBLE);
		// These are spinner positions: road 2 gives 9x9 and 0 gives 19x19, as the getGameRoad
		// check below confirms, and handicap 0 places no stones while 9 places the nine star
		// points of the handicap test.
		rule.roadSpinner.setSelection(handicap == 0 ? 2 : 0);
		rule.ranziSpinner.setSelection(handicap);
		rule.stoneColSpinner.setSelection(1);
		rule.regCtSpinner.setSelection(2);
		rule.okButton.performClick();
		CGmConsultion proposed = (CGmConsultion) bob.gets(Operation.R_GO_CONSULTION, CGmConsultion.class);
		assertEquals(handicap == 0 ? 9 : 19, proposed.getGameRoad());
		CGmConsultionRsp agree = new CGmConsultionRsp();
		agree.setRoomid(roomId);
		// rspresult 0 is taken as agreement, since the game then starts.
		agree.setRspresult(0);
		bob.send(Operation.S_GO_CONSULTIONRSP, agree);
		assertEquals("alice@go.test", ((CGmFirstUser) bob.gets(Operation.R_GO_GMFIRSTUSER, CGmFirstUser.class)).getFirstusid());
		// With a handicap white opens, so alice is then expected to be unable to place.
		waitFor("the game", () -> room.prm_gm_status == 3 && room.mng_obj.canPlaceNow() == (handicap == 0));
		assertEquals(proposed.getGameRoad(), room.mng_obj.boardSize);
	}

	/** alice taps the point and confirms the stone; bob sees it. */
	private void play(int x, int y) throws Exception {
		tap(x, y);
		// The tap only selects the point; btn_gostn sends the stone, which bob reads as a GMGSTN
		// message.
		assertTrue("stone button", room.btn_gostn.isEnabled());
		room.btn_gostn.performClick();
		DtGoStnPosition seen = ((DtGoGmGStone) bob.gets(Operation.S_GO_GMGSTN, DtGoGmGStone.class)).getPosition();
		assertEquals(x + "," + y + "," + BLACK, seen.getPx() + "," + seen.getPy() + "," + seen.getCol());
	}

	/** alice taps the point of the board. */
	private void tap(int x, int y) {
		GoOnlineGame board = room.mng_obj;
		View view = room.getRoomView().findViewById(R.id.sGoBoardView);
		// A boardLength of 0 means the view has not laid out its board; one draw onto an offscreen
		// bitmap fills in the origin and sizes used below.
		if (board.boardLength == 0) {
			view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		}
		Point p = board.cellToPixel(x, y);
		// Half a 9-board stone size is added so the touch lands inside the cell rather than on the
		// pixel cellToPixel returns.
		int half = TSSGoDrawUtils.STSZ_9 / 2;
		touch(view, MotionEvent.ACTION_DOWN, board.originX + p.x + half, board.originY + p.y + half);
		touch(view, MotionEvent.ACTION_UP, board.originX + p.x + half, board.originY + p.y + half);
	}

	private static void touch(View view, int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** bob plays white at the point; alice's board shows it. */
	private void bobPlays(int x, int y) throws Exception {
		// Counting first lets the wait confirm the move was applied on alice's board, not just
		// sent.
		int moves = room.mng_obj.history.stones.size();
		bob.playStone(Operation.S_GO_GMGSTN, roomId, x, y, WHITE, 900, 3);
		waitFor("bob's stone", () -> room.mng_obj.history.stones.size() == moves + 1);
	}

	private int col(int x, int y) {
		return room.mng_obj.position.getStone(x, y).p_col;
	}

	@Test
	public void stonesGoBothWaysAndCapture() throws Exception {
		startGame();
		// Trace: black (7,8) takes white (8,8), shut in by (8,7) and (7,8); white (1,0) takes
		// black (0,0), shut in by (0,1) and (1,0). Each side captures one stone.
		play(8, 7);
		bobPlays(8, 8);
		play(0, 0);
		bobPlays(0, 1);
		play(7, 8);
		assertEquals(-1, col(8, 8));
		bobPlays(1, 0);
		assertEquals(-1, col(0, 0));
		assertEquals(WHITE, col(1, 0));
		assertEquals(1, room.mng_obj.position.whiteCaptured);
		assertEquals(1, room.mng_obj.position.blackCaptured);

		// the estimate of this position: black holds the corner (8,8) it captured in, white (0,0); each has 1 prisoner
		room.btn_gm_dojudge.performClick();
		waitFor("the estimate", () -> room.tpnl_jdgif.isVisible());
		// Only the message's tail is compared: a figure, CAP_WHITE's text, then another figure.
		String shown = room.tpnl_jdgif.messageText.getText().toString();
		assertTrue(shown, shown.endsWith(": 2 ; " + hall.getString(com.veldaren.android.gmgo.R.string.CAP_WHITE) + " : 2"));
	}

	@Test
	public void handicapStonesAreBlackStarPointsAndWhiteMovesFirst() throws Exception {
		startGame(9);
		for (int x = 0; x < 19; x++) {
			for (int y = 0; y < 19; y++) {
				boolean star = (x == 3 || x == 9 || x == 15) && (y == 3 || y == 9 || y == 15);
				assertEquals(x + "," + y, star ? BLACK : -1, col(x, y));
			}
		}
		assertFalse(room.mng_obj.canPlaceNow());
		bobPlays(2, 3);
		assertTrue(room.mng_obj.canPlaceNow());
	}

	/** alice asks to take back; bob answers. */
	private void askUndo(boolean bobAgrees) throws Exception {
		// The undo button sits behind the more button.
		room.btn_gm_more.performClick();
		room.btn_gm_aprgt.performClick();
		bob.gets(Operation.S_GO_REGETREQ, Integer.class);
		bob.send(Operation.S_GO_REGETRSP, intBool(roomId, bobAgrees));
		// Either answer gives the move back to alice: after a refusal bob's stone stands and it is
		// her turn anyway, and after an acceptance her move and his are both gone.
		waitFor("alice to move again", () -> room.mng_obj.canPlaceNow());
	}

	@Test
	public void undoRefusedKeepsTheBoardAcceptedTakesBackTwoMoves() throws Exception {
		startGame();
		play(4, 4);
		bobPlays(3, 3);
		askUndo(false);
		assertEquals(2, room.mng_obj.history.stones.size());
		assertEquals(WHITE, col(3, 3));
		play(5, 5);
		bobPlays(2, 2);
		// Accepted: (5,5) and (2,2) go, leaving the first two stones.
		askUndo(true);
		assertEquals(2, room.mng_obj.history.stones.size());
		assertEquals(-1, col(5, 5));
		assertEquals(-1, col(2, 2));
		assertEquals(WHITE, col(3, 3));
		play(5, 5); // the point taken back is free again, and the stone goes to bob
	}

	private void answerQuery(boolean ok) {
		View dlg = room.view_dlgs.findViewById(R.id.fmqrydlg);
		// Checking visibility first means a click on a hidden dialog cannot pass.
		assertEquals(View.VISIBLE, dlg.getVisibility());
		dlg.findViewById(ok ? R.id.btmbtnok : R.id.btmbtncnl).performClick();
	}

	private String gameInfo() {
		return room.txv_gmif.getText().toString();
	}

	@Test
	public void surrenderLosesTheGame() throws Exception {
		startGame();
		play(4, 4);
		bobPlays(3, 3);
		room.btn_gm_surrend.performClick();
		answerQuery(true);
		bob.gets(Operation.S_GO_SURREND, Integer.class);
		// The status is asserted without waiting, right after bob reads the surrender.
		assertEquals(4, room.prm_gm_status);
		// The info line opens with the winner's bracketed name, here bob.
		assertTrue(gameInfo(), gameInfo().startsWith("【bob】"));
		assertTrue(room.tpnl_avidlgs.is_Showing());
	}

	@Test
	public void drawAgreedEndsEven() throws Exception {
		startGame();
		// The draw offer also sits behind the more button and needs alice's confirmation.
		room.btn_gm_more.performClick();
		room.btn_gm_apstf.performClick();
		answerQuery(true);
		bob.gets(Operation.S_GO_STDOFFREQ, Integer.class);
		bob.send(Operation.S_GO_STDOFFRSP, intBool(roomId, true));
		waitFor("the game over", () -> room.prm_gm_status == 4);
		assertEquals(hall.getString(com.veldaren.android.gmgo.R.string.MSG_GAMESTANDOFF), gameInfo());
	}

	@Test
	public void opponentBackResumesTheGameAndAwayTooLongLosesIt() throws Exception {
		startGame();
		// Closing bob's socket brings up alice's disconnection countdown; his new login hides it.
		bob.close();
		View countdown = room.getRoomView().findViewById(R.id.gmusdisconnectpnl);
		waitFor("the countdown", () -> countdown.getVisibility() == View.VISIBLE);
		bob = WireClient.login("bob@go.test", "secret2");
		waitFor("bob back", () -> countdown.getVisibility() != View.VISIBLE);
		play(2, 2);

		bob.close();
		// Null, so tearDown neither surrenders for bob nor closes him twice.
		bob = null;
		waitFor("the countdown", () -> countdown.getVisibility() == View.VISIBLE);
		// doTmOverFw runs the countdown's expiry at once instead of waiting it out.
		room.tpnl_usdisnet.doTmOverFw();
		waitFor("the game over", () -> room.prm_gm_status == 4);
		assertTrue(gameInfo(), gameInfo().startsWith("【alice】"));
	}

	@Test
	public void ownClockRunningOutLosesTheGame() throws Exception {
		startGame();
		// With tm_remall and tm_remscount at 0, alice's clock is out, and bob then reads
		// TMOVERFLOW.
		room.prm_gm_tmfst.tm_remall = 0;
		room.prm_gm_tmfst.tm_remscount = 0;
		bob.gets(Operation.S_GO_TMOVERFLOW, Integer.class);
		waitFor("the game over", () -> room.prm_gm_status == 4);
		assertTrue(gameInfo(), gameInfo().startsWith("【bob】"));
	}

	/**
	 * A game to counting: black walls off 5 columns, white 4, white's stone left in black's area; alice asks to
	 * count, bob agrees and gives his stone up; both finish marking.
	 */
	private void countedGame() throws Exception {
		startGame();
		// alice opens, so the moves alternate: black down x=4, white down x=5.
		for (int y = 0; y < 9; y++) {
			play(4, y);
			bobPlays(5, y);
		}
		// (0,8) and (2,2) are black moves inside her area; (1,1) is white's stone there, later
		// given up.
		play(0, 8);
		bobPlays(1, 1);
		play(2, 2);
		DtGoPass pass = new DtGoPass();
		pass.setRoomid(roomId);
		pass.setUserid(bob.userId);
		bob.send(Operation.S_GO_PASS, pass);
		waitFor("bob's pass", () -> room.mng_obj.canPlaceNow());
		room.btn_gm_dcalc.performClick();
		bob.gets(Operation.R_GO_CALC, CmDtIntString.class);
		DtGoGmCalcRsp agree = new DtGoGmCalcRsp();
		agree.setRoomid(roomId);
		agree.setAgreeAble(true);
		// bob's agreement carries a 9 board and empty board and orbit arrays.
		agree.setBoardroad(9);
		agree.setBdval(new byte[0]);
		agree.setOrbitval(new byte[0]);
		bob.send(Operation.S_GO_CALCRSP, agree);
		waitFor("the count", () -> room.tpnl_jdgif.isVisible());
		// bob gives up his stone in black's area
		DtGoStnPosition dead = new DtGoStnPosition();
		dead.setPx(1);
		dead.setPy(1);
		dead.setCol(WHITE);
		DtGoGmMkDead mark = new DtGoGmMkDead();
		mark.setRoomid(roomId);
		mark.setPosition(dead);
		bob.send(Operation.S_GO_MKDEAD, mark);
		waitFor("the stone marked dead", () -> room.mng_obj.position.whiteDead == 1);
		// black holds 5 columns (45 points), white 4 (36): 45 - 81 / 2 - 3.75
		String shown = room.tpnl_jdgif.messageText.getText().toString();
		assertTrue(shown, shown.contains("45.0") && shown.contains("36.0"));

		// alice ends marking; bob reads her CALCOVER and sends his own, after which the result
		// query opens for alice.
		room.btn_jdgrtn.performClick();
		bob.gets(Operation.S_GO_CALCOVER, Integer.class);
		bob.send(Operation.S_GO_CALCOVER, roomId);
		waitFor("the result query", () -> room.view_dlgs.findViewById(R.id.fmqrydlg).getVisibility() == View.VISIBLE);
	}

	@Test
	public void countingEndsWithTheResultBothAgree() throws Exception {
		countedGame();
		answerQuery(true);
		DtGoGmCalcResult result = (DtGoGmCalcResult) bob.gets(Operation.S_GO_CALCRESULT, DtGoGmCalcResult.class);
		assertEquals("alice@go.test", result.getWinner());
		// The margin worked out above: 45 - 40.5 - 3.75 = 0.75.
		assertEquals("0.75", result.getWinscr());
		bob.send(Operation.S_GO_CALCRSTAGREE, roomId);
		waitFor("the game over", () -> room.prm_gm_status == 4);
		assertTrue(gameInfo(), gameInfo().startsWith("【alice】"));
	}

	@Test
	public void refusingTheCountedResultContinuesTheGame() throws Exception {
		countedGame();
		// Refusing sends GMCONTINUE and restores status 3 at once; it is still alice's move, so
		// (3,3) inside her area can be played.
		answerQuery(false);
		bob.gets(Operation.S_GO_GMCONTINUE, Integer.class);
		assertEquals(3, room.prm_gm_status);
		play(3, 3);
	}

	@Test
	public void watcherFollowsTheGame() throws Exception {
		// Here alice only watches: bob creates the room and carol joins over their sockets before
		// alice logs in and opens it from the hall's list.
		bob = WireClient.login("bob@go.test", "secret2");
		try (WireClient carol = WireClient.login("carol@go.test", "secret3")) {
			bob.send(Operation.R_GO_CREATE_ROOM, new CreateRoomRequest());
			roomId = (Integer) bob.gets(Operation.S_GO_CREATE_ROOM, Integer.class);
			JoinRoomRequest join = new JoinRoomRequest();
			join.setRoomId(roomId);
			carol.send(Operation.R_JOIN_ROOM, join);
			carol.gets(Operation.S_GO_JOIN_ROOM, GJoinRoomResponse.class);
			hall = StandIn.login("alice@go.test", "secret1");
			GridView grid = (GridView) hall.findViewById(R.id.grid_list);
			int row = 1;
			// The search starts at row 1 and stops only at the room's id, so the room must already
			// be listed.
			while (!((Map<?, ?>) grid.getAdapter().getItem(row)).get("grid_text_room_id").equals(roomId)) {
				row++;
			}
			grid.performItemClick(null, row, 0);
			waitFor("the room", () -> hall.getRoom(roomId) != null);
			room = (SGoRmNGm) hall.getRoom(roomId);

			// With both ready, bob reads the pair-ok and sends the rule; carol accepts, and bob
			// names himself first.
			bob.send(Operation.S_COM_RMGMREADY, intBool(roomId, true));
			carol.send(Operation.S_COM_RMGMREADY, intBool(roomId, true));
			bob.gets(Operation.R_COM_RMGMPAIROK, CGmPairOk.class);
			CGmConsultion rule = new CGmConsultion();
			rule.setRoomid(roomId);
			rule.setGameType(2);
			rule.setStoneColor(BLACK);
			rule.setRuleType(1);
			rule.setGameRoad(9);
			rule.setGameTimeAll(900);
			rule.setGameTimeSecond(30);
			rule.setGameTimeSecCount(3);
			bob.send(Operation.S_GO_CONSULTION, rule);
			carol.gets(Operation.R_GO_CONSULTION, CGmConsultion.class);
			CGmConsultionRsp agree = new CGmConsultionRsp();
			agree.setRoomid(roomId);
			carol.send(Operation.S_GO_CONSULTIONRSP, agree);
			bob.gets(Operation.R_GO_CONSULTIONRSP, CGmConsultionRsp.class);
			CGmFirstUser first = new CGmFirstUser();
			first.setRoomid(roomId);
			first.setFirstusid(bob.userId);
			bob.send(Operation.S_GO_GMFIRSTUSER, first);
			waitFor("the game to start", () -> room.prm_gm_status == 3);
			assertEquals(9, room.mng_obj.boardSize);

			int[][] moves = { {0, 0, BLACK}, {0, 1, WHITE}, {4, 4, BLACK}, {1, 0, WHITE} };
			// Black moves come from bob and white from carol, and the other player reads each
			// stone before the next is sent. White (1,0) takes black (0,0), which the watcher's
			// board must show.
			for (int[] m : moves) {
				(m[2] == BLACK ? bob : carol).playStone(Operation.S_GO_GMGSTN, roomId, m[0], m[1], m[2], 0, 0);
				(m[2] == BLACK ? carol : bob).gets(Operation.S_GO_GMGSTN, DtGoGmGStone.class);
			}
			waitFor("the moves", () -> room.mng_obj.history.stones.size() == 4);
			assertEquals(-1, col(0, 0));
			assertEquals(WHITE, col(1, 0));
			assertEquals(BLACK, col(4, 4));

			bob.send(Operation.S_GO_SURREND, roomId);
			waitFor("the game over", () -> room.prm_gm_status == 4);
			assertTrue(gameInfo(), gameInfo().startsWith("【carol】"));
		}
	}

	@Test
	public void replayAndTryPlayAfterTheGame() throws Exception {
		startGame();
		play(4, 4);
		bobPlays(3, 3);
		play(4, 3);
		bob.send(Operation.S_GO_SURREND, roomId);
		waitFor("the game over", () -> room.prm_gm_status == 4);
		assertTrue(gameInfo(), gameInfo().startsWith("【alice】"));

		room.btn_lk_dstudy.performClick();
		// First goes before any move, next adds (4,4), end shows all three moves, and previous
		// takes (4,3) back.
		room.btn_lk_mvfst.performClick();
		assertEquals(-1, col(4, 4));
		room.btn_lk_mvnxt.performClick();
		assertEquals(BLACK, col(4, 4));
		assertEquals(-1, col(3, 3));
		room.btn_lk_mvend.performClick();
		assertEquals(BLACK, col(4, 3));
		room.btn_lk_mvprs.performClick();
		assertEquals(-1, col(4, 3));
		assertEquals(WHITE, col(3, 3));
		// a touch on the right half steps forward, then a drag to the left over 5/6 of the board's width goes back
		// 5/6 of the 3 moves, two
		GoOnlineGame board = room.mng_obj;
		View view = room.getRoomView().findViewById(R.id.sGoBoardView);
		// The touch point is three quarters across and halfway down the board. Trace: the touch
		// steps from move 2 to 3, then the drag goes back two to move 1, where (4,4) stands and
		// (3,3) is gone.
		int x = board.originX + board.boardLength * 3 / 4, y = board.originY + board.boardLength / 2;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x - board.boardPixels * 5 / 6, y);
		touch(view, MotionEvent.ACTION_UP, x - board.boardPixels * 5 / 6, y);
		assertEquals(BLACK, col(4, 4));
		assertEquals(-1, col(3, 3));
		room.btn_lk_mvnxt.performClick();

		room.btn_lk_dstmore.performClick();
		// Try-play starts from move 2, so the tapped stone goes down black; a second btn_sd_beggo
		// ends the trial and restores move 2.
		room.btn_sd_beggo.performClick();
		tap(5, 5);
		assertTrue(room.btn_sd_trypgo.isEnabled());
		room.btn_sd_trypgo.performClick();
		assertEquals(BLACK, col(5, 5));
		room.btn_sd_beggo.performClick();
		assertEquals(-1, col(5, 5));
		assertEquals(WHITE, col(3, 3));
	}
}
