/*
 * Part of the stand-in game server (see GameServer): the game played in a room. Game operations are relayed
 * to the opponent with the same code and to the watchers with code + 20; the server keeps the board from the
 * relayed moves for the score estimate.
 */
package standin;

import org.ralreren.common.encoding.SEREncodable;

class Games {

	final Rooms rooms;

	Games(Rooms rooms) {
		this.rooms = rooms;
	}

	/** Handles a game operation of a room; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		return false;
	}
}
