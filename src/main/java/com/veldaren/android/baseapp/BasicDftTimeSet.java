/*
 * Holds the fixed choices for game clock settings as value tables with matching label tables, and
 * turns the values into localized labels once when the class loads. Each label array lines up by
 * index with its value array, so an index picked from a label list reads back the value at the
 * same position. The default setters fill a BasicTimeSetVal for each game type, either with
 * indices into these tables or with the values at those indices. The lookup methods turn a stored
 * value or a shown label back into an index.
 */
package com.veldaren.android.baseapp;

public class BasicDftTimeSet {
	// 以下为分钟模式
	public static final int csmtm_all_m[] = {1,3,5,10,15,20,30,40,50,60,120,180};

	// 以下通用
	public static final int csmtm_all[] = {60,180,300,600,900,1200,1800,2400,3000,3600,7200,10800};

	public static String csmtm_all_str[] = new String[12];

	/**
	 * Step times in seconds; entries under 60 are labelled in seconds and the rest in whole
	 * minutes, e.g. 120 -> 2 min.
	 */
	public static final int csmtm_step[] = {5,10,20,30,60,120,180,300,600,1200,1800};
	public static String csmtm_step_str[] = new String[12];

		public static final int csmtm_snd[] = {5,10,20,30,60};
		public static String csmtm_snd_str[] = new String[5];

	public static final int csmtm_sct[] = {1,3,5};
	public static String csmtm_sct_str[] = new String[3];

	/**
	 * A zero count gets the gm_apfmt resource text as its label instead of a number.
	 */
	public static final int csmtm_regct[] = {0, 1, 3, 5};
	public static String csmtm_regct_str[] = new String[4];


	// 以下跳读秒
	public static final int csmtm_stpadsnd[] = {0, 1, 3, 5, 10, 15, 20, 30, 45, 60};
	public static String csmtm_stpsnd_str[] = new String[10];

	static {
		// Runs once on class load, so every label array is filled before any lookup by label; the
		// labels are not rebuilt afterwards.
		ini_tmstrs();
	}

	private static void ini_tmstrs() {
		String strhor = " " + BasicAppUtil.get_StringFromAppRes(R.string.tmcap_hour);
		String strmin = " " + BasicAppUtil.get_StringFromAppRes(R.string.tmcap_min);
		String strsnd = " " + BasicAppUtil.get_StringFromAppRes(R.string.tmcap_sec);
		String strct = " " + BasicAppUtil.get_StringFromAppRes(R.string.tmcap_sct);

		for (int i=0; i<csmtm_all_m.length; i++) {
			if (csmtm_all_m[i] < 1) {
				csmtm_all_str[i] = "0";
				continue;
			}
			if (csmtm_all_m[i] < 60) {
				csmtm_all_str[i] = csmtm_all_m[i] + strmin;
				continue;
			}
			// Values of 60 or more are shown in whole hours (60 -> 1, 120 -> 2, 180 -> 3); integer
			// division drops any remainder.
			int itv = csmtm_all_m[i] / 60;
			csmtm_all_str[i] = itv + strhor;
		} // end for i;

		for (int i=0; i<csmtm_step.length; i++) {
			if (csmtm_step[i] < 60) {
				csmtm_step_str[i] = csmtm_step[i] + strsnd;
				continue;
			}
			int itv = csmtm_step[i] / 60;
			csmtm_step_str[i] = itv + strmin;
		} // end for i;

		for (int i=0; i<csmtm_snd.length; i++) {
			csmtm_snd_str[i] = csmtm_snd[i] + strsnd;
		} // end for i;

		for (int i=0; i<csmtm_stpadsnd.length; i++) {
			csmtm_stpsnd_str[i] = csmtm_stpadsnd[i] + strsnd;
		} // end for i;

		for (int i=0; i<csmtm_sct.length; i++) {
			csmtm_sct_str[i] = csmtm_sct[i] + strct;
		}

		for (int i=0; i<csmtm_regct.length; i++) {
			if (csmtm_regct[i] < 1) {
				csmtm_regct_str[i] = BasicAppUtil.get_StringFromAppRes(R.string.gm_apfmt);
				continue;
			}
			csmtm_regct_str[i] = csmtm_regct[i] + strct;
		}
	} // end private static void ini_tmstrs();


