/*
 * Callback taking an FmGmOpeMarkDef operation code and optional, possibly null, string arguments.
 */
package com.veldaren.android.baseapp.frame;

public interface FmGmPnlMethod {

	void doFmMethod(int opemk, String args[]);

}
