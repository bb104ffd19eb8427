/*
 * Handles a DtGoGmMkDead message by finding its room and passing the position's x, y and colour to
 * dGm_Calc_MkDeadOther.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmMkDeadCommand implements Command {

	@ANNCommand(DtGoGmMkDead.class)
	@Override
	public void execute(Object message) {
		try {
			DtGoGmMkDead dtGmkDead = (DtGoGmMkDead) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(dtGmkDead
					.getRoomid());
			if (null != grm) {
				// The same message type feeds the live-marking handlers; only this room method
				// differs. A null position throws and is swallowed.
				DtGoStnPosition gsp = dtGmkDead.getPosition();
				grm.dGm_Calc_MkDeadOther(gsp.getPx(), gsp.getPy(), gsp.getCol());
			}
		} catch (Exception e) {
		}
	}

}
