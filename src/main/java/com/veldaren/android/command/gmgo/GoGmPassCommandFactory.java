/*
 * Factory whose create method returns a new GoGmPassCommand each time it is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
pass
 */
public class GoGmPassCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmPassCommand();
	}

}
