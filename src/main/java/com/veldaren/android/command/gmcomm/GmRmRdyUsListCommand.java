/*
 * Casts an incoming message to CmDtIntStrList, uses its int as the get_Room key, and hands its
 * string list to rmuser_UsRdyList.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStrList;

import org.ralreren.common.annotation.ANNCommand;

public class GmRmRdyUsListCommand implements Command{

	@Override
	@ANNCommand(value = CmDtIntStrList.class)
	public void execute(Object message) {
		try{
			CmDtIntStrList msgobj = (CmDtIntStrList)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// A null lookup result skips the call; any exception, including a ClassCastException,
			// is caught and ignored.
			if ( rmobj!=null ) rmobj.rmuser_UsRdyList(msgobj.getVal_strlist());
		}
		catch(Exception ex){
		}
	}

}
