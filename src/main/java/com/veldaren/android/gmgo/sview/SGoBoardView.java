/*
 * Draws the Go board bitmap held by a GoBoardController into a square area of the view. The area
 * is computed lazily on the first draw after each size change, from the screen width and the view
 * height. A zoom above 1 draws only the controller's visible part of the bitmap, stretched over
 * that square, and a thin outline is drawn on top.
 */
package com.veldaren.android.gmgo.sview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.gmgo.board.GoBoardController;

/**
 * SGoBoardView.
 * 棋盘 view 设置
 */
public class SGoBoardView extends View {
	public GoBoardController mng_obj;
	/**
	 * Set once the board is laid out; a new size of the view (an info line shown or hidden) lays
	 * it out again.
	 */
	private boolean sized = false;
	
	/**
	 * Clears no paint flags and adds anti-aliasing and bitmap filtering for everything drawn on
	 * the canvas.
	 */
	private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * 配置 view显示位置 尺码
	 */
	private Rect boardRect = new Rect(0, 0, 0, 0);
	
	public Paint m_Paint;
	public Paint bmp_paint;
	public SGoBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		m_Paint = new Paint();
		m_Paint.setAntiAlias(false);
		m_Paint.setColor(0x86000000);
		m_Paint.setStyle(Paint.Style.STROKE);
		m_Paint.setStrokeWidth(2f);
		bmp_paint = new Paint();
		bmp_paint.setAntiAlias(true);
		bmp_paint.setFilterBitmap(true);
		bmp_paint.setDither(true);
	}
	/**
	 * 配置 board尺寸
	 */
	private void updateBoardRect() {
		if (!sized) {
			// With no controller yet the flag stays false, so layout is retried on the next draw.
			if (mng_obj != null) {
				mng_obj.layoutBoard(BasicActivity.getScreenWidth(), getHeight());
				boardRect.set(mng_obj.originX, mng_obj.originY, mng_obj.originX
						+ mng_obj.boardLength, mng_obj.originY
						+ mng_obj.boardLength);
				sized = true;
			}
		}
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Forces updateBoardRect to lay the board out again on the next onDraw.
		sized = false;
	}
	/** 绘制普通棋盘
	 * @param canvas
	 */
	public void draw_NmBoard(Canvas canvas) {
		//绘制棋盘底图
		if(mng_obj.baseBitmap != null){
			// A null source rectangle scales the whole bitmap into boardRect; callers must ensure
			// mng_obj is set, as onDraw does.
			canvas.drawBitmap(mng_obj.baseBitmap, null , boardRect, bmp_paint);
			canvas.drawRect(boardRect, m_Paint);
		}
	}
	/** 绘制缩放棋盘
	 * @param canvas
	 */
	public void draw_ScaleBoard(Canvas canvas) {
		if(mng_obj.baseBitmap != null){
			Rect okrect;
			okrect = mng_obj.getVisibleRect();
			canvas.drawBitmap(mng_obj.baseBitmap, okrect , boardRect, bmp_paint);
			canvas.drawRect(boardRect, m_Paint);
		}
	}
	/**
	 * 重写绘制 view
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		updateBoardRect();
		if (mng_obj != null) {
			canvas.setDrawFilter(drawFilter);
			//校验是否按比例缩放绘制棋盘
			if(mng_obj.zoomScale > 1.0f){
				draw_ScaleBoard(canvas);
			}else{
				draw_NmBoard(canvas);
			}
		}
	}
}
