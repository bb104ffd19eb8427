/*
 * Part of the stand-in game server (see GameServer): the game played in a room. Game operations are relayed
 * to the opponent with the same code and to the watchers with code + 20; the server keeps the board from the
 * relayed moves for the score estimate.
 */
package standin;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.RoomStatus;
import com.veldaren.android.message.common.CGmConsultion;
import com.veldaren.android.message.common.CGmConsultionRsp;
import com.veldaren.android.message.common.CGmFirstUser;
import com.veldaren.android.message.common.CGmPairOk;
import com.veldaren.android.message.common.CGmUserDisnet;
import com.veldaren.android.message.common.CmDtIntBoolString;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntStrList;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.common.CmDtIntStringBool;
import com.veldaren.android.message.gmgo.DtGoGmCalcResult;
import com.veldaren.android.message.gmgo.DtGoGmCalcRsp;
import com.veldaren.android.message.gmgo.DtGoGmCalcServerRsp;
import com.veldaren.android.message.gmgo.DtGoGmGStone;
import com.veldaren.android.message.gmgo.DtGoGmMkDead;
import com.veldaren.android.message.gmgo.DtGoGmStartLkOn;
import com.veldaren.android.message.gmgo.DtGoOribtInfo;
import com.veldaren.android.message.gmgo.DtGoOribtInfoReq;
import com.veldaren.android.message.gmgo.DtGoPass;
import com.veldaren.android.message.gmgo.DtGoPassLkOn;
import com.veldaren.android.message.room.BasicConsultion;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;
import com.veldaren.android.message.room.TimeConsultion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

class Games {

	/** A room's game: who is ready, the last rule proposed, the players, the proposed result. */
	static class Game {
		final Set<String> ready = new LinkedHashSet<String>();
		CGmConsultion rule;
		String black, white;
		DtGoGmCalcResult result;
	}

	final Rooms rooms;
	final Map<Integer, Game> games = new HashMap<Integer, Game>();

	Games(Rooms rooms) {
		this.rooms = rooms;
	}

