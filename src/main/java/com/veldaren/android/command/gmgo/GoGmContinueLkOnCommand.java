/*
 * Handles a CmDtIntString message whose int part is the room id and whose string part is passed on
 * to that room's dGm_RecCalcCancel_LkOn.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmgo.room.SGoRmNGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class GoGmContinueLkOnCommand implements Command {

	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		try {
			CmDtIntString cis = (CmDtIntString) message;
			// The cast to SGoRmNGm throws for other room types, and the catch below swallows it.
			SGoRmNGm grm = (SGoRmNGm) BasicAppUtil.get_Room(cis.getVal_int());
			if (null != grm) {
				grm.dGm_RecCalcCancel_LkOn(cis.getVal_str());
			}
		} catch (Exception e) {
		}
	}

}
