/*
 * Provides static Android drawing helpers: three 75-entry tables of drawable resource ids built on
 * first request, bitmap builders that fill a target size by stretching or tiling a source, and a
 * one-time computation of a centered square. createBdImg_BkImg chooses between createScaledImg and
 * createRepeaterImg by comparing the source width with BDSZ_SCMIN; its screen-width form takes a
 * square side from get_BoardBmpWidth. Every member is static, so the id arrays, AVI_IS_INISZ and
 * AVI_DW_RECT are shared process-wide. AVI_DW_RECT stays all zeros until do_Ini_AviDwSize has been
 * called once with a positive view size.
 */
package com.veldaren.android.baseapp.drawutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import com.veldaren.android.baseapp.R;

public class TSSYJDrawUtil {

	/** 表情动画的资源ID */
	private static int[] AVIRSIDS_BK_W = null;
	/**
	 * Stays null until get_AviResId_BK_F first runs, and after that holds the same array for the
	 * life of the class.
	 */
	private static int[] AVIRSIDS_BK_F = null;
	/**
	 * Stays null until get_AviResId_HE first runs; unlike the other two tables, some of its slots
	 * repeat a resource.
	 */
	private static int[] AVIRSIDS_HE = null;
	
	/** 基本数值 */
	public static final int BDSZ_SCMIN = 320;
	/**
	 * Subtracted once for each side by get_BoardBmpWidth, so the board is four pixels narrower
	 * than the screen.
	 */
	public static final int MARIN_BDSCN = 2;
	/**
	 * ARGB color int with alpha byte 0x68 (104 of 255) and zero RGB, which is black at roughly 41
	 * percent opacity.
	 */
	public static final int COL_BOARD_RECT=0x68000000;
	
	/** 手机横竖屏设定 */
	public static final float SCMV_HOZ_PXRATE_ALL = 0.06f;
	
	/** 头像居中左上角坐标,窗口宽高 */
	public static boolean AVI_IS_INISZ=false;
	/**
	 * Starts empty and is changed in place by do_Ini_AviDwSize, so any code already holding this
	 * reference sees the computed bounds.
	 */
	public static Rect AVI_DW_RECT=new Rect(0, 0, 0, 0);
	/**
	 * Fraction of the view width used as the side of the centered square in do_Ini_AviDwSize.
	 */
	public static final float AVI_SIZE_RT=0.618f;
	
