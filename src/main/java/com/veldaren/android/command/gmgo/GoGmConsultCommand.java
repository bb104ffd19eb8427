/*
 * Handles a CGmConsultion message: it finds the room by the message's room id, builds a
 * GOGameRuleInfo from the message with getGmRuleIfByNetData, and passes it to that room's
 * dnRec_GmConSult.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.logic.GOGameRuleInfo;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CGmConsultion;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmConsultCommand implements Command {

	@ANNCommand(CGmConsultion.class)
	@Override
	public void execute(Object message) {
		// Any exception, such as a wrong message type or a room that is not an SGoRmNGm, is caught
		// and dropped.
		try {
			CGmConsultion gmgo = (CGmConsultion) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(gmgo.getRoomid());
			if (null != grm) {
				GOGameRuleInfo rif = GOGameRuleInfo.getGmRuleIfByNetData(gmgo);
				grm.dnRec_GmConSult(rif);
			}
		} catch (Exception e) {
		}
	}

}
