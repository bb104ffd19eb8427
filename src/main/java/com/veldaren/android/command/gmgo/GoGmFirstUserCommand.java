/*
 * Handles a CGmFirstUser message: it finds the room by its room id and passes the message's first
 * user id to dnRec_GmFstUser.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CGmFirstUser;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmFirstUserCommand implements Command {

	@ANNCommand(CGmFirstUser.class)
	@Override
	public void execute(Object message) {
		// Exceptions from the casts or the room call are caught and ignored, so a bad message
		// leaves no trace.
		try {
			CGmFirstUser gmgo = (CGmFirstUser) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(gmgo.getRoomid());
			if (null != grm) {
				grm.dnRec_GmFstUser(gmgo.getFirstusid());
			}
		} catch (Exception e) {
		}
	}

}
