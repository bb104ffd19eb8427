/*
 * Passes a CmDtIntString message to a room: the int picks the room through BasicAppUtil.get_Room,
 * and the string goes to dGm_RecGmCalcOver unless no room is returned.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

// 数棋结束
public class GoCTCalcOverCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		// Failed casts, a null message and exceptions from the room call are caught here and
		// ignored.
		try {
			
		CmDtIntString msgobj = (CmDtIntString)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getVal_int());
		
		if(rmobj != null)
			rmobj.dGm_RecGmCalcOver(msgobj.getVal_str());
		
		}catch(Exception ex){
		}
	}

}
