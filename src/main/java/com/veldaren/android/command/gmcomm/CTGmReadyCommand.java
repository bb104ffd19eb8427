/*
 * Casts an incoming message to CmCtGmReady, fetches the object for its room id, and passes the
 * gmtmdiscount and attachgm values to dnRec_GmRdy.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmCtGmReady;

import org.ralreren.common.annotation.ANNCommand;

public class CTGmReadyCommand implements Command{

	@Override
	@ANNCommand(value = CmCtGmReady.class)
	public void execute(Object message) {
		try{
			CmCtGmReady msgobj = (CmCtGmReady)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// Nothing happens when get_Room returns null, and any thrown exception is caught and
			// discarded.
			if ( rmobj!=null ) rmobj.dnRec_GmRdy(msgobj.getGmtmdiscount(),msgobj.isAttachgm());
		}
		catch(Exception ex){
		}
	}

}
