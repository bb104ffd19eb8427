/*
 * Handles a room id returned for a fast-couple request. A non-positive id raises an alert.
 * Otherwise the main activity is asked whether the room already exists and whether another room
 * may be created, and only when both checks allow it is a join request sent.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.room.JoinRoomRequest;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The command is used to process the fastcouple response.
 * 
 * 
 */
public class FastCoupleCommand implements Command {

	/**
	 * to find the fast couple room according to the room id returned.
	 */
	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		int roomId = (Integer) message;
		// Zero and negative ids both take the failure alert.
		if (roomId <= 0) {
			BasicApplication.getInstance().alert(R.string.errFastCouple);
		} else {
			BasicActivity act = BasicApplication.getInstance()
					.getMainActivity();
			if (act != null) {
				// When check4RoomExisted returns true, nothing is sent and no alert is shown.
				if (!act.check4RoomExisted(roomId)) {
					if (!act.checkRoomCreation()) {
						BasicApplication.getInstance().alert(
								R.string.errRoomLimit);
					} else {
						JoinRoomRequest req = new JoinRoomRequest();
						req.setRoomId(roomId);
						Message msg = TransformUtil.createMessage(
								Operation.R_JOIN_ROOM, 0, req);
						act.sendMessage(msg);
					}
				}
			}
		}

	}

}
