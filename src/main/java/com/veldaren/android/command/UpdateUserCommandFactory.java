/*
 * Supplies a new UpdateUserCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class UpdateUserCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UpdateUserCommand();
	}

}
