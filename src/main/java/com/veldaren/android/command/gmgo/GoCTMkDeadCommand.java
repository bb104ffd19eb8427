/*
 * Forwards a DtGoGmMkDead message to dGm_Calc_MkDeadOther on its SGoRmCtGm room, passing getPx,
 * getPy and getCol of its position. The same message type also drives GoCTMkDbLiveCommand.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

// 数棋这位点标为死子
public class GoCTMkDeadCommand implements Command {

	@ANNCommand(DtGoGmMkDead.class)
	@Override
	public void execute(Object message) {
		try {
			
		DtGoGmMkDead msgobj = (DtGoGmMkDead)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null){
			
			// A null position throws at getPx, and the catch below ignores it.
			DtGoStnPosition stpsobj = msgobj.getPosition();
			
			rmobj.dGm_Calc_MkDeadOther(stpsobj.getPx(), stpsobj.getPy(), stpsobj.getCol());
		}
		
		}catch(Exception ex){
		}
	}

}
