/*
 * Part of the stand-in game server (see GameServer): matches in memory (created and advanced from the console),
 * the match queue, registration and the contest rooms.
 * Console: match create <type 11..16> <name> <teams> | match stage <itemAction> <stage> [turns] | match over|cancel|
 * destroy <itemAction> | match register|unregister <itemAction> <userId>... (by a manager).
 * An itemAction is kind~number~game~code; JoinMatchRoomCommand reads the code: the game type (below 30) for the
 * personal-score queue, 30 + the match number for a match.
 * Contest room: two users paired (personal-score queue 3551, or a match's entry queue 3863) get 5005 with a
 * countdown, then 5002 (the first seat guesses), both answer 5003, and 5004 starts the game; the seat guessing
 * right, or else the other, plays black. Game operations 51xx go to the other seat as code + 1 (the calc over,
 * continue and count requests as the room and the sender's id; the count answer 5133 to both seats, with the
 * board counted as Games counts it); 5118 surrender, 5119 time overflow and 5115 (agreeing to the proposed
 * count result) end the game with 5121.
 */
package standin;

import com.veldaren.android.def.MatchStage;
import com.veldaren.android.def.Operation;
import com.veldaren.android.message.common.CGmOverRstGO;
import com.veldaren.android.message.common.CmCtGmStart;
import com.veldaren.android.message.common.CmCtGuessSD;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoGmCalcServerRsp;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.match.ApplyPScoreError;
import com.veldaren.android.message.match.ApplyPScoreRequest;
import com.veldaren.android.message.match.ApplyPScoreResponse;
import com.veldaren.android.message.match.CancelMatchRequest;
import com.veldaren.android.message.match.CancelPScoreRequest;
import com.veldaren.android.message.match.CancelPScoreResponse;
import com.veldaren.android.message.match.EnterQueueRequest;
import com.veldaren.android.message.match.EnterQueueResponse;
import com.veldaren.android.message.match.ManagerRegisterResponse;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.match.MatchError;
import com.veldaren.android.message.match.MatchOverMessage;
import com.veldaren.android.message.match.MatchStageInfo;
import com.veldaren.android.message.match.RegisterRequest;
import com.veldaren.android.message.match.RegisterResponse;
import com.veldaren.android.message.match.UnregisterResponse;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ralreren.common.encoding.SEREncodable;

class Matches {

	/** Seconds of the countdown before the guess for the first move. */
	static final int DELAY = 3;

	/** A match: its creation message (type, name, stage, teams, count) and who registered or queues for it. */
	static class Match {
		final MatchCreationMessage info = new MatchCreationMessage();
		final List<String> registered = new ArrayList<String>();
		final List<GameServer.Session> queue = new ArrayList<GameServer.Session>();
	}

	/** A contest room: a room (its two seats and moves) with the answers of the guess. */
	static class Contest extends Rooms.Room {
		final CmCtGuessSD[] guesses = new CmCtGuessSD[2];
	}

	final GameServer server;
	final Map<String, Match> matches = new LinkedHashMap<String, Match>();
	final List<GameServer.Session> queue = new ArrayList<GameServer.Session>();
	final Map<String, Contest> contests = new LinkedHashMap<String, Contest>();
	private int numbers, lastRoomId = 5000;

	Matches(GameServer server) {
		this.server = server;
	}

	/** The match list (3582) sent to a user entering the hall. */
	List<MatchCreationMessage> list() {
		List<MatchCreationMessage> list = new ArrayList<MatchCreationMessage>();
		for (Match m : matches.values()) {
			list.add(m.info);
		}
		return list;
	}

