/*
 * Hands the string of a CmDtIntString message to dGm_RecCalcCancel on the room whose id is the
 * int, and skips the call if BasicAppUtil.get_Room returns null.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoCTContinueCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		// Exceptions from the casts, a null message or the room call are swallowed here.
		try {
			
		CmDtIntString msgobj = (CmDtIntString)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getVal_int());
		
		if(rmobj != null)
			rmobj.dGm_RecCalcCancel(msgobj.getVal_str());
		
		}catch(Exception ex){
		}
	}
}
