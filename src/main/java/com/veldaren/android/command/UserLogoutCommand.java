/*
 * Removes the application's tip entry for the user id carried as the String message.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

public class UserLogoutCommand implements Command {

	@Override
	@ANNCommand(String.class)
	public void execute(Object message) {
		String userId = (String)message;
		BasicApplication.getInstance().removeUserTip(userId);
	}

}
