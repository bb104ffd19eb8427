/*
 * Supplies ApplyPScoreErrorCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class ApplyPScoreErrorCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyPScoreErrorCommand();
	}

}
