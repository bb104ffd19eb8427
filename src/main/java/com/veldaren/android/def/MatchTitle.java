/*
 * String keys for the five match grid columns, held as literals rather than resource ids.
 */
package com.veldaren.android.def;

public interface MatchTitle {
	static final String MATCH_NAME = "grid_text_match_name";
	static final String MATCH_OWNER = "grid_text_owner";
	static final String MATCH_TYPE = "grid_text_match_type";
	static final String MATCH_PLAYERS = "grid_text_players";
	static final String MATCH_STATUS = "grid_text_match_status";
}
