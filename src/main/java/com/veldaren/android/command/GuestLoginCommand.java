/*
 * Handles a guest login reply. On result 0 it stores a new guest LocalUser in the application,
 * clears the user list, resets the gag time and the initialized flag, and starts the board
 * activity. It then tells the pop-up activity that the login succeeded. On any other result it
 * only reports failure, and only if the pop-up activity is a LoginListener.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.UserType;
import com.veldaren.android.message.login.PlatformLoginResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * This command is to process the guest-login response.
 * 
 * 
 */
public class GuestLoginCommand implements Command {
	private void dealWithLogin(String userId) {
		LocalUser user = new LocalUser();
		user.setUserId(userId);
		user.setAlias(userId);
		user.setImageId("U10001");
		user.setUserType(UserType.GUEST);
		BasicApplication.getInstance().setUser(user);
		BasicApplication.getInstance().clearUserList();
		BasicApplication.getInstance().setGagTime(0L);
		BasicApplication.getInstance().setInitialized(false);
		startMain(userId);
	}

	private void adviceLogin(boolean succeed) {
		Activity act = BasicApplication.getInstance().getPopActivity();
		if (act instanceof LoginListener) {
			((LoginListener) act).onLogin(succeed);
		}
	}

	/**
	 * The board activity is addressed by an action string built from the package name: for
	 * example, package "a.b" gives "a.b.BoardActivity". FLAG_ACTIVITY_NEW_TASK is required because
	 * the start comes from the application context, not an activity.
	 */
	private void startMain(String userId) {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".BoardActivity");
		intent.putExtra("userId", userId);
		intent.putExtra("guest", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BasicApplication.getInstance().startActivity(intent);
	}

	@Override
	@ANNCommand(PlatformLoginResponse.class)
	public void execute(Object message) {
		PlatformLoginResponse res = (PlatformLoginResponse) message;
		int errCode = res.getResult();
		// Only result 0 logs in; any other result tells the listener the login failed.
		switch (errCode) {
		case 0:
			// success
			dealWithLogin(res.getUserId());
			// The listener hears of success only after the user is stored and the board activity
			// has been started.
			adviceLogin(true);
			break;
		default:
			adviceLogin(false);
			break;
		}
	}
}
