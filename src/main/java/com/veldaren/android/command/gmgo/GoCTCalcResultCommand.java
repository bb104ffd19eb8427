/*
 * Takes a DtGoGmCalcResult, finds its room by getRoomid and, if one is returned, passes the winner
 * and win score to dGm_RecGmOvRst.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;

import org.ralreren.common.annotation.ANNCommand;

public class GoCTCalcResultCommand implements Command {

	@ANNCommand(DtGoGmCalcResult.class)
	@Override
	public void execute(Object message) {
		// Exceptions from the casts, a null message or the room call are caught and discarded.
		try {
			
		DtGoGmCalcResult msgobj = (DtGoGmCalcResult)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null){
			rmobj.dGm_RecGmOvRst(msgobj.getWinner(), msgobj.getWinscr());
		}
		
		}catch(Exception ex){
		}
	}

}
