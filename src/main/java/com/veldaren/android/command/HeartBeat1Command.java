package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;

/**
 * This class is used to send heart beat response to server.
 * 
 * 
 */
public class HeartBeat1Command implements Command {

	/**
	 * just send back server heart beat request.
	 */
	@Override
	public void execute(Object message) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		// Without a main activity the request goes unanswered.
		if (act != null) {
			Message msg = TransformUtil.createMessage(
					Operation.R_HEART_BEAT_2, 0, message);
			act.sendMessage(msg);
		}
	}

}