	/**
	 * Stores indices, not values: index 4 of csmtm_all is 900 seconds, index 3 of csmtm_snd is 30
	 * and index 1 of csmtm_sct is 3.
	 */
	public static void set_DftTmSel_GO(BasicTimeSetVal tmsetobj) {
		tmsetobj.tm_all_sel = 4;
		tmsetobj.tm_snd_sel = 3;
		tmsetobj.tm_sct_sel = 1;
	}
	/**
	 * Stores the values at the same indices as set_DftTmSel_GO (900, 30, 3) in the same fields, so
	 * a caller must know which of the two forms a BasicTimeSetVal holds.
	 */
	public static void set_DftTmSel_GOVal(BasicTimeSetVal tmsetobj) {
		tmsetobj.tm_all_sel = BasicDftTimeSet.csmtm_all[4];
		tmsetobj.tm_snd_sel = BasicDftTimeSet.csmtm_snd[3];
		tmsetobj.tm_sct_sel = BasicDftTimeSet.csmtm_sct[1];
	}

	public static void set_DftTmSel_CC(BasicTimeSetVal tmsetobj) {
		tmsetobj.tm_all_sel = 4;
		tmsetobj.tm_stp_sel = 2;
	}
	/**
	 * Gives 900 for the whole time and csmtm_stpadsnd[2], which is 3, for the step field.
	 */
	public static void set_DftTmSel_CCVal(BasicTimeSetVal tmsetobj) {
		tmsetobj.tm_all_sel = BasicDftTimeSet.csmtm_all[4];
		tmsetobj.tm_stp_sel = BasicDftTimeSet.csmtm_stpadsnd[2];
	}

	/**
	 * Same defaults as the CC setters; the PD setters likewise reuse CC, and the WZQ setters reuse
	 * GO.
	 */
	public static void set_DftTmSel_IC(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_CC(tmsetobj);
	}
	public static void set_DftTmSel_ICVal(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_CCVal(tmsetobj);		
	}

	public static void set_DftTmSel_PD(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_CC(tmsetobj);
	}
	public static void set_DftTmSel_PDVal(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_CCVal(tmsetobj);
	}

	public static void set_DftTmSel_WZQ(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_GO(tmsetobj);
	}
	public static void set_DftTmSel_WZQVal(BasicTimeSetVal tmsetobj) {
		set_DftTmSel_GOVal(tmsetobj);
	}

	/**
	 * Returns the index of the first label equal to tmshow, or 0 when none matches, so an unknown
	 * or null label falls back to the first choice.
	 */
	public static int get_TmAllSelIdx(String tmshow) {
		for (int i=0; i<csmtm_all_str.length; i++) {
			if (csmtm_all_str[i].equals(tmshow)) { return i; }
		}
		return 0;
	}
	/**
	 * Matches seconds, not minutes: 900 gives 4, while 15 matches nothing and gives 0.
	 */
	public static int get_TmAllSelIdx(int tmval) {
		for (int i=0; i<csmtm_all.length; i++) {
			if (csmtm_all[i] == tmval) { return i; }
		}
		return 0;
	}

	public static int get_StpAdSndSelIdx(String tmshow) {
		for (int i=0; i<csmtm_stpsnd_str.length; i++) {
			if (csmtm_stpsnd_str[i].equals(tmshow)) { return i; }
		}
		return 0;
	}
	public static int get_StpAdSndSelIdx(int tmval) {
		for (int i=0; i<csmtm_stpadsnd.length; i++) {
			if (csmtm_stpadsnd[i] == tmval) { return i; }
		}
		return 0;
	}

	public static int get_SndSelIdx(String tmshow) {
		for (int i=0; i<csmtm_snd_str.length; i++) {
			if (csmtm_snd_str[i].equals(tmshow)) { return i; }
		}
		return 0;
	}
	public static int get_SndSelIdx(int tmval) {
		for (int i=0; i<csmtm_snd.length; i++) {
			if (csmtm_snd[i] == tmval) { return i; }
		}
		return 0;
	}

	public static int get_SctSelIdx(String tmshow) {
		for (int i=0; i<csmtm_sct_str.length; i++) {
			if (csmtm_sct_str[i].equals(tmshow)) { return i; }
		}
		return 0;
	}
	public static int get_SctSelIdx(int tmval) {
		for (int i=0; i<csmtm_sct.length; i++) {
			if (csmtm_sct[i] == tmval) { return i; }
		}
		return 0;
	}

	public static int get_RetCtSelIdx(int regct) {
		for (int i=0; i<csmtm_regct.length; i++) {
			if (csmtm_regct[i] == regct) { return i; }
		}
		return 0;
	}
} // end public class BasicDftTimeSet;
