/*
 * Casts an incoming message to CmDtIntInt, uses its first int as the get_Room key, and passes the
 * second int to dGm_Rec_SysMngerJdg.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntInt;

import org.ralreren.common.annotation.ANNCommand;

public class GmRmSMngerJdgRstCommand implements Command{

	@Override
	@ANNCommand(value = CmDtIntInt.class)
	public void execute(Object message) {
		try{
			CmDtIntInt msgobj = (CmDtIntInt)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int_1());
			// Swapping val_int_1 and val_int_2 would look up the wrong key, because both are ints;
			// a null result or any exception ends the call quietly.
			if ( rmobj!=null ) rmobj.dGm_Rec_SysMngerJdg(msgobj.getVal_int_2());
		}
		catch(Exception ex){
		}
	}

}
