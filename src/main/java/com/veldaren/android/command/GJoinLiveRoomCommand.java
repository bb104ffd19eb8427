/*
 * Handles a live-room join response by building a room, converting the response's stone positions
 * into GoStone objects, and passing the initialised room to the main activity between its
 * beforeCreateRoom and afterCreateRoom calls.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.logic.GoStone;
import com.veldaren.android.gmgo.room.SGoRmBocLkOn;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GJoinLiveResponse;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

public class GJoinLiveRoomCommand implements Command {

	private ArrayList<GoStone> createStoneList(List<DtGoStnPosition> stonePositionList) {
		ArrayList<GoStone> stonelist = new ArrayList<GoStone>();
		GoStone stone;
		for (DtGoStnPosition record : stonePositionList) {
			stone = new GoStone();
			// The narrowing casts keep only the low 8 bits, so values outside -128 to 127 wrap;
			// for example, 300 becomes 44.
			stone.p_x = (byte) record.getPx();
			stone.p_y = (byte) record.getPy();
			stone.p_col = (byte) record.getCol();
			stonelist.add(stone);
		}
		return stonelist;
	}
	
	@Override
	@ANNCommand(GJoinLiveResponse.class)
	public void execute(Object message) {
		GJoinLiveResponse response = (GJoinLiveResponse) message;
		
		SGoRmBocLkOn rm = new SGoRmBocLkOn();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		// With no main activity, the room built above is discarded and the response has no effect.
		if(act!=null) {
			act.beforeCreateRoom(v);
			ArrayList<GoStone> stoneList = createStoneList(response.getStoneRecord());
			
			// Stones are converted first so that the room receives them together with all the
			// other room fields in one call, and afterCreateRoom sees an already initialised room.
			rm.ini_RmInfo(response.getRoomId(), response.getBlackName(), response.getBlackLevel(), response.getWhiteName(), response.getWhiteLevel(), 
					response.getGameName(), response.getNote(), response.getStatus(), response.getResult(), response.getUsers(),stoneList);
			
			act.afterCreateRoom(rm);
		}
	}
	


}
