/*
 * Application subclass that only adds info logging around BasicApplication's create and terminate
 * callbacks.
 */
package com.veldaren.android.appgo;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;

public class GameGOApplication extends BasicApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("GameGOApplication", "onCreate().");

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.i("GameGOApplication", "onTerminate().");
	}
}
