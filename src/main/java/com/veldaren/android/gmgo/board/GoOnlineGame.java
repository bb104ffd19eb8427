/*
 * Runs the same seat, board-mode, replay and counting logic as the local controller, with the same
 * numbered host actions. It adds undoPairMoves to take back the last two moves, and assignRoles
 * treats a missing user as an observer. After a stone, the side to move comes from
 * BoardUtil.isBlackTurnAfter instead of a color comparison. Moves the user makes go out through
 * host.rmDoAction; incoming ones through playMove and playPass are always recorded but drawn only
 * for seated users or in mode 9.
 */
package com.veldaren.android.gmgo.board;

import android.graphics.Point;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.gmgo.logic.BoardUtil;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.sview.SGoBoardView;

import java.util.ArrayList;

/**
 * Same board modes as the local game. matchState tracks the match: 3 means in progress, 4 means
 * stopped.
 */
public class GoOnlineGame extends GoBoardController {
	public int matchState;
	public int seatType;
	public int myColor;
	public int lastRow;
	public int lastCol;
	public int lastKind;
	/**
	 * True only on the seated user's turn. It is cleared after their stone or pass and set again
	 * when an incoming move is applied.
	 */
	public boolean allowMove;
	public boolean resigned;
	public GOGameRuleInfo rule;

	public GoOnlineGame(BasicGameRmSfc sfc, SGoBoardView view) {
		super(sfc, view);
		gameState = -1;
		rule = new GOGameRuleInfo();
	}

	public boolean hasTwoStones() {
		// Counts board history entries, passes included.
		return position.history.moves.size() >= 2;
	}

	public boolean canPlaceNow() {
		// Requires a running match, a seat, the user's turn, mode 2, no resignation and no scoring
		// display.
		return isInGame() && isSeated() && allowMove && gameState == 2
				&& !resigned && !showScoring;
	}

	public void playMove(int row, int col, int color) {
		if (position.isOnBoard(row, col)) {
			// History is appended before the mode check, so browsing observers in mode 10 keep a
			// complete record.
			history.addStone(row, col, color);
			if (isSeated() || gameState == 9) {
				int i = placeStoneAt(row, col, color);
				if (i > 0) {
					// The next side is derived from the color just placed; moveIndex advances only
					// when the stone reached the board.
					blackToMove = BoardUtil.isBlackTurnAfter(color);
					if (isSeated()) {
						allowMove = true;
					}
					moveIndex++;
				}
			}
		} else {
			playPass(color);
		}
	}

	public void startGame(GOGameRuleInfo rls, String blackId, String whiteId) {
		statusText = "";
		clearScoringMarks();
		setRule(rls);
		resetHistory();
		history.setRuleInfo(rule);

		matchState = 3;
		assignRoles(blackId, whiteId);

		if (isBlackSeat()) {
			allowMove = (rls.yield_count <= 1);
		} else {
			// With more than one handicap stone white opens, so the white seat gets the first
			// move.
			allowMove = (rls.yield_count <= 1) ? false : true;
		}

		resigned = false;
		setupBoard(rule.game_road);
		if (rule.yield_count > 1) {

			applyHandicap(rule.yield_count);
			// Handicap stones placed on the board are mirrored into the history's points.
			history.setPoints((ArrayList) position.history.points);
		}

		if (rule.yield_count > 1) {
			blackToMove = false;
		} else {
			blackToMove = true;
		}
		view.invalidate();
	}

	public void playCurrentCell() {
		if (canPlayCurrentCell()) {
			lastRow = lastX;
			lastCol = lastY;
			lastKind = lastColor;
			// A positive result means the stone went down. Only then is the move recorded, input
			// locked, and action 2 sent with row, column and color.
			int i = placeStoneAt(lastX, lastY, lastKind);
			if (i > 0) {
				blackToMove = BoardUtil.isBlackTurnAfter(lastKind);
				allowMove = false;
				history.addStone(lastRow, lastCol, lastKind);
				moveIndex++;
				String[] params = new String[3];
				params[0] = Integer.toString(lastRow);
				params[1] = Integer.toString(lastCol);
				params[2] = Integer.toString(lastKind);
				host.rmDoAction(2, params);
			}
		}
	}

