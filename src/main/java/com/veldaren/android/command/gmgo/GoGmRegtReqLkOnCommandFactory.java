/*
 * Factory whose create method returns a new GoGmRegtReqLkOnCommand each time it is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoGmRegtReqLkOnCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmRegtReqLkOnCommand();
	}

}
