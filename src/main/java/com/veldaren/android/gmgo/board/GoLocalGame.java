/*
 * Controls a Go board through a match and its replay. startGame or resumeGame set the rule, reset
 * the record and turn the user's id into a seat, color and board mode through assignRoles and
 * setMode. After that, touches become candidate stones, placed moves, replay steps or counting
 * removals, depending on gameState. The user's own stones and passes are checked with canPlaceNow,
 * applied to the board, appended to history, counted in moveIndex and reported with
 * host.rmDoAction. Incoming moves always enter history but reach the board only for seated users
 * or in mode 9, so moveIndex can trail history.stones.size() while browsing.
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
 * Board controller for a local game. matchState tracks the match: 3 means in progress, 4 means
 * stopped. The inherited gameState tracks the board mode: 2 is seated play, 3 is counting, which
 * calls removeOwnGroup, 9 and 10 browse the record, and 11 holds pending moves.
 */
public class GoLocalGame extends GoBoardController {
	/**
	 * Set to 3 by startGame or a running resume, and to 4 by stopGame or a stopped resume;
	 * isInGame reads only this field.
	 */
	public int matchState;
	/**
	 * 1 is the black seat, 2 the white seat, and any other value an observer; it is set only
	 * through setMode.
	 */
	public int seatType;
	/**
	 * 1 or 2 for a seat and -1 for an observer; it is the color used for passes and counting
	 * removals.
	 */
	public int myColor;
	/**
	 * lastRow, lastCol and lastKind copy the candidate cell and color when playCurrentCell places
	 * it, and these copies are what gets recorded and sent.
	 */
	public int lastRow;
	public int lastCol;
	public int lastKind;
	/**
	 * True only while the seated user may move. It is cleared after their own stone or pass and
	 * set again when an incoming move or pass is applied for a seated user.
	 */
	public boolean allowMove;
	/**
	 * While true, it blocks canPlaceNow and canRemoveStones; startGame, resumeGame and stopGame
	 * reset it to false.
	 */
	public boolean resigned;
	public GOGameRuleInfo rule;

	public GoLocalGame(BasicGameRmSfc sfc, SGoBoardView view) {
		super(sfc, view);
		// -1 matches none of the modes the handlers test, so taps and replay calls do nothing
		// until setMode or setObserver runs.
		gameState = -1;
		rule = new GOGameRuleInfo();
	}

	/**
	 * Seated players in a running game stay in play mode. Everyone else goes to 9 at the last move
	 * of a running game, otherwise to 10. When setgs is false, pending mode is left
	 * first.
	 */
	public void enterBrowseMode(boolean setgs) {
		if (isInGame() && isSeated()) {
			return;
		}
		clearScoringMarks();
		if (!setgs) {
			leavePendingMode();
		}
		// Example: with 30 recorded moves and moveIndex 30 in a running match the mode is 9, which
		// follows new moves; moveIndex 12 gives 10.
		if (moveIndex >= history.stones.size() && isInGame()) {
			gameState = 9;
		} else {
			gameState = 10;
		}
	}

	public boolean isInGame() {
		return matchState == 3;
	}

	@Override
	public boolean endPendingMode() {
		// Leaving pending mode at the end of a running game switches to 9. playMove
		// only draws incoming moves when seated or in 9.
		boolean b = super.endPendingMode();
		if (b) {
			if (moveIndex >= history.stones.size() && isInGame()) {
				gameState = 9;
			}
		}
		return b;
	}

	public boolean canPlayCurrentCell() {
		return canPlaceNow() ? isCandidateValid() : false;
	}

