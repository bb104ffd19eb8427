/*
 * Casts an incoming message to CmDtIntBoolean, uses its int value as the key for
 * BasicAppUtil.get_Room, and passes its boolean to dnRec_GmSGuess.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntBoolean;

import org.ralreren.common.annotation.ANNCommand;

public class CTGmDoGuessCommand implements Command{

	@Override
	@ANNCommand(value = CmDtIntBoolean.class)
	public void execute(Object message) {
		try{
			CmDtIntBoolean msgobj = (CmDtIntBoolean)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// A null lookup drops the message; any exception, including a ClassCastException from
			// another message type, is caught and ignored.
			if ( rmobj!=null ) rmobj.dnRec_GmSGuess(msgobj.isVal_bool());
		}
		catch(Exception ex){
		}
	}

}
