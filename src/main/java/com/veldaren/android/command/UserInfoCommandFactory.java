/*
 * Supplies a new UserInfoCommand instance on every create() call.
 */
package com.veldaren.android.command;

public class UserInfoCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserInfoCommand();
	}

}
