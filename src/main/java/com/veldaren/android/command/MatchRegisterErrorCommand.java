/*
 * Turns a match registration error reply into a user alert. Each listed error code selects one
 * string resource and shows it through the application.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchError;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 比赛注册错误信息响应命令类
 */
public class MatchRegisterErrorCommand implements Command {

	@Override
	@ANNCommand(MatchError.class)
	public void execute(Object message) {
        MatchError res = (MatchError) message;
        // Nine codes are mapped; any other code, including zero, shows nothing.
        switch (res.getErrCode()) {
        case 17001:
        	BasicApplication.getInstance().alert(R.string.errMatchNoCurrency);
        	break;
        // 17004 and 17003 map to the same strings as in the queue reply handler, so those alerts
        // read the same in both places.
        case 17004:
        	BasicApplication.getInstance().alert(R.string.errMatchOver);
	    	break;
        case 17003:
        	BasicApplication.getInstance().alert(R.string.errMatchDestroyed);
	    	break;
        case 17006:
        	BasicApplication.getInstance().alert(R.string.errMatchRegOff);
	    	break;
        case 17010:
        	BasicApplication.getInstance().alert(R.string.errMatchDulReg);
	    	break;
        case 17009:
        	BasicApplication.getInstance().alert(R.string.errMatchRestriction);
        	break;
        case 17018:
    		BasicApplication.getInstance().alert(R.string.errMatchOverPlays);
    		break;
        case 17026:
    		BasicApplication.getInstance().alert(R.string.errMatchRealReg);
    		break;
        case 17028:
    		BasicApplication.getInstance().alert(R.string.errMatchDulIdCard);
    		break;
        default:
        	break;
        }
	}

}
