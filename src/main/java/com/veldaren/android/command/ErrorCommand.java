/*
 * Turns a server Result into a user alert. The numeric result code is logged first, then a switch
 * picks the alert string resource for that code.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.Result;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The command is used to deal with the server error.
 * 
 * 
 */
public class ErrorCommand implements Command {
	@Override
	@ANNCommand(Result.class)
	public void execute(Object message) {
		Result result = (Result) message;
		int errorCode = result.getResult();
		// The code is logged before any alert, so even the case that shows nothing leaves a trace
		// in the log.
		Log.e("ErrorCommand", Integer.toString(errorCode));
		switch (errorCode) {
		case 9001:
			BasicApplication.getInstance().alert(R.string.errRoomFull);
			break;
		case 9002:
			BasicApplication.getInstance().alert(R.string.errRoomUserFull);
			break;
		case 9003:
			BasicApplication.getInstance().alert(R.string.errRoomInvalidPwd);
			break;
		case 9004:
			BasicApplication.getInstance().alert(R.string.errRoomRemoved);
			break;
		case 9007:
			// no alert for this error
			break;
		case 9008:
			BasicApplication.getInstance().alert(R.string.errRoomKicked);
			break;
		case 9011:
			BasicApplication.getInstance().alert(R.string.errRoomInvalidOrg);
			break;
		// Any code not listed ends up here, and the raw code goes along with the generic
		// connection message: for example, 9005 shows errConnection with 9005.
		default:
			BasicApplication.getInstance().alert(R.string.errConnection,
					errorCode);
			break;
		}
	}
}