	/** Handles a match operation; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		Contest c = contests.get(s.userId);
		switch (op) {
		case Operation.R_REGISTER_PERSONAL_SCORE:
			ApplyPScoreRequest apply = GameServer.decode(body, ApplyPScoreRequest.class);
			if (queue.contains(s)) {
				ApplyPScoreError error = new ApplyPScoreError();
				error.setErrorCode(15008);
				s.send(Operation.E_REGISTER_PERSONAL_SCORE, error);
				return true;
			}
			ApplyPScoreResponse applied = new ApplyPScoreResponse();
			applied.setGameType(apply.getGameType());
			s.send(Operation.S_REGISTER_PERSONAL_SCORE, applied);
			queue.add(s);
			pair(queue, "pscore~" + (lastRoomId + 1) + "~go~" + apply.getGameType());
			return true;
		case Operation.R_CANCEL_PERSONAL_SCORE:
			queue.remove(s);
			CancelPScoreResponse cancelled = new CancelPScoreResponse();
			cancelled.setGameType(GameServer.decode(body, CancelPScoreRequest.class).getGameType());
			s.send(Operation.S_CANCEL_PERSONAL_SCORE, cancelled);
			return true;
		case Operation.R_MATCH_REGISTER:
			register(s, GameServer.decode(body, RegisterRequest.class));
			return true;
		case Operation.R_MATCH_ENTER_QUEUE:
			enterQueue(s, GameServer.decode(body, EnterQueueRequest.class));
			return true;
		case Operation.S_COM_CT_DOGUESS:
			if (c != null) {
				c.guesses[c.seats[0] == s ? 0 : 1] = GameServer.decode(body, CmCtGuessSD.class);
				if (c.guesses[0] != null && c.guesses[1] != null) {
					start(c);
				}
			}
			return true;
		case Operation.S_GO_CT_GOSTONE:
			if (c != null) {
				DtGoStnPosition at = GameServer.decode(body, DtGoGmGStone.class).getPosition();
				c.moves.add(new int[] { at.getPx(), at.getPy(), at.getCol() });
				other(c, s).send(op + 1, body);
			}
			return true;
		case Operation.S_GO_CT_MKDEAD:
		case Operation.S_GO_CT_MKDBLIVE:
		case Operation.S_GO_CT_CALCRESULT:
			if (c != null) {
				other(c, s).send(op + 1, body);
			}
			return true;
		case Operation.S_GO_CT_CALCOVER:
		case Operation.S_GO_CT_CONTINUE:
		case Operation.S_GO_CT_CALCREQ:
			if (c != null) {
				CmDtIntString who = new CmDtIntString();
				who.setVal_int(c.id);
				who.setVal_str(s.userId);
				other(c, s).send(op + 1, who);
			}
			return true;
		case Operation.S_GO_CT_CALCRSP:
			if (c != null) {
				DtGoGmCalcRsp calc = GameServer.decode(body, DtGoGmCalcRsp.class);
				DtGoGmCalcServerRsp counted = new DtGoGmCalcServerRsp();
				counted.setRoomid(c.id);
				counted.setGmUsid(s.userId);
				counted.setAgreeAble(calc.isAgreeAble() ? 1 : 0);
				counted.setOrbitval(calc.isAgreeAble() ? server.rooms.games.owners(c) : new byte[0]);
				for (GameServer.Session seat : c.seats) {
					seat.send(op + 1, counted);
				}
			}
			return true;
		case Operation.S_GO_CT_CALCRESULTAGREE:
			if (c != null) {
				DtGoGmCalcResult agreed = GameServer.decode(body, DtGoGmCalcResult.class);
				over(c, agreed.getWinner(), agreed.getWinscr());
			}
			return true;
		case Operation.S_GO_CT_SURREND:
		case Operation.S_GO_CT_TMOVERFLOW:
			if (c != null) {
				over(c, other(c, s).userId, op == Operation.S_GO_CT_SURREND ? "-1" : "-2");
			}
			return true;
		default:
			return false;
		}
	}

	private void register(GameServer.Session s, RegisterRequest req) {
		Match m = matches.get(req.getItemAction());
		int code = m == null ? 17003 : m.info.getStage() >= MatchStage.END ? 17004
				: m.info.getStage() > MatchStage.REGISTER && !m.info.isRegistable() ? 17006 : m.registered.contains(s.userId) ? 17010 : 0;
		if (code != 0) {
			MatchError error = new MatchError();
			error.setItemAction(req.getItemAction());
			error.setErrCode(code);
			s.send(Operation.E_MATCH_REGISTER, error);
			return;
		}
		m.registered.add(s.userId);
		m.info.setRegisterTotal(m.registered.size());
		RegisterResponse res = new RegisterResponse();
		res.setItemAction(req.getItemAction());
		res.setUserId(s.userId);
		res.setAlias(server.userInfo(s.userId).getAlias());
		res.setGroupId(req.getGroupId());
		for (GameServer.Session other : server.online.values()) {
			other.send(Operation.S_MATCH_REGISTER, res);
		}
	}

	private void enterQueue(GameServer.Session s, EnterQueueRequest req) {
		Match m = matches.get(req.getItemAction());
		EnterQueueResponse res = new EnterQueueResponse();
		res.setItemAction(req.getItemAction());
		res.setReady(req.isReady());
		res.setErrCode(m == null ? 17003 : m.info.getStage() >= MatchStage.END ? 17004 : !m.registered.contains(s.userId) ? 17007 : 0);
		s.send(Operation.S_MATCH_ENTER_QUEUE, res);
		if (res.getErrCode() == 0) {
			m.queue.remove(s);
			if (req.isReady()) {
				m.queue.add(s);
				pair(m.queue, req.getItemAction());
			}
		}
	}

	/** Two users waiting in a queue go into a new contest room. */
	private void pair(List<GameServer.Session> waiting, String itemAction) {
		if (waiting.size() < 2) {
			return;
		}
		Contest c = new Contest();
		c.id = ++lastRoomId;
		c.seats[0] = waiting.remove(0);
		c.seats[1] = waiting.remove(0);
		JoinMatchRoomResponse res = new JoinMatchRoomResponse();
		res.setRoomId(c.id);
		res.setItemAction(itemAction);
		res.setPlayAction("play" + c.id);
		res.setFirstUserId(c.seats[0].userId);
		res.setFirstAlias(server.userInfo(c.seats[0].userId).getAlias());
		res.setLastUserId(c.seats[1].userId);
		res.setLastAlias(server.userInfo(c.seats[1].userId).getAlias());
		res.setDelay(DELAY);
		res.setUsers(Arrays.asList(c.seats[0].userId, c.seats[1].userId));
		for (GameServer.Session seat : c.seats) {
			contests.put(seat.userId, c);
			seat.send(Operation.S_COM_CT_JOIN_ROOM, res);
		}
		new Thread(() -> {
			try {
				Thread.sleep(DELAY * 1000L);
			} catch (InterruptedException e) {
				return;
			}
			synchronized (server) {
				for (int i = 0; i < 2; i++) {
					if (contests.get(c.seats[i].userId) == c) {
						CmDtIntBoolean guess = new CmDtIntBoolean();
						guess.setVal_int(c.id);
						guess.setVal_bool(i == 0);
						c.seats[i].send(Operation.R_COM_CT_DOGUESS, guess);
					}
				}
			}
		}).start();
	}

