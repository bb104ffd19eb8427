/*
 * Takes an Integer room id and calls the no-argument dGm_RecGmRegt on the matching room; a missing
 * room or any exception leaves nothing done.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmRegtReqCommand implements Command {

	@ANNCommand(Integer.class)
	@Override
	public void execute(Object message) {
		try {
			Integer roomid = (Integer) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(roomid);
			if (null != grm) {
				grm.dGm_RecGmRegt();
			}
		} catch (Exception e) {
		}
	}

}
