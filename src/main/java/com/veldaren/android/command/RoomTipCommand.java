/*
 * Handles a RoomTip message by building an SGoRmNGm and passing its view, then the filled-in
 * object, to the main activity before cancelling the activity's grade queue.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.room.RoomTip;

import org.ralreren.common.annotation.ANNCommand;

public class RoomTipCommand implements Command {

	@Override
	@ANNCommand(RoomTip.class)
	public void execute(Object message) {
		RoomTip tip = (RoomTip)message;
		SGoRmNGm rm = new SGoRmNGm();
		View view = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			// The view goes to beforeCreateRoom first; afterCreateRoom only gets the object once
			// ini_RmInfo has set the room id, grade flag, owner and rival.
			act.beforeCreateRoom(view);
			rm.ini_RmInfo(tip.getRoomId(), tip.isGrade(),
					tip.getRoomOwner(), tip.getRoomRival());
			act.afterCreateRoom(rm);
			act.cancelGradeQueue();
		}
	}

}
