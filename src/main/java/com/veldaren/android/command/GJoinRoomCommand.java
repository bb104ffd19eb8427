/*
 * Builds a regular room from a join-room response. A new room object supplies its view to
 * beforeCreateRoom, and the optional consultation becomes a rule object. Stone, research and mark
 * lists are converted from the message records, and null text fields are replaced with empty
 * strings. Everything then goes to ini_RmInfo, and afterCreateRoom receives the room. Without a
 * main activity, none of these steps run beyond creating the room.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.logic.GoStnMark;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GJoinRoomResponse;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.TagPosition;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * It is used to process the message to join room.
 * 
 * 
 */
public class GJoinRoomCommand implements Command {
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

	/**
	 * Each tag becomes a mark with byte-narrowed coordinates, and the first character of its tag
	 * text becomes the mark symbol. An empty tag string throws StringIndexOutOfBoundsException at
	 * charAt(0).
	 */
	private ArrayList<GoStnMark> createMarkList(List<TagPosition> tags) {
		ArrayList<GoStnMark> markList = new ArrayList<GoStnMark>();
		for (TagPosition tag : tags) {
			GoStnMark mark = new GoStnMark();
			mark.p_x = (byte) tag.getX();
			mark.p_y = (byte) tag.getY();
			mark.p_mk = tag.getTag().charAt(0);
			markList.add(mark);
		}
		return markList;
	}

	@Override
	@ANNCommand(GJoinRoomResponse.class)
	public void execute(Object message) {
		GJoinRoomResponse res = (GJoinRoomResponse) message;
		SGoRmNGm rm = new SGoRmNGm();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.beforeCreateRoom(v);

			// The rule stays null when the response has no consultation, and ini_RmInfo then
			// receives null.
			GOGameRuleInfo rule = null;
			PlayConsultion consultion = res.getConsultion();
			// When a consultation is present, both its time part and its basic part are read, so
			// each must be non-null here.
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

			ArrayList<GoStone> stoneList = createStoneList(res.getRecordList());
			// The research records go through the same conversion as the played stones.
			ArrayList<GoStone> researchList = createStoneList(res
					.getResearchList());
			ArrayList<GoStnMark> markList = createMarkList(res.getTagList());

			// Each text field below may arrive as null and is replaced with an empty string before
			// it reaches ini_RmInfo. Levels, times and status are passed unchanged.
			String ownerId = res.getOwnerId();
			if (ownerId == null)
				ownerId = "";
			String rivalId = res.getRivalId();
			if (rivalId == null)
				rivalId = "";
			String gmfirstusid = res.getAdvanceUserId();
			if (gmfirstusid == null)
				gmfirstusid = "";
			String gmsecondusid = res.getBackUserId();
			if (gmsecondusid == null)
				gmsecondusid = "";
			String hostId = res.getHostId();
			if (hostId == null)
				hostId = "";
			String advanceAlias = res.getAdvanceAlias();
			if (advanceAlias == null)
				advanceAlias = "";
			String backAlias = res.getBackAlias();
			if (backAlias == null)
				backAlias = "";
			String winner = res.getWinner();
			if (winner == null)
				winner = "";
			String score = res.getScore();
			if (score == null)
				score = "";
			// Argument order matters. The order is room id and status, then owner, rival and host
			// ids, then the advance side's id, alias and level, then the back side's.
			rm.ini_RmInfo(res.getRoomId(), res.getStatus(), ownerId, rivalId,
					hostId, gmfirstusid, advanceAlias, res.getAdvanceLevel(),
					gmsecondusid, backAlias, res.getBackLevel(), res
							.isOwnerAdvance(), res.getAdvanceTime(), res
							.getBackTime(), res.getAdvanceSecTime(), res
							.getBackSecTime(), res.getReplayStatus(), res
							.getReplayPos(), winner, score, rule, res
							.getUsers(), stoneList, researchList, markList);

			act.afterCreateRoom(rm);
		}
	}
}
