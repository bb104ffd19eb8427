/*
 * Creates a go room for the decoded room ID. When a main activity exists, it calls
 * beforeCreateRoom with the room's view, fills the room with ini_RmInfo, then calls
 * afterCreateRoom. Without an activity the room is built but never used.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class CreateGoRoomCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object param) {
		int roomId = (Integer) param;
		
		SGoRmNGm rm = new SGoRmNGm();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.beforeCreateRoom(v);
			rm.ini_RmInfo(roomId);
			act.afterCreateRoom(rm);
		}
	}

}
