/*
 * Casts an incoming message to CmDtIntString, uses its int as the get_Room key, and passes its
 * string to rmuser_Del.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GmRmUsOutCommand implements Command{

	@Override
	@ANNCommand(value = CmDtIntString.class)
	public void execute(Object message) {
		try{
			CmDtIntString msgobj = (CmDtIntString)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// GmRmUsInCommand reads the same message class but calls rmuser_Add; a null lookup or
			// any exception ends this one quietly.
			if ( rmobj!=null ) rmobj.rmuser_Del(msgobj.getVal_str());
		}
		catch(Exception ex){
		}
	}

}
