/*
 * Routes a CmDtIntString to the Go room named by its int and passes the string to the one-argument
 * dGm_RecTmOverFlow.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmTmOvFlowLkOnCommand implements Command {

	@Override
	@ANNCommand(CmDtIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntString msgobj = (CmDtIntString) message;
			// A failed cast or a null room ends the call before it reaches the room.
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				rmobj.dGm_RecTmOverFlow(msgobj.getVal_str());
			}
		} catch (Exception e) {
		}
	}

}
