/*
 * Handles the reply to entering a match queue. An error code of zero copies the reply's ready flag
 * into the local match's queued flag. Any other code is passed to the error handler, which may
 * show an alert.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.message.match.EnterQueueResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 进入比赛排队命令类
 */
public class MatchQueueCommand implements Command {

	/**
	 * 处理错误报文
	 * @param errCode		错误代码
	 */
	private void dealWithError(int errCode) {
		// Only three codes produce an alert; any other nonzero code is ignored silently.
		switch (errCode) {
		case 17004:
			BasicApplication.getInstance().alert(R.string.errMatchOver);
			break;
		case 17003:
			BasicApplication.getInstance().alert(R.string.errMatchDestroyed);
			break;
		case 17007:
			BasicApplication.getInstance().alert(R.string.errMatchNoReg);
			break;
		default:break;
		}
	}

	@Override
	@ANNCommand(EnterQueueResponse.class)
	public void execute(Object message) {
        EnterQueueResponse res = (EnterQueueResponse)message;
        if (0 == res.getErrCode()) {
        	LocalMatchInfo matchInfo = BasicApplication.getInstance().getMatchInfo(res.getItemAction());
        	// A reply for a match not in the local list changes nothing.
        	if (null != matchInfo) {
        		matchInfo.setQueued(res.isReady());
        	}
        } else {
        	dealWithError(res.getErrCode());
        }
	}

}
