/*
 * Supplies a new UserPropertyCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class UserPropertyCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserPropertyCommand();
	}

}
