/*
 * Delivers a DtGoGmCalcServerRsp to the SGoRmCtGm found by its room id, passing its getGmUsid,
 * getAgreeAble and getOrbitval values in that order to dGm_RecCalcRsp.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoGmCalcServerRsp;

import org.ralreren.common.annotation.ANNCommand;

public class GoCTCalcRspCommand implements Command {

	@ANNCommand(DtGoGmCalcServerRsp.class)
	@Override
	public void execute(Object message) {
		try {
			
		DtGoGmCalcServerRsp msgobj = (DtGoGmCalcServerRsp)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		// With no room, the message is dropped and nothing else is done.
		if(rmobj != null)
			rmobj.dGm_RecCalcRsp(msgobj.getGmUsid(), msgobj.getAgreeAble(), msgobj.getOrbitval());
		
		}catch(Exception ex){
		}
	}

}
