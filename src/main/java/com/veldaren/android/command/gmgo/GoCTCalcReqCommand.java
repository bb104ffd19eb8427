/*
 * Routes a CmDtIntString message to the room whose id is its int and hands the string to
 * dGm_RecCalcReq, doing nothing when BasicAppUtil.get_Room returns null.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

// 请求数棋
public class GoCTCalcReqCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		try {
			
		CmDtIntString msgobj = (CmDtIntString)message;
		
		// A room that is not an SGoRmCtGm throws on this cast, and the catch ignores it.
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getVal_int());
		
		if(rmobj != null)
			rmobj.dGm_RecCalcReq(msgobj.getVal_str());
		
		}catch(Exception ex){
		}
	}

}
