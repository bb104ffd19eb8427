/*
 * Applies a DtGoGmGStone to its SGoRmCtGm room by passing the user id, getRmtm, getRmsct and the
 * position's getPx, getPy and getCol to dGm_GoStn_Other.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmCtGm;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

// 下棋
public class GoCTGStoneCommand implements Command {

	@ANNCommand(DtGoGmGStone.class)
	@Override
	public void execute(Object message) {
		try {
			
		DtGoGmGStone dtgobj = (DtGoGmGStone)message;
		
		// The position is read before the room lookup. A null position therefore fails only when a
		// room exists and getPx is called, and the catch swallows that failure.
		DtGoStnPosition pstobj = dtgobj.getPosition();
		
		SGoRmCtGm rmobj = (SGoRmCtGm)BasicAppUtil.get_Room(dtgobj.getRoomid());
		
		if(rmobj != null)
			rmobj.dGm_GoStn_Other(dtgobj.getUserid(), dtgobj.getRmtm(), dtgobj.getRmsct(),
					pstobj.getPx(), pstobj.getPy(),pstobj.getCol());
		
		}catch(Exception ex){
		}
		
	}

}