	/** Both answered the guess: the first seat guessed the parity the second seat holds, or not. */
	private void start(Contest c) {
		boolean right = c.guesses[0].isBlsingle() == c.guesses[1].isBlsingle();
		CmCtGmStart start = new CmCtGmStart();
		start.setRoomid(c.id);
		start.setGmseqid("game" + c.id);
		start.setFirstusid(c.seats[right ? 0 : 1].userId);
		start.setTimeall(600);
		start.setTimesecond(30);
		start.setTimesecondcount(3);
		start.setBlcansysjudge(true);
		start.setGoroad(19);
		for (GameServer.Session seat : c.seats) {
			seat.send(Operation.R_COM_CT_START, start);
		}
	}

	private static GameServer.Session other(Contest c, GameServer.Session s) {
		return c.seats[0] == s ? c.seats[1] : c.seats[0];
	}

	private void over(Contest c, String winner, String score) {
		CGmOverRstGO res = new CGmOverRstGO();
		res.setRoomid(c.id);
		res.setWinner(winner);
		res.setWinscore(score);
		for (GameServer.Session seat : c.seats) {
			contests.remove(seat.userId);
			seat.send(Operation.R_GO_CT_GMOVER, res);
		}
	}

	/** A user's connection ended or the user logged out. */
	void left(GameServer.Session s) {
		queue.remove(s);
		for (Match m : matches.values()) {
			m.queue.remove(s);
		}
		Contest c = contests.get(s.userId);
		if (c != null && c.guesses[1] != null && c.guesses[0] != null) {
			over(c, other(c, s).userId, "-1");
		}
		contests.remove(s.userId);
	}