	/** Handles a game operation of a room; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		switch (op) {
		case Operation.S_COM_RMGMREADY:
			CmDtIntBoolean rdy = GameServer.decode(body, CmDtIntBoolean.class);
			ready(s, rooms.rooms.get(rdy.getVal_int()), rdy.isVal_bool());
			return true;
		case Operation.S_GO_CONSULTION:
			CGmConsultion rule = GameServer.decode(body, CGmConsultion.class);
			game(rule.getRoomid()).rule = rule;
			toOpponent(s, rule.getRoomid(), Operation.R_GO_CONSULTION, body);
			return true;
		case Operation.S_GO_CONSULTIONRSP:
			toOpponent(s, GameServer.decode(body, CGmConsultionRsp.class).getRoomid(), Operation.R_GO_CONSULTIONRSP, body);
			return true;
		case Operation.S_GO_GMFIRSTUSER:
			start(s, GameServer.decode(body, CGmFirstUser.class), body);
			return true;
		case Operation.S_GO_GMGSTN:
			DtGoGmGStone stone = GameServer.decode(body, DtGoGmGStone.class);
			Rooms.Room r = rooms.rooms.get(stone.getRoomid());
			r.moves.add(new int[] { stone.getPosition().getPx(), stone.getPosition().getPy(), stone.getPosition().getCol() });
			relay(s, r, op, body, body);
			return true;
		case Operation.S_GO_PASS:
			DtGoPass pass = GameServer.decode(body, DtGoPass.class);
			r = rooms.rooms.get(pass.getRoomid());
			r.moves.add(new int[] { -1, -1, s.userId.equals(game(r.id).black) ? 1 : 2 });
			DtGoPassLkOn passLkOn = new DtGoPassLkOn();
			passLkOn.setRoomid(r.id);
			passLkOn.setUserid(s.userId);
			passLkOn.setRemtmall(pass.getRemtmall());
			passLkOn.setRemtmsct(pass.getRemtmsct());
			relay(s, r, op, body, passLkOn);
			return true;
		case Operation.S_GO_REGETREQ:
		case Operation.S_GO_SURREND:
		case Operation.S_GO_STDOFFREQ:
		case Operation.S_GO_TMOVERFLOW:
		case Operation.S_GO_CALCOVER:
		case Operation.S_GO_GMCONTINUE:
			r = rooms.rooms.get((Integer) Transformer.decode(body));
			relay(s, r, op, body, intStr(r.id, s.userId));
			if (op == Operation.S_GO_SURREND || op == Operation.S_GO_TMOVERFLOW) {
				over(r);
			}
			return true;
		case Operation.S_GO_REGETRSP:
		case Operation.S_GO_STDOFFRSP:
			CmDtIntBoolean answer = GameServer.decode(body, CmDtIntBoolean.class);
			r = rooms.rooms.get(answer.getVal_int());
			if (answer.isVal_bool() && op == Operation.S_GO_REGETRSP) {
				r.moves.subList(Math.max(0, r.moves.size() - 2), r.moves.size()).clear();
			}
			CmDtIntStringBool lkOn = new CmDtIntStringBool();
			lkOn.setVal_int(r.id);
			lkOn.setVal_str(s.userId);
			lkOn.setVal_bool(answer.isVal_bool());
			relay(s, r, op, body, lkOn);
			if (answer.isVal_bool() && op == Operation.S_GO_STDOFFRSP) {
				over(r);
			}
			return true;
		case Operation.S_GO_MKDEAD:
		case Operation.S_GO_MKDBLIVE:
			relay(s, rooms.rooms.get(GameServer.decode(body, DtGoGmMkDead.class).getRoomid()), op, body, body);
			return true;
		case Operation.S_GO_CALCRESULT:
			DtGoGmCalcResult result = GameServer.decode(body, DtGoGmCalcResult.class);
			game(result.getRoomid()).result = result;
			toOpponent(s, result.getRoomid(), op, body);
			return true;
		case Operation.S_GO_CALCRSTAGREE:
			r = rooms.rooms.get((Integer) Transformer.decode(body));
			relay(s, r, op, body, game(r.id).result);
			over(r);
			return true;
		case Operation.S_GO_CALC:
			r = rooms.rooms.get(GameServer.decode(body, CmDtIntBoolString.class).getVal_int());
			Rooms.toOthers(Rooms.users(r), s, Operation.R_GO_CALC, intStr(r.id, s.userId));
			return true;
		case Operation.S_GO_CALCRSP:
			DtGoGmCalcRsp calc = GameServer.decode(body, DtGoGmCalcRsp.class);
			r = rooms.rooms.get(calc.getRoomid());
			DtGoGmCalcServerRsp counted = new DtGoGmCalcServerRsp();
			counted.setRoomid(r.id);
			counted.setGmUsid(s.userId);
			counted.setAgreeAble(calc.isAgreeAble() ? 1 : 0);
			counted.setOrbitval(calc.isAgreeAble() ? owners(r) : new byte[0]);
			for (GameServer.Session to : Rooms.users(r)) {
				to.send(Operation.R_GO_CALCRSP, counted);
			}
			return true;
		case Operation.S_GO_ORIBT:
			DtGoOribtInfo estimate = new DtGoOribtInfo();
			estimate.setRmid(GameServer.decode(body, DtGoOribtInfoReq.class).getRmid());
			estimate.setOrbitval(owners(rooms.rooms.get(estimate.getRmid())));
			s.send(Operation.R_GO_ORIBT, estimate);
			return true;
		case Operation.S_COM_DISNETTMOVFLOW:
			r = rooms.rooms.get((Integer) Transformer.decode(body));
			Game g = game(r.id);
			String gone = s.userId.equals(g.black) ? g.white : g.black;
			for (GameServer.Session to : Rooms.users(r)) {
				to.send(Operation.R_COM_DISNETTMOVFLOW, disnet(r.id, gone));
			}
			over(r);
			return true;
		default:
			return false;
		}
	}

	Game game(int roomId) {
		Game g = games.get(roomId);
		if (g == null) {
			g = new Game();
			games.put(roomId, g);
		}
		return g;
	}

	/** Ready or not (83 and the ready list 87 to the room); both seats ready pair them (85). */
	private void ready(GameServer.Session s, Rooms.Room r, boolean isReady) {
		Game g = game(r.id);
		if (isReady) {
			g.ready.add(s.userId);
		} else {
			g.ready.remove(s.userId);
		}
		CmDtIntStringBool rdy = new CmDtIntStringBool();
		rdy.setVal_int(r.id);
		rdy.setVal_str(s.userId);
		rdy.setVal_bool(isReady);
		CmDtIntStrList list = new CmDtIntStrList();
		list.setVal_int(r.id);
		list.setVal_strlist(new ArrayList<String>(g.ready));
		for (GameServer.Session to : Rooms.users(r)) {
			to.send(Operation.R_COM_RMGMREADY, rdy);
			to.send(Operation.R_COM_RMRDYUSLIST, list);
		}
		if (r.seats[0] != null && r.seats[1] != null && g.ready.contains(r.seats[0].userId)
				&& g.ready.contains(r.seats[1].userId)) {
			g.ready.clear();
			CGmPairOk pair = new CGmPairOk();
			pair.setRoomid(r.id);
			pair.setUserowner(r.owner);
			pair.setUserchallenge(r.owner.equals(r.seats[0].userId) ? r.seats[1].userId : r.seats[0].userId);
			for (GameServer.Session to : Rooms.users(r)) {
				to.send(Operation.R_COM_RMGMPAIROK, pair);
			}
		}
	}

