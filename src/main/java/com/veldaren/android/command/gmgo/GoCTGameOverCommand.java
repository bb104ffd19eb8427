/*
 * Passes the winner and win score of a CGmOverRstGO message to dGm_Over on its SGoRmCtGm room.
 * When no room is returned the call is skipped, and any exception is swallowed.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.common.CGmOverRstGO;

import org.ralreren.common.annotation.ANNCommand;

public class GoCTGameOverCommand implements Command {

	@ANNCommand(CGmOverRstGO.class)
	@Override
	public void execute(Object message) {
	
		try {
			
		CGmOverRstGO msgobj = (CGmOverRstGO)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null)
			rmobj.dGm_Over(msgobj.getWinner(), msgobj.getWinscore());
		
		}catch(Exception ex){
		}
	}
}
