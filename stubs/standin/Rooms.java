/*
 * Part of the stand-in game server (see GameServer): game rooms in memory, entering and leaving them, and the
 * relay of game operations between the seats and to the watchers.
 */
package standin;

import com.veldaren.android.message.room.RoomSummary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ralreren.common.encoding.SEREncodable;

class Rooms {

	/** A room: its owner, two seats (null when free), its watchers and the moves of its game. */
	static class Room {
		int id, status;
		String owner;
		final GameServer.Session[] seats = new GameServer.Session[2];
		final List<GameServer.Session> watchers = new ArrayList<GameServer.Session>();
		final List<int[]> moves = new ArrayList<int[]>();
	}

	final GameServer server;
	final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	final Games games = new Games(this);

	Rooms(GameServer server) {
		this.server = server;
	}

	/** The room list (102) sent to a user entering the hall. */
	List<RoomSummary> summaries() {
		return new ArrayList<RoomSummary>();
	}

	/** Handles a room or game operation; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		return games.handle(s, op, body);
	}

	/** A user's connection ended or the user logged out. */
	void left(GameServer.Session s) {
	}

	/** A console command; false when it is not one of the rooms'. */
	boolean command(String[] w) {
		return false;
	}
}
