/*
 * CommandFactory subclass whose create returns a new GoCTCalcOverCommand on every call.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoCTCalcOverCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoCTCalcOverCommand();
	}

}
