/*
 * Game variants; ServerConfig picks one by exact constant name from chess.type.
 */
package com.veldaren.android.def;

public enum ChessType {
	go, cchess, ichess, draughts, gobang
}
