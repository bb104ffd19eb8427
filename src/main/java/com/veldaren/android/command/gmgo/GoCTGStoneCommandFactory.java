/*
 * CommandFactory subclass that builds a fresh GoCTGStoneCommand each time create is called.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoCTGStoneCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoCTGStoneCommand();
	}

}
