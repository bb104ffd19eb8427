/*
 * Forwards a DtGoGmMkDead message to dGm_Calc_MkDBLiveOther on its SGoRmCtGm room, passing getPx,
 * getPy and getCol of the message's position.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

// 数棋这位点标为二活
public class GoCTMkDbLiveCommand implements Command {

	@ANNCommand(DtGoGmMkDead.class)
	@Override
	public void execute(Object message) {
		try {
			
		DtGoGmMkDead msgobj = (DtGoGmMkDead)message;
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(msgobj.getRoomid());
		
		if(rmobj != null){
			
			// The position is read only after a room is found, so a null position throws at getPx
			// and is swallowed.
			DtGoStnPosition stpsobj = msgobj.getPosition();
			
			rmobj.dGm_Calc_MkDBLiveOther(stpsobj.getPx(), stpsobj.getPy(), stpsobj.getCol());
		}
		
		}catch(Exception ex){
		}
	}
}
