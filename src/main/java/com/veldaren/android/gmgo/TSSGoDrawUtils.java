/*
 * Builds Go board bitmaps. A background from TSSYJDrawUtil is cropped to size, then draw_bdroad_go
 * works out the cell size and edge margin from the bitmap width. It draws an outer frame, the
 * grid, and the star points through draw_star_go and draw_onestar_go. createBdImg_GO_New makes 9,
 * 13 and 19 line boards from one decoded background and puts them into slots 0 to 2 of the shared
 * board bitmap list. Cell sizes and margins live in public static fields that every draw
 * overwrites, and two 75-frame drawable id arrays are cached lazily.
 */
package com.veldaren.android.gmgo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.drawutil.TSSYJDrawUtil;

import java.util.ArrayList;

/**
 * 	棋盘画图相关的一些个函数
 */
public class TSSGoDrawUtils {
	
	public static final int SCSZ_MIN = 1; 
	
	// 棋盘最大放大倍数；
	public static final float SCSZ_MAX_19 = 3.0f;
	public static final float SCSZ_MAX_13 = 2.0f;
	public static final float SCSZ_MAX_9 = 1.5f; 
	
	// 一个格子的边长（像素）；
	public static int STSZ_19 = 0;
	/**
	 * These stay 0 until draw_bdroad_go runs for the matching line count, and each run overwrites
	 * them, so they describe the last bitmap drawn at that size.
	 */
	public static int STSZ_13 = 0;
	public static int STSZ_9 = 0;
	
	// 一个格子的余量补偿；
	public static int DW_STSZ_19 = 0; 
	/**
	 * Holds half the leftover pixels from the width division, rounded up, which shifts the grid so
	 * the spare space is split between the edges.
	 */
	public static int DW_STSZ_13 = 0; 
	public static int DW_STSZ_9 = 0;
	
	
	public static final int MDW_EDG_SCN = 36;
	public static final int MDW_EDG_SCN_RATE = 20; 
	
	
	public static final float SCMV_HOZ_RATE = 0.85f;
	public static final float SCMV_HOZ_PXRATE = 0.2f;
	
	// 棋盘缩放速度参数
	public static final float SCLD_MIN = 0.05f; public static final float SCLD_SPX = 1.0f;
	// 棋盘移动速度参数
	public static final float SCMV_MIN = 0.02f;
	
	public static final int MDW_MOV_TMCK = 500;
	

	public static float SZ_VRST_RD = 0.4f;			
	
		
	// 棋盘线条颜色；
	public static final int ALPHA_BDLINE = 128;
	/**
	 * Alpha 0x80 (128, matching ALPHA_BDLINE) with RGB zero, i.e. half-transparent black grid
	 * lines.
	 */
	public static final int COL_BDLINE = (0x80 << 24);
	
	public static int COL_VRST_MK_BK = 0xFFFF0000;
	public static int COL_VRST_MK_WT = 0xFF0000FF;
	public static final int ALPHA_VRSTN_MARK = 98;
		
	// 外框颜色；
	public static final int ALPHA_BDLINE_RCT = 58;
	public static final int COL_BDLINE_RCT = 0x86000000;
	
	public static final int ALPHA_VIRSTONE = 136;
	public static final int COL_STRCT_BD = 0xFFA0A0A0;
	public static final int COL_STRCT_BK = 0xB0000000;
	public static final int COL_STRCT_WT = 0xB0FFFFFF;
	public static final int COL_STMK_BK = 0xFFFF0000;
	public static final int COL_STMK_WT = 0xFF0000FF;
	
	// 星位颜色；
	public static final int COL_BDLINE_STAR = (0x96 << 24);
	
