/*
 * Handles a CGmConsultionRsp message by finding the room from its room id and reporting the
 * consultation result to that room's dnRec_GmConSultRst as a boolean.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CGmConsultionRsp;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmConsultRspCommand implements Command {

	@ANNCommand(CGmConsultionRsp.class)
	@Override
	public void execute(Object message) {
		try {
			CGmConsultionRsp gmgo = (CGmConsultionRsp) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(gmgo.getRoomid());
			if (null != grm) {
				// Only a result code of 0 becomes true; every other code, for example 1 or -1,
				// becomes false.
				if (gmgo.getRspresult() == 0) {
					grm.dnRec_GmConSultRst(true);
				} else {
					grm.dnRec_GmConSultRst(false);
				}
			}
		} catch (Exception e) {
		}
	}

}
