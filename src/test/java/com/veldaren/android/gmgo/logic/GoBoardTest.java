package com.veldaren.android.gmgo.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Go rules as the rooms drive GoBoard through GoBoardController: playMove for a move in play
 * (placeStoneAt), placeAndCapture for a record's replay (replayNextMove), placeStone for setup
 * stones (replayStoneDraw), loadStatus and removeGroup for counting (loadBoard, tryRemoveStone).
 */
public class GoBoardTest {
	private static final int B = 1, W = 2;

	// White (0,1) and (1,0) are two groups whose last liberty is (0,0).
	private static final int[][] TWO_GROUPS = { {0, 2, B}, {0, 1, W}, {1, 1, B}, {1, 0, W}, {2, 0, B} };

	// White (1,1) will take black (2,1): a ko.
	private static final int[][] KO = { {0, 1, B}, {3, 1, W}, {1, 0, B}, {2, 0, W}, {1, 2, B}, {2, 2, W},
			{2, 1, B}, {1, 1, W} };

	private static GoBoard play(int size, int[][] moves) {
		GoBoard board = new GoBoard(size);
		for (int[] m : moves)
			assertEquals(1, move(board, m[0], m[1], m[2]).x);
		return board;
	}

	/** The first point of playMove's result: (1,1) placed, (-1,-1) refused. */
	private static Point move(GoBoard board, int x, int y, int col) {
		ArrayList result = new ArrayList();
		board.playMove(x, y, col, result);
		return (Point) result.get(0);
	}

	private static int col(GoBoard board, int x, int y) {
		return board.getStone(x, y).p_col;
	}

	@Test
	public void oneMoveCapturesTwoGroupsInPlayAndInReplay() {
		GoBoard board = play(9, TWO_GROUPS);
		ArrayList result = new ArrayList();
		board.playMove(0, 0, B, result);
		assertEquals(3, result.size());
		assertEquals(2, board.whiteCaptured);
		assertEquals(-1, col(board, 0, 1));
		assertEquals(-1, col(board, 1, 0));
		board.undo();
		assertEquals(W, col(board, 0, 1));
		assertEquals(W, col(board, 1, 0));
		assertEquals(0, board.whiteCaptured);

		GoBoard replay = new GoBoard(9);
		for (int[] m : TWO_GROUPS)
			replay.placeAndCapture(m[0], m[1], m[2], result);
		replay.placeAndCapture(0, 0, B, result);
		assertEquals(3, result.size());
		assertEquals(2, replay.whiteCaptured);
		assertEquals(-1, col(replay, 0, 1));
		assertEquals(-1, col(replay, 1, 0));
	}

	@Test
	public void koRetakeRefusedUntilAMoveElsewhereOrAPass() {
		GoBoard board = play(9, KO);
		assertEquals(-1, col(board, 2, 1));
		assertFalse(board.isLegal(2, 1, B));
		assertEquals(-1, move(board, 2, 1, B).x);
		playAt(board, 8, 8, B);
		playAt(board, 8, 0, W);
		assertEquals(1, move(board, 2, 1, B).x);
		assertEquals(-1, col(board, 1, 1));

		board = play(9, KO);
		board.pass(B);
		board.pass(W);
		assertEquals(1, move(board, 2, 1, B).x);
	}

	private static void playAt(GoBoard board, int x, int y, int col) {
		assertEquals(1, move(board, x, y, col).x);
	}

	@Test
	public void suicideRefusedUnlessItCaptures() {
		GoBoard board = play(9, new int[][] { {1, 0, W}, {0, 1, W} });
		int moves = board.history.moves.size();
		assertFalse(board.isLegal(0, 0, B));
		assertEquals(-1, move(board, 0, 0, B).x);
		assertEquals(-1, col(board, 0, 0));
		assertEquals(moves, board.history.moves.size());
		// The last liberty of (0,0) is legal when it captures, as in the two-group test.
		assertTrue(play(9, TWO_GROUPS).isLegal(0, 0, B));
	}

	@Test
	public void countingWithDeadStonesAddsUpToTheBoard() {
		// Black wall on x=3, white wall on x=5, dame on x=4, a white stone at (1,1) in black's area.
		GoBoard board = new GoBoard(9);
		for (int y = 0; y < 9; y++) {
			board.placeStone(3, y, B);
			board.placeStone(5, y, W);
		}
		board.placeStone(1, 1, W);
		byte[] owners = new byte[81];
		owners[1 * 9 + 1] = B; // the server's map gives (1,1) to black: the white stone is dead
		board.loadStatus(owners);
		assertEquals(9, board.blackAlive);
		assertEquals(9, board.whiteAlive);
		assertEquals(0, board.blackDead);
		assertEquals(1, board.whiteDead);
		assertEquals(26, board.blackTerritory);
		assertEquals(27, board.whiteTerritory);
		assertEquals(9, board.neutralCount);
		// Black's area as getScoreLayout reads it: live stones, territory and dead white stones.
		assertEquals(36, board.blackAlive + board.blackTerritory + board.whiteDead);
		assertEquals(81, total(board));

		// Tapping the group again (tryRemoveStone) marks it alive; black's region is then open.
		board.removeGroup(1, 1);
		assertEquals(10, board.whiteAlive);
		assertEquals(0, board.whiteDead);
		assertEquals(0, board.blackTerritory);
		assertEquals(81, total(board));
	}

	private static int total(GoBoard b) {
		return b.blackAlive + b.whiteAlive + b.blackDead + b.whiteDead + b.blackTerritory
				+ b.whiteTerritory + b.neutralCount;
	}
}
