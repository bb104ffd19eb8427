/*
 * Takes a bare Integer room id, finds the matching room and calls its dGm_RecCalcCancel; a missing
 * room or any thrown exception ends the call with nothing done.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmContinueCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		try {
			Integer roomid = (Integer) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(roomid);
			if (null != grm) {
				grm.dGm_RecCalcCancel();
			}
		} catch (Exception e) {
		}
	}

}
