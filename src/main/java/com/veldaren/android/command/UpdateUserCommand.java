/*
 * Forwards the Integer error code in the message to the main activity's UpdateUserListener.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.UpdateUserListener;

import org.ralreren.common.annotation.ANNCommand;

public class UpdateUserCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		int errorCode = (Integer)message;
		BasicActivity main = BasicApplication.getInstance().getMainActivity();
		// Either link may be missing: with no main activity or a null listener, the error code is
		// dropped without notice.
		if (main != null) {
			UpdateUserListener listener = main.getUpdateUserListener();
			if (listener != null) {
				listener.onUpdate(errorCode);
			}
		}
	}

}
