/*
 * Factory whose create method returns a new GoGmContinueLkOnCommand each time it is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmContinueLkOnCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmContinueLkOnCommand();
	}

}
