/*
 * Uses the message itself as an Integer room id and calls the no-argument dGm_RecSurrend on that
 * Go room.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmSurrendCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			Integer msgobj = (Integer) message;
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj);
			// A null room from get_Room means nothing happens.
			if (rmobj != null) {
				rmobj.dGm_RecSurrend();
			}
		} catch (Exception e) {
		}
	}

}
