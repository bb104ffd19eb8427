/*
 * Holds one game's record in public mutable fields: setup points with matching black setup stones,
 * numbered move stones, captured stones, board size, handicap count, player and time captions, and
 * result and rule codes. The constructor and reset give the defaults, and setRuleInfo, setHandicap
 * or setPoints, and addStone, setStones or undoStone change the record as play goes on.
 * getResultMessage is static and touches no record; it turns a result code and a numeric result
 * string into a localized message through GoTextUtils resources.
 */
package com.veldaren.android.gmgo.logic;

import android.content.res.Resources;
import android.graphics.Point;

import com.veldaren.android.gmgo.R;
import com.veldaren.android.gmgo.GoTextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class GameRecord {
	public GameRecord() {
		points = new ArrayList();
		stones = new ArrayList();
		setupStones = new ArrayList();
		capturedStones = new ArrayList();

		gameRoad = 19;
		yieldCount = 0;
		blackName = "";
		whiteName = "";
		blackRank = "";
		whiteRank = "";
		timeCaption = "";
		komiText = "";
		resultText = "";
		remarks = "";
		startTime = "";
		endTime = "";
		resultCode = "";
		ruleCode = "";
	}

	/**
	 * Returns an empty string when no main resources are available. Codes -1 and 4 return fixed
	 * messages before res_str is parsed, and an unparseable res_str gives the not-begun message.
	 * For codes 1 and 2, a positive value is a scored margin, while values of zero or less are
	 * truncated and matched against the special codes -1, -2, -7 and -3, each with its own pair of
	 * messages. Example: res 2, YouFirst false, res_str "3.5" and bChiRES false make bSelfW false,
	 * then true, so MSG_BLACKWINJPN is formatted with "3.5".
	 */
	public static String getResultMessage(int res, String res_str, boolean YouFirst, boolean bChiRES)
	{
		float res_value;
		String msg_ans;
		Resources res_main = GoTextUtils.getMainResources();
		if (res_main == null) {
			msg_ans = "";
		}
		else {
			if (res == -1) {
				msg_ans = GoTextUtils.getSafeString(res_main, R.string.YJGM_GMNOTBEGIN);
				return msg_ans;
			}
			if (res == 4) {
				msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_GAMINGNOTVLD);
				return msg_ans;
			}
			try {
				res_value = Float.parseFloat(res_str);
			}
			catch (Exception e) {
				msg_ans = GoTextUtils.getSafeString(res_main, R.string.YJGM_GMNOTBEGIN);
				return msg_ans;
			}
			// Truncates toward zero, so -1.5 matches the -1 branch.
			int res_int = (int) res_value;

			if (res == 1 || res == 2) {
				boolean bSelfW;
				
				if (res == 1) bSelfW = true;
				else bSelfW = false;

				// Swaps which side the win applies to when YouFirst is false, so the same code
				// gives the opposite message.
				if (!YouFirst) bSelfW = !bSelfW;

				if (res_value > 0.0F) {
					if (!bChiRES) {
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeFormattedString(res_main, R.string.MSG_BLACKWINJPN, res_str);
						else
							msg_ans = GoTextUtils.getSafeFormattedString(res_main, R.string.MSG_BLACKLOSSJPN, res_str);
					}
					else {
						// The Chinese-style branch appends a caption built from the numeric value,
						// where the Japanese-style branch formats the raw res_str into the string.
						String sRES = GOGameRuleInfo.get_ChineseResultCaption(res_value);
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKWIN) + sRES;
						else
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKLOSS)  + sRES;
					}
				}
				else {
					if (res_int == -1) {
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKMIDWIN_CLR);
						else
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKMIDLOSS_CLR);
					}
					else if (res_int == -2) {
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKTIMERWIN);
						else
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_BLACKTIMERLOSS);
					}
					else if (res_int == -7) {
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_GMOVESC_WW);
						else
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_GMOVESC_BW);
					}
					else if (res_int == -3) {
						if (bSelfW)
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_NTMNGBLACKMIDWIN);
						else
							msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_NTMNGBLACKMIDLOSS);
					}
					else {
						msg_ans = GoTextUtils.getSafeString(res_main, R.string.YJGM_GMNOTBEGIN);
					}
				}
			}
			else if (res == 3) {
				// Code 3 chooses between two standoff messages: the values -6 and -3 give one, and
				// any other value gives the other.
				if (res_int == -6 || res_int == -3)
					msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_NTMNGSTANDOFF);
				else
					msg_ans = GoTextUtils.getSafeString(res_main, R.string.MSG_GAMESTANDOFF);
			}
			else {
				msg_ans = GoTextUtils.getSafeString(res_main, R.string.YJGM_GMNOTBEGIN);
			}
		}
		
		return msg_ans;
	}

	/**
	 * Restores the same defaults as the constructor, except that startTime and resultText keep
	 * their current values.
	 */
	public void reset() {
		points.clear();
		stones.clear();
		setupStones.clear();
		capturedStones.clear();

		gameRoad = 19;
		yieldCount = 0;
		blackName = "";
		whiteName = "";
		blackRank = "";
		whiteRank = "";
		timeCaption = "";
		komiText = "";
		remarks = "";
		endTime = "";
		resultCode = "";
		ruleCode = "";
	}

	public void setHandicap(int count) {
		// Replaces both the points and the setup stones; counts below 2 leave both empty.
		setPoints(BoardUtil.getHandicapPoints(count));
	}
	
	public void addStone(int p_x, int p_y, int u_color) {
		GoStone st = new GoStone(p_x, p_y, u_color);
		// The move number is 1-based and matches the list size after the add, so the first stone
		// gets 1 and the third gets 3.
		st.p_num = (short) (stones.size() + 1);
		stones.add(st);
	}

	public void setRuleInfo(GOGameRuleInfo ruleInfo) {

		// A null argument leaves every field unchanged.
		if (ruleInfo == null) return;

		gameRoad = ruleInfo.game_road;
		yieldCount = ruleInfo.yield_count;
		
		// Any rule other than RULE_JPN is recorded as "chn".
		if (ruleInfo.game_rule == GOGameRuleInfo.RULE_JPN)
			ruleCode = "jpn";
		else
			ruleCode = "chn";

		// Integer division truncates: a time_base of 150 gives 2.
		int time_m = ruleInfo.time_base / 60;

		Resources res = GoTextUtils.getMainResources();
		// Without resources, timeCaption keeps its previous value. Otherwise it joins two
		// formatted strings with a full-width comma.
		if (res != null) {
			timeCaption = GoTextUtils.getSafeFormattedString(res, R.string.GAME_LMTMCAP, Integer.toString(time_m)) + "，";
			timeCaption += GoTextUtils.getSafeFormattedString(res, R.string.GAME_LMSCSCTCAP, Integer.toString(ruleInfo.time_sec), Integer.toString(ruleInfo.time_count));
		}
	}

	public void setStones(ArrayList p_st) {
		// Cleared first, so null or empty input leaves no stones. Null entries are skipped, and
		// every other entry is copied through GoStone's copy constructor.
		stones.clear();
		if (p_st == null || p_st.size() < 1) return;

		Iterator ptor = p_st.iterator();
		while (ptor.hasNext()) {
			GoStone st = (GoStone) ptor.next();

			if (st != null) {
				stones.add(new GoStone(st));
			}
		}
	}
	
	public void undoStone() {
		int s_count = stones.size();
		
		// Removes the most recent move; nothing happens when the list is empty.
		if (s_count >= 1)
			stones.remove(s_count - 1);
	}

	// each point is also stored as a black setup stone
	public void setPoints(ArrayList p_pts) {
		// Both lists are cleared before the null check, so null input empties them. The Points are
		// copied, and entry i of setupStones always matches entry i of points.
		points.clear();
		setupStones.clear();
		if (p_pts == null || p_pts.size() < 1) return;

		Iterator ptor = p_pts.iterator();
		while (ptor.hasNext()) {
			Point p = (Point) ptor.next();

			points.add(new Point(p));

			GoStone st = new GoStone(p.x, p.y, GoStone.STN_COL_BK);
			setupStones.add(st);
		}
	}

	public String startTime;
	public String endTime;
	/**
	 * Filled only by setPoints, together with setupStones.
	 */
	public ArrayList points;
	public ArrayList stones;
	public ArrayList setupStones;
	/**
	 * Cleared by reset, but no method shown here adds to it.
	 */
	public ArrayList capturedStones;
	public int gameRoad;
	public int yieldCount;
	public String blackName;
	public String whiteName;
	public String blackRank;
	public String whiteRank;
	public String timeCaption;
	public String komiText;
	public String resultText;
	public String remarks;
	public String ruleCode;
	public String resultCode;
}