	public void playCurrentCell() {
		if (canPlayCurrentCell()) {
			lastRow = lastX;
			lastCol = lastY;
			lastKind = lastColor;
			int i = placeStoneAt(lastX, lastY, lastKind);
			// A positive result from placeStoneAt counts as success. Only then does the turn flip,
			// input lock until a reply arrives, and the move get recorded and sent as action 2
			// with row, column and color strings.
			if (i > 0) {
				if (lastKind == GoStone.STN_COL_BK) {
					blackToMove = false;
				} else {
					blackToMove = true;
				}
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

	public void restoreView() {
		// Mode 11 discards pending stones. The replay modes rewind to the first move, and a
		// running match with moves drops to 10 because the board no longer shows the latest
		// position.
		if (gameState == 11) {
			undoPendingMoves();
		} else if ((gameState == 10) || (gameState == 9)) {
			rewindToStart();
			if (history.stones.size() > 0 && isInGame()) {
				gameState = 10;
			}
		}
		// Setup stones mean white moves first, matching startGame, where a handicap leaves
		// blackToMove false.
		if (history.setupStones.size() > 0) {
			blackToMove = false;
		} else {
			blackToMove = true;
		}
	}

	public void rewindOne() {
		if (gameState == 11) {
			undoPendingOne();
		} else if ((gameState == 10) || (gameState == 9)) {
			stepBackward();
			if (history.stones.size() > 0 && isInGame()) {
				gameState = 10;
			}
		}
	}

	/**
	 * Reaching the end of a running game switches to 9.
	 */
	public void forwardOne() {
		if ((gameState == 10) || (gameState == 9)) {
			stepForward();
			if (moveIndex >= history.stones.size() && isInGame()) {
				gameState = 9;
			}
		}
	}

	/**
	 * A running game goes to 9.
	 */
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
			// Places the candidate as lastColor without touching history or the host; pendingMoves
			// counts the stones added this way.
			int i = lastColor;
			if (placeStoneAt(lastX, lastY, i) > 0) {
				blackToMove = BoardUtil.isBlackTurnAfter(i);
				pendingMoves++;
			}
		}
	}

	/**
	 * The pass is recorded as (-1, -1) and sent to the host as action 3 with the color.
	 */
	public void passMyTurn() {
		if (canPlaceNow()) {
			int i = passTurn(myColor);
			if (i > 0) {
				// A pass has no stone color to derive the turn from, so the side to move is simply
				// flipped.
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

	public void playMove(int row, int col, int color) {
		// Off-board coordinates, such as the (-1, -1) used for recorded passes, go to playPass.
		if (position.isOnBoard(row, col)) {
			// Recorded before the mode check, so history holds every move even while an observer
			// browses in mode 10.
			history.addStone(row, col, color);
			if (isSeated() || gameState == 9) {
				int i = placeStoneAt(row, col, color);
				if (i > 0) {
					if (color == GoStone.STN_COL_BK) {
						blackToMove = false;
					} else {
						blackToMove = true;
					}
					if (isSeated()) {
						// An applied incoming move hands the turn back to the seated user.
						allowMove = true;
					}
					moveIndex++;
				}
			}
		} else {
			playPass(color);
		}
	}

	public void playPass(int color) {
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

	public boolean canPlaceNow() {
		// All six must hold: a running match, a seat, the user's turn, mode 2, not resigned and no
		// scoring display.
		return isInGame() && isSeated() && allowMove && gameState == 2
				&& !resigned && !showScoring;
	}

	public boolean canPlayPendingMove() {
		return gameState == 11 ? isCandidateValid() : false;
	}

	@Override
	public void onTouchDown() {
		host.rmDoAction(1, null);

		// In replay mode a tap on the right half steps forward, on the left half back
		if (gameState == 10 || gameState == 9) {
			boolean canStep = true;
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
		// touchToCell yields a negative coordinate outside the grid. In mode 2 the tap must also
		// pass canPlaceNow.
		boolean b = point.x >= 0 && point.y >= 0;
		if (b) {
			if (gameState == 2) {
				b = canPlaceNow();
			}
		}
		if (!b) {
			// A rejected tap in mode 2 erases any candidate still shown and resets lastX and lastY
			// to -1.
			if ((gameState != 2) || !position.isOnBoard(lastX, lastY)) {
				return;
			}
			eraseCell(lastX, lastY);
			lastX = -1;
			lastY = -1;
			return;
		}

		if ((gameState == 2) || (gameState == 11)) {
			// The ghost stone takes the color of the side to move, not myColor; action 10 is sent
			// only if it was shown.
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

	@Override
	public boolean onHorizontalDrag(int count) {
		boolean b = false;
		// Needs at least one recorded move. jumpMoves still ignores the call outside modes 9 and
		// 10.
		if (count != 0 && history.stones.size() >= 1) {
			jumpMoves(count);
			b = true;
		}
		return b;
	}

	@Override
	public boolean isDragStartAllowed(int difx) {
		boolean b = (difx != 0) ? history.stones.size() >= 1 : false;
		if (b) {
			// Scales drag distance to record length: difx 100 over 500 board pixels with 40 moves
			// gives 8 moves. The int cast truncates, so difx 10 gives 0.
			jumpMoves((int) ((float) difx / boardPixels * history.stones.size()));
		}
		return b;
	}

	public void jumpMoves(int count) {
		if ((gameState == 10) || (gameState == 9)) {
			int star = Math.abs(count);
			host.rmDoAction(20, null);
			// Example: count 8 seeks straight to moveIndex + 8, while count -3 steps back three
			// times. Actions 20 and 21 bracket the jump either way.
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

	public void removeOwnGroup(int row, int col) {
		// On success the hover marker moves to the cell, and action 6 sends row, column and
		// myColor.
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

	public void stopGame() {
		matchState = 4;
		// A seated user becomes an observer in mode 9. Any overlay bitmap is restored, recycled
		// and dropped before the redraw.
		if (isSeated()) {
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

	public void resetBoardView() {
		if (isSeated()) {
			endCounting();
		}
	}

	public boolean canRemoveStones() {
		// Only seated, unresigned users in counting mode 3 may remove stones.
		if (gameState != 3 || resigned) {
			return false;
		}
		return isSeated();
	}

	public void markDeadAt(int x, int y) {
		if (toggleStatusAt(x, y)) {
			host.rmDoAction(5, null);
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

	public void resumeGame(GOGameRuleInfo rls, String blackId, String whiteId,
			boolean stopped, String info, ArrayList moves) {
		// The rule is set first so history gets it and the handicap count. Moves are then loaded,
		// replayed and the turn derived before allowMove reads blackToMove.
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

		history.setStones(moves);
		restoreFromHistory();
		updateTurn();

		resigned = false;
		allowMove = false;
		if (!stopped) {
			if (isSeated()) {
				if (isBlackSeat()) {
					// The black seat moves when blackToMove is true; the white seat moves when it
					// is false.
					allowMove = blackToMove;
				} else {
					allowMove = blackToMove ? false : true;
				}
			}
		}
		view.invalidate();
	}

	public void assignRoles(String blackId, String whiteId) {
		// A user id matching neither player makes the user an observer.
		LocalUser slf = BasicAppUtil.get_User_Self();

		if (slf.getUserId().equals(blackId)) {
			setMode(1);
		} else if (slf.getUserId().equals(whiteId)) {
			setMode(2);
		} else {
			setMode(-1);
		}
	}

	@Override
	public boolean onLongPressStart() {
		return true;
	}

	public void setRule(GOGameRuleInfo rls) {
		if (rls != null) {
			// A null rule keeps the current settings; otherwise its values are copied into the
			// existing rule object.
			rule.set_Rule(rls);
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
			// A handicap above 1 gives white the first move. For example, yield_count 4 leaves the
			// black seat waiting and lets white move.
			allowMove = (rls.yield_count <= 1);
		} else {
			allowMove = (rls.yield_count <= 1) ? false : true;
		}

		resigned = false;
		setupBoard(rule.game_road);
		if (rule.yield_count > 1) {

			applyHandicap(rule.yield_count);
			// The handicap stones just placed on the board are copied into the history's points.
			history.setPoints((ArrayList) position.history.points);
		}

		if (rule.yield_count > 1) {
			blackToMove = false;
		} else {
			blackToMove = true;
		}
		view.invalidate();
	}

	public void startCounting(byte[] bytes) {
		if (isSeated()) {
			eraseCell(lastX, lastY);
			// A payload over 10 bytes is loaded as a board; a shorter one starts a fresh count.
			// Action 5 is sent either way. Only seated users act.
			if (bytes.length > 10) {
				loadBoard(bytes);
			} else {
				beginCounting();
			}
			host.rmDoAction(5, null);
		}
	}

	/**
	 * No color (-1), board mode 9.
	 */
	public void setObserver() {
		myColor = -1;
		gameState = 9;
	}

	public void setMode(int mode) {
		seatType = mode;
		// 1 gives black, color 1 and mode 2; 2 gives white, color 2 and mode 2; any other value
		// makes an observer.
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
}
