/*
 * Handles a CmDtIntString message, using its int as the room id and passing its string to the
 * one-argument dGm_RecGmRegt overload of that room.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmRegtReqLkOnCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		try {
			CmDtIntString cis = (CmDtIntString) message;
			// A room that is missing ends the call, and a non-SGoRmNGm room throws, which the
			// catch swallows.
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(cis.getVal_int());
			if (null != grm) {
				grm.dGm_RecGmRegt(cis.getVal_str());
			}
		} catch (Exception e) {
		}
	}

}
