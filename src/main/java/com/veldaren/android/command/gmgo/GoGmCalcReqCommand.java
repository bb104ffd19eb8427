/*
 * Routes a CmDtIntString to dGm_RecCalcReq on an SGoRmNGm room: the int chooses the room, and the
 * string is the argument.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcReqCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {

		try {
			
			CmDtIntString msgobj = (CmDtIntString)message;
			
			// If the room is of another type, this cast throws and the catch ignores it.
			SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj.getVal_int());
			
			if(rmobj != null)
				rmobj.dGm_RecCalcReq(msgobj.getVal_str());
			
			}catch(Exception ex){
			}
	}

}
