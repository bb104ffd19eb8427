/*
 * Holds the settings agreed for one Go game: timing, stone color, rule set, board size, yield and
 * komi counts, and system judging. It moves them between forms. An instance is filled from
 * defaults, from a CGmConsultion network message, from a BasicGmConsule, or by copying another
 * instance, and two instances can be compared field by field. The static helpers turn the rule and
 * yield fields into localized captions read from the app Resources. set_TmMngerVal pushes the time
 * fields into a BasicGmTmMnger.
 */
package com.veldaren.android.gmgo.logic;

import android.content.res.Resources;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.baseapp.BasicGmTmMnger;
import com.veldaren.android.baseapp.BasicTimeSetVal;
import com.veldaren.android.gmgo.GoTextUtils;
import com.veldaren.android.gmgo.R;
import com.veldaren.android.message.common.CGmConsultion;

import java.text.NumberFormat;

public class GOGameRuleInfo
{
	/**
	 * time_base, time_sec and time_count travel together: they map to tm_all/tm_sec/tm_sct of
	 * BasicGmConsule, to the game-time fields of CGmConsultion and to tm_all/tm_scnd/tm_scount of
	 * BasicGmTmMnger.
	 */
	public int time_base;
	public int time_sec;
	public int time_count;
	/**
	 * One of STCOL_RD, STCOL_BK or STCOL_WT; doRevert_Color swaps only the last two.
	 */
	public int stone_col;
	/**
	 * The default 0 is neither RULE_CHN nor RULE_JPN, so is_RuleChn counts it as Chinese while
	 * get_GmRuleYieldShowStr takes its non-Chinese branch.
	 */
	public int game_rule;
	/**
	 * Board size, filled from chs_go_bdsize and sent as the game road; defaults to 19.
	 */
	public int game_road;
	public int game_type;
	/**
	 * req_mod is copied only by set_Rule(GOGameRuleInfo); the network and BasicGmConsule paths,
	 * is_EqualRuIf and sendConsultionSetup leave it out.
	 */
	public int req_mod;
	public int regt_count;
	public int yield_count;
	/**
	 * Counted in halves: get_GmRuleYieldShowStr shows white_yield / 2, so 13 reads as 6.5.
	 */
	public int white_yield;
	public boolean orbit_judge;
	/**
	 * Set only by the constructor; no copy or compare path touches it, so a copy keeps false.
	 */
	public boolean is_regm;
	//-----------------------------------------------------------------//
	public GOGameRuleInfo()
	{
		time_base = 0;
		time_sec = 0;
		time_count = 0;
		stone_col = STCOL_RD;
		game_rule = 0;
		game_road = 19;
		game_type = 0;
		req_mod = 0;
		regt_count = 0;
		yield_count = 0;
		white_yield = 0;
		orbit_judge = true;
		is_regm = false;
	}
	//-----------------------------------------------------------------//
	public GOGameRuleInfo(GOGameRuleInfo p_goruif)
    {
		// this() runs first so is_regm, and every field when the source is null, keep the
		// defaults.
		this();
		set_Rule(p_goruif);
    }
	//-----------------------------------------------------------------//
	public static GOGameRuleInfo getGmRuleIfByNetData(CGmConsultion p_ruifo)
	{
		// A null message gives the default rules; white_yield and req_mod are not read from the
		// message and stay 0.
		GOGameRuleInfo cur_ruif = new GOGameRuleInfo();
		if(p_ruifo != null)
		{
			cur_ruif.game_road = p_ruifo.getGameRoad();
			cur_ruif.game_rule = p_ruifo.getRuleType();
			cur_ruif.game_type = p_ruifo.getGameType();
			cur_ruif.orbit_judge = p_ruifo.isBlPermitSysJudge();
			cur_ruif.regt_count = p_ruifo.getWithdrawCount();
			cur_ruif.stone_col = p_ruifo.getStoneColor();
			cur_ruif.yield_count = p_ruifo.getYieldCount();
			cur_ruif.time_base = p_ruifo.getGameTimeAll();
			cur_ruif.time_sec = p_ruifo.getGameTimeSecond();
			cur_ruif.time_count = p_ruifo.getGameTimeSecCount();
		}
		return cur_ruif;
	}
	//-----------------------------------------------------------------//
	public static String get_ChineseResultCaption(float cnt_Rt)
    {
		String chs_rtstr ="";
		Resources jpan_res = GoTextUtils.getMainResources();
		if(jpan_res == null)
			return "";
		// Zero gives the empty caption; a missing Resources has already given empty above.
		if(cnt_Rt == 0)
			return chs_rtstr;
		// The sign is dropped, so -3.75 and 3.75 give the same caption.
		if(cnt_Rt < 0)
		{
			cnt_Rt = -1 * cnt_Rt;
		}
		// zt is the whole part and xsf the fraction; the fraction picks one of four bands (below
		// 0.25, below 0.5, below 0.75, the rest) rendered as whole, quarter, half or
		// three-quarter.
		int zt = ((int)cnt_Rt);
		float xsf = BoardUtil.fractionPart(cnt_Rt);
		String chsover_dff = GoTextUtils.getSafeString(jpan_res, R.string.MSG_GAMEOVERCHN);
		// Lowest band shows only the whole part: with zt 2 and xsf 0.1 the caption is "2" plus the
		// MSG_GAMEOVERCHN text.
		if(xsf < 0.25f)
		{
			chs_rtstr = zt + chsover_dff;
		}
		else if(xsf < 0.5f)
		{
			// With zt 0 only "1/4" and the suffix appear; otherwise the whole part and
			// MSG_CHNRESPREOVER come first.
			if(zt > 0)
			{
				chs_rtstr += (zt + GoTextUtils.getSafeString(jpan_res, R.string.MSG_CHNRESPREOVER));
			}
			chs_rtstr += ("1/4" + chsover_dff);
		}
		else if(xsf < 0.75f)
		{
			// Half band: zt 7 gives "7", the suffix, then MSG_CHNRESHALF, while zt 0 puts
			// MSG_CHNRESHALF before the suffix.
			if(zt > 0)
			{
				chs_rtstr += (zt  + chsover_dff + GoTextUtils.getSafeString(jpan_res, R.string.MSG_CHNRESHALF));
			}
			else
			{
				chs_rtstr = GoTextUtils.getSafeString(jpan_res, R.string.MSG_CHNRESHALF) + chsover_dff;
			}
		}
		else
		{
			// Top band: with zt 3 and xsf 0.75, as for the 3.75 used by get_GmRuleYieldShowStr,
			// the result is "3", MSG_CHNRESPREOVER, "3/4", then the suffix.
			if(zt > 0)
			{
				chs_rtstr += (zt + GoTextUtils.getSafeString(jpan_res, R.string.MSG_CHNRESPREOVER));
			}
			chs_rtstr += ("3/4" + chsover_dff);
		}
		return chs_rtstr;
    }
	//-----------------------------------------------------------------//
	public static String get_GmRuleYieldShowStr(GOGameRuleInfo cur_ruInfo)
    {
		String yield_rules = "";
		if(cur_ruInfo == null)
			return yield_rules;        
		Resources jpan_res = GoTextUtils.getMainResources();
		if(jpan_res == null)
			return "";
		// Default-locale formatter with at most two decimals, so 3.75 prints as 3.75 and 6.5 as
		// 6.5, with the locale's separator.
		NumberFormat cnt_fmt = NumberFormat.getNumberInstance();
		cnt_fmt.setMaximumFractionDigits(2);
		// No yield at all: label with FMT_BKDB and show a fixed 3.75 under the Chinese rule or 6.5
		// otherwise.
		if(cur_ruInfo.yield_count < 1 && cur_ruInfo.white_yield <= 0)
		{
			yield_rules = GoTextUtils.getSafeString(jpan_res, R.string.FMT_BKDB) + " ";
			// Only the exact RULE_CHN value takes this branch; game_rule 0 gets the 6.5 text.
			if(cur_ruInfo.game_rule == RULE_CHN)
			{
				// A Chinese locale gets the fractional caption; other locales get the plain number
				// followed by MSG_GAMEOVERCHN.
				if(BasicActivity.isLocalChn())
				{
					yield_rules += get_ChineseResultCaption(3.75F);
				}
				else
				{
					String chsover_dff = GoTextUtils.getSafeString(jpan_res, R.string.MSG_GAMEOVERCHN);
					return yield_rules + (cnt_fmt.format(3.75) + chsover_dff);
				}
			}
			else
			{
				String japan_over = GoTextUtils.getSafeString(jpan_res, R.string.MSG_GAMEOVERJPN);
				return yield_rules + (cnt_fmt.format(6.5) + japan_over);
			}
		}
		else
		{
			// A positive white_yield takes precedence over yield_count and shows half its value
			// under FMT_WTDB, e.g. 7 shows 3.5.
			if(cur_ruInfo.white_yield > 0)
			{
				yield_rules = GoTextUtils.getSafeString(jpan_res, R.string.FMT_WTDB) + " ";
				float wt_yield_cnt = (float)cur_ruInfo.white_yield/2.0f;
				if(cur_ruInfo.game_rule == RULE_CHN)
				{
					yield_rules += get_ChineseResultCaption(wt_yield_cnt);
				}
				else
				{
					String japan_over = GoTextUtils.getSafeString(jpan_res, R.string.MSG_GAMEOVERJPN);
					return yield_rules + (cnt_fmt.format(wt_yield_cnt) + japan_over);
				}
			}
			else
			{
				// Reached with white_yield <= 0 and yield_count >= 1; only a rule-specific label
				// is shown, no number.
				if(cur_ruInfo.yield_count > 0)
				{
					if(cur_ruInfo.game_rule == RULE_CHN)
						yield_rules = GoTextUtils.getSafeString(jpan_res, R.string.FMT_NODBT);
					else
						yield_rules = GoTextUtils.getSafeString(jpan_res, R.string.FMT_NODBTJPN);
				}
			}
		}
		return yield_rules;
    }
	//-----------------------------------------------------------------//
	public static boolean is_RuleChn(int rule_type)
	{
		// Any value except RULE_JPN counts as Chinese, including the default 0.
		return (rule_type != RULE_JPN);
	}
	//-----------------------------------------------------------------//
	public void doRevert_Color()
    {
		// Any value other than black or white is reset to STCOL_RD.
		if(stone_col == STCOL_BK)
			stone_col = STCOL_WT;
		else if(stone_col == STCOL_WT)
			stone_col = STCOL_BK;
		else
			stone_col = STCOL_RD;			    	
    }
	//-----------------------------------------------------------------//
	public static void set_Default_CTGMRule(GOGameRuleInfo cur_gmrul)
    {
		// Null is ignored; unlike set_Default_NMGMRule this leaves stone_col as it was and sets
		// game type 10 rather than 1.
		if(cur_gmrul == null)
			return;		
		cur_gmrul.game_rule = RULE_CHN;
		cur_gmrul.game_type = 10;
		cur_gmrul.regt_count = 0;
		cur_gmrul.yield_count = 0;
		cur_gmrul.orbit_judge = true;
		cur_gmrul.white_yield = 0;
		cur_gmrul.game_road = 19;
		// The time fields come from a fresh BasicTimeSetVal filled by
		// BasicDftTimeSet.set_DftTmSel_GOVal.
		BasicTimeSetVal new_tmsel = new BasicTimeSetVal();
		BasicDftTimeSet.set_DftTmSel_GOVal(new_tmsel);
		cur_gmrul.time_base = new_tmsel.tm_all_sel;
		cur_gmrul.time_sec = new_tmsel.tm_snd_sel;
		cur_gmrul.time_count = new_tmsel.tm_sct_sel;
    }
	//-----------------------------------------------------------------//
	public static void set_Default_NMGMRule(GOGameRuleInfo cur_gmrul)
    {
		// Same as set_Default_CTGMRule except game type 1 and the color reset to STCOL_RD.
		if(cur_gmrul == null)
			return;		
		cur_gmrul.game_rule = RULE_CHN;
		cur_gmrul.game_type = 1;
		cur_gmrul.stone_col = STCOL_RD;
		cur_gmrul.regt_count = 0;
		cur_gmrul.yield_count = 0;
		cur_gmrul.orbit_judge = true;
		cur_gmrul.white_yield = 0;
		cur_gmrul.game_road = 19;
		BasicTimeSetVal new_tmsel = new BasicTimeSetVal();
		BasicDftTimeSet.set_DftTmSel_GOVal(new_tmsel);
		cur_gmrul.time_base = new_tmsel.tm_all_sel;
		cur_gmrul.time_sec = new_tmsel.tm_snd_sel;
		cur_gmrul.time_count = new_tmsel.tm_sct_sel;
    }
	//-----------------------------------------------------------------//
	public boolean is_EqualRuIf(GOGameRuleInfo p_ruif)
	{
		// Compares every rule field except req_mod and is_regm; null counts as different.
		if((p_ruif == null)
			|| (this.time_base != p_ruif.time_base)
			|| (this.time_sec != p_ruif.time_sec)
			|| (this.time_count != p_ruif.time_count)
			|| (this.stone_col != p_ruif.stone_col)
			|| (this.game_rule != p_ruif.game_rule)
			|| (this.game_road != p_ruif.game_road)
			|| (this.game_type != p_ruif.game_type)
			|| (this.regt_count != p_ruif.regt_count)
			|| (this.yield_count != p_ruif.yield_count)
			|| (this.orbit_judge != p_ruif.orbit_judge)
			|| (this.white_yield != p_ruif.white_yield)
				)
		{
			return false;
		}
		return true;
		
	}
	//-----------------------------------------------------------------//
	public void set_Rule(BasicGmConsule p_ruif)
	{
		// Maps the BasicGmConsule names onto these fields, e.g. chs_go_komi to white_yield and
		// chpst_count to yield_count; req_mod is not touched and null changes nothing.
		if(p_ruif != null)
		{
			time_base = p_ruif.tm_all;
			time_sec = p_ruif.tm_sec;
			time_count = p_ruif.tm_sct;
			stone_col = p_ruif.stone_col;
			regt_count = p_ruif.reg_count;
			game_rule = p_ruif.chs_go_rutype;
			game_road = p_ruif.chs_go_bdsize;
			game_type = p_ruif.gmtype;
			yield_count = p_ruif.chpst_count;
			orbit_judge = p_ruif.is_sysjudge;
			white_yield =p_ruif.chs_go_komi;
		}
	}
	//-----------------------------------------------------------------//
	public void set_Rule(GOGameRuleInfo p_ruif)
	{
		// Copies every field but is_regm; null is ignored.
		if(p_ruif != null)
		{
			time_base = p_ruif.time_base;
			time_sec = p_ruif.time_sec;
			time_count = p_ruif.time_count;
			stone_col = p_ruif.stone_col;
			game_rule =  p_ruif.game_rule;
			game_road = p_ruif.game_road;
			game_type = p_ruif.game_type;
			req_mod = p_ruif.req_mod;
			regt_count = p_ruif.regt_count;
			yield_count = p_ruif.yield_count;
			orbit_judge = p_ruif.orbit_judge;
			white_yield = p_ruif.white_yield;
		}
	}
	//-----------------------------------------------------------------//
	public void set_TmMngerVal(BasicGmTmMnger tmer)
   {
	   // Each time field is loaded as both the total and the remaining value, so remaining equals
	   // total afterwards, and tm_IsinRdSct is set to true.
	   if(tmer != null)
	   {
			tmer.tm_all = this.time_base;
			tmer.tm_scnd = this.time_sec;
			tmer.tm_scount = this.time_count;
			tmer.tm_remall = tmer.tm_all;
			tmer.tm_remscnd = tmer.tm_scnd;
			tmer.tm_remscount = tmer.tm_scount;
			tmer.tm_IsinRdSct = true;		   
	   }
   }
	//-----------------------------------------------------------------//
	//-----------------------------------------------------------------//	
	public static final int STCOL_RD = 0;
	public static final int STCOL_BK = 1;
	public static final int STCOL_WT = 2;
	//-------------------------------------//
	public static final int RULE_CHN = 1;
	public static final int RULE_JPN = 2;
	//-------------------------------------//
	public static final int REQ_YES = 1;
	public static final int REQ_RETRY = 2;
	public static final int REQ_NO = 3;
	//-------------------------------------//
	public static final int REGT_YES = 1;
	public static final int REGT_NO = 2;
	//-------------------------------------//
	public static final int WHITE_YIELD_LIMIT = 150;
}
