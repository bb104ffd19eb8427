/*
 * Status codes in three groups, live, teaching and game, whose values overlap: 2 is LIVE,
 * TEACHING_OVER and GAME_CONSULT, so a number alone does not name one state.
 */
package com.veldaren.android.def;

public interface RoomStatus {

	static final int LIVE_READY = 1;
	static final int LIVE = 2;
	static final int LIVE_OVER = 3;
	static final int LIVE_PAUSED = 4;
	
	static final int TEACHING_OVER = 2;
	static final int TEACHING_REPLAY = 10;
	static final int TEACHING_RESEARCH = 11;
	static final int TEACHING_FREE = 12;
	static final int TEACHING_FREE_RESEARCH = 13;
	
	static final int GAME_READY = 1;
	static final int GAME_CONSULT = 2;
	static final int GAME = 3;	
	static final int GAME_OVER = 4;
	static final int GAME_REPLAY = 5;
	static final int GAME_RESEARCH = 6;
}
