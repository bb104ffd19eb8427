/*
 * Consecutive int codes 11 through 16, one per match format; interface fields are implicitly
 * public, static and final.
 */
package com.veldaren.android.def;

public interface MatchType {
	static final int SET_MATCH 			 		= 11;
	static final int ELIMINATION_INDIVIDUAL 	= 12;
	static final int ELIMINATION_WHOLE 	 		= 13;
	static final int ARENA_WHOLE 		 		= 14;
	static final int SWISS_SYSTEM 		 		= 15;	// 瑞士轮
	static final int ENTER_MATCH 		 		= 16;
}
