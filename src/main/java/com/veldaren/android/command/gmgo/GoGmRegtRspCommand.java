/*
 * Routes a CmDtIntBoolean to the Go room whose id is its int, passing the boolean to
 * dGm_RecGmRegtRsp.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntBoolean;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmRegtRspCommand implements Command {

	@Override
	@ANNCommand(CmDtIntBoolean.class)
	public void execute(Object message) {
		try {
			CmDtIntBoolean msgobj = (CmDtIntBoolean) message;
			SGoRmNGm rmobj = (SGoRmNGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			// When get_Room returns null, the message is dropped without effect.
			if (rmobj != null) {
				rmobj.dGm_RecGmRegtRsp(msgobj.isVal_bool());
			}
		} catch (Exception e) {
		}
	}

}
