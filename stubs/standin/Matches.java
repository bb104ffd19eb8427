/*
 * Part of the stand-in game server (see GameServer): matches in memory (created and advanced from the console),
 * the match queue, registration and the contest rooms.
 */
package standin;

import com.veldaren.android.message.match.MatchCreationMessage;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.encoding.SEREncodable;

class Matches {

	final GameServer server;

	Matches(GameServer server) {
		this.server = server;
	}

	/** The match list (3582) sent to a user entering the hall. */
	List<MatchCreationMessage> list() {
		return new ArrayList<MatchCreationMessage>();
	}

	/** Handles a match operation; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		return false;
	}

	/** A user's connection ended or the user logged out. */
	void left(GameServer.Session s) {
	}

	/** A console command; false when it is not one of the matches'. */
	boolean command(String[] w) {
		return false;
	}
}
