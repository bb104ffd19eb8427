/*
 * Routes a CmDtIntStringBool to the Go room named by its int, handing the string and boolean
 * together to the two-argument dGm_RecGmRegtRsp.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmRegtRspLkOnCommand implements Command {

	@Override
	@ANNCommand(CmDtIntStringBool.class)
	public void execute(Object message) {
		try {
			CmDtIntStringBool msgobj = (CmDtIntStringBool) message;
			// A room that is not an SGoRmNGm fails this cast, and the catch then ends the call.
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				rmobj.dGm_RecGmRegtRsp(msgobj.getVal_str(), msgobj.isVal_bool());
			}
		} catch (Exception e) {
		}
	}

}