	/** The owner names the first player: the opponent hears it (606), the watchers see the game start (607). */
	private void start(GameServer.Session s, CGmFirstUser first, SEREncodable body) {
		Rooms.Room r = rooms.rooms.get(first.getRoomid());
		Game g = game(r.id);
		g.black = first.getFirstusid();
		g.white = g.black.equals(r.seats[0].userId) ? r.seats[1].userId : r.seats[0].userId;
		r.moves.clear();
		r.status = RoomStatus.GAME;
		CGmConsultion c = g.rule;
		TimeConsultion time = new TimeConsultion();
		time.setBasicTime(c.getGameTimeAll());
		time.setByoyomiTime(c.getGameTimeSecond());
		time.setByoyomiCount(c.getGameTimeSecCount());
		BasicConsultion basic = new BasicConsultion();
		basic.setPlayType(c.getGameType());
		basic.setRuleType(c.getRuleType());
		basic.setBoardLine(c.getGameRoad());
		basic.setHandicap(c.getYieldCount());
		basic.setWithdrawCount(c.getWithdrawCount());
		basic.setCalculatable(c.isBlPermitSysJudge());
		basic.setKomi(c.getWhiteKomi());
		PlayConsultion play = new PlayConsultion();
		play.setRoomId(r.id);
		play.setTimeConsultion(time);
		play.setBasicConsultion(basic);
		DtGoGmStartLkOn lkOn = new DtGoGmStartLkOn();
		lkOn.setFstusid(g.black);
		lkOn.setSctusid(g.white);
		lkOn.setConsultion(play);
		basic.setStoneColor(g.black.equals(r.owner) ? 1 : 2);
		r.rule = play;
		relay(s, r, Operation.R_GO_GMFIRSTUSER, body, null);
		for (GameServer.Session to : r.watchers) {
			to.send(Operation.R_GO_GMSTARTLKON, lkOn);
		}
		status(r);
	}

	/** The game is over: no one comes back to it, the room waits for a game again (status 4 to the hall). */
	private void over(Rooms.Room r) {
		Arrays.fill(r.away, null);
		r.status = RoomStatus.GAME_OVER;
		status(r);
	}

