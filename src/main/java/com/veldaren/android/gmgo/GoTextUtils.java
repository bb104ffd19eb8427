/*
 * Static helpers that reach the main activity's resources through the application singleton, read
 * plain or formatted strings from them, and format a seconds count as a clock string. When there
 * is no main activity or no Resources object, they return null or an empty string rather than
 * throwing.
 */
package com.veldaren.android.gmgo;

import android.content.res.Resources;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

public class GoTextUtils {


	// 取得主Activity的资源R
	public static Resources getMainResources() {

		BasicActivity mainActivity = BasicApplication.getInstance().getMainActivity();
		// With no main activity yet, callers get null and must check for it.
		if (null == mainActivity) return null;

		return mainActivity.getResources();

	}


	// 格式化计时显示；
	public static String formatTime(int second) {

		String timeStr = "";

		if(second<=0){
			timeStr += "0";
		}else{
			// Example: 3725 gives hh 1, mm 2, ss 5, so "01:02:05". Zero or negative input gives
			// just "0", and 100 hours or more shows three hour digits.
			int hh = second/3600;
			int mm = second/60%60;
			int ss = second%60;

			if(hh>=10){
				timeStr += "" + hh;
			}else{
				timeStr += "0" + hh;
			}

			if(mm>=10){
				timeStr += ":" + mm;
			}else{
				timeStr += ":0" + mm;
			}

			if(ss>=10){
				timeStr += ":" + ss;
			}else{
				timeStr += ":0" + ss;
			}
		}

		return timeStr;
	}



	public static String getSafeString(final Resources r, final int StringId) {

		// A null Resources gives "" so callers can show text without a null check.
		if (null == r) {
			return "";
		}
		else {
			return r.getString(StringId);
		}

	}



	public static String getSafeFormattedString(final Resources r, final int StringId, final Object... Params) {

		if (null == r) {
			return "";
		}
		else {
			return r.getString(StringId, Params);
		}

	}



	public static String getMainString(final int StringId) {

		BasicActivity mainActivity = BasicApplication.getInstance().getMainActivity();
		if (null == mainActivity) return "";

		return getSafeString(mainActivity.getResources(), StringId);

	}






}
