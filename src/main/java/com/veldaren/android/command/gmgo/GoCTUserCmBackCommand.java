/*
 * Copies a DtGoCTUserCmBack into one dGm_RecGmUsCmBack call on its SGoRmCtGm room, and skips the
 * call when no room is returned.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoCTUserCmBack;

import org.ralreren.common.annotation.ANNCommand;

public class GoCTUserCmBackCommand implements Command {

	@ANNCommand(DtGoCTUserCmBack.class)
	@Override
	public void execute(Object message) {
		try {
					
		DtGoCTUserCmBack msgobj = (DtGoCTUserCmBack)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null){
			
			// The argument order is fixed by dGm_RecGmUsCmBack: the login id, both isBldisnet
			// flags, tmall and tmsct for us1, then the same two for us2, both disntcount values,
			// and finally getGmturnus.
			rmobj.dGm_RecGmUsCmBack(msgobj.getLoginusid(), msgobj.isBldisnetus1(), 
					msgobj.isBldisnetus2(), msgobj.getTmallus1(), msgobj.getTmsctus1(), 
					msgobj.getTmallus2(), msgobj.getTmsctus2(), msgobj.getDisntcountus1(), 
					msgobj.getDisntcountus2(), msgobj.getGmturnus());
		}
		
		}catch(Exception ex){
		}
	}
}
