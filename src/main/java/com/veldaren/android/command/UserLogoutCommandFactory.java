/*
 * Supplies a new UserLogoutCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class UserLogoutCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserLogoutCommand();
	}

}
