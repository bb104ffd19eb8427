/*
 * Routes a CmDtIntBoolean to the Go room named by its int, passing the boolean to
 * dGm_RecStdOffRsp.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntBoolean;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmStdOffRspCommand implements Command {

	@Override
	@ANNCommand(CmDtIntBoolean.class)
	public void execute(Object message) {
		try {
			CmDtIntBoolean msgobj = (CmDtIntBoolean) message;
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			// Reached only when get_Room returns a room; a null result drops the message.
			if (rmobj != null) {
				rmobj.dGm_RecStdOffRsp(msgobj.isVal_bool());
			}
		} catch (Exception e) {
		}
	}

}
