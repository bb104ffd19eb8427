/*
 * Factory whose create method returns a new GoGmGStoneCommand each time it is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
在线，落子。
 */
public class GoGmGStoneCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoGmGStoneCommand();
	}

}
