/*
 * Builds a match room from a join-match response that includes the stones already placed. The room
 * object is created first to get its view, and that view goes to the main activity's
 * beforeCreateRoom. The room is then filled with players, timers, counts, status and stones
 * through ini_RmInfo, and finally handed to afterCreateRoom. Without a main activity, the room
 * object is built but never filled or shown.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GJoinMatchRoomResponse;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * It is used to process the message to join match room.
 * 
 * 
 */
public class GJoinMatchRoomCommand implements Command {
	/**
	 * Copies each position record into a GoStone, keeping the order. Coordinates and colour are
	 * narrowed to byte, so values outside -128..127 wrap. An empty record list gives an empty
	 * list.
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
	@ANNCommand(GJoinMatchRoomResponse.class)
	public void execute(Object message) {
		GJoinMatchRoomResponse res = (GJoinMatchRoomResponse) message;
		SGoRmCtGm rm = new SGoRmCtGm();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			// The view is handed over before ini_RmInfo runs, so the activity receives it while
			// the room is still unfilled.
			act.beforeCreateRoom(v);

			ArrayList<GoStone> stoneList = createStoneList(res.getStoneRecord());

			rm.ini_RmInfo(res.getRoomId(), res.getItemAction(), res
					.getPlayAction(), res.getFirstUserId(), res.getFirstAlias(),
					res.getFirstLevel(), res.getFirstScore(),
					res.getLastUserId(), res.getLastAlias(), res.getLastLevel(),
					res.getLastScore(), res.isFirstPriority(), res
							.isFirstTerminated(), res.isLastTerminated(), res
							.getFirstRemainTime(), res.getLastRemainTime(), res
							.getFirstSecCount(), res.getLastSecCount(), res
							.getFirstTerminationCount(), res
							.getLastTerminationCount(), res
							.getFirstDrawCount(), res.getLastDrawCount(), res
							.getNextColor(), res.getStatus(), res.getWinner(),
					res.getScore(), res.isExtra(), res.getBaseTime(), res
							.getStepTime(), res.getSecTime(), res.getSecCount(),
					res.isCalculable(), res.getGoroad(), stoneList, res
							.getUsers());

			act.afterCreateRoom(rm);
		}
	}
}
