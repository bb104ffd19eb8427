/*
 * Passes a DtGoGmCalcServerRsp to dGm_RecCalcRsp on its SGoRmNGm room in the order getGmUsid,
 * getAgreeAble, getOrbitval, as GoCTCalcRspCommand does for SGoRmCtGm rooms.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmCalcServerRsp;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcRspCommand implements Command {

	@ANNCommand(DtGoGmCalcServerRsp.class)
	@Override
	public void execute(Object message) {
		try {
			
		DtGoGmCalcServerRsp msgobj = (DtGoGmCalcServerRsp)message;
		
		SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		// When no room is returned, the response is silently dropped.
		if(rmobj != null)
			rmobj.dGm_RecCalcRsp(msgobj.getGmUsid(), msgobj.getAgreeAble(), msgobj.getOrbitval());
		
		}catch(Exception ex){
		}
	}
	
}
