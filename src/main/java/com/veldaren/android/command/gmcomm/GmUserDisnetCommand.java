/*
 * Casts an incoming message to CGmUserDisnet, fetches the object for its room id, and passes the
 * userid and useralias to dGm_GmUsDisnet.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CGmUserDisnet;

import org.ralreren.common.annotation.ANNCommand;

public class GmUserDisnetCommand implements Command{

	@Override
	@ANNCommand(value = CGmUserDisnet.class)
	public void execute(Object message) {
		try{
			CGmUserDisnet msgobj = (CGmUserDisnet)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// A null lookup result skips the call, and any exception thrown here, such as a failed
			// cast, is caught and discarded.
			if ( rmobj!=null ) rmobj.dGm_GmUsDisnet(msgobj.getUserid(),msgobj.getUseralias());
		}
		catch(Exception ex){
		}
	}

}