	// 白子动画资源（缓存）；
	private static int[] wtWAviResIds = null;
	/**
	 * Both caches start null and are filled on the first call to their getter, after which the
	 * same array instance is returned every time.
	 */
	private static int[] wtFAviResIds = null;
	
	
	// 创建棋盘1(GO)
	public static Bitmap createBdImg_GO(Bitmap bmOldImg, final int bdwidth) {
		// Defaults to a 19-line board.
		return createBdImg_GO(bmOldImg, bdwidth, 19);
	}
	
	// 创建棋盘(GO)
	public static Bitmap createBdImg_GO(Bitmap bmOldImg, final int bdwidth, final int roadnum) {
		
		// 切割并且生成新的位图图像；
		final Bitmap newbmp; 		
		// The board width comes from TSSYJDrawUtil. The background is cropped to it, and the lines
		// are then drawn onto that new bitmap, not onto bmOldImg.
		int bmwidth = TSSYJDrawUtil.get_BoardBmpWidth(bdwidth);
		newbmp = TSSYJDrawUtil.createBdImg_BkImg(bmOldImg, bmwidth);
		
		// 画上棋盘线条；
		draw_bdroad_go(newbmp, roadnum);
		
		return newbmp;
	}
	
	
	// 创建新的棋盘图形(9 13 19)
	public static void createBdImg_GO_New(final int bdusewidth) {
		
		// 获取图片资源；
		ArrayList<Bitmap> arBitmapBoards = (ArrayList<Bitmap>)BasicActivity.getBitmapRes();
		// Returns silently when the shared list or the app resources are missing. The list must
		// already hold at least three bitmaps, since slots 0 to 2 are replaced below.
		if (null == arBitmapBoards) return;
		
		Resources r = BasicAppUtil.get_AppResources();
		if (null == r) return;
		
		// 切割并且生成新的位图图像；
		final Bitmap newbmp9, newbmp13, newbmp19; 
		
		// One background is decoded and cropped once. The 13 and 19 boards are mutable copies
		// (copy with true) of the 9 board, so each gets its own grid without drawing over the
		// others.
		final Bitmap bmp = BitmapFactory.decodeResource(r, R.drawable.go_bd);
		
		newbmp9 = TSSYJDrawUtil.createBdImg_BkImg(bmp, bdusewidth);
		
		newbmp13 = newbmp9.copy(newbmp9.getConfig(), true);
		newbmp19 = newbmp9.copy(newbmp9.getConfig(), true);
		
		// 画上棋盘线条；
		draw_bdroad_go(newbmp9, 9);
		draw_bdroad_go(newbmp13, 13); 
		draw_bdroad_go(newbmp19, 19); 
		
			
		// Removing then adding at the same index replaces each slot in place, so the list keeps
		// its size and the order 9, 13, 19.
		arBitmapBoards.remove(0);
		arBitmapBoards.add(0, newbmp9);
		
		arBitmapBoards.remove(1);
		arBitmapBoards.add(1, newbmp13);
		
		arBitmapBoards.remove(2);		
		arBitmapBoards.add(2, newbmp19);

	}	
		

