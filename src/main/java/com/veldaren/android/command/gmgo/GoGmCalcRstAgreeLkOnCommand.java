/*
 * Sends the winner and win score of a DtGoGmCalcResult to dGm_RecGmOvRst_LkOn on its SGoRmNGm
 * room. The same message type also feeds GoGmCalcResultCommand.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcRstAgreeLkOnCommand implements Command {

	@ANNCommand(DtGoGmCalcResult.class)
	@Override
	public void execute(Object message) {
		// Any exception from the casts or the room call is caught and discarded.
		try {
			
		DtGoGmCalcResult msgobj = (DtGoGmCalcResult)message;
		
		SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null)
			rmobj.dGm_RecGmOvRst_LkOn(msgobj.getWinner(), msgobj.getWinscr());
		
		}catch(Exception ex){
		}
	}

}
