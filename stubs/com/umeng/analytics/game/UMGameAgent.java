// Stand-in for the analytics SDK: only the members the client calls, doing nothing.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
