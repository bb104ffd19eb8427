/*
 * Reacts to a RoomTip message by creating a room, initialising it with the tip's room id, grade
 * flag, owner and rival, attaching it to the main activity, and then cancelling the grade queue.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.room.RoomTip;

import org.ralreren.common.annotation.ANNCommand;

public class GRoomTipCommand implements Command {

	@Override
	@ANNCommand(RoomTip.class)
	public void execute(Object message) {
		RoomTip tip = (RoomTip) message;
		
		SGoRmNGm rm = new SGoRmNGm();
		View v = rm.getRoomView();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act!=null) {
			act.beforeCreateRoom(v);
			rm.ini_RmInfo(tip.getRoomId(), tip.isGrade(), tip.getRoomOwner(), tip.getRoomRival());
			act.afterCreateRoom(rm);
			// Runs only when an activity exists and after the room is attached, so with no
			// activity the grade queue is left untouched.
			act.cancelGradeQueue();
		}
	}

}
