/*
 * Casts an incoming message to CmDtIntStringBool, uses its int as the get_Room key, and passes its
 * string and boolean to dGm_RecUsReadyOrCancel.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

public class GmRmDRdyOrNotCommand implements Command{

	@Override
	@ANNCommand(value = CmDtIntStringBool.class)
	public void execute(Object message) {
		try{
			CmDtIntStringBool msgobj = (CmDtIntStringBool)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// Nothing happens when no object is found for the key, and any exception thrown on the
			// way is caught and ignored.
			if ( rmobj!=null ) rmobj.dGm_RecUsReadyOrCancel(msgobj.getVal_str(),msgobj.isVal_bool());
		}
		catch(Exception ex){
		}
	}

}
