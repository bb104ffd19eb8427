/*
 * Supplies CancelPScoreCommand for CommandFactory to wrap in its proxy.
 */
package com.veldaren.android.command;

public class CancelPScoreCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new CancelPScoreCommand();
	}

}
