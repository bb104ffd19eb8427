/*
 * Handles a DtGoPassLkOn message the same way GoGmPassCommand handles DtGoPass, forwarding
 * getRemtmall, getRemtmsct and the user id to dGm_GoPass_Other.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoPassLkOn;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmPassLkOnCommand implements Command {

	@ANNCommand(DtGoPassLkOn.class)
	@Override
	public void execute(Object message) {
		try {
			DtGoPassLkOn pas = (DtGoPassLkOn) message;
			SGoRmNGm gmRm = (SGoRmNGm) BasicAppUtil.get_Room(pas.getRoomid());
			if (null != gmRm) {
				// This is the same room method the plain pass handler calls; only the incoming
				// message type differs.
				gmRm.dGm_GoPass_Other(pas.getRemtmall(), pas.getRemtmsct(),
						pas.getUserid());
			}
		} catch (Exception e) {
		}
	}

}
