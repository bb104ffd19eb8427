/*
 * Casts an incoming message to CGmPairOk, fetches the object for its room id, and passes
 * userowner, userchallenge and canupgrdgm to dGm_RecGmUsPair.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CGmPairOk;

import org.ralreren.common.annotation.ANNCommand;

public class GmRmPairOkCommand implements Command{

	@Override
	@ANNCommand(value = CGmPairOk.class)
	public void execute(Object message) {
		try{
			CGmPairOk msgobj = (CGmPairOk)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// The call is skipped on a null lookup result; exceptions, including a wrong message
			// type, are caught and dropped.
			if ( rmobj!=null ) rmobj.dGm_RecGmUsPair(msgobj.getUserowner(),msgobj.getUserchallenge(),msgobj.isCanupgrdgm());
		}
		catch(Exception ex){
		}
	}

}
