/*
 * CommandFactory subclass whose create returns a new GoGmCalcReqCommand on every call.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmCalcReqCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmCalcReqCommand();
	}

}
