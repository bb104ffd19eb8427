/*
 * Handles a DtGoOribtInfo message: it finds the room by getRmid and hands the message's orbit
 * value to dGm_RecOrbitInfo.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.gmgo.DtGoOribtInfo;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmOribtInfoCommand implements Command {

	@ANNCommand(DtGoOribtInfo.class)
	@Override
	public void execute(Object message) {
		try {
			DtGoOribtInfo gmgo = (DtGoOribtInfo) message;
			// There is no cast here, so whatever BasicGameRmSfc get_Room returns receives the
			// value, and a missing room is skipped.
			BasicGameRmSfc grm = BasicAppUtil.get_Room(gmgo.getRmid());
			if (null != grm) {
				grm.dGm_RecOrbitInfo(gmgo.getOrbitval());
			}
		} catch (Exception e) {
		}
	}

}
