/*
 * Casts an incoming message to CmCtGmStart, fetches the object for its room id, and forwards nine
 * message fields to dGm_Start.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmCtGmStart;

import org.ralreren.common.annotation.ANNCommand;

public class CTGmStartCommand implements Command{

	@Override
	@ANNCommand(value = CmCtGmStart.class)
	public void execute(Object message) {
		try{
			CmCtGmStart msgobj = (CmCtGmStart)message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// The fields go across in this fixed order, which must match dGm_Start's parameter
			// list; a null lookup skips the call, and exceptions are caught and dropped.
			if ( rmobj!=null ) rmobj.dGm_Start(msgobj.getGmseqid(),msgobj.getFirstusid(),
								msgobj.isBlattachgm(),msgobj.getTimeall(),msgobj.getTimestep(),
								msgobj.getTimesecond(),msgobj.getTimesecondcount(),msgobj.isBlcansysjudge(),msgobj.getGoroad());
		}
		catch(Exception ex){
		}
	}

}
