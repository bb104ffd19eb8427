/*
 * Rebuilds a room from a resume response. The room view goes to beforeCreateRoom, an optional
 * consultation becomes a rule object, and recorded stones are converted. Both sides' remaining
 * time and second counts go with the other state to ini_RmInfo_BkToGm, and afterCreateRoom then
 * gets the room. Unlike the join path, no marks, research list or empty-string defaults are
 * prepared.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GResumeRoomResponse;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.TimeInfo;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * It is used to process the message to resume a room.
 * 
 * 
 */
public class GResumeRoomCommand implements Command {
	/**
	 * One GoStone per record, in order, with the coordinates and colour narrowed to byte.
	 */
	private ArrayList<GoStone> createStoneList(List<DtGoStnPosition> records) {
		ArrayList<GoStone> stoneList = new ArrayList<GoStone>();
		for (DtGoStnPosition pos : records) {
			GoStone stone = new GoStone();
			stone.p_x = (byte) pos.getPx();
			stone.p_y = (byte) pos.getPy();
			stone.p_col = (byte) pos.getCol();
			stoneList.add(stone);
		}
		return stoneList;
	}

	@Override
	@ANNCommand(GResumeRoomResponse.class)
	public void execute(Object message) {
		GResumeRoomResponse res = (GResumeRoomResponse) message;
		SGoRmNGm rm = new SGoRmNGm();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.beforeCreateRoom(v);

			// This is null when the response has no consultation, and ini_RmInfo_BkToGm then
			// receives null as its rule.
			GOGameRuleInfo rule = null;
			PlayConsultion consultion = res.getPlayConsultion();
			if (consultion != null) {
				rule = new GOGameRuleInfo();
				rule.time_base = consultion.getTimeConsultion()
						.getBasicTime();
				rule.time_sec = consultion.getTimeConsultion()
						.getByoyomiTime();
				rule.time_count = consultion.getTimeConsultion()
						.getByoyomiCount();
				rule.stone_col = consultion.getBasicConsultion()
						.getStoneColor();
				rule.game_rule = consultion.getBasicConsultion()
						.getRuleType();
				rule.game_road = consultion.getBasicConsultion()
						.getBoardLine();
				rule.game_type = consultion.getBasicConsultion()
						.getPlayType();
				rule.regt_count = consultion.getBasicConsultion()
						.getWithdrawCount();
				rule.yield_count = consultion.getBasicConsultion()
						.getHandicap();
				rule.orbit_judge = consultion.getBasicConsultion()
						.isCalculatable();
			}
			ArrayList<GoStone> stoneList = createStoneList(res.getStoneRecord());
			// The black-time record supplies the first pair of time values and the white-time
			// record the second. Both records must be non-null, because their values are read
			// directly.
			TimeInfo advTime = res.getBlackTime();
			TimeInfo backTime = res.getWhiteTime();

			rm.ini_RmInfo_BkToGm(res.getRoomId(), advTime.getLeftTime(),
					advTime.getSecondCount(), backTime.getLeftTime(), backTime
							.getSecondCount(), res.getActiveUser(), res
							.isOwner(), res.getTarget(), res.getDrawCount(),
					res.getWithdrawCount(), rule, stoneList, res.getUsers());
			act.afterCreateRoom(rm);
		}
	}
}
