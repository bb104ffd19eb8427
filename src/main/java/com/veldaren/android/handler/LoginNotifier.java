/*
 * Reports a failed login to an activity on the application handler; ChannelHandler posts it only
 * after checking that the activity is a LoginListener.
 */
package com.veldaren.android.handler;

import android.app.Activity;

import com.veldaren.android.baseapp.listener.LoginListener;

/**
 * 登录通知器。
 * 
 *
 */
class LoginNotifier implements Runnable {

	final ChannelHandler parent;
	final Activity activity;

	LoginNotifier(ChannelHandler parent, Activity activity) {
		this.parent = parent;
		this.activity = activity;
	}

	@Override
	public void run() {
		((LoginListener) activity).onLogin(false);
	}

}
