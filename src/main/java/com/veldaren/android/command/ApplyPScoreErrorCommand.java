/*
 * Turns a match apply error code into UI feedback. Codes 15016 and 15018 show their currency
 * alerts, and 15008 switches the main activity's match text. Any other code is ignored.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.ApplyPScoreError;

import org.ralreren.common.annotation.ANNCommand;

public class ApplyPScoreErrorCommand implements Command {

	@Override
	@ANNCommand(ApplyPScoreError.class)
	public void execute(Object param) {
		ApplyPScoreError error = (ApplyPScoreError) param;
		switch (error.getErrorCode()) {
		case 15016:
			BasicApplication.getInstance().alert(R.string.errMatchNoCurrency);
			break;
		case 15018:
			BasicApplication.getInstance().alert(R.string.errMatchCurrencyExchange);
			break;
		case 15008:
			// Only code 15008 needs the main activity, and it does nothing when none is present.
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null) {
				act.switchMatchText();
			}
			break;
		}
	}

}
