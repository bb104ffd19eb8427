package com.veldaren.android.gmgo.board;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.baseapp.drawutil.TSSYJDrawUtil;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.TSSGoDrawUtils;
import com.veldaren.android.gmgo.logic.BoardUtil;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GameRecord;
import com.veldaren.android.gmgo.logic.GoBoard;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.sview.SGoBoardView;

import java.util.ArrayList;

/**
 * Board state, input handling and rendering for the Go board view.
 * <p>
 * Handles board setup, stone placement, undo, passes, handicaps, game record
 * replay, scoring, and pan/zoom navigation of the board image.
 */
public class GoBoardController
                implements View.OnLongClickListener, View.OnTouchListener
{
	public static boolean 	forwardReplay 	= true;
	
	public boolean 	blackToMove = true; // whose turn
	public int		boardSize = 19;
	public int		gameState = -1; // 2:playing, 3:counting, 4:paused, 5:reviewing, 11:pending moves
	public int		previousState = gameState;
	public GoBoard 	position = new GoBoard(boardSize);  // current position
	public int		markStyle = 0; // last move mark: 1:none, 2:move number, otherwise triangle

	public BasicGameRmSfc host;
	public int		pendingMoves; // moves played in pending mode
	public int		moveIndex;    // during replay
	public int		setupDrawn; // did we draw initial setup?

	public static int 		markerInset = 1;
	public static int 		markerSize = 1;
	public static int		stoneSize = 1;
	
	// Score info
	public int			blackPasses;
	public int			whitePasses;
	public int			viewWidth;
	public int			boardPixels;
	public int	 		rightEdge;
	public ArrayList	boardColors = new ArrayList();
	public boolean		showScoring = false;
	public String		statusText;
	
	public SGoBoardView		view;
	// Drawing Assets
	public Bitmap 		boardBitmap = null;   // board to be used for drawing, resized
	public Bitmap 		overlayBitmap = null;
	public Bitmap 		baseBitmap = null;   // image base to display
	public Paint		bitmapPaint;
	public Paint		ghostPaint;
	public Bitmap		blackStoneBitmap = null;
	public Bitmap		whiteStoneBitmap = null;
	public int 			undoCount = 0;
	public int			lastX = -1;
	public int			lastY = -1;
	public int			lastColor = -1;

	public int		originX = 0;	// coor of left corner of board
	public int		originY = 0;
	public int		boardLength = 0;
	public int		edgeMargin = TSSGoDrawUtils.MDW_EDG_SCN; // used to form slide position range

	public	int		touchMode = -1; //1:resizing, 2:panning, 3:side dragging

	public	ScaleGestureDetector scaleDetector;
	public float	zoomScale = 1.f; // current zoom
	public float	targetZoom = 1.f; // zoom requested by the current drag
	private float	startZoom; // when touch down this is set
	public int		touchDownX = 0; // touch down x coordinate
	public int		touchDownY = 0; // touch down y coordinate
	public int		dragStartX = -1;
	public static float maxZoom = TSSGoDrawUtils.SCSZ_MAX_19;
	public int		panX = -1; // pan position x coordinate
	public int		panY = -1; // pan position y coordinate
	public boolean	atLeftEdge = false;
	public boolean	atTopEdge = false;
	public boolean	atRightEdge = false;
	public boolean	atBottomEdge = false;
	
	public int 		zoomStep = 6;
	public int 		dragSlop = 6;
	public String	statusFormat;

	public GameRecord history = new GameRecord();
	public int 		hoverX = -1;
	public int 		hoverY = -1;

	// Member functions
	public GoBoardController(BasicGameRmSfc host, SGoBoardView view)
	{
		this.host = host;
		
		bitmapPaint = new Paint(); //create paint object
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        
        ghostPaint = new Paint(); //create paint object
        ghostPaint.setAntiAlias(true);
        ghostPaint.setFilterBitmap(true);
        ghostPaint.setDither(true);
        // Alpha 0x88 of 0xff draws the preview stone about half transparent.
        ghostPaint.setAlpha(TSSGoDrawUtils.ALPHA_VIRSTONE);
        
		this.view = view;
		view.mng_obj = this;
		
		scaleDetector = new ScaleGestureDetector(
				this.view.getContext(),
				new GoScaleListener(this));
		this.view.setOnTouchListener(this);
		this.view.setOnLongClickListener(this);
		
		this.statusFormat = GoTextUtils.getMainString(R.string.MSG_GOGMIFS);

	}
	
	/**
	 * Place black handicap stones on two opposite star points
	 * @param canvas
	 */
	private void	drawHandicap2(Canvas canvas)
	{
		// Each handicap stone is also stored in position.history points and handicapStones.
		int x1 = 15;
		int y1 = 3;
		int x2 = 3;
		int y2 = 15;
		placeBlackStone(canvas, x1, y1);
		placeBlackStone(canvas, x2, y2);
		position.history.points.add(new Point(x1, y1));
		position.history.points.add(new Point(x2, y2));
		position.history.handicapStones.add(new GoStone(x1, y1, GoStone.STN_COL_BK));
		position.history.handicapStones.add(new GoStone(x2, y2, GoStone.STN_COL_BK));
	}

	private void placeBlackStone(Canvas canvas, int x, int y)
	{
		placeStoneAndDraw(canvas, x, y, GoStone.STN_COL_BK);
	}

	private void	drawHandicap4(Canvas canvas)
	{
		drawHandicap2(canvas);
		placeBlackStone(canvas, 3, 3);
		placeBlackStone(canvas, 15, 15);
		position.history.points.add(new Point(3, 3));
		position.history.points.add(new Point(15, 15));
		position.history.handicapStones.add(new GoStone(3, 3, GoStone.STN_COL_BK));
		position.history.handicapStones.add(new GoStone(15, 15, GoStone.STN_COL_BK));
	}

	private void	addHandicapStone(Canvas canvas, int x, int y)
	{
		placeBlackStone(canvas, x, y);
		position.history.points.add(new Point(x, y));
		position.history.handicapStones.add(new GoStone(x, y, GoStone.STN_COL_BK));
	}
	
	private void	drawHandicap6(Canvas canvas)
	{
		drawHandicap4(canvas);
		int x1 = 3;
		int y1 = 9;
		int x2 = 15;
		int y2 = 9;
		placeBlackStone(canvas, x1, y1);
		placeBlackStone(canvas, x2, y2);
		position.history.points.add(new Point(x1, y1));
		position.history.points.add(new Point(x2, y2));
		position.history.handicapStones.add(new GoStone(x1, y1, GoStone.STN_COL_BK));
		position.history.handicapStones.add(new GoStone(x2, y2, GoStone.STN_COL_BK));
	}
	
	private void placeStoneAndDraw(Canvas canvas, int x, int y, int color)
	{
		position.placeStone(x, y, color);
		drawStone(canvas, color, x, y);
	}

	/**
	 * Returns the top-left corner, in board bitmap pixels, of the square shown at the current
	 * zoom; panX and panY hold that square's center. The side is the bitmap width divided by
	 * zoomScale, so a 600 px board at zoom 2 shows 300 px, and panX 100 gives a left edge of -50,
	 * which is clamped to 0 with atLeftEdge set. A negative pan coordinate means unset and starts
	 * at the view's center. Before a board bitmap exists the result is (0, 0).
	 */
	public Point	clampPanOffset()
	{
		Point p = new Point(0, 0);
		if (boardBitmap == null)
			return p;
		if (panX < 0 || panY < 0) {
			panX = view.getWidth() / 2;
			panY = view.getHeight() / 2;
		}
		if (panX < 0 || panY < 0) {
			panX = 0;
			panY = 0;
		}
		// when zoom dragging we need to position our screen here
		int bitmapWidth = boardBitmap.getWidth();
		int rectSide = (int)(bitmapWidth / zoomScale);
		int rectFx = panX - rectSide/2;
		int rectFy = panY - rectSide/2;
		// The edge flags are recomputed on every call; panBoard reads them to refuse moving
		// further toward a side that is already clamped.
		atLeftEdge = atTopEdge = atRightEdge = atBottomEdge = false;
		if (rectFx < 0) {
			rectFx = 0;
			atLeftEdge = true;
		} else if (rectFx + rectSide > bitmapWidth) {
			rectFx = bitmapWidth - rectSide;
			atRightEdge = true;
		}
		if (rectFy < 0) {
			rectFy = 0;
			atTopEdge = true;
		} else if (rectFy + rectSide > bitmapWidth) {
			rectFy = bitmapWidth - rectSide;
			atBottomEdge = true;
		}
		p.x = rectFx;
		p.y = rectFy;
		return p;
	}
	
	public Rect	getVisibleRect()
	{
		if (boardBitmap == null)
			return new Rect(0, 0, 0, 0);
		Point p = clampPanOffset();
		int rectSide = (int)(boardBitmap.getWidth() / zoomScale);
		return new Rect(p.x, p.y, p.x + rectSide, p.y + rectSide);
	}
	
	/**
	 * Changes smaller than 0.05 are ignored so each touch event does not cause a redraw, but a
	 * target at or below 1 always applies so the board snaps fully back to the unzoomed view.
	 */
	public void applyZoomTarget()
	{
		if (zoomScale != targetZoom)
		{
			float delta = Math.abs(zoomScale - targetZoom);
			if (targetZoom <= 1 || delta >= TSSGoDrawUtils.SCLD_MIN)
			{
				zoomScale = targetZoom;
				view.invalidate();
			}
		}
	}

	/**
	 * The first time, the overlay becomes a copy of baseBitmap before any marks; afterwards
	 * copying it back erases earlier marks, so territory marks are always drawn on an unmarked
	 * copy.
	 */
	public void	refreshOverlay()
	{
		if (overlayBitmap == null)
			overlayBitmap = Bitmap.createBitmap(baseBitmap);
		else
			restoreOverlay();
		drawTerritoryMarks(); // for scoring layout, we only draw territory here
	}

	/**
	 * boardColors comes from scoreBoardBytes and is indexed row-major like position.stones. A
	 * square goes on a stone only when the owner is the other color, marking it dead, and on every
	 * empty point that has an owner. Any exception, such as boardColors being shorter than the
	 * board, stops drawing quietly without invalidating the view.
	 */
	public void	drawTerritoryMarks()
	{
		Paint	paint = new Paint();
		paint.setAntiAlias(false);
		Canvas	canvas = new Canvas(baseBitmap);
		byte	bav;
		GoStone	stone;
		int		x,y;
		int		pos;
		try {
			for (int r = 0; r < boardSize; r++)
			{
				for (int c = 0; c < boardSize; c++)
				{
					pos = boardSize*r + c;
					// The row index becomes the x coordinate; redrawStatusMarks uses the same order.
					x = r; y=c;
					bav = (Byte) boardColors.get(pos);
					stone = (GoStone) position.stones.get(pos);
					if (stone.isBlack())
					{
						if (BoardUtil.isWhiteValue(bav)) {
							drawSquareMarker(canvas, paint,
									bav, x, y, markerInset, markerSize);
						}
						
					}
					else if (stone.isWhite())
					{
						if (BoardUtil.isBlackValue(bav)) {
							drawSquareMarker(canvas, paint,
									bav, x, y, markerInset, markerSize);
						}
						
					}
					else 
					{
						if (!BoardUtil.isNotBlackOrWhiteValue((int) bav))
						{
							drawSquareMarker(canvas, paint,
									bav, x, y, markerInset, markerSize);
						}
					}
				}
			}
			view.invalidate();
		}
		catch (Exception e)
		{
		}
	}

	public void redrawBoard()
	{		
		Canvas canvas;
		if (overlayBitmap != null)
			canvas = new Canvas(overlayBitmap);
		else
			canvas = new Canvas(baseBitmap);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		
		int bh = boardBitmap.getHeight();
		int bw = boardBitmap.getWidth();
		Rect rect = new Rect(0, 0, bw, bh);
		canvas.drawBitmap(boardBitmap, null, rect, bitmapPaint);

		GoStone	stone;
		int x, y;
		for (int r = 0; r < boardSize; r++)
		{
			for (int c = 0; c < boardSize; c++)
			{
				stone = position.getStone(r, c);
				if (!stone.isEmptyCol()) {
					drawStone(canvas, stone.p_col, stone.p_x, stone.p_y);
				}
			}
		}
		// draw mark for the last stone played
		int s = position.history.moves.size();
		// The last-move mark needs at least two history entries; off-board entries and cells that
		// are empty now get no mark.
		if (s > 1) {
			if (markStyle == 1)
				drawMarkNone(canvas);
			else {
				stone = (GoStone) position.history.moves.get(s - 1);
				if (!position.isOffBoard(stone)) {
					x = stone.p_x; y = stone.p_y;
					stone = position.getStone(x, y);
					if (stone != null && !stone.isEmptyCol()) {
						if (markStyle == 2) {
							drawNumberLabel(canvas, stone.p_col, stone.p_x, stone.p_y, stone.p_num);
						} else {
							drawTriangleMark(canvas, stone.p_col, stone.p_x, stone.p_y);
						}
					}
				}
			}	
		}
		// Stones were drawn on the overlay, so it is copied onto the base and the scoring marks
		// are drawn again on top.
		if (overlayBitmap != null) {
			restoreOverlay();
			if (showScoring)
				drawTerritoryMarks();
		}
		view.invalidate();
	}
	
	public void playGoSound()
	{
		if (host != null)
			host.sound_PlayAftWithResId(R.raw.snd_stn_go);
	}
	
	public void playPassSound()
	{
		if (host != null)
			host.sound_PlayAftWithResId(R.raw.snd_stn_pass);
	}
	
	public void playEatSound()
	{
		if (host != null)
			host.sound_PlayAftWithResId(R.raw.snd_stn_eat);
	}
	
	public void playEatManySound()
	{
		if (host != null)
			host.sound_PlayAftWithResId(R.raw.snd_stn_eatm);
	}
	
	public boolean isCandidateValid()
	{
		return (position.isOnBoard(lastX, lastY) && 
				!BoardUtil.isNotBlackOrWhiteValue(lastColor)) ;
	}

	
	/**
	 * Update status text
	 * Should be called AFTER the position status is updated
	 */
	public void	updateStatusText()
	{
		// statusFormat takes the move count, then white stones captured, then black.
		int	moveCount = getMoveCount();
		int	wC = position.whiteCaptured;
		int bC = position.blackCaptured;
		statusText = String.format(statusFormat, Integer.toString(moveCount),
				Integer.toString(wC), Integer.toString(bC));
	}

	/** 
	 * State subroutine to undo last move played in the history
	 * The first point is the stone to remove, the others are stones to put back
	 * @return success or not
	 */
	public boolean undoLastMove()
	{
		boolean	ok = true;
		// undoMove returns the point of the removed stone first, then the points of captured
		// stones to put back; an empty list means nothing was undone.
		ArrayList	points = position.undoMove();
		int n = points.size();
		if (n < 1) {
			ok = false;
			return ok;
		}
		Point	p = (Point) points.get(0);
		int	px = p.x;
		int py = p.y;
		Canvas canvas;
		Canvas backCanvas = null;
		boolean doubleDraw = false;
		// While an overlay exists, baseBitmap carries marks on top and the overlay holds the same
		// picture without them. Every stone change is drawn on both, so a later restoreOverlay
		// does not bring back an old stone.
		if (overlayBitmap != null) {
			canvas = new Canvas(overlayBitmap);
			backCanvas = new Canvas(baseBitmap);
			doubleDraw = true;
		} else
			canvas = new Canvas(baseBitmap);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		if (doubleDraw)
			backCanvas.setDrawFilter(pfd);
		
		// remove last stone remark
		restoreCellBackground(canvas, lastX, lastY);
		if (doubleDraw)
			restoreCellBackground(backCanvas, lastX, lastY);
		lastX = -1;
		lastY = -1;
		// A first point with a negative coordinate has no cell to clear.
		if (px >= 0 && py >= 0) {
			restoreCellBackground(canvas, px, py);
			if (doubleDraw)
				restoreCellBackground(backCanvas, px, py);
		}
		// With a single point nothing was captured, so only the last-move mark needs redrawing.
		if (n < 2) {
			// draw mark for the last stone played
			int s = position.history.moves.size();
			if (s > 1) {
				if (markStyle == 1) {
					drawMarkNone(canvas);
					if (doubleDraw)
						drawMarkNone(backCanvas);
				} else {
					GoStone	stone = (GoStone) position.history.moves.get(s - 1);
					if (!position.isOffBoard(stone)) {
						int	x, y;
						x = stone.p_x; y = stone.p_y;
						stone = position.getStone(x, y);
						if (stone != null && !stone.isEmptyCol()) {
							if (markStyle == 2) {
								drawNumberLabel(canvas, stone.p_col, stone.p_x,
										stone.p_y, stone.p_num);
								if (doubleDraw)
									drawNumberLabel(backCanvas, stone.p_col, stone.p_x,
											stone.p_y, stone.p_num);
							} else {
								drawTriangleMark(canvas, stone.p_col, stone.p_x, stone.p_y);
								if (doubleDraw)
									drawTriangleMark(backCanvas, stone.p_col, stone.p_x, stone.p_y);
							}	
						}
					}
				}	
			}	
			view.invalidate();
			return ok;
		}
		// restore captured stones
		GoStone	stone;
		int x, y;
		stone = null;
		for (int i = 1; i < n; i++)
		{
			p = (Point) points.get(i);
			x = p.x;
			y = p.y;

			stone = position.getStone(x, y);
			// The restored stone is read back from position, which undoMove has already refilled.
			drawStone(canvas, stone.p_col, stone.p_x, stone.p_y);
			if (doubleDraw)
				drawStone(backCanvas, stone.p_col, stone.p_x, stone.p_y);
			
		}
		
		// draw mark for the last stone played (can be captured too)
		int s = position.history.moves.size();
		int x2 = -1;
		int y2 = -1;
		if (s > 1) {
			if (markStyle == 1) {
				drawMarkNone(canvas);
				if (doubleDraw)
					drawMarkNone(backCanvas);
			} else {
				stone = (GoStone) position.history.moves.get(s - 1);
				if (!position.isOffBoard(stone)) {
					x2 = stone.p_x; y2 = stone.p_y;
					stone = position.getStone(x2, y2);
					if (stone != null && !stone.isEmptyCol()) {
						if (markStyle == 2) {
							drawNumberLabel(canvas, stone.p_col, stone.p_x,
								stone.p_y, stone.p_num);
							if (doubleDraw)
								drawNumberLabel(backCanvas, stone.p_col, stone.p_x,
										stone.p_y, stone.p_num);
						} else {
							drawTriangleMark(canvas, stone.p_col, stone.p_x, stone.p_y);
							if (doubleDraw)
								drawTriangleMark(backCanvas, stone.p_col, stone.p_x, stone.p_y);
						}	
					}
				}
			}	
		}	
		view.invalidate();
		return ok;
	}
	
	public int getMoveCount()
	{
		// Counts every history entry, including off-board entries.
		return position.history.moves.size();
	}
	
	
	/** 
	 * Enter counting state and redraw the status marks of the position
	 */
	public void beginCounting()
	{
		previousState = gameState;
		gameState = 3;
		position.refreshStatus();
		redrawStatusMarks();
	}
	
	public void endCounting()
	{
		gameState = 2;
		// The overlay is copied back before it is freed, so the base keeps the stones and loses
		// the marks.
		if (overlayBitmap != null) {
			restoreOverlay();
			overlayBitmap.recycle();
			overlayBitmap = null;
		}
		view.invalidate();
	}
	
	public void setPlayState()
	{
		gameState = 2;
	}

	public void setReviewState()
	{
		gameState = 5;
	}

	public boolean isCounting()
	{
		return (gameState == 3);
	}
	
	public void	pauseGame()
	{
		previousState = gameState;
		gameState = 4;
	}
	
	public void	resumeGame()
	{
		gameState = previousState;
	}	
	

	/**
	 * Collects the scores of the current position into an array of floats:
	 * (0)-area score difference with 3.75 compensation (black ahead if positive),
	 * (1)-territory score difference with 6.5 komi,
	 * (2)-black area, (3)-white area (dame counted half for each),
	 * (4)-black territory score, (5)-white territory score
	 */
	public ArrayList getScoreLayout()
	{
		// On a 19-line board half the points are 180.5. With black stones, territory and dead
		// white stones totalling 185 and 2 neutral points, totalB is 186 and entry 0 is 186 -
		// 180.5 - 3.75 = 1.75. Entry 1 takes each side's dead stones and captured stones off its
		// territory, then subtracts 6.5.
		ArrayList	matrix = new ArrayList();
		float	halfOfTotal = boardSize * boardSize / 2.0F;
		int	areaB = position.blackAlive + position.blackTerritory + position.whiteDead;
		float	areaW = position.whiteAlive + position.whiteTerritory + position.blackDead;
		float	terrAny = position.neutralCount / 2.0F;   // dame, half for each
		float	totalB = areaB + terrAny;
		matrix.add(totalB - halfOfTotal - 3.75F);
		int	terrB = position.blackTerritory + position.whiteDead
				- position.blackDead - position.blackCaptured;
		int	terrW = position.whiteTerritory + position.blackDead
				- position.whiteDead - position.whiteCaptured;
		matrix.add(terrB - terrW - 6.5F);
		matrix.add(totalB);
		matrix.add(areaW + terrAny);
		matrix.add((float)terrB);
		matrix.add((float)terrW);
		
		return matrix;
	}

	/**
	 * Depending on the captured stones, we have to adjust scoring
	 * @param cap - just capture, no subtracting
	 * @param	yieldCnt - 0 if no yielding
	 */
	public ArrayList adjustScoreLayout(int cap, int yieldCnt)
	{
		// Whenever cap or yieldCnt is positive, both compensations are added back. Yielding adds
		// half the count to the area difference and the full count to the territory difference, so
		// yieldCnt 3 adds 1.5 and 3. Without yielding, a cap of at least 2 moves half of it from
		// black's area to white's: cap 4 takes 2 from black, gives 2 to white and lowers the
		// difference by 2. A cap of 1 only removes the compensation.
		ArrayList	scoreList = getScoreLayout();
		if (cap < 1 && yieldCnt < 1)
			return scoreList;
		float fComp = (Float)scoreList.get(0);
		fComp += 3.75f;
		if (yieldCnt > 0)
		{
			fComp += (float)(yieldCnt/2.);
		}
		else if (cap >= 2)
		{

			float numx = cap / (float)2.;
			float tmpx = ((Float)scoreList.get(2)).floatValue() - numx;
			scoreList.set(2, tmpx); // black
			tmpx = ((Float)scoreList.get(3)).floatValue() + numx;
			scoreList.set(3, tmpx);  // white
			fComp -= numx;
		}
		scoreList.set(0, fComp);
		fComp = (Float)scoreList.get(1);
		fComp += 6.5f;
		if (yieldCnt > 0)
			fComp += yieldCnt;
		scoreList.set(1, fComp);
		return scoreList;
	}

	/**
	 * Passes rule 1 with no handicap or yield count, so the area layout comes back unadjusted.
	 */
	public ArrayList getAreaScoreLines()
	{
		int handicapCount = 0;
		int yieldCnt = 0; // number of yielding moves
		return buildScoreLines(GOGameRuleInfo.RULE_CHN, handicapCount, yieldCnt);
	}

	public void clearBoardColors()
	{
		boardColors.clear();
	}
	
	public void clearScoringMarks()
	{
		if (showScoring) {
			showScoring = false;
			restoreOverlay();
			if (overlayBitmap != null)
				overlayBitmap.recycle();
			overlayBitmap = null;
			view.invalidate();
		}
	}

	public byte[]	serializeBoard()
	{
		// Row-major, length boardSize squared: 1 for black, 2 for white, 0 for anything else.
		byte[] data = new byte[boardSize*boardSize];
		GoStone	stone;
		for (int r = 0; r < boardSize; r++)
		{
			for (int c = 0; c < boardSize; c++)
			{
				int pos = boardSize * r + c;
				stone = (GoStone) position.stones.get(pos);
				if (stone.isBlack())
					data[pos] = GoStone.STN_COL_BK;
				else if (stone.isWhite())
					data[pos] = GoStone.STN_COL_WT;
				else
					data[pos] = 0;
			}
		}
		return data;
	}
	
	/**
	 * Overridable hook; draws nothing by default
	 */
	public void drawMarkNone(Canvas canvas)
	{
		
	}

	public void restoreCellBackground(Canvas canvas, int x, int y)
	{
		// Copies the same square from the plain board image, erasing any stone or mark there;
		// off-board coordinates, such as the -1 used when there is no last move, are ignored.
		if (position.isOnBoard(x, y)) {
			int	bsz;
			if (boardSize == 9)
				bsz = TSSGoDrawUtils.STSZ_9;
			else if (boardSize == 13)
				bsz = TSSGoDrawUtils.STSZ_13;
			else
				bsz = TSSGoDrawUtils.STSZ_19;
			Point	p = cellToPixel(x, y);
			Rect destRect = new Rect(p.x, p.y, p.x + bsz,
						p.y + bsz);
			canvas.drawBitmap(boardBitmap, destRect, destRect, bitmapPaint);
		}
	}
	
	public void drawStone(Canvas canvas,
			int color, int x, int y)
	{
		drawStoneBitmap(canvas, bitmapPaint, color, x, y);
	}

	public void drawStoneBitmap(Canvas canvas,
			Paint paint, int color, int x, int y)
	{
		// Off-board points and colors other than 1 and 2 draw nothing.
		if (!position.isOnBoard(x, y))
			return;
		Bitmap bitmap = getStoneBitmap(color);
		if (bitmap == null)
			return;
		int	bsz;
		if (boardSize == 9)
			bsz = TSSGoDrawUtils.STSZ_9;
		else if (boardSize == 13)
			bsz = TSSGoDrawUtils.STSZ_13;
		else
			bsz = TSSGoDrawUtils.STSZ_19;
		Point	p = cellToPixel(x, y);
			Rect destRect = new Rect(p.x, p.y, p.x + bsz,
					p.y + bsz);
		canvas.drawBitmap(bitmap, null, destRect, paint);
	}
	
	public void drawMarker(Canvas canvas, Paint paint,
			int color, int x, int y, int stoneSize)
	{
		drawSquareMarker(canvas, paint, color, x, y, markerInset, markerSize);
	}

	public void	drawSquareMarker(Canvas canvas, Paint paint,
			int color, int x, int y, int inset, int markSize)
	{
		Point	p = cellToPixel(x, y);
		p.x += inset + 1;
		p.y += inset + 1;
		Rect destRect = new Rect(p.x, p.y, p.x + markSize,
					p.y + markSize);
		// Color 1 gives a translucent dark square, any other value a translucent light one. The
		// paint is left in stroke style with the outline color, so later users must set both
		// again.
		if (color == GoStone.STN_COL_BK)
		{
			paint.setColor(TSSGoDrawUtils.COL_STRCT_BK);
		}
		else
		{
			paint.setColor(TSSGoDrawUtils.COL_STRCT_WT);
		}
		paint.setStyle(Paint.Style.FILL);  //Solid
		paint.setStrokeWidth(1);
		canvas.drawRect(destRect, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(TSSGoDrawUtils.COL_STRCT_BD);
		canvas.drawRect(destRect, paint);
	}	
	
	/**
	 * Expects the seven-entry layout of scoreBoardBytes and reads entries 0, 3, 4, 5 and 6; with
	 * fewer entries all three strings stay null. The winner's margin is shown as a positive
	 * number.
	 */
	public String[]	formatScoreSummary(	int[] scoreLoc)
	{
		String[] messages = new String[3];
		if (scoreLoc.length >= 7) {
			Resources res = GoTextUtils.getMainResources();
			int v = scoreLoc[0];
			String	st;
			if (v > 0) {
				st = GoTextUtils.getSafeString(res, R.string.MSG_BLACKPRE)
					+ " " + Integer.toString(v) + " "
					+ GoTextUtils.getSafeString(res, R.string.MSG_GAMEOVERJPN);
			} else if (v < 0) {
				st = GoTextUtils.getSafeString(res, R.string.MSG_WHITEPRE)
					+ " " + Integer.toString(v * -1) + " "
					+ GoTextUtils.getSafeString(res, R.string.MSG_GAMEOVERJPN);
			} else {
				// must be an equal game
				st = GoTextUtils.getSafeString(res, R.string.CAP_GOCLRECEQL);				
			}
			messages[0] = st;
			// create the 2nd line
			st = GoTextUtils.getSafeString(res, R.string.CAP_GOCLREC)
				+ " " + GoTextUtils.getSafeString(res, R.string.CAP_BLACK) + " : ";
			st += Integer.toString(scoreLoc[3]) + " ; "
				+ GoTextUtils.getSafeString(res, R.string.CAP_WHITE) + " : ";
			st += Integer.toString(scoreLoc[4]);
			messages[1] = st;
			// create 3rd line
			st = GoTextUtils.getSafeString(res, R.string.CAP_GODESTN)
				+ " " + GoTextUtils.getSafeString(res, R.string.CAP_BLACK) + " : ";
			st += Integer.toString(scoreLoc[5]) + " ; "
						+ GoTextUtils.getSafeString(res, R.string.CAP_WHITE) + " : ";
			st += Integer.toString(scoreLoc[6]);
			messages[2] = st;
		}
		return messages;
	}

	
	/**
	 * Advance one step of the game record without redrawing the board
	 */
	public void	replayNextMove()
	{
		// The first call with setup stones only places and draws them and returns without
		// advancing moveIndex, so a loop up to the record's length needs one extra call.
		int n = history.setupStones.size();
		if (n > 0)
		{
			Canvas canvas;
			if (setupDrawn < 1) {
				setupDrawn = 1;
				// update baseBitmap or overlay (if in game)
				if (overlayBitmap != null)
					canvas = new Canvas(overlayBitmap);
				else
					canvas = new Canvas(baseBitmap);
				for (int i = 0; i < n; i++)
				{
					GoStone	stone = (GoStone) history.setupStones.get(i);
					replayStoneDraw(canvas, stone.p_x, stone.p_y, stone.p_col);
				}
				blackToMove = false;
				return;
			}
		}
		n = history.stones.size();
		if (n >= 1 && moveIndex < n) {
			GoStone	stone = (GoStone) history.stones.get(moveIndex);
			if (position.isOnBoard(stone.p_x, stone.p_y)) {
				ArrayList	removedStones = new ArrayList();
				position.placeAndCapture(stone.p_x, stone.p_y, stone.p_col,
						removedStones);
				moveIndex++;
				if (blackToMove)
					blackToMove = false;
				else
					blackToMove = true;
				// removedStones only receives captured points; nothing is drawn per step, and
				// callers redraw the whole board afterwards.
				removedStones.clear();
			} else {
				// An off-board record is a pass. blackPasses or whitePasses is increased by
				// its color, and a record with neither color is charged to the side to move.
				int color = stone.p_col;
				if (color == GoStone.STN_COL_BK)
					blackPasses++;
				else if (color == GoStone.STN_COL_WT)
					whitePasses++;
				else {
					if (blackToMove) {
						blackPasses++;
						color = GoStone.STN_COL_BK;
					} else {
						whitePasses++;
						color = GoStone.STN_COL_WT;
					}
				}
				position.pass(color);
				moveIndex++;
				if (blackToMove)
					blackToMove = false;
				else
					blackToMove = true;
			}
		}
	}

	/** 
	 * State subroutine to undo a step in the move history (without visual redraw)
	 */
	public void	undoHistoryStep()
	{
		int n = history.stones.size();
		if (n >= 1 && moveIndex > 0) {
			position.undo();

			moveIndex--;
		}
	}
	
	/**
	 * Replay the next move in history
	 */
	public void	stepForward()
	{
		replayOneMove(true);
	}

	/**
	 * Undo one step
	 */
	public void	stepBackward()
	{
		if (moveIndex > 0) {
			undoLastMove();
			moveIndex--;
		}
	}

	/**
	 * Replay moves from current move until the end of current game sequence
	 */
	public void	fastForward()
	{
		// Each step is replayed without drawing; the board is redrawn once and one sound plays at
		// the end.
		int n = history.stones.size();
		if (n >= 1 && moveIndex < n) {
			while (moveIndex < n)
				replayNextMove();
			redrawBoard();
			playGoSound();
		}
	}

	
	/**
	 * Go back to the start of the game record
	 */
	public void	rewindToStart()
	{
		if (moveIndex <= 0)
			return;
		// setupDrawn is set to 1 because the setup stones are redrawn below, so the next forward
		// step must not place them again.
		setupDrawn = 1;
		moveIndex = 0;
		position.newGame(boardSize);
		Canvas canvas;
		if (overlayBitmap != null)
			canvas = new Canvas(overlayBitmap);
		else
			canvas = new Canvas(baseBitmap);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		int bh = boardBitmap.getHeight();
		int bw = boardBitmap.getWidth();
		Rect rect = new Rect(0, 0, bw, bh);
		canvas.drawBitmap(boardBitmap, null, rect, bitmapPaint);
		int n = history.setupStones.size();
		if (n > 0) {
			for (int i = 0; i < n; i++)
			{
				GoStone	stone = (GoStone) history.setupStones.get(i);
				replayStoneDraw(canvas, stone.p_x, stone.p_y, stone.p_col);
			}
		}
		if (overlayBitmap != null) 
			restoreOverlay();
		view.invalidate();
	}

	
	public void	resetHistory()
	{
		history.reset();
		setupDrawn = 0;
		moveIndex = 0;
		pendingMoves = 0;
	}
	
	public boolean restoreFromHistory()
	{
		// Only a gameRoad accepted by isValidBoardSize is loaded. Any exception during setup or replay
		// returns false with the board partly rebuilt.
		if (!BoardUtil.isValidBoardSize(history.gameRoad))
			return false;
		try {
			blackPasses = 0;
			whitePasses = 0;
			blackToMove = true;
			setupBoard(history.gameRoad);
			moveIndex = 0;
			setupDrawn = 1;
			int n = history.setupStones.size();
			if (n > 0) {
				Canvas canvas;
				// update baseBitmap or overlay (if in game)
				if (overlayBitmap != null)
					canvas = new Canvas(overlayBitmap);
				else
					canvas = new Canvas(baseBitmap);
				for (int i = 0; i < n; i++) {
					GoStone	stone = (GoStone) history.setupStones.get(i);
					replayStoneDraw(canvas, stone.p_x, stone.p_y, stone.p_col);
				}
				blackToMove = false; // black on setup
			}
			fastForward();
			return true;
		}
		catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * update whose turn based on current move index
	 */
	public void	updateTurn()
	{
		int n;
		int i;
		GoStone	stone;
		blackToMove = true;
		boolean	fromWhite = false;
		// Before the first move black is to play unless setup stones have been drawn. Inside the
		// record the side is the color of the stone at moveIndex, the next one to be played; past
		// the end it is the opposite of the last stone's color.
		if (moveIndex <= 0) {
			if (setupDrawn <= 0)
				return;
			n = history.setupStones.size();
			if (n > 0) {
				blackToMove = false;
			}
			return;
		}
		n = history.stones.size();
		if (n >= 1) {
			if (moveIndex >= n) {
				i = n - 1;
				fromWhite = true;
			} else if (moveIndex < 0)
				i = 0;
			else
				i = moveIndex;
			stone = (GoStone) history.stones.get(i);
			if (fromWhite) {
				if (stone.isWhite())
					blackToMove = true;
				else
					blackToMove = false;
			} else if (stone.isBlack())
				blackToMove = true;
			else
				blackToMove = false;
		}
	}
	
	/**
	 * Switch from review to pending mode, where trial moves can be played
	 * on the board
	 */
	public boolean enterPendingMode()
	{
		// Pending mode can only start from states 9 or 10; moves played afterwards are counted in
		// pendingMoves so they can be taken back.
		if (gameState == 10 || gameState == 9) {
			gameState = 11;
			pendingMoves = 0;
			updateTurn();
			return true;
		}
		return false;
	}

	public boolean leavePendingMode()
	{
		// Also returns true when the state was already 10 and nothing changed.
		endPendingMode();
		return gameState == 10;
	}

	public void undoPendingMoves()
	{
		while (pendingMoves > 0) {
			undoLastMove();
			pendingMoves--;
		}
		return;
	}
	
	public void	undoPendingOne()
	{
		if (pendingMoves > 0) {
			undoLastMove();
			pendingMoves--;
			// Only this single-step undo flips the turn; undoPendingMoves leaves blackToMove
			// unchanged.
			blackToMove = !blackToMove;
		}
	}

	/**
	 * Returns 1 if successfully added into board position and
	 * all necessary updates were done
	 * returns -1 if the stone was not placed or an error occurred
	 */
	public int placeStoneAt(int x, int y, int color)
	{
		// playMove fills points with the placed point first and captured points after; an empty
		// list or a negative x in the first point means the move was refused and nothing is drawn.
		ArrayList	points = new ArrayList();
	
		position.playMove(x, y, color, points);
		try {
			int sz = points.size();
			if (sz < 1)
				return -1;
			// check if successful
			Point p = (Point) points.get(0);
			if (p.x < 0)
				return -1;
			Canvas 	canvas;
			boolean doubleDraw = false;
			Canvas backCanvas = null;
			if (overlayBitmap != null) {
				canvas = new Canvas(overlayBitmap);
				backCanvas = new Canvas(baseBitmap);
				doubleDraw = true;
			} else 
				canvas = new Canvas(baseBitmap);
			PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.setDrawFilter(pfd);
			if (doubleDraw)
				backCanvas.setDrawFilter(pfd);
	
			// remove last stone remark
			restoreCellBackground(canvas, lastX, lastY);
			if (doubleDraw)
				restoreCellBackground(backCanvas, lastX, lastY);
			lastX = -1;
			lastY = -1;

			// get current board
			GoStone	stone = position.getStone(x, y);
			if (stone == null)
				return -1;
			
			if (sz > 1) {
				// remove the dead stones
				for (int i = 1; i < sz; i++) {
					p = (Point) points.get(i);
					restoreCellBackground(canvas, p.x, p.y);
					if (doubleDraw)
						restoreCellBackground(backCanvas, p.x, p.y);
				}
			}

			drawStone(canvas, color, x, y);
			if (doubleDraw)
				drawStone(backCanvas, color, x, y);

			// update the mark on the next-to-last stone if necessary
			int s = position.history.moves.size();
			// The previous move's stone is redrawn plain to erase its last-move mark; it sits at s
			// - 2 because the new move is already in history.
			if (s > 1) {
				GoStone	prev = (GoStone) position.history.moves.get(s - 2);
				if (!position.isOffBoard(prev)) {
					int x2 = prev.p_x;
					int y2 = prev.p_y;
					prev = position.getStone(x2, y2);
					if (prev != null && !prev.isEmptyCol()) {
						drawStone(canvas, prev.p_col, prev.p_x, prev.p_y);
						if (doubleDraw)
							drawStone(backCanvas, prev.p_col, prev.p_x, prev.p_y);
					}
				}
			}
			if (markStyle == 1) {
				drawMarkNone(canvas);
				if (doubleDraw) {
					drawMarkNone(backCanvas);
				}					
			} else if (markStyle == 2) {
				drawNumberLabel(canvas, color, x, y, stone.p_num);
				if (doubleDraw) {
					drawNumberLabel(backCanvas, color, x, y, stone.p_num);
				}
				
			} else {
				drawTriangleMark(canvas, color, x, y);
				if (doubleDraw)
					drawTriangleMark(backCanvas, color, x, y);
			}
		
			// The sound follows the capture count: none, one stone, or several.
			if (sz < 2)
				playGoSound();
			else if (sz == 2) {
				playEatSound();
			} else
				playEatManySound();
			view.invalidate();
			
			// Status comes last because updateStatusText reads the capture counts updated by the
			// move.
			updateStatusText();
		}
		catch (Exception e) {
			return -1;
		}
		return 1;
	}
	

	/**
	 * Overridable hook for the move number mark; draws nothing by default
	 */
	public void drawNumberLabel(Canvas canvas, int color, int x, int y, int num)
	{
	}

	public void	restoreCellFromOverlay(Canvas canvas, int x, int y, int size)
	{
		if (position.isOnBoard(x, y)) {
				Point	p = cellToPixel(x, y);
				Rect destRect = new Rect(p.x, p.y, p.x + size,
							p.y + size);
				// Copies the cell from overlayBitmap, which must exist, to clear a mark before a
				// new one is drawn.
				canvas.drawBitmap(overlayBitmap, destRect, destRect, bitmapPaint);
		}
	}

	/**
	 * Show a translucent preview stone where a legal move can be played,
	 * replacing the previous preview
	 */
	public boolean showGhostStone(int x, int y, int color)
	{
		if (!position.isLegal(x, y, color))
			return false;
		Canvas 	canvas;
		if (overlayBitmap != null)
			canvas = new Canvas(overlayBitmap);
		else 
			canvas = new Canvas(baseBitmap);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		// The previous preview cell is restored first, so only one preview shows at a time.
		restoreCellBackground(canvas, lastX, lastY);
		lastX = x;
		lastY = y;
		lastColor = color;
		drawGhostStone(canvas, color, x, y);
		view.invalidate();
		return true;
	}
	

	public void drawGhostStone(Canvas canvas, int color, int x, int y)
	{
		drawStoneBitmap(canvas, ghostPaint, color, x, y);
	}
	
	public void	drawStatusDot(Canvas canvas, Paint paint,
			int x, int y, int stoneSize)
	{
		Point p = cellToPixel(x, y);
		// Radius is a third of the stone, centered on the cell: for a 30 px stone, radius 10 at 15
		// px from the corner.
		int radius = stoneSize/3;
		p.x += stoneSize/2;
		p.y += stoneSize/2;

		paint.setStyle(Paint.Style.FILL);  //Solid
		paint.setStrokeWidth(1);
		paint.setColor(0xffff8000);
		canvas.drawCircle(p.x, p.y, radius, paint);
	}

	/**
	 * Replay one move step according to game record
	 */
	public void replayOneMove(boolean forward)
	{
		int nTotal = history.setupStones.size();
		if (nTotal > 0 && (setupDrawn < 1)) {
			Canvas canvas;
			setupDrawn = 1;
			if (overlayBitmap != null)
				canvas = new Canvas(overlayBitmap);
			else
				canvas = new Canvas(baseBitmap);
			for (int i = 0; i < nTotal; i++)
			{
				GoStone	stone = (GoStone) history.setupStones.get(i);
				replayStoneDraw(canvas, stone.p_x, stone.p_y, stone.p_col);
			}
		} else {
			nTotal = history.stones.size();
			if (nTotal >= 1 && moveIndex < nTotal) {
				// forwardReplay is static and is set only for this one step, then returned to
				// true. Off-board records replay as passes. The call that draws setup stones does
				// not advance moveIndex.
				forwardReplay = forward;
				GoStone	stone = (GoStone) history.stones.get(moveIndex);
				if (!position.isOnBoard(stone.p_x, stone.p_y))
					passTurn(stone.p_col);
				else
					placeStoneAt(stone.p_x, stone.p_y, stone.p_col);
				forwardReplay = true;
				moveIndex++;
			}
		}
	}
	

	public void loadBoard(byte[] data)
	{
		clearScoringMarks();
		previousState = gameState;
		gameState = 3;
		position.loadStatus(data);
		redrawStatusMarks();
	}

	
	public void replayStoneDraw(Canvas canvas, int x, int y, int color)
	{
		position.placeStone(x, y, color);
		drawStone(canvas, color, x, y);
	}

	
	/**
	 * board holds one owner byte per point, row-major. Results: 0 black minus white score, 1 and 2
	 * live black and white stone counts, 3 and 4 black and white score, 5 dead black, 6 dead
	 * white; formatScoreSummary reads this layout. A board shorter than boardSize squared returns
	 * all zeros, although showScoring is already set and boardColors cleared.
	 */
	public int[]	scoreBoardBytes(byte[] board)
	{
		showScoring = true; // flag to mark 'scoring board has been run'
		clearBoardColors();
		int[]	results = new int[7];
		if (board.length < boardSize*boardSize)
			return results;
				
		int		terrB = 0;	// points in black's area not held by black
		int		terrW = 0;	// points in white's area not held by white
		int		deadB = 0;	// black stones in white's area
		int		deadW = 0;	// white stones in black's area
		int		blackStones = 0;	// live black stones
		int		whiteStones = 0;	// live white stones
		byte 	value;
		for (int r = 0; r < board.length; r++)
		{
			value = board[r];
			boardColors.add(value);
			GoStone	stone = (GoStone) position.stones.get(r);
			if (BoardUtil.isBlack(value))
			{
				if (!stone.isBlack())
					terrB++;
				if (stone.isWhite()) {
					deadW++;
					// Dead stones are subtracted here and added back below, so the counts end up
					// holding only live stones.
					whiteStones--;
				}
			} else if (BoardUtil.isWhite(value)) {
				if (!stone.isWhite())
					terrW++;
				if (stone.isBlack()) {
					deadB++;
					blackStones--;
				}
			}
			if (stone.isBlack())
				blackStones++;
			if (stone.isWhite())
				whiteStones++;
		}
		// A dead white stone in black's area counts twice, as a point in terrB and again in deadW,
		// plus position.whiteCaptured. For example 40 area points holding 3 dead white stones,
		// with position.whiteCaptured 5, give 40 + 3 + 5 = 48.
		int	blackScore = terrB + deadW + position.whiteCaptured;
		int	whiteScore = terrW + deadB + position.blackCaptured;
		results[0] = blackScore - whiteScore;
		results[1] = blackStones;
		results[2] = whiteStones;
		results[3] = blackScore;
		results[4] = whiteScore;
		results[5] = deadB;
		results[6] = deadW;

		// The overlay is taken before the territory marks are drawn, so clearScoringMarks can
		// remove them again.
		refreshOverlay();
		return results;
	}
	
	/**
	 * Draw triangle mark on a stone
	 */
	public void drawTriangleMark(Canvas canvas, int color, int x, int y)
	{		
		int	iColor;
		if (color == GoStone.STN_COL_BK) 
			iColor = TSSGoDrawUtils.COL_STMK_BK;
		else if (color == GoStone.STN_COL_WT)
			iColor = TSSGoDrawUtils.COL_STMK_WT;
		else 
			return;
		Paint 	paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);  //Solid
		paint.setAntiAlias(false);
		paint.setStrokeWidth(0);
		paint.setColor(iColor);
		Point p = cellToPixel(x, y);
		int stoneSize;
		if (boardSize == 9)
			stoneSize = TSSGoDrawUtils.STSZ_9;
		else if (boardSize == 13)
			stoneSize = TSSGoDrawUtils.STSZ_13;
		else
			stoneSize = TSSGoDrawUtils.STSZ_19;

	    // get center of stone in pixels
		int	stoneOffset = stoneSize/2;
		p.x += stoneOffset;
		p.y += stoneOffset;
		// A right triangle from the stone's center, with legs of 90% of half the stone; for a 30
		// px stone they run 13 px right and down. Black stones get red, white stones blue, other
		// colors nothing.
		int	inset = (int)(stoneOffset * 0.9); // for triangle
		Path path = new Path();

		path.moveTo(p.x, p.y);
		path.lineTo(p.x + inset, p.y);
		path.lineTo(p.x, p.y + inset);
		path.lineTo(p.x, p.y);

		path.close();
	
		canvas.drawPath(path, paint);
	}

	/**
	 * Overridable hook for a horizontal drag; returns whether it was handled
	 */
	public boolean onHorizontalDrag(int offset)
	{
		return false;
	}

	/**
	 * Compute the board layout for the given view size
	 */
	public void layoutBoard(int widthIn, int heightIn)
	{
		viewWidth = widthIn;
		// A touch that starts and stays within this margin of either side is a zoom slide in
		// onTouch. A 720 px wide view gives a margin of 36 and a right edge at 684.
		edgeMargin = viewWidth/TSSGoDrawUtils.MDW_EDG_SCN_RATE; // used to form slide position range
		rightEdge = widthIn - edgeMargin;
		if (widthIn < heightIn)
		{
			boardPixels = (int)(viewWidth*TSSGoDrawUtils.SCMV_HOZ_RATE);
			originX = 2;
			originY = (heightIn - widthIn)/2;
			boardLength = TSSYJDrawUtil.get_BoardBmpWidth(widthIn);
		}
		else
		{
			boardPixels = (int)(heightIn*TSSGoDrawUtils.SCMV_HOZ_RATE);
			originX = (widthIn - heightIn)/2;
			originY = 2;
			boardLength = heightIn -4;
			TSSGoDrawUtils.createBdImg_GO_New(boardLength);
			// The board images are cut anew for this length, with other cell sizes: a board set up
			// before takes its own again and draws its position on it.
			if (boardBitmap != null) {
				takeBoardImages((ArrayList) BasicActivity.getBitmapRes());
				if (overlayBitmap != null)
					overlayBitmap = Bitmap.createBitmap(baseBitmap);
				redrawBoard();
			}
		}
		

		if (boardBitmap != null)
		{
			// assume board is square
			zoomStep = (int)(boardBitmap.getWidth()*1.f / (maxZoom/TSSGoDrawUtils.SCLD_MIN));
			dragSlop = (int)(boardBitmap.getWidth()*1.f/(maxZoom/TSSGoDrawUtils.SCMV_MIN));
		}
	}
	
	
	/**
	 * Remove the group at x/y if it has the given color
	 */
	public boolean	tryRemoveStone(int x, int y, int color)
	{
		// check if there is a stone there
		GoStone	stone = position.getStone(x, y);
		// Only a stone of exactly the given color has its group removed.
		if (stone == null || BoardUtil.isNotBlackOrWhite(stone.p_col)
				|| color != stone.p_col)
			return false;
		position.removeGroup(x, y);
		redrawStatusMarks();
		return true;
	}

    /**
     * Translate screen touch coordinates into board X/Y coordinates
     * If outside board, return -1/-1
     */
    public Point    touchToCell(int x, int y)
    {
        // Only touches inside the board square are converted; any other touch returns (-1, -1).
        if (y < originY || y > originY + boardLength
        		|| x < originX || x > originX + boardLength)
        	return new Point(-1, -1);
		if (zoomScale <= 1.f)
			return pixelToCell(x - originX, y - originY);
        return zoomedPixelToCell(x - originX, y - originY);
    }

	/**
	 * ruleType 2 uses the territory entries 1, 4 and 5; any other value uses the area entries
	 * 0, 2 and 3. The first line is the signed score; the winner follows its sign, the shown
	 * amount is its absolute value, and exactly 0 reports a draw.
	 */
	public ArrayList buildScoreLines(int ruleType, int handicapCount, int yieldMoves)
	{
		ArrayList resultDesc = new ArrayList();
		ArrayList scoreList = adjustScoreLayout(handicapCount, yieldMoves);
		float	score = 0;
		if (ruleType == GOGameRuleInfo.RULE_JPN) {
			score = ((Float) scoreList.get(1)).floatValue();
		} else
			score = ((Float) scoreList.get(0)).floatValue();
		
		String	resultStr = Float.toString(score);
		resultDesc.add(resultStr);

		Resources res = GoTextUtils.getMainResources();
		String	blackCaption = GoTextUtils.getSafeString(res, R.string.CAP_BLACK);
		String	whiteCaption = GoTextUtils.getSafeString(res, R.string.CAP_WHITE);
		String	cS = "";
		int winner = 0; 
		if (score > 0.f) {
			winner = 1;
		} else if (score < 0.f) {
			winner = -1;
			score *= -1;
			resultStr = Float.toString(score);
		}
		if (ruleType == GOGameRuleInfo.RULE_JPN) {
			cS = GoTextUtils.getSafeString(res, R.string.MSG_GAMEOVERJPN);
			if (winner > 0)
				resultDesc.add(GoTextUtils.getSafeFormattedString(res, R.string.MSG_BLACKWINJPN, resultStr));
			else if (winner < 0)
				resultDesc.add(GoTextUtils.getSafeFormattedString(res, R.string.MSG_BLACKLOSSJPN, resultStr));
			else
				resultDesc.add(GoTextUtils.getSafeString(res, R.string.MSG_GAMESTANDOFF));
			score = ((Float)scoreList.get(4)).floatValue();
			float score2 = ((Float)scoreList.get(5)).floatValue();
			blackCaption += ": " + Float.toString(score) + " " + cS + " ; ";
			blackCaption += whiteCaption + ": " + Float.toString(score2) + " " + cS;
			resultDesc.add(blackCaption);
			if (handicapCount < 1)  {
				if (yieldMoves < 1)
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_RULEJP));
				else
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_WHITEYDCT) + " : " + Integer.toString(yieldMoves));
			} else {
				if (yieldMoves > 0)
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_WHITEYDCT) + " : " + Integer.toString(yieldMoves));
				else
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_YIELDCAP) + " , " + GoTextUtils.getSafeString(
							res, R.string.FMT_NODBTJPN));
			}
		} else { // CHN
			// In this branch the Chinese locale takes its result caption from GOGameRuleInfo;
			// otherwise the number is followed by the points caption.
			boolean isChn = BasicActivity.isLocalChn();
			String  wStr = "";
			cS = GoTextUtils.getSafeString(res, R.string.MSG_GAMEOVERCHN);
			if (isChn) {
				wStr = GOGameRuleInfo.get_ChineseResultCaption(score);
			} else
				wStr = resultStr + cS;
			if (winner > 0) {
				resultDesc.add(GoTextUtils.getSafeFormattedString(res, R.string.GAME_RES_BKW, wStr, ""));
			} else if (winner < 0)
				resultDesc.add(GoTextUtils.getSafeFormattedString(res, R.string.GAME_RES_WTW, wStr, ""));
			else
				resultDesc.add(GoTextUtils.getSafeString(res, R.string.MSG_GAMESTANDOFF));

			// black on scoring
			score = ((Float)scoreList.get(2)).floatValue();
			blackCaption += ": " + Float.toString(score) + " " + cS + " ; ";
			score = ((Float)scoreList.get(3)).floatValue();
			blackCaption += whiteCaption + ": " + Float.toString(score) + " " + cS;
			resultDesc.add(blackCaption);
			if (handicapCount < 1)  {
				if (yieldMoves < 1)
					resultDesc.add(GoTextUtils.getSafeString(res,
							R.string.GAME_RULECHN));
				else
					resultDesc.add(GoTextUtils.getSafeString(
						res, R.string.GAME_WHITEYDCT) + " : " + Integer.toString(yieldMoves));
			} else {
				if (yieldMoves > 0)
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_WHITEYDCT) + " : " + Integer.toString(yieldMoves));
				else if (handicapCount < 2) {
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.GAME_YIELDCAP) + " , " + GoTextUtils.getSafeString(
							res, R.string.FMT_NODBT));
				} else {
					resultDesc.add(GoTextUtils.getSafeString(
							res, R.string.FMT_NODBTCHN));
				}
			}
		}	
		return resultDesc;
	}
	
	public Bitmap	getStoneBitmap(int color)
	{
		if (color == GoStone.STN_COL_BK)
			return blackStoneBitmap;
		if (color == GoStone.STN_COL_WT)
			return whiteStoneBitmap;
		return null;
	}

	/**
	 * Translate board pixel coordinates into board X/Y coordinates
	 * If too close to edge, return cornered indices (0,0) or (boardSize-1, boardSize-1)
	 */
	public Point	pixelToCell(int x, int y)
	{
		Point p = new Point(-1, -1);
		int	converter = TSSGoDrawUtils.DW_STSZ_19;
		int	stoneSize  = TSSGoDrawUtils.STSZ_19;
		if (boardSize == 9) {
			converter = TSSGoDrawUtils.DW_STSZ_9;
			stoneSize = TSSGoDrawUtils.STSZ_9;
		} else if (boardSize == 13) {
			converter = TSSGoDrawUtils.DW_STSZ_13;
			stoneSize = TSSGoDrawUtils.STSZ_13;
		}
		// The inverse of cellToPixel by integer division, then clamped to the board: with the same
		// sizes pixel 120 maps to (120 - 15) / 30 = 3, and anything past the last cell maps to
		// boardSize - 1.
		p.x = (x - converter)/stoneSize;
		p.y = (y - converter)/stoneSize;
		if (p.x < 0)
			p.x = 0;
		else if (p.x >= boardSize)
			p.x = boardSize - 1; // corner it
		if (p.y < 0)
			p.y = 0; // corner it
		else if (p.y >= boardSize)
			p.y = boardSize - 1;
		return p;
	}

	public Point	zoomedPixelToCell(int touchX, int touchY)
	{
		// zoomed
		Point p = clampPanOffset();
		// The view offset is scaled down by the zoom and shifted by the visible square's corner;
		// at zoom 2 with corner (100, 50), offset (40, 40) becomes (120, 70).
		touchX = p.x + (int)(touchX/zoomScale);
		touchY = p.y + (int)(touchY/zoomScale);

		p = pixelToCell(touchX, touchY);
		if (p.x < 0)
			p.x = 0;
		else if (p.x >= boardSize)
			p.x = boardSize - 1; // corner it
		if (p.y < 0)
			p.y = 0; // corner it
		else if (p.y >= boardSize)
			p.y = boardSize - 1;
		return p;
	}
	
	public void		setupBoard(int gameRoad)
	{
		boardSize = BoardUtil.toValidBoardSize(gameRoad);
		position.newGame(boardSize);
		lastX = -1;
		lastY = -1;
		lastColor = -1;
		statusText = "";
		showScoring = false;
		if (overlayBitmap != null) {
			overlayBitmap.recycle();
			overlayBitmap = null;
		}
		// getBitmapRes must hold at least five bitmaps: the 9, 13 and 19-line boards at 0 to 2,
		// black and white stones at 3 and 4. With fewer, the old bitmaps are kept and only the
		// base is repainted if present.
		ArrayList	bitmapRes = (ArrayList) BasicActivity.getBitmapRes();
		if (bitmapRes.size() < 5) {
			if (baseBitmap != null)
				resetBaseBitmap();
			return;
		}
		takeBoardImages(bitmapRes);
	}

	/**
	 * Take the board image and sizes of this board size, and a plain base copied from it
	 */
	private void	takeBoardImages(ArrayList bitmapRes)
	{
		// Any size other than 9 or 13 uses the 19-line bitmap and sizes. maxZoom is static, so
		// every controller shares it.
		if (boardSize == 9) {
			maxZoom = TSSGoDrawUtils.SCSZ_MAX_9;
			boardBitmap = (Bitmap) bitmapRes.get(0);
			stoneSize = TSSGoDrawUtils.STSZ_9;
		} else if (boardSize == 13) {
			maxZoom = TSSGoDrawUtils.SCSZ_MAX_13;
			boardBitmap = (Bitmap) bitmapRes.get(1);
			stoneSize = TSSGoDrawUtils.STSZ_13;
		} else {
			maxZoom = TSSGoDrawUtils.SCSZ_MAX_19;
			boardBitmap = (Bitmap) bitmapRes.get(2);
			stoneSize = TSSGoDrawUtils.STSZ_19;
		}
		// For a 30 px stone, inset is 6 + 2 = 8 and size 18 - 4 = 14, keeping the marker inside
		// the stone with a margin.
		markerInset = stoneSize / 5;
		markerSize = markerInset * 3;
		markerInset += 2;
		markerSize -= 4;
		// The base starts as a copy of the board image; resetBaseBitmap then paints the board over
		// it again.
		baseBitmap = Bitmap.createBitmap(boardBitmap);
		blackStoneBitmap = (Bitmap) bitmapRes.get(3);
		whiteStoneBitmap = (Bitmap) bitmapRes.get(4);
		if (baseBitmap != null)
			resetBaseBitmap();
	}

	/**
	 * Record a pass for the given color and refresh the marks
	 */
	public int	passTurn(int color)
	{
		// The pass is recorded first; as after a move, the stone of the previous entry (s - 2) is
		// redrawn to clear its mark, and no new mark is drawn.
		position.pass(color);
		try {
			Canvas 	canvas;
			boolean doubleDraw = false;
			Canvas backCanvas = null;
			if (overlayBitmap != null) {
				canvas = new Canvas(overlayBitmap);
				backCanvas = new Canvas(baseBitmap);
				doubleDraw = true;
			} else 
				canvas = new Canvas(baseBitmap);
			PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.setDrawFilter(pfd);
			if (doubleDraw)
				backCanvas.setDrawFilter(pfd);
	
			// remove last stone remark
			restoreCellBackground(canvas, lastX, lastY);
			if (doubleDraw) {
				restoreCellBackground(backCanvas, lastX, lastY);
			}
			lastX = -1;
			lastY = -1;
			
			// update the mark on the next-to-last stone if necessary
			int	s = position.history.moves.size();
			GoStone	stone;
			int	x2, y2;
			if (s > 1) {
				stone = (GoStone) position.history.moves.get(s - 2);
				if (!position.isOffBoard(stone)) {
					x2 = stone.p_x;
					y2 = stone.p_y;
					stone = position.getStone(x2, y2);
					if (stone != null && !stone.isEmptyCol()) {
						drawStone(canvas, stone.p_col, stone.p_x, stone.p_y);
						if (doubleDraw)
							drawStone(backCanvas, stone.p_col, stone.p_x, stone.p_y);
					}
				}
			}
			playPassSound();
			view.invalidate();
			statusText = GoTextUtils.getMainString(R.string.MSG_GOPASSONE);
			return 1;
		}
		catch (Exception e) {
		}
		return -1;
	}

	/**
	 * Translate cell position into a pixel coordinate pair that can be
	 * rendered on the graphics screen
	 */
	public Point	cellToPixel(int h, int v)
	{
		Point p = new Point(-1, -1);
		
		int converter;
		int	stoneSize;
		if (boardSize == 9) {
			converter = TSSGoDrawUtils.DW_STSZ_9;
			stoneSize = TSSGoDrawUtils.STSZ_9;
		} else if (boardSize == 13) {
			converter = TSSGoDrawUtils.DW_STSZ_13;
			stoneSize = TSSGoDrawUtils.STSZ_13;
		} else {
			converter = TSSGoDrawUtils.DW_STSZ_19;
			stoneSize = TSSGoDrawUtils.STSZ_19;
		}
		// Top-left pixel of a cell. With stoneSize 30 and converter 15, cell 3 starts at 3 * 30 +
		// 15 = 105.
		p.x = h*stoneSize + converter;
		p.y = v*stoneSize + converter;
		return p;
	}

	/**
	 * Set up handicap stones so gaming can begin
	 */
	public void	applyHandicap(int count)
	{
		// Coordinates are star points of a 19-line board. Stones go straight onto baseBitmap and
		// into position and its history; values below 2 add nothing. Three stones are the two of
		// handicap 2 plus the 3-3 point.
		if (count >= 2) {
			Canvas canvas = new Canvas(baseBitmap);
			PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.setDrawFilter(pfd);
			if (count == 2)
				drawHandicap2(canvas);
			else if (count == 3) {
				drawHandicap2(canvas);
				addHandicapStone(canvas, 3, 3);
			}
			else if (count == 4)
				drawHandicap4(canvas);
			else if (count == 5) {
				drawHandicap4(canvas);
				addHandicapStone(canvas, 9, 9);
			}
			else if (count == 6)
				drawHandicap6(canvas);
			else if (count == 7) {
				drawHandicap6(canvas);
				addHandicapStone(canvas, 9, 9);
			} else if (count == 8) {
				drawHandicap6(canvas);
				addHandicapStone(canvas, 9, 3);
				addHandicapStone(canvas, 9, 15);
			} else if (count == 9) {
				drawHandicap6(canvas);
				addHandicapStone(canvas, 9, 3);
				addHandicapStone(canvas, 9, 9);
				addHandicapStone(canvas, 9, 15);
			}
			view.invalidate();
		}
	}

	public void	eraseCell(int x, int y)
	{
		if (position.isOnBoard(x, y)) {
			Canvas 	canvas;
			if (overlayBitmap != null)
				canvas = new Canvas(overlayBitmap);
			else 
				canvas = new Canvas(baseBitmap);
			PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.setDrawFilter(pfd);
			restoreCellBackground(canvas, x, y);
		}
	}

	/**
	 * Advance or undo until move index matches setting
	 */
	public void		seekToMove(int index)
	{
		if (index <= 0) {
			rewindToStart();
			return;
		}
		int n = history.stones.size();
		if (n >= 1) {
			if (index >= n) {
				fastForward();
			} else if (moveIndex == index) {
				return;
			} else if (moveIndex < index) {
				while (moveIndex < index) {
					replayNextMove();
				}
				redrawBoard();
				playGoSound();
			} else {
				// Backward steps use undoHistoryStep, which draws nothing; the board is redrawn
				// once at the end, without sound.
				while (moveIndex > index) {
					undoHistoryStep();
				}
				redrawBoard();
			}
		}
	}

	/**
	 * Distances below dragSlop on an axis are dropped. The pan center moves opposite to the
	 * finger, so dragging right shows more of the left side. A move is refused only when both axes
	 * are zero or pushing against an edge already reached; panX and panY never go below 0, and
	 * clampPanOffset limits the far side.
	 */
	public void	panBoard(int distanceX, int distanceY)
	{
		// limit offsets

		if (Math.abs(distanceX) < dragSlop)
			distanceX = 0;
		if (Math.abs(distanceY) < dragSlop)
			distanceY = 0;
		int extent = 1;
		if (distanceX > 0 && atLeftEdge) {
			extent = 0;
		} else if (distanceX < 0 && atRightEdge) {
			extent = 0;
		}

		if (distanceX == 0)
			extent = 0;
		int yExtent = 1;
		if (distanceY > 0 && atTopEdge) {
			yExtent = 0;
		} else if (distanceY < 0 && atBottomEdge) {
			yExtent = 0;
		}
		if (distanceY == 0)
			yExtent = 0;
		if (extent != 0 || yExtent != 0) {
			panX = Math.max(0, panX - distanceX);
			panY = Math.max(0, panY - distanceY);
			view.invalidate();
		}
	}

    public boolean removeStoneAt(int x, int y)
    {
        boolean	ok = false;
        GoStone stone = position.getStone(x, y);
        if (stone != null && !BoardUtil.isNotBlackOrWhite(stone.p_col)) {
        	position.removeGroup(x, y);
        	redrawStatusMarks();
        	return true;
        }
        return ok;
    }

	public boolean toggleStatusAt(int px, int py)
    {
		// toggleStatus returns the new status value of the point; a none value means nothing is
		// drawn. Black or white values get a square marker, value 7 a dot.
		int val = position.toggleStatus(px, py);
		if (BoardUtil.isNoneColor(val))
			return false;
		Paint 	paint = new Paint();
		paint.setAntiAlias(false); // be faster
		Canvas 	canvas = new Canvas(baseBitmap);
		restoreCellFromOverlay(canvas, px, py, stoneSize);
	 	
		if (!BoardUtil.isNotBlackOrWhiteValue(val))
			drawMarker(canvas, paint, val,
					px, py, stoneSize);
		else if (val == 7)
			drawStatusDot(canvas, paint, px, py, stoneSize);
		view.invalidate();
		return true;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		// Long presses are handled only while counting (state 3).
		if (gameState != 3)
			return false;
		return onLongPressStart();
	}

	//  single touch only 
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		boolean	consumed = false;
		int action = event.getAction();

		int	pointerCount = event.getPointerCount();
		if (pointerCount > 1)
		{
			// Any multi-touch event goes only to the scale detector and is consumed, so a pinch
			// never pans or starts a drag.
			scaleDetector.onTouchEvent(event); // if more than one pointer, delegate to scaler
			return true;
		}
		
		if (action == MotionEvent.ACTION_DOWN)
		{
			touchDownX = (int) event.getX();
			touchDownY = (int) event.getY();
			startZoom = zoomScale;
			// 0 marks a new touch: its first horizontal move runs the drag-start check.
			if (dragStartX < 0)
				dragStartX = 0;
			onTouchDown();
			// Returning false on touch down lets the view keep handling the gesture, which is what
			// allows onLongClick to fire.
			return consumed;
		}
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
		{
			// Resetting dragStartX to -1 makes the first move after the next touch down restart
			// the horizontal drag check.
			touchMode = dragStartX = touchDownX = touchDownY = -1;

			return consumed;
		}
		// ACTION_MOVE
		if (action != MotionEvent.ACTION_MOVE)
			return consumed;
		int touchCurX = (int) event.getX();
		int touchCurY = (int) event.getY();
		if (touchCurY == touchDownY && touchCurX == touchDownX)
			return consumed;

		if ((touchDownX <= edgeMargin && touchCurX <= edgeMargin) ||
				(touchDownX >= rightEdge && touchCurX >= rightEdge))
		{
			// vertical slide along a side edge changes the zoom
			boolean zoomIn = false;
			if (touchCurY <= touchDownY)
				zoomIn = true;
			// Integer division comes first, so every zoomStep pixels of vertical slide is one 0.05
			// zoom step. With zoomStep 10 a 25 px slide gives 2 steps, adding or removing 0.1 from
			// the zoom at touch down. Sliding up zooms in.
			float deltaY = Math.abs(touchCurY - touchDownY) / zoomStep;
			deltaY *= TSSGoDrawUtils.SCLD_MIN;
			
			if (zoomIn) {
				targetZoom = startZoom + deltaY;
			} else {
				targetZoom = startZoom - deltaY;
			}
			// Zoom stays between 1 and maxZoom, which setupBoard sets per board size.
			if (targetZoom < 1.0F) {
				targetZoom = 1.0F;
			} else if (targetZoom > maxZoom) {
				targetZoom = maxZoom;
			}
			applyZoomTarget();
			touchMode = 1;
			consumed = true;
		} else if (zoomScale > 1
				&& touchDownY >= originY && touchDownY <= originY + boardLength
				&& touchDownX >= originX && touchDownX <= originX + boardLength) {
			// panning
			int	deltaX = touchCurX - touchDownX;
			int	deltaY = touchCurY - touchDownY;
			// The touch-down point moves with the finger, so each move event pans by the distance
			// since the previous event, not since the first touch.
			touchDownX += deltaX;
			touchDownY += deltaY;
			panBoard(deltaX, deltaY);
			touchMode = 2;
			consumed = true;
		} else if (dragStartX < 1) {
			dragStartX = touchDownX;
			// check if we should initiate the sliding motion
			consumed = isDragStartAllowed(touchCurX - dragStartX);
			touchMode = 3;		
		} else {
			// finger is moving at the horizontal line
			int	deltaX = touchCurX - dragStartX;

			// change if change large enough
			float wT = TSSGoDrawUtils.SCMV_HOZ_PXRATE * Math.abs(deltaX);
			// Only a fifth of the horizontal movement is passed on, and a move under 5 px is held
			// back until it accumulates; a 12 px move gives a drag of 2.
			if (wT < 1.f) {
				return consumed;
			}
			dragStartX += deltaX;
			if (deltaX < 0) {
				deltaX = (int)(-1*wT);
			}
			else
				deltaX = (int)wT;
			consumed = onHorizontalDrag(deltaX);
			touchMode = 3;
		}
		return consumed;
	}

	/**
	 * Returns if a horizontal drag may start
	 *@param dragSlope horizontal distance moved since the drag start
	 */
	public boolean isDragStartAllowed(int dragSlope)
	{
		return false;
	}
	
	/**
	 * Called at onTouch down event
	 */
	public void onTouchDown()
	{
		return;
	}

	/**
	 * Leave pending mode: erase the preview mark, undo the pending moves
	 * and return to review state
	 */
	public boolean endPendingMode()
	{
		if (gameState != 11)
			return false;
		if (position.isOnBoard(lastX, lastY)) {
			// erase last stone mark
			eraseCell(lastX, lastY);
			lastX = -1;
			lastY = -1;
		}
		// All pending moves are taken back before returning to state 10, so trial moves never stay
		// on the board.
		undoPendingMoves();
		gameState = 10;
		return true;
	}
	
	/**
	 * Overridable hook for a long press while counting
	 * @return whether the press was handled
	 */
	public boolean	onLongPressStart()
	{
		return false;
	}

	public void resetBaseBitmap()
	{
		Canvas canvas = new Canvas(baseBitmap);
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
		// update image to the SGoBoardView
		int bh = boardBitmap.getHeight();
		int bw = boardBitmap.getWidth();
		Rect rect = new Rect(0, 0, bw, bh);
		canvas.drawBitmap(boardBitmap, null, rect, bitmapPaint);
	}

	// copy the overlay back onto the base bitmap
	public void	restoreOverlay()
	{
		// Copies the whole overlay over the base, removing every mark drawn only on the base; does
		// nothing while there is no overlay.
		if (overlayBitmap != null) {
			Canvas backCanvas = new Canvas(baseBitmap);
			Rect rect;
			rect = new Rect(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
			backCanvas.drawBitmap(overlayBitmap, null, rect, bitmapPaint);
		}
		
	}
	
	/**
	 * Redraw the status marks of the position over a fresh copy of the board
	 */
	public void redrawStatusMarks()
	{
		// Marks go on baseBitmap after it is refreshed from the overlay, so earlier marks
		// disappear. Any exception stops drawing without invalidating the view.
		if (overlayBitmap == null)
			overlayBitmap = Bitmap.createBitmap(baseBitmap);
		else
			restoreOverlay();
		Paint 	paint = new Paint();
		paint.setAntiAlias(false); // be faster
		Canvas 	canvas = new Canvas(baseBitmap);
		try {
			for (int r = 0; r < boardSize; r++)
			{
				for (int c = 0; c < boardSize; c++)
				{
					int pos = boardSize * r + c;
					int boardValue = (Integer) position.statusMarks.get(pos);
					GoStone stone = (GoStone) position.stones.get(pos);
					if (BoardUtil.isToggledStatus(boardValue)) {
						drawStatusDot(canvas, paint, r, c, stoneSize);
					} else if (!BoardUtil.isNotBlackOrWhiteValue(boardValue)) // mark for territory/alive/dead
						drawSquareMarker(canvas, paint,
								boardValue, r, c, markerInset, markerSize);
					else if (BoardUtil.isNoneColor(boardValue) && !stone.isBlack() && !stone.isWhite())
						drawStatusDot(canvas, paint, r, c, stoneSize);
				}
			}
			view.invalidate();
		}
		catch (Exception e)
		{
		}
	}
}
