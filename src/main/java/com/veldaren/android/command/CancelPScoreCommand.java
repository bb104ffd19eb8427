/*
 * On a match cancel reply, switches the main activity's match text; the response content is never
 * read, and nothing happens without a main activity.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.CancelPScoreResponse;

import org.ralreren.common.annotation.ANNCommand;

public class CancelPScoreCommand implements Command {

	@Override
	@ANNCommand(CancelPScoreResponse.class)
	public void execute(Object param) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.switchMatchText();
		}
	}

}