	@Override
	public boolean isDragStartAllowed(int difx) {
		boolean b = (difx != 0) ? history.stones.size() >= 1 : false;
		if (b) {
			// Drag distance becomes a move count: difx -60 over 300 board pixels with 50 moves
			// gives -10, a direct seek back ten moves.
			jumpMoves((int) ((float) difx / boardPixels * history.stones.size()));
		}
		return b;
	}

	@Override
	public boolean onHorizontalDrag(int count) {
		boolean b = false;
		if (count != 0 && history.stones.size() >= 1) {
			jumpMoves(count);
			b = true;
		}
		return b;
	}

	/**
	 * The rule is set before the moves are loaded. A stopped match makes this user an observer
	 * with result text info. allowMove is true only when the side to move matches the seat.
	 */
	public void resumeGame(GOGameRuleInfo rls, String blackId, String whiteId,
			boolean stopped, String info, ArrayList moves) {
		setRule(rls);
		resetHistory();
		history.setRuleInfo(rule);
		if (rule.yield_count > 1) {
			history.setHandicap(rule.yield_count);
		}

		if (stopped) {
			matchState = 4;
			setMode(-1);
			history.resultText = info;
		} else {
			matchState = 3;
			assignRoles(blackId, whiteId);
		}

		// Order matters: restoreFromHistory and updateTurn must set blackToMove before the seat
		// check below reads it.
		history.setStones(moves);
		restoreFromHistory();
		updateTurn();

		resigned = false;
		allowMove = false;
		if (!stopped) {
			if (isSeated()) {
				if (isBlackSeat()) {
					allowMove = blackToMove;
				} else {
					allowMove = blackToMove ? false : true;
				}
			}
		}
		view.invalidate();
	}

	public void assignRoles(String blackId, String whiteId) {
		LocalUser slf = BasicAppUtil.get_User_Self();

		// With no current user there is no id to match, so the user observes.
		if (slf == null) {
			setMode(-1);
		} else if (slf.getUserId().equals(blackId)) {
			setMode(1);
		} else if (slf.getUserId().equals(whiteId)) {
			setMode(2);
		} else {
			setMode(-1);
		}
	}

	public void enterBrowseMode(boolean setgs) {
		if (isInGame() && isSeated()) {
			return;
		}
		clearScoringMarks();
		if (!setgs) {
			leavePendingMode();
		}
		// At the end of a running match the mode is 9, which follows new moves; otherwise it is
		// 10, a fixed replay.
		if (moveIndex >= history.stones.size() && isInGame()) {
			gameState = 9;
		} else {
			gameState = 10;
		}
	}

	public void pauseSeatedGame() {
		if (isSeated() && isInGame()) {
			pauseGame();
		}
	}

	public void resumeSeatedGame() {
		if (isSeated() && isInGame()) {
			resumeGame();
		}
	}

	public void passMyTurn() {
		if (canPlaceNow()) {
			int i = passTurn(myColor);
			if (i > 0) {
				// A pass flips the side to move, and the pass is recorded as (-1, -1) and sent as
				// action 3 with the color.
				blackToMove = !blackToMove;
				allowMove = false;

				history.addStone(-1, -1, myColor);
				moveIndex++;

				String[] params = new String[1];
				params[0] = Integer.toString(myColor);
				host.rmDoAction(3, params);
			}
		}
	}

	// Drops the last two recorded moves and takes them back on the board
	public void undoPairMoves() {
		// The size is captured before both undos. Example: size 10 with moveIndex 9 in mode 10
		// gives 9 >= 8, so the mode becomes 9 and one stepBackward runs because 9 != 8.
		int size = history.stones.size();
		history.undoStone();
		history.undoStone();
		if (isSeated() || gameState == 9) {
			// Here the board follows the live record, so both moves are undone on it and moveIndex
			// drops by 2.
			undoLastMove();
			undoLastMove();
			moveIndex -= 2;
		} else if (gameState == 10) {
			if (moveIndex >= size - 2) {
				gameState = 9;
				if (moveIndex != size - 2) {
					stepBackward();
				}
			}
		}
	}