	/**
	 * Builds the table on the first call and returns that same array on every later call, so a
	 * caller that writes into it changes it for all callers.
	 */
	public static int[] get_AviResId_BK_W() {
		if(AVIRSIDS_BK_W!=null){
			return AVIRSIDS_BK_W;
		}
		// Slot i holds frame i+1, so indices 0 to 74 map to s01 to s75.
		AVIRSIDS_BK_W=new int[75];
		AVIRSIDS_BK_W[0]= R.drawable.avi_bk_w_s01;
		AVIRSIDS_BK_W[1]= R.drawable.avi_bk_w_s02;
		AVIRSIDS_BK_W[2]= R.drawable.avi_bk_w_s03;
		AVIRSIDS_BK_W[3]= R.drawable.avi_bk_w_s04;
		AVIRSIDS_BK_W[4]= R.drawable.avi_bk_w_s05;
		AVIRSIDS_BK_W[5]= R.drawable.avi_bk_w_s06;
		AVIRSIDS_BK_W[6]= R.drawable.avi_bk_w_s07;
		AVIRSIDS_BK_W[7]= R.drawable.avi_bk_w_s08;
		AVIRSIDS_BK_W[8]= R.drawable.avi_bk_w_s09;
		AVIRSIDS_BK_W[9]= R.drawable.avi_bk_w_s10;
		AVIRSIDS_BK_W[10]= R.drawable.avi_bk_w_s11;
		AVIRSIDS_BK_W[11]= R.drawable.avi_bk_w_s12;
		AVIRSIDS_BK_W[12]= R.drawable.avi_bk_w_s13;
		AVIRSIDS_BK_W[13]= R.drawable.avi_bk_w_s14;
		AVIRSIDS_BK_W[14]= R.drawable.avi_bk_w_s15;
		AVIRSIDS_BK_W[15]= R.drawable.avi_bk_w_s16;
		AVIRSIDS_BK_W[16]= R.drawable.avi_bk_w_s17;
		AVIRSIDS_BK_W[17]= R.drawable.avi_bk_w_s18;
		AVIRSIDS_BK_W[18]= R.drawable.avi_bk_w_s19;
		AVIRSIDS_BK_W[19]= R.drawable.avi_bk_w_s20;
		AVIRSIDS_BK_W[20]= R.drawable.avi_bk_w_s21;
		AVIRSIDS_BK_W[21]= R.drawable.avi_bk_w_s22;
		AVIRSIDS_BK_W[22]= R.drawable.avi_bk_w_s23;
		AVIRSIDS_BK_W[23]= R.drawable.avi_bk_w_s24;
		AVIRSIDS_BK_W[24]= R.drawable.avi_bk_w_s25;
		AVIRSIDS_BK_W[25]= R.drawable.avi_bk_w_s26;
		AVIRSIDS_BK_W[26]= R.drawable.avi_bk_w_s27;
		AVIRSIDS_BK_W[27]= R.drawable.avi_bk_w_s28;
		AVIRSIDS_BK_W[28]= R.drawable.avi_bk_w_s29;
		AVIRSIDS_BK_W[29]= R.drawable.avi_bk_w_s30;
		AVIRSIDS_BK_W[30]= R.drawable.avi_bk_w_s31;
		AVIRSIDS_BK_W[31]= R.drawable.avi_bk_w_s32;
		AVIRSIDS_BK_W[32]= R.drawable.avi_bk_w_s33;
		AVIRSIDS_BK_W[33]= R.drawable.avi_bk_w_s34;
		AVIRSIDS_BK_W[34]= R.drawable.avi_bk_w_s35;
		AVIRSIDS_BK_W[35]= R.drawable.avi_bk_w_s36;
		AVIRSIDS_BK_W[36]= R.drawable.avi_bk_w_s37;
		AVIRSIDS_BK_W[37]= R.drawable.avi_bk_w_s38;
		AVIRSIDS_BK_W[38]= R.drawable.avi_bk_w_s39;
		AVIRSIDS_BK_W[39]= R.drawable.avi_bk_w_s40;
		AVIRSIDS_BK_W[40]= R.drawable.avi_bk_w_s41;
		AVIRSIDS_BK_W[41]= R.drawable.avi_bk_w_s42;
		AVIRSIDS_BK_W[42]= R.drawable.avi_bk_w_s43;
		AVIRSIDS_BK_W[43]= R.drawable.avi_bk_w_s44;
		AVIRSIDS_BK_W[44]= R.drawable.avi_bk_w_s45;
		AVIRSIDS_BK_W[45]= R.drawable.avi_bk_w_s46;
		AVIRSIDS_BK_W[46]= R.drawable.avi_bk_w_s47;
		AVIRSIDS_BK_W[47]= R.drawable.avi_bk_w_s48;
		AVIRSIDS_BK_W[48]= R.drawable.avi_bk_w_s49;
		AVIRSIDS_BK_W[49]= R.drawable.avi_bk_w_s50;
		AVIRSIDS_BK_W[50]= R.drawable.avi_bk_w_s51;
		AVIRSIDS_BK_W[51]= R.drawable.avi_bk_w_s52;
		AVIRSIDS_BK_W[52]= R.drawable.avi_bk_w_s53;
		AVIRSIDS_BK_W[53]= R.drawable.avi_bk_w_s54;
		AVIRSIDS_BK_W[54]= R.drawable.avi_bk_w_s55;
		AVIRSIDS_BK_W[55]= R.drawable.avi_bk_w_s56;
		AVIRSIDS_BK_W[56]= R.drawable.avi_bk_w_s57;
		AVIRSIDS_BK_W[57]= R.drawable.avi_bk_w_s58;
		AVIRSIDS_BK_W[58]= R.drawable.avi_bk_w_s59;
		AVIRSIDS_BK_W[59]= R.drawable.avi_bk_w_s60;
		AVIRSIDS_BK_W[60]= R.drawable.avi_bk_w_s61;
		AVIRSIDS_BK_W[61]= R.drawable.avi_bk_w_s62;
		AVIRSIDS_BK_W[62]= R.drawable.avi_bk_w_s63;
		AVIRSIDS_BK_W[63]= R.drawable.avi_bk_w_s64;
		AVIRSIDS_BK_W[64]= R.drawable.avi_bk_w_s65;
		AVIRSIDS_BK_W[65]= R.drawable.avi_bk_w_s66;
		AVIRSIDS_BK_W[66]= R.drawable.avi_bk_w_s67;
		AVIRSIDS_BK_W[67]= R.drawable.avi_bk_w_s68;
		AVIRSIDS_BK_W[68]= R.drawable.avi_bk_w_s69;
		AVIRSIDS_BK_W[69]= R.drawable.avi_bk_w_s70;
		AVIRSIDS_BK_W[70]= R.drawable.avi_bk_w_s71;
		AVIRSIDS_BK_W[71]= R.drawable.avi_bk_w_s72;
		AVIRSIDS_BK_W[72]= R.drawable.avi_bk_w_s73;
		AVIRSIDS_BK_W[73]= R.drawable.avi_bk_w_s74;
		AVIRSIDS_BK_W[74]= R.drawable.avi_bk_w_s75;
		return AVIRSIDS_BK_W;
	}

