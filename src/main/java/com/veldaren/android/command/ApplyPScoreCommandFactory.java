/*
 * Supplies ApplyPScoreCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class ApplyPScoreCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyPScoreCommand();
	}

}