	private void status(Rooms.Room r) {
		RoomPropertyInfo prop = new RoomPropertyInfo();
		prop.setId(4);
		prop.setValue(Integer.toString(r.status));
		RoomPropertyMessage msg = new RoomPropertyMessage();
		msg.setRoomId(r.id);
		msg.setProps(Arrays.asList(prop));
		for (GameServer.Session to : rooms.server.online.values()) {
			to.send(Operation.S_ROOM_PROP, Arrays.asList(msg), RoomPropertyMessage.class);
		}
	}

	/** Same code and body to the other seat; code + 20 with the watchers' body to the watchers. */
	private void relay(GameServer.Session s, Rooms.Room r, int op, SEREncodable body, Object lkOn) {
		for (GameServer.Session seat : r.seats) {
			if (seat != null && seat != s) {
				seat.send(op, body);
			}
		}
		if (lkOn != null) {
			for (GameServer.Session to : r.watchers) {
				to.send(op + 20, lkOn);
			}
		}
	}

	private void toOpponent(GameServer.Session s, int roomId, int op, SEREncodable body) {
		relay(s, rooms.rooms.get(roomId), op, body, null);
	}

	private static CmDtIntString intStr(int roomId, String userId) {
		CmDtIntString msg = new CmDtIntString();
		msg.setVal_int(roomId);
		msg.setVal_str(userId);
		return msg;
	}

	private CGmUserDisnet disnet(int roomId, String userId) {
		CGmUserDisnet msg = new CGmUserDisnet();
		msg.setRoomid(roomId);
		msg.setUserid(userId);
		GameServer.Account a = rooms.server.accounts.get(userId);
		msg.setUseralias(a == null ? userId : a.alias);
		return msg;
	}

	/**
	 * The board replayed from the room's moves, with captures: the owner of each point (1 black, 2 white,
	 * 0 none), stones owning their points and an empty region the colour that alone borders it; index
	 * x * size + y, as the client's board.
	 */
	byte[] owners(Rooms.Room r) {
		int n = game(r.id).rule == null ? 19 : game(r.id).rule.getGameRoad();
		byte[] p = new byte[n * n];
		for (int[] m : r.moves) {
			if (m[0] >= 0 && m[0] < n && m[1] >= 0 && m[1] < n) {
				p[m[0] * n + m[1]] = (byte) m[2];
				for (int q : neighbours(m[0] * n + m[1], n)) {
					List<Integer> group = new ArrayList<Integer>();
					if (p[q] == 3 - m[2] && !region(p, n, q, group)) {
						for (int d : group) {
							p[d] = 0;
						}
					}
				}
			}
		}
		byte[] owner = p.clone();
		boolean[] seen = new boolean[p.length];
		for (int i = 0; i < p.length; i++) {
			if (p[i] == 0 && !seen[i]) {
				List<Integer> empty = new ArrayList<Integer>();
				int border = 0;
				region(p, n, i, empty);
				for (int e : empty) {
					for (int q : neighbours(e, n)) {
						border |= p[q];
					}
				}
				for (int e : empty) {
					owner[e] = (byte) (border == 3 ? 0 : border);
					seen[e] = true;
				}
			}
		}
		return owner;
	}

	/** Collects the points of p[start]'s colour joined to start; true when one of them touches an empty point. */
	private static boolean region(byte[] p, int n, int start, List<Integer> found) {
		boolean liberty = false;
		found.add(start);
		for (int i = 0; i < found.size(); i++) {
			for (int q : neighbours(found.get(i), n)) {
				if (p[q] == p[start] && !found.contains(q)) {
					found.add(q);
				} else if (p[q] == 0) {
					liberty = true;
				}
			}
		}
		return liberty;
	}

	private static List<Integer> neighbours(int i, int n) {
		List<Integer> q = new ArrayList<Integer>();
		if (i / n > 0) q.add(i - n);
		if (i / n < n - 1) q.add(i + n);
		if (i % n > 0) q.add(i - 1);
		if (i % n < n - 1) q.add(i + 1);
		return q;
	}
}
