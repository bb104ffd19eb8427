/*
 * Treats the message itself as an Integer room id and calls the no-argument dGm_RecStdOff on the
 * Go room it names.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmStdOffReqCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			Integer msgobj = (Integer) message;
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj);
			// A null result from get_Room drops the message.
			if (rmobj != null) {
				rmobj.dGm_RecStdOff();
			}
		} catch (Exception e) {
		}
	}

}
