/*
 * Handles a DtGoGmGStone message by finding its room and forwarding the two remaining-time values
 * plus the stone position's x, y and colour to dGm_GoStn_Other.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

/**
在线，落子。
 */
public class GoGmGStoneCommand implements Command {

	@ANNCommand(DtGoGmGStone.class)
	@Override
	public void execute(Object message) {
		try {
			DtGoGmGStone dtgo = (DtGoGmGStone) message;
			// A null position throws only after a room is found, when its fields are read; the
			// catch then drops the move.
			DtGoStnPosition pos = dtgo.getPosition();
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(dtgo.getRoomid());
			if (null != grm) {
				grm.dGm_GoStn_Other(dtgo.getRmtm(), dtgo.getRmsct(),
						pos.getPx(), pos.getPy(), pos.getCol());
			}
		} catch (Exception e) {
		}
	}

}
