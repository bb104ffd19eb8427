/*
 * Non-contiguous int codes for match stages, implicitly public static final.
 */
package com.veldaren.android.def;

public interface MatchStage {
	static final int REGISTER = 2;
	static final int PLAY_1 = 3;	
	static final int END = 99;
}