	// 画上棋盘路线；
	public static void draw_bdroad_go(final Bitmap newbmp, final int roadnum) {
		// A null bitmap or one narrower than 20 pixels is left untouched.
		if (null == newbmp) return;	
		
		int bmwidth = newbmp.getWidth();
		
		if (bmwidth < 20) return;
		
		int theRoadnum = roadnum;
		final int STSZ, DW_STSZ;
		// Example for a 400px bitmap with 9 lines: cell 400/9 = 44, leftover 400 - 396 = 4, which
		// is even, so the margin is 2. For 19 lines: cell 21, leftover 1, which is odd, so the
		// margin is 1/2 + 1 = 1.
		if (9 == roadnum) {
			
			// 格子边长
			STSZ_9 = bmwidth / roadnum;
			
			// 多余的像素
			DW_STSZ_9 = bmwidth - (STSZ_9)*roadnum;
			if (DW_STSZ_9 > 0){
				
				// 奇数调整位置
				if (0 != (DW_STSZ_9 % 2)) {
					DW_STSZ_9 = (DW_STSZ_9/2) + 1;
				}
				else DW_STSZ_9 = (DW_STSZ_9/2);
			}
	
			STSZ = STSZ_9;
			DW_STSZ = DW_STSZ_9;
		}
		else if (13 == roadnum) {
			
			STSZ_13 = bmwidth / roadnum;
			DW_STSZ_13 = bmwidth - (STSZ_13)*roadnum;
			if (DW_STSZ_13 > 0){
				if (0 != (DW_STSZ_13 % 2)) {
					DW_STSZ_13 = (DW_STSZ_13/2) + 1;
				}
				else DW_STSZ_13 = (DW_STSZ_13/2);
			}
			

			STSZ = STSZ_13;
			DW_STSZ = DW_STSZ_13;			
		}
		else {
			// Any line count other than 9 or 13 lands here and is drawn as a 19-line board.
			STSZ_19 = bmwidth / 19;
			DW_STSZ_19 = bmwidth - (STSZ_19)*roadnum;
			if (DW_STSZ_19 > 0){
				if (0 != (DW_STSZ_19 % 2)) {
					DW_STSZ_19 = (DW_STSZ_19/2) + 1;
				}
				else DW_STSZ_19 = (DW_STSZ_19/2);
			}		
			
			STSZ = STSZ_19;
			DW_STSZ = DW_STSZ_19;
			theRoadnum = 19;
		}
		

		// 第一条线的位置(半个格子加上边缘多出来的像素)
		final int FRT_STSZ = (STSZ/2)+DW_STSZ;
		
		// 路线总长
		final int TOT_LEN = STSZ * (theRoadnum-1);
		
		// Continuing the 400px, 19-line example: the first line sits at 21/2 + 1 = 11 and TOT_LEN
		// is 21 × 18 = 378, so the grid spans 11 to 389. A Canvas can only wrap a mutable bitmap.
		final Canvas canvas = new Canvas(newbmp);
		
		// 画笔；
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 0));

		final Paint p = new Paint();
		// Antialiasing is off so the thin lines fall on whole pixels.
		p.setAntiAlias(false);
		p.setStyle(Paint.Style.STROKE);
		
		// The 2px outer frame sits 5px outside the grid on the top and left and 6px on the bottom
		// and right.
		p.setColor(COL_BDLINE_RCT);
		p.setStrokeWidth(2.0f);
		
		// 外框正方形
		final Rect rcdrw = new Rect(FRT_STSZ-5, FRT_STSZ-5, FRT_STSZ+TOT_LEN+6, FRT_STSZ+TOT_LEN+6);
		canvas.drawRect(rcdrw, p);		
		
		
		p.setColor(COL_BDLINE);
		// Stroke width 0 is a hairline, always one pixel wide.
		p.setStrokeWidth(0.0f);
		// 棋盘内框正方形
		rcdrw.set(FRT_STSZ, FRT_STSZ, FRT_STSZ+TOT_LEN, FRT_STSZ+TOT_LEN);
		canvas.drawRect(rcdrw, p);				
		
	
		// Each line ends one pixel past TOT_LEN so it meets the frame's far edge.
		for (int i = 1; i < (theRoadnum-1); i++) {
			
			// 横线；
			canvas.drawLine(FRT_STSZ, FRT_STSZ+STSZ*i, FRT_STSZ+TOT_LEN+1, FRT_STSZ+STSZ*i, p);
			
			// 竖线；
			canvas.drawLine(FRT_STSZ+STSZ*i, FRT_STSZ, FRT_STSZ+STSZ*i, FRT_STSZ+TOT_LEN+1, p);
		}
		
		// 画上星位；
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		draw_star_go(canvas, p, theRoadnum, FRT_STSZ, STSZ);
		

		
	}

	
	// 画上一个星位
	public static void draw_onestar_go(Canvas canvas, Paint p, int x, int y) {
		// Draws a small diamond with its top at y-3, its left at x-3, its bottom at y+4 and its
		// right at x+4; the right and bottom points sit one pixel further out.
		final Path ph = new Path();

		ph.moveTo(x, y-3);
		ph.lineTo(x-3, y+1);
		ph.lineTo(x, y+3+1);
		ph.lineTo(x+3+1, y+1);
		ph.lineTo(x, y-3);

		ph.close();
		canvas.drawPath(ph, p);
	}
	
	
	// 画上星位；
	public static void draw_star_go(Canvas canvas, Paint p, final int theRoadnum, final int FRT_STSZ, final int STSZ) {
		
		// Fill colour alpha is 0x96 with black RGB, slightly darker than the grid lines.
		p.setStyle(Paint.Style.FILL);
		p.setColor(COL_BDLINE_STAR);
		
		// 第四路
		final int SCNSZ = 3 * STSZ + FRT_STSZ;
		
		// Stars sit on 0-based line indices 3, 9 and 15 for 19 lines (nine points); 3, 9 and the
		// centre 6 for 13 lines (five points); and 2 and 6 for any other count (four corner points
		// with no centre).
		if (19 == theRoadnum) {
			final int MIDSZ = 9 * STSZ + FRT_STSZ;
			final int ENDSZ = 15 * STSZ + FRT_STSZ;
			
			// 左上
			draw_onestar_go(canvas, p, SCNSZ, SCNSZ);
			// 上
			draw_onestar_go(canvas, p, MIDSZ, SCNSZ);
			// 左
			draw_onestar_go(canvas, p, SCNSZ, MIDSZ);
			// 中间
			draw_onestar_go(canvas, p, MIDSZ, MIDSZ);
			// 右上
			draw_onestar_go(canvas, p, ENDSZ, SCNSZ);
			// 左下
			draw_onestar_go(canvas, p, SCNSZ, ENDSZ);
			// 右下
			draw_onestar_go(canvas, p, ENDSZ, ENDSZ);
			// 右
			draw_onestar_go(canvas, p, ENDSZ, MIDSZ);
			// 下
			draw_onestar_go(canvas, p, MIDSZ, ENDSZ);

		}
		else if (13 == theRoadnum) {
			final int ENDSZ = 9 * STSZ + FRT_STSZ;
			
			// 左上
			draw_onestar_go(canvas, p, SCNSZ, SCNSZ);
			// 右上
			draw_onestar_go(canvas, p, ENDSZ, SCNSZ);
			// 左下
			draw_onestar_go(canvas, p, SCNSZ, ENDSZ);
			// 右下
			draw_onestar_go(canvas, p, ENDSZ, ENDSZ);
			
			final int MIDSZ = 6 * STSZ + FRT_STSZ;
			// 中间
			draw_onestar_go(canvas, p, MIDSZ, MIDSZ);
		}
		else {
			final int NRESZ = 2 * STSZ + FRT_STSZ;
			final int FARSZ = 6 * STSZ + FRT_STSZ;
			
			// 左上
			draw_onestar_go(canvas, p, NRESZ, NRESZ);
			
			// 左下
			draw_onestar_go(canvas, p, NRESZ, FARSZ);
			
			// 右上
			draw_onestar_go(canvas, p, FARSZ, NRESZ);
			
			// 右下
			draw_onestar_go(canvas, p, FARSZ, FARSZ);
			
		}
		
	}	
		
	
	// 白子动画资源文件组；
	public static int[] get_AviResId_WT_F() {
		// Returns the cached array once built, so every caller shares one instance and a change
		// made by one caller is seen by all.
		if (null != wtFAviResIds) {
			return wtFAviResIds;
		}
		else {
			
			// Index i holds frame s(i+1), so indices 0 to 74 cover frames s01 to s75 in order.
			final int AVISZ = 75;
			wtFAviResIds = new int[AVISZ];
			
			wtFAviResIds[0] = R.drawable.avi_wt_f_s01; wtFAviResIds[1] = R.drawable.avi_wt_f_s02; wtFAviResIds[2] = R.drawable.avi_wt_f_s03; wtFAviResIds[3] = R.drawable.avi_wt_f_s04; wtFAviResIds[4] = R.drawable.avi_wt_f_s05;
			wtFAviResIds[5] = R.drawable.avi_wt_f_s06; wtFAviResIds[6] = R.drawable.avi_wt_f_s07; wtFAviResIds[7] = R.drawable.avi_wt_f_s08; wtFAviResIds[8] = R.drawable.avi_wt_f_s09; wtFAviResIds[9] = R.drawable.avi_wt_f_s10;
			wtFAviResIds[10] = R.drawable.avi_wt_f_s11; wtFAviResIds[11] = R.drawable.avi_wt_f_s12; wtFAviResIds[12] = R.drawable.avi_wt_f_s13; wtFAviResIds[13] = R.drawable.avi_wt_f_s14; wtFAviResIds[14] = R.drawable.avi_wt_f_s15;
			wtFAviResIds[15] = R.drawable.avi_wt_f_s16; wtFAviResIds[16] = R.drawable.avi_wt_f_s17; wtFAviResIds[17] = R.drawable.avi_wt_f_s18; wtFAviResIds[18] = R.drawable.avi_wt_f_s19; wtFAviResIds[19] = R.drawable.avi_wt_f_s20;
			wtFAviResIds[20] = R.drawable.avi_wt_f_s21; wtFAviResIds[21] = R.drawable.avi_wt_f_s22; wtFAviResIds[22] = R.drawable.avi_wt_f_s23; wtFAviResIds[23] = R.drawable.avi_wt_f_s24; wtFAviResIds[24] = R.drawable.avi_wt_f_s25;
			wtFAviResIds[25] = R.drawable.avi_wt_f_s26; wtFAviResIds[26] = R.drawable.avi_wt_f_s27; wtFAviResIds[27] = R.drawable.avi_wt_f_s28; wtFAviResIds[28] = R.drawable.avi_wt_f_s29; wtFAviResIds[29] = R.drawable.avi_wt_f_s30;
			wtFAviResIds[30] = R.drawable.avi_wt_f_s31; wtFAviResIds[31] = R.drawable.avi_wt_f_s32; wtFAviResIds[32] = R.drawable.avi_wt_f_s33; wtFAviResIds[33] = R.drawable.avi_wt_f_s34; wtFAviResIds[34] = R.drawable.avi_wt_f_s35;
			wtFAviResIds[35] = R.drawable.avi_wt_f_s36; wtFAviResIds[36] = R.drawable.avi_wt_f_s37; wtFAviResIds[37] = R.drawable.avi_wt_f_s38; wtFAviResIds[38] = R.drawable.avi_wt_f_s39; wtFAviResIds[39] = R.drawable.avi_wt_f_s40;
			wtFAviResIds[40] = R.drawable.avi_wt_f_s41; wtFAviResIds[41] = R.drawable.avi_wt_f_s42; wtFAviResIds[42] = R.drawable.avi_wt_f_s43; wtFAviResIds[43] = R.drawable.avi_wt_f_s44; wtFAviResIds[44] = R.drawable.avi_wt_f_s45;
			wtFAviResIds[45] = R.drawable.avi_wt_f_s46; wtFAviResIds[46] = R.drawable.avi_wt_f_s47; wtFAviResIds[47] = R.drawable.avi_wt_f_s48;	
			
			wtFAviResIds[48] = R.drawable.avi_wt_f_s49; wtFAviResIds[49] = R.drawable.avi_wt_f_s50;
			wtFAviResIds[50] = R.drawable.avi_wt_f_s51; wtFAviResIds[51] = R.drawable.avi_wt_f_s52; wtFAviResIds[52] = R.drawable.avi_wt_f_s53;
			wtFAviResIds[53] = R.drawable.avi_wt_f_s54; wtFAviResIds[54] = R.drawable.avi_wt_f_s55; wtFAviResIds[55] = R.drawable.avi_wt_f_s56; wtFAviResIds[56] = R.drawable.avi_wt_f_s57; wtFAviResIds[57] = R.drawable.avi_wt_f_s58;
			wtFAviResIds[58] = R.drawable.avi_wt_f_s59; wtFAviResIds[59] = R.drawable.avi_wt_f_s60; wtFAviResIds[60] = R.drawable.avi_wt_f_s61; wtFAviResIds[61] = R.drawable.avi_wt_f_s62; wtFAviResIds[62] = R.drawable.avi_wt_f_s63;
			wtFAviResIds[63] = R.drawable.avi_wt_f_s64; wtFAviResIds[64] = R.drawable.avi_wt_f_s65; wtFAviResIds[65] = R.drawable.avi_wt_f_s66; wtFAviResIds[66] = R.drawable.avi_wt_f_s67; wtFAviResIds[67] = R.drawable.avi_wt_f_s68;
			wtFAviResIds[68] = R.drawable.avi_wt_f_s69; wtFAviResIds[69] = R.drawable.avi_wt_f_s70; wtFAviResIds[70] = R.drawable.avi_wt_f_s71; wtFAviResIds[71] = R.drawable.avi_wt_f_s72; wtFAviResIds[72] = R.drawable.avi_wt_f_s73;
			wtFAviResIds[73] = R.drawable.avi_wt_f_s74; wtFAviResIds[74] = R.drawable.avi_wt_f_s75;
							
			return wtFAviResIds;
		}
	}
	
	
	// 白子动画资源文件组；
	public static int[] get_AviResId_WT_W() {
		// Same lazy cache as get_AviResId_WT_F, but for the w frame set, kept in its own field.
		if (null != wtWAviResIds) {
			return wtWAviResIds;
		}
		else {
			
			// Index i maps to frame w_s(i+1), giving 75 frames in order.
			final int AVISZ = 75;
			wtWAviResIds = new int[AVISZ];
			
			wtWAviResIds[0] = R.drawable.avi_wt_w_s01; wtWAviResIds[1] = R.drawable.avi_wt_w_s02; wtWAviResIds[2] = R.drawable.avi_wt_w_s03; wtWAviResIds[3] = R.drawable.avi_wt_w_s04; wtWAviResIds[4] = R.drawable.avi_wt_w_s05;
			wtWAviResIds[5] = R.drawable.avi_wt_w_s06; wtWAviResIds[6] = R.drawable.avi_wt_w_s07; wtWAviResIds[7] = R.drawable.avi_wt_w_s08; wtWAviResIds[8] = R.drawable.avi_wt_w_s09; wtWAviResIds[9] = R.drawable.avi_wt_w_s10;
			wtWAviResIds[10] = R.drawable.avi_wt_w_s11; wtWAviResIds[11] = R.drawable.avi_wt_w_s12; wtWAviResIds[12] = R.drawable.avi_wt_w_s13; wtWAviResIds[13] = R.drawable.avi_wt_w_s14; wtWAviResIds[14] = R.drawable.avi_wt_w_s15;
			wtWAviResIds[15] = R.drawable.avi_wt_w_s16; wtWAviResIds[16] = R.drawable.avi_wt_w_s17; wtWAviResIds[17] = R.drawable.avi_wt_w_s18; wtWAviResIds[18] = R.drawable.avi_wt_w_s19; wtWAviResIds[19] = R.drawable.avi_wt_w_s20;
			wtWAviResIds[20] = R.drawable.avi_wt_w_s21; wtWAviResIds[21] = R.drawable.avi_wt_w_s22; wtWAviResIds[22] = R.drawable.avi_wt_w_s23; wtWAviResIds[23] = R.drawable.avi_wt_w_s24; wtWAviResIds[24] = R.drawable.avi_wt_w_s25;
			wtWAviResIds[25] = R.drawable.avi_wt_w_s26; wtWAviResIds[26] = R.drawable.avi_wt_w_s27; wtWAviResIds[27] = R.drawable.avi_wt_w_s28; wtWAviResIds[28] = R.drawable.avi_wt_w_s29; wtWAviResIds[29] = R.drawable.avi_wt_w_s30;
			wtWAviResIds[30] = R.drawable.avi_wt_w_s31; wtWAviResIds[31] = R.drawable.avi_wt_w_s32; wtWAviResIds[32] = R.drawable.avi_wt_w_s33; wtWAviResIds[33] = R.drawable.avi_wt_w_s34; wtWAviResIds[34] = R.drawable.avi_wt_w_s35;
			wtWAviResIds[35] = R.drawable.avi_wt_w_s36; wtWAviResIds[36] = R.drawable.avi_wt_w_s37; wtWAviResIds[37] = R.drawable.avi_wt_w_s38; wtWAviResIds[38] = R.drawable.avi_wt_w_s39; wtWAviResIds[39] = R.drawable.avi_wt_w_s40;
			wtWAviResIds[40] = R.drawable.avi_wt_w_s41; wtWAviResIds[41] = R.drawable.avi_wt_w_s42; wtWAviResIds[42] = R.drawable.avi_wt_w_s43; wtWAviResIds[43] = R.drawable.avi_wt_w_s44; wtWAviResIds[44] = R.drawable.avi_wt_w_s45;
			wtWAviResIds[45] = R.drawable.avi_wt_w_s46; wtWAviResIds[46] = R.drawable.avi_wt_w_s47; wtWAviResIds[47] = R.drawable.avi_wt_w_s48;	
			
			wtWAviResIds[48] = R.drawable.avi_wt_w_s49; wtWAviResIds[49] = R.drawable.avi_wt_w_s50;
			wtWAviResIds[50] = R.drawable.avi_wt_w_s51; wtWAviResIds[51] = R.drawable.avi_wt_w_s52; wtWAviResIds[52] = R.drawable.avi_wt_w_s53;
			wtWAviResIds[53] = R.drawable.avi_wt_w_s54; wtWAviResIds[54] = R.drawable.avi_wt_w_s55; wtWAviResIds[55] = R.drawable.avi_wt_w_s56; wtWAviResIds[56] = R.drawable.avi_wt_w_s57; wtWAviResIds[57] = R.drawable.avi_wt_w_s58;
			wtWAviResIds[58] = R.drawable.avi_wt_w_s59; wtWAviResIds[59] = R.drawable.avi_wt_w_s60; wtWAviResIds[60] = R.drawable.avi_wt_w_s61; wtWAviResIds[61] = R.drawable.avi_wt_w_s62; wtWAviResIds[62] = R.drawable.avi_wt_w_s63;
			wtWAviResIds[63] = R.drawable.avi_wt_w_s64; wtWAviResIds[64] = R.drawable.avi_wt_w_s65; wtWAviResIds[65] = R.drawable.avi_wt_w_s66; wtWAviResIds[66] = R.drawable.avi_wt_w_s67; wtWAviResIds[67] = R.drawable.avi_wt_w_s68;
			wtWAviResIds[68] = R.drawable.avi_wt_w_s69; wtWAviResIds[69] = R.drawable.avi_wt_w_s70; wtWAviResIds[70] = R.drawable.avi_wt_w_s71; wtWAviResIds[71] = R.drawable.avi_wt_w_s72; wtWAviResIds[72] = R.drawable.avi_wt_w_s73;
			wtWAviResIds[73] = R.drawable.avi_wt_w_s74; wtWAviResIds[74] = R.drawable.avi_wt_w_s75;
							
			return wtWAviResIds;
		}
	}
	
	
	

}