	/**
	 * Same lazy pattern as get_AviResId_BK_W, for the f set; slot i holds frame i+1 from s01 to
	 * s75.
	 */
	public static int[] get_AviResId_BK_F() {
		if(AVIRSIDS_BK_F!=null){
			return AVIRSIDS_BK_F;
		}
		AVIRSIDS_BK_F=new int[75];
		AVIRSIDS_BK_F[0]= R.drawable.avi_bk_f_s01;
		AVIRSIDS_BK_F[1]= R.drawable.avi_bk_f_s02;
		AVIRSIDS_BK_F[2]= R.drawable.avi_bk_f_s03;
		AVIRSIDS_BK_F[3]= R.drawable.avi_bk_f_s04;
		AVIRSIDS_BK_F[4]= R.drawable.avi_bk_f_s05;
		AVIRSIDS_BK_F[5]= R.drawable.avi_bk_f_s06;
		AVIRSIDS_BK_F[6]= R.drawable.avi_bk_f_s07;
		AVIRSIDS_BK_F[7]= R.drawable.avi_bk_f_s08;
		AVIRSIDS_BK_F[8]= R.drawable.avi_bk_f_s09;
		AVIRSIDS_BK_F[9]= R.drawable.avi_bk_f_s10;
		AVIRSIDS_BK_F[10]= R.drawable.avi_bk_f_s11;
		AVIRSIDS_BK_F[11]= R.drawable.avi_bk_f_s12;
		AVIRSIDS_BK_F[12]= R.drawable.avi_bk_f_s13;
		AVIRSIDS_BK_F[13]= R.drawable.avi_bk_f_s14;
		AVIRSIDS_BK_F[14]= R.drawable.avi_bk_f_s15;
		AVIRSIDS_BK_F[15]= R.drawable.avi_bk_f_s16;
		AVIRSIDS_BK_F[16]= R.drawable.avi_bk_f_s17;
		AVIRSIDS_BK_F[17]= R.drawable.avi_bk_f_s18;
		AVIRSIDS_BK_F[18]= R.drawable.avi_bk_f_s19;
		AVIRSIDS_BK_F[19]= R.drawable.avi_bk_f_s20;
		AVIRSIDS_BK_F[20]= R.drawable.avi_bk_f_s21;
		AVIRSIDS_BK_F[21]= R.drawable.avi_bk_f_s22;
		AVIRSIDS_BK_F[22]= R.drawable.avi_bk_f_s23;
		AVIRSIDS_BK_F[23]= R.drawable.avi_bk_f_s24;
		AVIRSIDS_BK_F[24]= R.drawable.avi_bk_f_s25;
		AVIRSIDS_BK_F[25]= R.drawable.avi_bk_f_s26;
		AVIRSIDS_BK_F[26]= R.drawable.avi_bk_f_s27;
		AVIRSIDS_BK_F[27]= R.drawable.avi_bk_f_s28;
		AVIRSIDS_BK_F[28]= R.drawable.avi_bk_f_s29;
		AVIRSIDS_BK_F[29]= R.drawable.avi_bk_f_s30;
		AVIRSIDS_BK_F[30]= R.drawable.avi_bk_f_s31;
		AVIRSIDS_BK_F[31]= R.drawable.avi_bk_f_s32;
		AVIRSIDS_BK_F[32]= R.drawable.avi_bk_f_s33;
		AVIRSIDS_BK_F[33]= R.drawable.avi_bk_f_s34;
		AVIRSIDS_BK_F[34]= R.drawable.avi_bk_f_s35;
		AVIRSIDS_BK_F[35]= R.drawable.avi_bk_f_s36;
		AVIRSIDS_BK_F[36]= R.drawable.avi_bk_f_s37;
		AVIRSIDS_BK_F[37]= R.drawable.avi_bk_f_s38;
		AVIRSIDS_BK_F[38]= R.drawable.avi_bk_f_s39;
		AVIRSIDS_BK_F[39]= R.drawable.avi_bk_f_s40;
		AVIRSIDS_BK_F[40]= R.drawable.avi_bk_f_s41;
		AVIRSIDS_BK_F[41]= R.drawable.avi_bk_f_s42;
		AVIRSIDS_BK_F[42]= R.drawable.avi_bk_f_s43;
		AVIRSIDS_BK_F[43]= R.drawable.avi_bk_f_s44;
		AVIRSIDS_BK_F[44]= R.drawable.avi_bk_f_s45;
		AVIRSIDS_BK_F[45]= R.drawable.avi_bk_f_s46;
		AVIRSIDS_BK_F[46]= R.drawable.avi_bk_f_s47;
		AVIRSIDS_BK_F[47]= R.drawable.avi_bk_f_s48;
		AVIRSIDS_BK_F[48]= R.drawable.avi_bk_f_s49;
		AVIRSIDS_BK_F[49]= R.drawable.avi_bk_f_s50;
		AVIRSIDS_BK_F[50]= R.drawable.avi_bk_f_s51;
		AVIRSIDS_BK_F[51]= R.drawable.avi_bk_f_s52;
		AVIRSIDS_BK_F[52]= R.drawable.avi_bk_f_s53;
		AVIRSIDS_BK_F[53]= R.drawable.avi_bk_f_s54;
		AVIRSIDS_BK_F[54]= R.drawable.avi_bk_f_s55;
		AVIRSIDS_BK_F[55]= R.drawable.avi_bk_f_s56;
		AVIRSIDS_BK_F[56]= R.drawable.avi_bk_f_s57;
		AVIRSIDS_BK_F[57]= R.drawable.avi_bk_f_s58;
		AVIRSIDS_BK_F[58]= R.drawable.avi_bk_f_s59;
		AVIRSIDS_BK_F[59]= R.drawable.avi_bk_f_s60;
		AVIRSIDS_BK_F[60]= R.drawable.avi_bk_f_s61;
		AVIRSIDS_BK_F[61]= R.drawable.avi_bk_f_s62;
		AVIRSIDS_BK_F[62]= R.drawable.avi_bk_f_s63;
		AVIRSIDS_BK_F[63]= R.drawable.avi_bk_f_s64;
		AVIRSIDS_BK_F[64]= R.drawable.avi_bk_f_s65;
		AVIRSIDS_BK_F[65]= R.drawable.avi_bk_f_s66;
		AVIRSIDS_BK_F[66]= R.drawable.avi_bk_f_s67;
		AVIRSIDS_BK_F[67]= R.drawable.avi_bk_f_s68;
		AVIRSIDS_BK_F[68]= R.drawable.avi_bk_f_s69;
		AVIRSIDS_BK_F[69]= R.drawable.avi_bk_f_s70;
		AVIRSIDS_BK_F[70]= R.drawable.avi_bk_f_s71;
		AVIRSIDS_BK_F[71]= R.drawable.avi_bk_f_s72;
		AVIRSIDS_BK_F[72]= R.drawable.avi_bk_f_s73;
		AVIRSIDS_BK_F[73]= R.drawable.avi_bk_f_s74;
		AVIRSIDS_BK_F[74]= R.drawable.avi_bk_f_s75;
		return AVIRSIDS_BK_F;
	}
	
