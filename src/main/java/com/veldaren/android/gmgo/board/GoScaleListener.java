/*
 * Handles pinch gestures by multiplying the controller's targetZoom by each scale factor, clamping
 * it between 1 and maxZoom, and applying it. When a pinch ends at or below scale 1, both pan
 * offsets are reset to -1.
 */
package com.veldaren.android.gmgo.board;

import android.view.ScaleGestureDetector;

class GoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final GoBoardController board;

	GoScaleListener(GoBoardController bd) {
		board = bd;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		board.targetZoom *= detector.getScaleFactor();
		// Example: targetZoom 2 with factor 1.5 gives 3, capped at maxZoom; shrinking below 1
		// stops at 1.
		board.targetZoom = Math.max(1.0f, Math.min(board.targetZoom,
				GoBoardController.maxZoom));
		board.applyZoomTarget();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if (board.zoomScale <= 1.0f) {
			board.panY = -1;
			board.panX = -1;
		}
	}
}
