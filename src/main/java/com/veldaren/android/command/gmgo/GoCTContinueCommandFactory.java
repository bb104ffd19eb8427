/*
 * CommandFactory subclass whose create returns a new GoCTContinueCommand on every call.
 */
package com.veldaren.android.command.gmgo;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GoCTContinueCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GoCTContinueCommand();
	}

}
