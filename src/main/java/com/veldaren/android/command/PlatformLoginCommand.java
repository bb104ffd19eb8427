/*
 * Handles the platform login reply. On success it clears per-user state in the application and
 * opens the board screen for the user. Failures show an alert for an invalid password or a
 * kickout; other codes show nothing. In every case, the current pop activity is told the result if
 * it is a LoginListener.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.message.login.PlatformLoginResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 平台登录响应命令类
 */
public class PlatformLoginCommand implements Command {

	/**
	 * 初始化登录环境
	 * @param userId		用户id
	 */
	private void dealWithLogin(String userId) {
		// The user, user list and gag time are cleared and the initialized flag is reset, so a new
		// session does not carry over the previous user's state.
		BasicApplication.getInstance().setUser(null);
		BasicApplication.getInstance().clearUserList();
		BasicApplication.getInstance().setGagTime(0L);
		//初始化
		BasicApplication.getInstance().setInitialized(false);
		//启动主界面
		startMain(userId);
	}
	
	/**
	 * 提示被踢出的剩余限制时间
	 * @param kickoutTime		限制时间(秒)
	 */
	private void dealWithKickout(int kickoutTime) {
		// Resources come from the pop activity, so it must not be null when a kickout is reported.
		Activity act = BasicApplication.getInstance().getPopActivity();
		// The largest whole unit of at least one is picked: 90000 seconds gives 1 day, 7200 gives
		// 2 hours, 150 gives 2 minutes, and 45 falls through to seconds.
		int t = kickoutTime / 86400;
    	if (t > 0) {
    		// Each resource string is used as a format pattern with the count as its only
    		// argument.
    		String error = act.getResources().getString(R.string.errKickoutDay);
    		error = String.format(error, t);
    		BasicApplication.getInstance().alert(error);
    		return ;
    	}
    	t = kickoutTime / 3600;
    	if (t > 0) {
    		String error = act.getResources().getString(R.string.errKickoutHour);
    		error = String.format(error, t);
    		BasicApplication.getInstance().alert(error);
    		return ;
    	}
    	t = kickoutTime / 60;
    	if (t > 0) {
    		String error = act.getResources().getString(R.string.errKickoutMin);
    		error = String.format(error, t);
    		BasicApplication.getInstance().alert(error);
    		return ;
    	}
    	String error = act.getResources().getString(R.string.errKickoutSec);
		error = String.format(error, kickoutTime);
		BasicApplication.getInstance().alert(error);
	}

	/**
	 * 告知子类登录结果
	 * @param succeed		是否登录成功
	 */
	private void adviceLogin(boolean succeed) {
		// Only an activity that implements LoginListener gets the result; any other activity, or
		// none, gets no callback.
		Activity act = BasicApplication.getInstance().getPopActivity();	//子类ACT
		if (act instanceof LoginListener) {
			((LoginListener) act).onLogin(succeed);
		}
	}
	
	/**
	 * 启动主界面
	 * @param userId		用户id
	 */
	private void startMain(String userId) {
        String packageName = BasicApplication.getInstance().getPackageName();
        // The intent action is the package name followed by .BoardActivity. The new-task flag is
        // needed because the intent is started from the application context rather than from an
        // activity.
        Intent intent = new Intent(packageName + ".BoardActivity");
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BasicApplication.getInstance().startActivity(intent);
	}
	
	
	@Override
	@ANNCommand(PlatformLoginResponse.class)
	public void execute(Object message) {
        PlatformLoginResponse res = (PlatformLoginResponse)message;
        int errCode = res.getResult();
        switch (errCode) {
        // Two codes count as success; both reset state and start the board before the listener
        // hears true.
        case 0: case 3006:
        	dealWithLogin(res.getUserId());
        	adviceLogin(true);
        	break;
        case 3002: case 3003:
        	BasicApplication.getInstance().alert(R.string.errInvalidPassword);
        	adviceLogin(false);
        	break;
        case 3007:
        	dealWithKickout(res.getLimitTime());
        	adviceLogin(false);
        	break;
        // Unlisted codes show no alert; the listener is told the login failed.
        default:
        	adviceLogin(false);
        	break;
        }
	}

}
