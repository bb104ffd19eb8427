/*
 * Factory whose create method returns a new GoGmMkDeadCommand each time it is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmMkDeadCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmMkDeadCommand();
	}

}
