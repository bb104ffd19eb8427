/*
 * Turns a DtGoGmStartLkOn message into a game start in a Go room. Its PlayConsultion gives the
 * room id plus time and basic settings. These are copied field by field into a new GOGameRuleInfo,
 * which is passed with both user ids to dGm_Start.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmStartLkOn;
import com.veldaren.android.message.room.BasicConsultion;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.TimeConsultion;

import org.ralreren.common.annotation.ANNCommand;

import android.util.Log;

public class GoGmStartLkOnCommand implements Command {

    @Override
    @ANNCommand(DtGoGmStartLkOn.class)
    public void execute(Object message) {
	try {
	    DtGoGmStartLkOn msgobj = (DtGoGmStartLkOn) message;
	    PlayConsultion pscobj = msgobj.getConsultion();
	    // Only a room returned by get_Room gets the start; a null result skips it.
	    SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(pscobj.getRoomId());
	    if (rmobj != null) {
		TimeConsultion tmobj = pscobj.getTimeConsultion();
		BasicConsultion bsobj = pscobj.getBasicConsultion();
		// Any rule field not copied below keeps whatever GOGameRuleInfo's constructor sets.
		GOGameRuleInfo gmrule = new GOGameRuleInfo();
		gmrule.time_base = tmobj.getBasicTime();
		gmrule.time_sec = tmobj.getByoyomiTime();
		gmrule.time_count = tmobj.getByoyomiCount();
		gmrule.game_type = bsobj.getPlayType();
		gmrule.game_rule = bsobj.getRuleType();
		gmrule.game_road = bsobj.getBoardLine();
		gmrule.yield_count = bsobj.getHandicap();
		gmrule.regt_count = bsobj.getWithdrawCount();
		gmrule.orbit_judge = bsobj.isCalculatable();
		gmrule.stone_col = bsobj.getStoneColor();
		rmobj.dGm_Start(msgobj.getFstusid(), msgobj.getSctusid(), gmrule);
	    }
	} catch (Exception e) {
	    // A null consultation part or a failed cast ends up here and is logged with its stack
	    // trace.
	    Log.e("GoGmStartLkOnCommand", "Failed to start game", e);
	}
    }

}
