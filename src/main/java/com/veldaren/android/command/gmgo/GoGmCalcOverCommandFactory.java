/*
 * CommandFactory subclass whose create returns a new GoGmCalcOverCommand on every call.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmCalcOverCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmCalcOverCommand();
	}

}
