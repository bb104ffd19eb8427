/*
 * Passes the string of a CmDtIntString message to dGm_RecGmCalcOver_LkOn on the SGoRmNGm room
 * whose id is the int. Unlike GoGmCalcOverCommand, this command forwards a string.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcOverLkOnCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {

		// Exceptions from the casts or the room call are discarded here.
		try {
			
			CmDtIntString msgobj = (CmDtIntString)message;
			
			SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj.getVal_int());
			
			if(rmobj != null)
				rmobj.dGm_RecGmCalcOver_LkOn(msgobj.getVal_str());
			
			}catch(Exception ex){
			}
		
	}

}