	public static int[] get_AviResId_HE() {
		if(AVIRSIDS_HE!=null){
			return AVIRSIDS_HE;
		}
		// The length is still 75, but the table names only 64 distinct resources, s02 to s65,
		// because some slots repeat.
		AVIRSIDS_HE=new int[75];
		// Slots 0 and 1 both hold s02, and slots 2 to 55 then follow as s03 to s56.
		AVIRSIDS_HE[0]= R.drawable.avi_he_s02;
		AVIRSIDS_HE[1]= R.drawable.avi_he_s02;
		AVIRSIDS_HE[2]= R.drawable.avi_he_s03;
		AVIRSIDS_HE[3]= R.drawable.avi_he_s04;
		AVIRSIDS_HE[4]= R.drawable.avi_he_s05;
		AVIRSIDS_HE[5]= R.drawable.avi_he_s06;
		AVIRSIDS_HE[6]= R.drawable.avi_he_s07;
		AVIRSIDS_HE[7]= R.drawable.avi_he_s08;
		AVIRSIDS_HE[8]= R.drawable.avi_he_s09;
		AVIRSIDS_HE[9]= R.drawable.avi_he_s10;
		AVIRSIDS_HE[10]= R.drawable.avi_he_s11;
		AVIRSIDS_HE[11]= R.drawable.avi_he_s12;
		AVIRSIDS_HE[12]= R.drawable.avi_he_s13;
		AVIRSIDS_HE[13]= R.drawable.avi_he_s14;
		AVIRSIDS_HE[14]= R.drawable.avi_he_s15;
		AVIRSIDS_HE[15]= R.drawable.avi_he_s16;
		AVIRSIDS_HE[16]= R.drawable.avi_he_s17;
		AVIRSIDS_HE[17]= R.drawable.avi_he_s18;
		AVIRSIDS_HE[18]= R.drawable.avi_he_s19;
		AVIRSIDS_HE[19]= R.drawable.avi_he_s20;
		AVIRSIDS_HE[20]= R.drawable.avi_he_s21;
		AVIRSIDS_HE[21]= R.drawable.avi_he_s22;
		AVIRSIDS_HE[22]= R.drawable.avi_he_s23;
		AVIRSIDS_HE[23]= R.drawable.avi_he_s24;
		AVIRSIDS_HE[24]= R.drawable.avi_he_s25;
		AVIRSIDS_HE[25]= R.drawable.avi_he_s26;
		AVIRSIDS_HE[26]= R.drawable.avi_he_s27;
		AVIRSIDS_HE[27]= R.drawable.avi_he_s28;
		AVIRSIDS_HE[28]= R.drawable.avi_he_s29;
		AVIRSIDS_HE[29]= R.drawable.avi_he_s30;
		AVIRSIDS_HE[30]= R.drawable.avi_he_s31;
		AVIRSIDS_HE[31]= R.drawable.avi_he_s32;
		AVIRSIDS_HE[32]= R.drawable.avi_he_s33;
		AVIRSIDS_HE[33]= R.drawable.avi_he_s34;
		AVIRSIDS_HE[34]= R.drawable.avi_he_s35;
		AVIRSIDS_HE[35]= R.drawable.avi_he_s36;
		AVIRSIDS_HE[36]= R.drawable.avi_he_s37;
		AVIRSIDS_HE[37]= R.drawable.avi_he_s38;
		AVIRSIDS_HE[38]= R.drawable.avi_he_s39;
		AVIRSIDS_HE[39]= R.drawable.avi_he_s40;
		AVIRSIDS_HE[40]= R.drawable.avi_he_s41;
		AVIRSIDS_HE[41]= R.drawable.avi_he_s42;
		AVIRSIDS_HE[42]= R.drawable.avi_he_s43;
		AVIRSIDS_HE[43]= R.drawable.avi_he_s44;
		AVIRSIDS_HE[44]= R.drawable.avi_he_s45;
		AVIRSIDS_HE[45]= R.drawable.avi_he_s46;
		AVIRSIDS_HE[46]= R.drawable.avi_he_s47;
		AVIRSIDS_HE[47]= R.drawable.avi_he_s48;
		AVIRSIDS_HE[48]= R.drawable.avi_he_s49;
		AVIRSIDS_HE[49]= R.drawable.avi_he_s50;
		AVIRSIDS_HE[50]= R.drawable.avi_he_s51;
		AVIRSIDS_HE[51]= R.drawable.avi_he_s52;
		AVIRSIDS_HE[52]= R.drawable.avi_he_s53;
		AVIRSIDS_HE[53]= R.drawable.avi_he_s54;
		AVIRSIDS_HE[54]= R.drawable.avi_he_s55;
		AVIRSIDS_HE[55]= R.drawable.avi_he_s56;
		// From here each of s56 to s65 fills two consecutive slots; for example, s60 sits at 63
		// and 64 and s65 at 73 and 74.
		AVIRSIDS_HE[56]= R.drawable.avi_he_s56;
		AVIRSIDS_HE[57]= R.drawable.avi_he_s57;
		AVIRSIDS_HE[58]= R.drawable.avi_he_s57;
		AVIRSIDS_HE[59]= R.drawable.avi_he_s58;
		AVIRSIDS_HE[60]= R.drawable.avi_he_s58;
		AVIRSIDS_HE[61]= R.drawable.avi_he_s59;
		AVIRSIDS_HE[62]= R.drawable.avi_he_s59;
		AVIRSIDS_HE[63]= R.drawable.avi_he_s60;
		AVIRSIDS_HE[64]= R.drawable.avi_he_s60;
		AVIRSIDS_HE[65]= R.drawable.avi_he_s61;
		AVIRSIDS_HE[66]= R.drawable.avi_he_s61;
		AVIRSIDS_HE[67]= R.drawable.avi_he_s62;
		AVIRSIDS_HE[68]= R.drawable.avi_he_s62;
		AVIRSIDS_HE[69]= R.drawable.avi_he_s63;
		AVIRSIDS_HE[70]= R.drawable.avi_he_s63;
		AVIRSIDS_HE[71]= R.drawable.avi_he_s64;
		AVIRSIDS_HE[72]= R.drawable.avi_he_s64;
		AVIRSIDS_HE[73]= R.drawable.avi_he_s65;
		AVIRSIDS_HE[74]= R.drawable.avi_he_s65;
		return AVIRSIDS_HE;
	}
	