	public void startCounting(byte[] bytes) {
		if (isSeated()) {
			eraseCell(lastX, lastY);
			// Over 10 bytes loads a board; otherwise a fresh count starts. Action 5 follows either
			// way.
			if (bytes.length > 10) {
				loadBoard(bytes);
			} else {
				beginCounting();
			}
			host.rmDoAction(5, null);
		}
	}

	public boolean canPlayPendingMove() {
		return gameState == 11 ? isCandidateValid() : false;
	}

	public void setObserver() {
		myColor = -1;
		gameState = 9;
	}

	public void setMode(int mode) {
		seatType = mode;
		// Seat 1 plays color 1 and seat 2 color 2, both in mode 2; anything else becomes an
		// observer in mode 9.
		if (seatType == 1) {
			myColor = 1;
			gameState = 2;
		} else if (seatType == 2) {
			myColor = 2;
			gameState = 2;
		} else {
			setObserver();
		}
	}

	public boolean isSeated() {
		return seatType == 1 || seatType == 2;
	}

	public boolean isBlackSeat() {
		return seatType == 1;
	}

	public boolean isWhiteSeat() {
		return seatType == 2;
	}

	public boolean canPlayCurrentCell() {
		return canPlaceNow() ? isCandidateValid() : false;
	}

	public void playPass(int color) {
		// Recorded as (-1, -1) whether or not the board is updated.
		history.addStone(-1, -1, color);
		if (isSeated() || gameState == 9) {
			int i = passTurn(color);
			if (i > 0) {
				blackToMove = !blackToMove;
				if (isSeated()) {
					allowMove = true;
				}
				moveIndex++;
			}
		}
	}

	public void removeStoneAndNotify(int row, int col) {
		if (removeStoneAt(row, col)) {
			host.rmDoAction(5, null);
		}
	}

	public void markDeadAt(int x, int y) {
		if (toggleStatusAt(x, y)) {
			host.rmDoAction(5, null);
		}
	}

	public void resetBoardView() {
		if (isSeated()) {
			endCounting();
		}
	}

	public void stopGame() {
		matchState = 4;
		if (isSeated()) {
			// The seated user turns observer; any overlay is restored, recycled and cleared, then
			// redrawn.
			setMode(-1);
			if (overlayBitmap != null) {
				restoreOverlay();
				overlayBitmap.recycle();
				overlayBitmap = null;
				view.invalidate();
			}
		}
		resigned = false;
	}

	public boolean isInGame() {
		return matchState == 3;
	}

	public boolean canRemoveStones() {
		// Removal is open only to seated, unresigned users in counting mode 3.
		if (gameState != 3 || resigned) {
			return false;
		}
		return isSeated();
	}

	@Override
	public boolean endPendingMode() {
		boolean b = super.endPendingMode();
		if (b) {
			// Leaving pending mode at the last move of a running match returns to mode 9, so
			// incoming moves are drawn again.
			if (moveIndex >= history.stones.size() && isInGame()) {
				gameState = 9;
			}
		}
		return b;
	}

