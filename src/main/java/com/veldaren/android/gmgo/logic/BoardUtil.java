/*
 * Static helpers for Go board values: the fractional part of a komi, tests of stone and colour
 * bytes against GoStone's black and white constants, clamping board sizes to 9, 13 or 19, and
 * lists of handicap points. No state is shared, so the methods can be called in any order.
 */
package com.veldaren.android.gmgo.logic;

import android.graphics.Point;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BoardUtil {
	public static float fractionPart(float komi)
	{
		// Values below 1, negatives included, come back unchanged. Larger values have their
		// integer part subtracted as BigDecimals built from decimal strings, which avoids float
		// noise: 6.5 becomes "6.5" minus "6", giving 0.5.
		return (komi < 1.0F) ? komi : new BigDecimal(Float.toString(komi)).subtract(new BigDecimal(Integer.toString((int) komi))).floatValue();
	}

	// 1 is black, 2 is white
	public static boolean isNotBlackOrWhite(byte b_stone)
	{
		return (b_stone != GoStone.STN_COL_BK &&
				b_stone != GoStone.STN_COL_WT);
	}

	public static boolean isValidBoardSize(int gameRoad) {
		return (gameRoad == 9 || gameRoad == 13 || gameRoad == 19);
	}

	/**
	 * Any unsupported size falls back to 19; for example, 15 gives 19.
	 */
	public static byte toValidBoardSize(int gameRoad) {
		return (isValidBoardSize(gameRoad) ? (byte) gameRoad : (byte) 19);
		
	}

	public static boolean isBlack(byte b_stone) {
		return b_stone == GoStone.STN_COL_BK;
	}
	
	public static boolean isWhite(byte b_stone) {
		return b_stone == GoStone.STN_COL_WT;
	}
	
	public static boolean isNotBlackOrWhiteValue(int value) {
		return isNotBlackOrWhite((byte) value);
	}

	public static boolean isNoneColor(int color) {
		// Only the low byte is compared, so 255 also counts as none because (byte) 255 is -1.
		return ((byte) color == -1);
	}
	
	public static boolean isBlackValue(int value) { return isBlack((byte) value); }
	public static boolean isWhiteValue(int value) { return isWhite((byte) value); }
	/**
	 * True for white and also for any non-colour value; only the black value gives false.
	 */
	public static boolean isBlackTurnAfter(int value) { return !isBlackValue(value); }

	public static boolean isToggledStatus(int value) {
		// Only these four exact values count; 7 and every other value give false.
		return (value == 5 || value == 6 ||
				value == 8 || value == 9);
	}
	
	/**
	 * Coordinates are fixed on 0 to 18 axes whatever the board size. Counts below 2 give an empty
	 * list, and counts above 9 give the same nine points as 9. Each case starts with the same four
	 * corners.
	 */
	public static ArrayList getHandicapPoints(int count) {
		ArrayList p_ans = new ArrayList();

		if (count >= 2) {
			if (count == 2) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
			}
			else if (count == 3) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
			}
			else if (count == 4) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));
			}
			else if (count == 5) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));
				p_ans.add(new Point(9, 9));
			}
			else if (count == 6) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));

				// For six stones the centre is dropped and the two points on the middle row are
				// used instead.
				p_ans.add(new Point(3, 9));
				p_ans.add(new Point(15, 9));
			}
			else if (count == 7) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));

				p_ans.add(new Point(3, 9));
				p_ans.add(new Point(15, 9));
				p_ans.add(new Point(9, 9));
			}
			else if (count == 8) {
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));

				p_ans.add(new Point(3, 9));
				p_ans.add(new Point(15, 9));
				p_ans.add(new Point(9, 3));
				p_ans.add(new Point(9, 15));
			}
			else {
				// Covers 9 and every larger count.
				p_ans.add(new Point(3, 15));
				p_ans.add(new Point(15, 3));
				p_ans.add(new Point(3, 3));
				p_ans.add(new Point(15, 15));

				p_ans.add(new Point(3, 9));
				p_ans.add(new Point(15, 9));
				p_ans.add(new Point(9, 3));
				p_ans.add(new Point(9, 9));
				p_ans.add(new Point(9, 15));
			}
		}

		return p_ans;
	}

}