	/**
	 * Tiles the source from the top-left corner until the target is covered. The tile count in
	 * each direction is the ceiling of target divided by source. A null source yields a blank,
	 * transparent bitmap of the requested size.
	 */
	public static Bitmap createRepeaterImg(Bitmap bitmap, int dstw, int dsth) {
		Bitmap nbitmap = null;
		// The target is created before the null check, so the caller gets a bitmap of the
		// requested size in both branches; Bitmap.createBitmap throws IllegalArgumentException
		// when either size is zero or negative.
		nbitmap = Bitmap.createBitmap(dstw, dsth, Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			int orwid = bitmap.getWidth();
			int orhgt = bitmap.getHeight();
			int ctx = dstw / orwid;
			int cty = dsth / orhgt;
			// Ceiling division. For a 476 pixel target and a 100 pixel tile, 476/100 gives 4 with
			// remainder 76, so ctx becomes 5 and the last column starts at x=400.
			if (dstw % orwid != 0) {
				++ctx;
			}
			if (dsth % orhgt != 0) {
				++cty;
			}
			Canvas canvas = new Canvas(nbitmap);
			for (int idx = 0; idx < ctx; idx++) {
				for (int idy = 0; idy < cty; idy++) {
					// The final row and column can run past the target edge, as in the 400 to 500
					// span against 476; the canvas clips those pixels instead of scaling the tile.
					canvas.drawBitmap(bitmap, idx * orwid, idy * orhgt, null);
				}
			}
		}
		return nbitmap;
	}
	
