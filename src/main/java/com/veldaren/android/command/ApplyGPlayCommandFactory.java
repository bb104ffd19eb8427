/*
 * Supplies ApplyGPlayCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class ApplyGPlayCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyGPlayCommand();
	}

}
