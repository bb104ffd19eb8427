/*
 * String keys for room grid columns, held as literals rather than resource ids.
 */
package com.veldaren.android.def;

public interface RoomTitle {
	static final String ROOM_ID = "grid_text_room_id";
	static final String ROOM_TYPE = "grid_text_room_type";
	static final String PLAYER_1 = "grid_text_player1";
	static final String PLAYER_2 = "grid_text_player2";
	static final String STATUS = "grid_text_status";
}
