/*
 * Handles the match apply reply. If the response size is positive, it alerts labelMatchQueueTip
 * formatted with 4 minus size, so size 3 gives 1. It then switches the main activity's match text;
 * without a main activity nothing happens.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.ApplyPScoreResponse;

import org.ralreren.common.annotation.ANNCommand;

public class ApplyPScoreCommand implements Command {

	@Override
	@ANNCommand(ApplyPScoreResponse.class)
	public void execute(Object param) {
		ApplyPScoreResponse res = (ApplyPScoreResponse) param;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			int size = res.getSize();
			if (size > 0) {
				String msg = act.getResources().getString(R.string.labelMatchQueueTip, 4 - size);
				BasicApplication.getInstance().alert(msg);
			}
			act.switchMatchText();
		}
	}

}
