/*
 * Routes a CGmUserDisnet to the room named by its room id and passes the user id and alias to
 * dGm_RecDisnetOvTm.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CGmUserDisnet;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmUsDisnetTmOverCommand implements Command {

	@Override
	@ANNCommand(CGmUserDisnet.class)
	public void execute(Object message) {
		try {
			CGmUserDisnet msgobj = (CGmUserDisnet) message;
			// There is no cast to SGoRmNGm here, so whatever BasicGameRmSfc get_Room returns
			// receives the call.
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			if (rmobj != null) {
				rmobj.dGm_RecDisnetOvTm(msgobj.getUserid(), msgobj.getUseralias());
			}
		} catch (Exception e) {
		}
	}

}
