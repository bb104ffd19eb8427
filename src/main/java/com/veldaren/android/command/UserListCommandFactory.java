/*
 * Supplies a new UserListCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class UserListCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserListCommand();
	}

}
