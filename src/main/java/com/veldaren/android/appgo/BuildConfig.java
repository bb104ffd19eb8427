package com.veldaren.android.appgo;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