	/**
	 * Stretches the whole source into the target without keeping its aspect ratio; for example, a
	 * 320x200 source drawn into 476x476 is scaled about 1.49 horizontally and 2.38 vertically. A
	 * null source yields a blank bitmap.
	 */
	public static Bitmap createScaledImg(Bitmap bitmap, int dstw, int dsth) {
		Bitmap nbitmap = null;
		nbitmap = Bitmap.createBitmap(dstw, dsth, Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			Canvas canvas = new Canvas(nbitmap);
			// The draw filter clears no flags and adds anti-aliasing and bitmap filtering to every
			// paint drawn through this canvas; spaint also sets the same two flags.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			Paint spaint = new Paint();
			spaint.setAntiAlias(true);
			spaint.setFilterBitmap(true);
			Rect dsrt = new Rect(0, 0, dstw, dsth);
			// A null source rectangle selects the whole source bitmap.
			canvas.drawBitmap(bitmap, null, dsrt, spaint);
		}
		return nbitmap;
	}
	
	/**
	 * Builds a square board image whose side is the screen width less the margins. A source at
	 * least BDSZ_SCMIN wide is stretched and a narrower one is tiled; only width is compared. For
	 * a 480 screen the side is 476, and a 200 pixel texture is tiled in 3 columns because 476/200
	 * leaves 76.
	 */
	public static Bitmap createBdImg_BkImg(Bitmap bitmap,int scrwid){
		Bitmap obitmap=null;
		int dstsz=get_BoardBmpWidth(scrwid);
		if(bitmap==null){
			obitmap=Bitmap.createBitmap(dstsz, dstsz, Bitmap.Config.ARGB_8888);
		}else{
			int orwid=bitmap.getWidth();
			// A 320 pixel source is stretched, and a 319 pixel source is tiled.
			if(BDSZ_SCMIN<=orwid){
				obitmap=TSSYJDrawUtil.createScaledImg(bitmap, dstsz, dstsz);
			}else{
				obitmap=TSSYJDrawUtil.createRepeaterImg(bitmap, dstsz, dstsz);
			}
		}
		return obitmap;		
	}
	