	/** A console command; false when it is not one of the matches'. */
	boolean command(String[] w) {
		if (!w[0].equals("match") || w.length < 3) {
			return false;
		}
		Match m = matches.get(w[2]);
		if (w[1].equals("create") && w.length == 5) {
			m = new Match();
			int n = ++numbers;
			m.info.setItemAction("match~" + n + "~go~" + (30 + n));
			m.info.setMatchType(Integer.parseInt(w[2]));
			m.info.setMatchName(w[3]);
			m.info.setTeamCount(Integer.parseInt(w[4]));
			m.info.setOwnerAlias("stand-in");
			m.info.setDescription(w[3]);
			m.info.setNote("");
			m.info.setStage(1);
			m.info.setActived(true);
			m.info.setRegistable(true);
			matches.put(m.info.getItemAction(), m);
			broadcast(Operation.S_MATCH_APPLY, m.info);
			System.out.println("match " + m.info.getItemAction());
		} else if (m == null) {
			return false;
		} else if (w[1].equals("stage") && w.length >= 4) {
			MatchStageInfo info = new MatchStageInfo();
			info.setItemAction(w[2]);
			info.setStage(Integer.parseInt(w[3]));
			info.setTurns(w.length > 4 ? Integer.parseInt(w[4]) : m.info.getTurns());
			info.setActived(true);
			m.info.setStage(info.getStage());
			m.info.setTurns(info.getTurns());
			broadcast(Operation.S_MATCH_STAGE, info);
		} else if (w[1].equals("over") || w[1].equals("cancel")) {
			m.info.setStage(MatchStage.END);
			if (w[1].equals("over")) {
				MatchOverMessage over = new MatchOverMessage();
				over.setItemAction(w[2]);
				over.setWinSide("");
				over.setWinNote("");
				broadcast(Operation.S_MATCH_OVER, over);
			} else {
				CancelMatchRequest cancel = new CancelMatchRequest();
				cancel.setItemAction(w[2]);
				cancel.setNote("");
				broadcast(Operation.S_MATCH_CANCEL, cancel);
			}
		} else if (w[1].equals("destroy")) {
			matches.remove(w[2]);
			broadcast(Operation.S_MATCH_DESTROY, w[2]);
		} else if (w[1].equals("register") || w[1].equals("unregister")) {
			List<String> users = Arrays.asList(w).subList(3, w.length);
			if (w[1].equals("register")) {
				m.registered.addAll(users);
				ManagerRegisterResponse res = new ManagerRegisterResponse();
				res.setItemAction(w[2]);
				res.setUserIds(new ArrayList<String>(users));
				broadcast(Operation.S_MATCH_REGISTER_BY_MANAGER, res);
			} else {
				m.registered.removeAll(users);
				UnregisterResponse res = new UnregisterResponse();
				res.setItemAction(w[2]);
				res.setUserIds(new ArrayList<String>(users));
				broadcast(Operation.S_MATCH_UNREGISTER, res);
			}
			m.info.setRegisterTotal(m.registered.size());
		} else {
			return false;
		}
		return true;
	}

	private void broadcast(int op, Object body) {
		for (GameServer.Session s : server.online.values()) {
			s.send(op, body);
		}
	}
}
