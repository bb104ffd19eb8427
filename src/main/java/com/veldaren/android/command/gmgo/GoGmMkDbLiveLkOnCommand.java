/*
 * Handles a DtGoGmMkDead message by finding its room and passing the position's x, y and colour to
 * dGm_Calc_MkDBLiveOther_LkOn.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoStnPosition;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmMkDbLiveLkOnCommand implements Command {

	@ANNCommand(DtGoGmMkDead.class)
	@Override
	public void execute(Object message) {
		try {
			DtGoGmMkDead dtGmkDead = (DtGoGmMkDead) message;
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(dtGmkDead
					.getRoomid());
			if (null != grm) {
				// Differs from GoGmMkDbLiveCommand only in the room method called; a null position
				// throws here and the catch drops it.
				DtGoStnPosition gsp = dtGmkDead.getPosition();
				grm.dGm_Calc_MkDBLiveOther_LkOn(gsp.getPx(), gsp.getPy(),
						gsp.getCol());
			}
		} catch (Exception e) {
		}
	}

}