	/**
	 * Same stretch-or-tile choice as the screen-width form, but to an explicit width and height
	 * that may differ; a null source again gives a blank bitmap of that size.
	 */
	public static Bitmap createBdImg_BkImg(Bitmap bitmap,int bmpwidht,int bmpheight){
		Bitmap obitmap=null;
		if(bitmap==null){
			obitmap=Bitmap.createBitmap(bmpwidht, bmpheight, Bitmap.Config.ARGB_8888);
		}else{
			int orwid=bitmap.getWidth();
			if(BDSZ_SCMIN<=orwid){
				obitmap=TSSYJDrawUtil.createScaledImg(bitmap, bmpwidht, bmpheight);
			}else{				
				obitmap=TSSYJDrawUtil.createRepeaterImg(bitmap, bmpwidht, bmpheight);
			}
		}
		return obitmap;		
	}
	
	/**
	 * Leaves MARIN_BDSCN (2) pixels on each side, so a 480 pixel screen gives a 476 pixel board.
	 */
	public static int get_BoardBmpWidth(int screenwidth){
		return screenwidth-2*MARIN_BDSCN;//取左右留出2像素作为边
	}
	
	/**
	 * Centers a square whose side is AVI_SIZE_RT times the view width. For a 480x800 view, sz =
	 * (int)296.64 = 296, stx = 92 and sty = 252, giving the rectangle (92, 252, 388, 548).
	 */
	public static void do_Ini_AviDwSize(int viewwidth,int viewheight){
		//只在首次获得有效视图尺寸时计算一次
		if(AVI_IS_INISZ||viewwidth<1||viewheight<1){
			return;
		}
		// Set before the rectangle is computed; later calls return at once, even if the view size
		// has changed, unless something resets this public flag.
		AVI_IS_INISZ=true;
		// The side depends only on width, so a short view centers the square off its top and
		// bottom edges; for example, 800x300 gives sz = 494 and sty = -97.
		int sz=(int)(viewwidth*AVI_SIZE_RT);
		int stx=(viewwidth-sz)/2;
		int sty=(viewheight-sz)/2;
		// Updated in place rather than replaced, so AVI_DW_RECT keeps the same object identity.
		AVI_DW_RECT.set(stx, sty, stx+sz, sty+sz);
	}
	
}