	@Override
	public void onTouchDown() {
		host.rmDoAction(1, null);

		// In replay mode a tap on the right half steps forward, on the left half back
		if (gameState == 10 || gameState == 9) {
			boolean canStep = true;
			// Zoomed in, only taps below originY + viewWidth - 36 step through moves.
			if (zoomScale > 1.0f) {
				canStep = touchDownY > (originY + viewWidth - 36);
			}
			if (canStep) {
				if (touchDownX > viewWidth / 2) {
					forwardOne();
				} else {
					rewindOne();
				}
			}
			return;
		}

		Point point = touchToCell(touchDownX, touchDownY);
		// Negative cell coordinates mean the tap missed the grid; mode 2 also requires
		// canPlaceNow.
		boolean b = point.x >= 0 && point.y >= 0;
		if (b) {
			if (gameState == 2) {
				b = canPlaceNow();
			}
		}
		if (!b) {
			// In mode 2 a rejected tap erases the shown candidate and resets lastX and lastY to
			// -1.
			if ((gameState != 2) || !position.isOnBoard(lastX, lastY)) {
				return;
			}
			eraseCell(lastX, lastY);
			lastX = -1;
			lastY = -1;
			return;
		}

		if ((gameState == 2) || (gameState == 11)) {
			// The candidate takes the side-to-move color, and action 10 follows only if it was
			// shown.
			int color = blackToMove ? GoStone.STN_COL_BK : GoStone.STN_COL_WT;
			if (showGhostStone(point.x, point.y, color)) {
				host.rmDoAction(10, null);
			}
		} else if (gameState == 3) {
			if (canRemoveStones()) {
				removeOwnGroup(point.x, point.y);
			}
		}
	}

	public void removeOwnGroup(int row, int col) {
		// A successful removal moves the hover marker there and sends action 6 with row, column
		// and myColor.
		if (tryRemoveStone(row, col, myColor)) {
			hoverX = row;
			hoverY = col;
			String[] params = new String[3];
			params[0] = Integer.toString(row);
			params[1] = Integer.toString(col);
			params[2] = Integer.toString(myColor);
			host.rmDoAction(6, params);
		}
	}

	public void rewindOne() {
		if (gameState == 11) {
			undoPendingOne();
		} else if ((gameState == 10) || (gameState == 9)) {
			stepBackward();
			// After stepping back, a running match with moves is no longer at the end, so it sits
			// in mode 10.
			if (history.stones.size() > 0 && isInGame()) {
				gameState = 10;
			}
		}
	}

	/**
	 * The end of a running game switches to 9.
	 */
	public void forwardOne() {
		if ((gameState == 10) || (gameState == 9)) {
			stepForward();
			if (moveIndex >= history.stones.size() && isInGame()) {
				gameState = 9;
			}
		}
	}

	public void forwardAll() {
		if ((gameState == 10) || (gameState == 9)) {
			fastForward();
			if (isInGame()) {
				gameState = 9;
			}
		}
	}

	public void playPendingMove() {
		if (gameState == 11) {
			int i = lastColor;
			// Candidate stones in mode 11 change the board and turn but not history or the host;
			// pendingMoves counts them.
			if (placeStoneAt(lastX, lastY, i) > 0) {
				blackToMove = BoardUtil.isBlackTurnAfter(i);
				pendingMoves++;
			}
		}
	}

	public void setRule(GOGameRuleInfo newRule) {
		// Null leaves the current rule; otherwise set_Rule copies the values into the existing
		// object.
		if (newRule != null) {
			rule.set_Rule(newRule);
		}
	}

	public void jumpMoves(int count) {
		if ((gameState == 10) || (gameState == 9)) {
			int star = Math.abs(count);
			host.rmDoAction(20, null);
			// Jumps of more than 5 seek directly; smaller ones step one move at a time. Actions 20
			// and 21 bracket the jump.
			if (star > 5) {
				seekToMove(moveIndex + count);
			} else {
				for (int i = 0; i < star; i++) {
					if (count < 0) {
						stepBackward();
					} else {
						replayOneMove(false);
					}
				}
			}
			if (moveIndex >= history.stones.size() && isInGame()) {
				gameState = 9;
			}
			host.rmDoAction(21, null);
		}
	}

	@Override
	public boolean onLongPressStart() {
		// Claims every long press without doing anything else.
		return true;
	}

	public void restoreView() {
		if (gameState == 11) {
			undoPendingMoves();
		} else if ((gameState == 10) || (gameState == 9)) {
			rewindToStart();
			if (history.stones.size() > 0 && isInGame()) {
				gameState = 10;
			}
		}
		// Setup stones mean white moves first; otherwise black does.
		if (history.setupStones.size() > 0) {
			blackToMove = false;
		} else {
			blackToMove = true;
		}
	}
}
