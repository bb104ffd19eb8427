/*
 * Looks up the SGoRmNGm room by the room id of a DtGoGmCalcResult and hands it the winner and win
 * score through dGm_RecGmOvRst.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmCalcResultCommand implements Command {

	@ANNCommand(DtGoGmCalcResult.class)
	@Override
	public void execute(Object message) {

		// Failed casts, a null message and exceptions thrown inside the room call are all
		// swallowed.
		try {
			
			DtGoGmCalcResult msgobj = (DtGoGmCalcResult)message;
			
			SGoRmNGm rmobj = (SGoRmNGm)BasicAppUtil.get_Room(msgobj.getRoomid());
			
			if(rmobj != null)
				rmobj.dGm_RecGmOvRst(msgobj.getWinner(), msgobj.getWinscr());
			
			}catch(Exception ex){
			}

	}

}
