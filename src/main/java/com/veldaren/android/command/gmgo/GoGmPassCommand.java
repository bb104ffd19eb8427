/*
 * Handles a DtGoPass message by finding its room and calling dGm_GoPass_Other with the getRemtmall
 * and getRemtmsct values and the passing user's id.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoPass;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmPassCommand implements Command {

	@ANNCommand(DtGoPass.class)
	@Override
	public void execute(Object message) {
		// Failures, such as a wrong message type or a room that is not an SGoRmNGm, are caught and
		// dropped.
		try {
			DtGoPass pas = (DtGoPass) message;
			SGoRmNGm gmRm = (SGoRmNGm) BasicAppUtil.get_Room(pas.getRoomid());
			if (null != gmRm) {
				gmRm.dGm_GoPass_Other(pas.getRemtmall(), pas.getRemtmsct(),
						pas.getUserid());
			}
		} catch (Exception e) {
		}
	}

}
