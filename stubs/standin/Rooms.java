/*
 * Part of the stand-in game server (see GameServer): game rooms in memory, entering and leaving them, and the
 * relay of game operations between the seats and to the watchers.
 * Console: invite <applicantId> <userId> (an invitation to play, 252; the answer 253 opens a room for both);
 * live create <blackName> <whiteName> <gameName> | info <roomId> <blackName> <blackLevel> <whiteName> <whiteLevel>
 * <gameName> [note] | start <roomId> (its game starts afresh) | move <roomId> <x> <y> | pass <roomId> | undo <roomId> |
 * over <roomId> <resultCode> <score> <text> (a live broadcast, type 5, watched through 904 → 1158 and 1122–1126, 1152;
 * the score as the room reads it: points won by, -1 by resignation, -2 on time; the text for later watchers).
 */
package standin;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.RoomStatus;
import com.veldaren.android.def.RoomType;
import com.veldaren.android.message.Result;
import com.veldaren.android.message.common.CGmUserDisnet;
import com.veldaren.android.message.common.CmDtIntStrStrInt;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.common.QueueGradeRequest;
import com.veldaren.android.message.gmgo.DtGoBocGoStone;
import com.veldaren.android.message.gmgo.DtGoBocInfoUpd;
import com.veldaren.android.message.gmgo.DtGoGmTmInfo;
import com.veldaren.android.message.gmgo.DtGoGmUserCmBack;
import com.veldaren.android.message.gmgo.DtGoStnPosition;
import com.veldaren.android.message.room.GJoinLiveResponse;
import com.veldaren.android.message.room.GJoinRoomResponse;
import com.veldaren.android.message.room.GResumeRoomResponse;
import com.veldaren.android.message.room.JoinRoomRequest;
import com.veldaren.android.message.room.PlayApplyResult;
import com.veldaren.android.message.room.PlayConsultion;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;
import com.veldaren.android.message.room.RoomSummary;
import com.veldaren.android.message.room.RoomTip;
import com.veldaren.android.message.room.TagPosition;
import com.veldaren.android.message.room.TimeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

class Rooms {

	/** Watchers a room takes besides its two seats; one more is refused (9001). */
	static final int WATCHERS = 8;

	/**
	 * A room: its owner, two seats (null when free), its watchers and the moves of its game. status is the
	 * hall's: 1 ready, 2 consulting, 3 playing, 4 over (a live one: 2 live, 3 over); type 3 ranked, 4 friendly,
	 * 5 live (no seats: the players' names and levels, the game's name and note, then its result once over).
	 */
	static class Room {
		int id, status = RoomStatus.GAME_READY, type = RoomType.FRIEND;
		String owner;
		final GameServer.Session[] seats = new GameServer.Session[2];
		/** By seat: the id of a player who dropped out of the game in play, kept until he comes back (1201). */
		final String[] away = new String[2];
		final List<GameServer.Session> watchers = new ArrayList<GameServer.Session>();
		/** Moves {x, y, color} of the game. */
		final List<int[]> moves = new ArrayList<int[]>();
		/** The agreed rule of the game in play (stoneColor 1: the owner holds black); null before. */
		PlayConsultion rule;
		String black, white, game, note = "", result = "";
		int blackLevel, whiteLevel;
	}

	final GameServer server;
	final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	final Games games = new Games(this);
	/** Users waiting in the ranked queue (20). */
	final List<GameServer.Session> queue = new ArrayList<GameServer.Session>();
	private int lastId = 100;

	Rooms(GameServer server) {
		this.server = server;
	}

	/** The room list (102) sent to a user entering the hall. */
	List<RoomSummary> summaries() {
		List<RoomSummary> list = new ArrayList<RoomSummary>();
		for (Room r : rooms.values()) {
			list.add(summary(r));
		}
		return list;
	}

	/** Handles a room or game operation; false when op is not one of them. */
	boolean handle(GameServer.Session s, int op, SEREncodable body) {
		switch (op) {
		case Operation.R_GO_CREATE_ROOM:
			Room r = open(s, null, RoomType.FRIEND);
			s.send(Operation.S_GO_CREATE_ROOM, r.id);
			break;
		case Operation.R_JOIN_ROOM:
			Room j = rooms.get(GameServer.decode(body, JoinRoomRequest.class).getRoomId());
			if (j != null && j.type == RoomType.LIVE) {
				watch(s, j);
			} else {
				join(s, j);
			}
			break;
		case Operation.R_FAST_COUPLE:
			s.send(Operation.S_FAST_COUPLE, waiting(s));
			break;
		case Operation.R_QUEUE_GRADE:
			queue.remove(s);
			if (GameServer.decode(body, QueueGradeRequest.class).getOp() == 1) {
				queue.add(s);
			}
			if (queue.size() >= 2) {
				GameServer.Session owner = queue.remove(0);
				tip(open(owner, queue.remove(0), RoomType.GRADE), true);
			}
			break;
		case Operation.R_GO_PLAY_APPLY_RESULT:
			PlayApplyResult answer = GameServer.decode(body, PlayApplyResult.class);
			GameServer.Session applicant = server.online.get(answer.getUserId());
			if (applicant != null) {
				applicant.send(Operation.R_GO_PLAY_APPLY_RESULT, answer);
				if (answer.getResult() == 0) {
					tip(open(applicant, s, RoomType.FRIEND), false);
				}
			}
			break;
		case Operation.R_COM_LEAVEROOM:
			Room left = rooms.get(GameServer.decode(body, CmDtIntString.class).getVal_int());
			if (left != null) {
				leave(left, s);
			}
			break;
		default:
			return games.handle(s, op, body);
		}
		return true;
	}

	/** Opens a room with its owner (and rival) seated and lists it in every hall (108). */
	Room open(GameServer.Session owner, GameServer.Session rival, int type) {
		Room r = new Room();
		r.id = ++lastId;
		r.type = type;
		r.owner = owner.userId;
		r.seats[0] = owner;
		r.seats[1] = rival;
		list(r);
		return r;
	}

	private void list(Room r) {
		rooms.put(r.id, r);
		for (GameServer.Session o : server.online.values()) {
			o.send(Operation.S_ROOM_SUMMARY, summary(r));
		}
	}

	/** s watches a live room: it gets the room's state and moves (1158). */
	private void watch(GameServer.Session s, Room r) {
		if (!r.watchers.contains(s)) {
			r.watchers.add(s);
			changed(r);
		}
		GJoinLiveResponse res = new GJoinLiveResponse();
		res.setRoomId(r.id);
		res.setBlackName(r.black);
		res.setBlackLevel(r.blackLevel);
		res.setWhiteName(r.white);
		res.setWhiteLevel(r.whiteLevel);
		res.setGameName(r.game);
		res.setNote(r.note);
		// the room's 3 is a running game, anything else stopped
		res.setStatus(r.status == RoomStatus.LIVE ? 3 : 4);
		res.setResult(r.result);
		res.setStoneRecord(positions(r));
		res.setUsers(ids(r));
		s.send(1158, res);
	}

	/** Tells both players of a room opened for them (107). */
	private void tip(Room r, boolean grade) {
		RoomTip tip = new RoomTip();
		tip.setRoomId(r.id);
		tip.setGrade(grade);
		tip.setRoomOwner(r.owner);
		tip.setRoomRival(r.seats[1].userId);
		for (GameServer.Session p : r.seats) {
			p.send(Operation.S_ROOM_TIP, tip);
		}
	}

	/** A ready room with a free seat that s is not in (fast pairing), 0 when there is none. */
	private int waiting(GameServer.Session s) {
		for (Room r : rooms.values()) {
			if (r.status == RoomStatus.GAME_READY && free(r) >= 0 && !users(r).contains(s)) {
				return r.id;
			}
		}
		return 0;
	}

	private static int free(Room r) {
		for (int i = 0; i < 2; i++) {
			if (r.seats[i] == null && r.away[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** The users in a room: the seated players first, then the watchers. */
	static List<GameServer.Session> users(Room r) {
		List<GameServer.Session> users = new ArrayList<GameServer.Session>();
		for (GameServer.Session p : r.seats) {
			if (p != null) {
				users.add(p);
			}
		}
		users.addAll(r.watchers);
		return users;
	}

	private static List<String> ids(Room r) {
		List<String> ids = new ArrayList<String>();
		for (GameServer.Session u : users(r)) {
			ids.add(u.userId);
		}
		return ids;
	}

	private String id(GameServer.Session p) {
		return p == null ? null : p.userId;
	}

	private String alias(GameServer.Session p) {
		return p == null ? "" : server.userInfo(p.userId).getAlias();
	}

	private void join(GameServer.Session s, Room r) {
		if (r == null) {
			error(s, 9004);
			return;
		}
		if (!users(r).contains(s)) {
			int seat = free(r);
			if (seat >= 0) {
				r.seats[seat] = s;
			} else if (r.watchers.size() < WATCHERS) {
				r.watchers.add(s);
			} else {
				error(s, 9001);
				return;
			}
			CmDtIntString in = new CmDtIntString();
			in.setVal_int(r.id);
			in.setVal_str(s.userId);
			for (GameServer.Session u : users(r)) {
				if (u != s) {
					u.send(Operation.R_COM_ROOMUSERIN, in);
				}
			}
			changed(r);
		}
		GJoinRoomResponse res = new GJoinRoomResponse();
		res.setRoomId(r.id);
		res.setStatus(r.status);
		res.setOwnerId(r.owner);
		res.setRivalId(id(r.seats[0] != null && r.seats[0].userId.equals(r.owner) ? r.seats[1] : r.seats[0]));
		res.setAdvanceUserId(id(r.seats[0]));
		res.setAdvanceAlias(alias(r.seats[0]));
		res.setBackUserId(id(r.seats[1]));
		res.setBackAlias(alias(r.seats[1]));
		res.setConsultion(r.rule);
		res.setUsers(ids(r));
		res.setRecordList(positions(r));
		res.setResearchList(new ArrayList<DtGoStnPosition>());
		res.setTagList(new ArrayList<TagPosition>());
		s.send(Operation.S_GO_JOIN_ROOM, res);
	}

	private static List<DtGoStnPosition> positions(Room r) {
		List<DtGoStnPosition> list = new ArrayList<DtGoStnPosition>();
		for (int[] m : r.moves) {
			DtGoStnPosition p = new DtGoStnPosition();
			p.setPx(m[0]);
			p.setPy(m[1]);
			p.setCol(m[2]);
			list.add(p);
		}
		return list;
	}

	private static void error(GameServer.Session s, int code) {
		Result res = new Result();
		res.setResult(code);
		s.send(Operation.S_ERROR, res);
	}

	/**
	 * s leaves r: the others in it are told (990) and the halls get the room's change (119), or its end (991; a
	 * live one's only once over).
	 */
	void leave(Room r, GameServer.Session s) {
		for (int i = 0; i < 2; i++) {
			if (r.seats[i] == s) {
				r.seats[i] = null;
			}
		}
		r.watchers.remove(s);
		List<GameServer.Session> users = users(r);
		if (s.userId.equals(r.owner)) {
			r.owner = users.isEmpty() ? null : users.get(0).userId;
		}
		if (users.isEmpty() && (r.type != RoomType.LIVE || r.status == RoomStatus.LIVE_OVER)) {
			rooms.remove(r.id);
			for (GameServer.Session o : server.online.values()) {
				o.send(Operation.S_ROOM_DESTROYED, r.id);
			}
			return;
		}
		CmDtIntString out = new CmDtIntString();
		out.setVal_int(r.id);
		out.setVal_str(s.userId);
		for (GameServer.Session u : users) {
			u.send(Operation.R_COM_LEAVEROOM, out);
		}
		changed(r);
	}

	/** The halls get a room's user count and players (119). */
	private void changed(Room r) {
		changed(r, prop(1, "" + users(r).size()), prop(21, player(r, 0)), prop(31, player(r, 1)));
	}

	private void changed(Room r, RoomPropertyInfo... props) {
		RoomPropertyMessage msg = new RoomPropertyMessage();
		msg.setRoomId(r.id);
		msg.setProps(Arrays.asList(props));
		for (GameServer.Session o : server.online.values()) {
			o.send(Operation.S_ROOM_PROP, Arrays.asList(msg), RoomPropertyMessage.class);
		}
	}

	/** The name the hall shows of a room's player in seat i (black 0, white 1). */
	private String player(Room r, int i) {
		return r.type != RoomType.LIVE ? alias(r.seats[i]) : i == 0 ? r.black : r.white;
	}

	private static RoomPropertyInfo prop(int id, String value) {
		RoomPropertyInfo p = new RoomPropertyInfo();
		p.setId(id);
		p.setValue(value);
		return p;
	}

	RoomSummary summary(Room r) {
		RoomSummary sum = new RoomSummary();
		sum.setRoomId(r.id);
		sum.setType(r.type);
		sum.setStatus(r.status);
		sum.setUserCount(users(r).size());
		sum.setPlayerAdvance(player(r, 0));
		sum.setPlayerBack(player(r, 1));
		return sum;
	}

	/**
	 * A user's connection ended or the user logged out (possibly twice for one session). A player of a game in
	 * play keeps his seat until he comes back (the other users get 1200); from any other room he leaves.
	 */
	void left(GameServer.Session s) {
		queue.remove(s);
		for (Room r : new ArrayList<Room>(rooms.values())) {
			for (int i = 0; i < 2; i++) {
				if (r.seats[i] == s && r.status == RoomStatus.GAME) {
					r.seats[i] = null;
					r.away[i] = s.userId;
					CGmUserDisnet off = new CGmUserDisnet();
					off.setRoomid(r.id);
					off.setUserid(s.userId);
					off.setUseralias(alias(s));
					for (GameServer.Session u : users(r)) {
						u.send(Operation.R_COM_GMUSDISNET, off);
					}
				}
			}
			if (users(r).contains(s)) {
				leave(r, s);
			}
		}
	}

	/**
	 * A user entered the hall: a player coming back to his game in play gets its room again (1201), and the other
	 * users of the room learn it with the clocks and whose turn it is (1202).
	 */
	void entered(GameServer.Session s) {
		for (Room r : rooms.values()) {
			for (int i = 0; i < 2; i++) {
				if (s.userId.equals(r.away[i])) {
					r.away[i] = null;
					r.seats[i] = s;
					GResumeRoomResponse res = resume(r, i);
					s.send(Operation.S_GO_JOIN_ROOM_TERMINATED, res);
					DtGoGmUserCmBack back = new DtGoGmUserCmBack();
					back.setRoomid(r.id);
					back.setRmowner(r.owner);
					back.setLoginusid(s.userId);
					back.setBktimeinfo(clockInfo(res.getBlackTime()));
					back.setWttimeinfo(clockInfo(res.getWhiteTime()));
					back.setActusid(res.getActiveUser());
					toOthers(users(r), s, Operation.R_GO_GMREBACK_LKON, back);
				}
			}
		}
	}

	/** To every one of the users (of a room, or online) but the sender. */
	static void toOthers(Collection<GameServer.Session> users, GameServer.Session s, int op, Object body) {
		for (GameServer.Session u : users) {
			if (u != s) {
				u.send(op, body);
			}
		}
	}

	private GResumeRoomResponse resume(Room r, int seat) {
		GResumeRoomResponse res = new GResumeRoomResponse();
		GameServer.Session other = r.seats[1 - seat];
		String otherId = other != null ? other.userId : r.away[1 - seat];
		boolean owner = r.seats[seat].userId.equals(r.owner);
		// the rule as the returning player sees it: stoneColor 1 when he holds black
		PlayConsultion rule = (PlayConsultion) Transformer.decode(Transformer.encode(r.rule), PlayConsultion.class);
		boolean black = (rule.getBasicConsultion().getStoneColor() == 1) == owner;
		rule.getBasicConsultion().setStoneColor(black ? 1 : 2);
		res.setRoomId(r.id);
		res.setBlackTime(clock(rule));
		res.setWhiteTime(clock(rule));
		res.setActiveUser((r.moves.size() % 2 == 0) == black ? r.seats[seat].userId : otherId);
		res.setOwner(owner);
		res.setTarget(otherId);
		res.setPlayConsultion(rule);
		res.setStoneRecord(positions(r));
		res.setUsers(ids(r));
		return res;
	}

	private static TimeInfo clock(PlayConsultion rule) {
		TimeInfo t = new TimeInfo();
		t.setLeftTime(rule.getTimeConsultion().getBasicTime());
		t.setSecondCount(rule.getTimeConsultion().getByoyomiCount());
		return t;
	}

	private static DtGoGmTmInfo clockInfo(TimeInfo t) {
		DtGoGmTmInfo info = new DtGoGmTmInfo();
		info.setRemtime(t.getLeftTime());
		info.setRemsndcount(t.getSecondCount());
		return info;
	}

	/** A console command; false when it is not one of the rooms'. */
	boolean command(String[] w) {
		if (w[0].equals("invite") && w.length == 3 && server.online.containsKey(w[2])) {
			server.online.get(w[2]).send(Operation.S_GO_PLAY_APPLY, w[1]);
			return true;
		}
		if (!w[0].equals("live") || w.length < 3) {
			return false;
		}
		if (w[1].equals("create") && w.length == 5) {
			Room r = new Room();
			r.id = ++lastId;
			r.type = RoomType.LIVE;
			r.status = RoomStatus.LIVE;
			r.black = w[2];
			r.white = w[3];
			r.game = w[4];
			list(r);
			return true;
		}
		Room r = rooms.get(Integer.valueOf(w[2]));
		if (r == null || r.type != RoomType.LIVE) {
			return false;
		}
		if (w[1].equals("move") && w.length == 5) {
			int[] m = {Integer.parseInt(w[3]), Integer.parseInt(w[4]), r.moves.size() % 2 + 1};
			r.moves.add(m);
			DtGoBocGoStone stone = new DtGoBocGoStone();
			stone.setRoomid(r.id);
			stone.setPosition(positions(r).get(r.moves.size() - 1));
			watchers(r, 1124, stone);
		} else if (w[1].equals("pass")) {
			watchers(r, 1126, r.id);
		} else if (w[1].equals("undo") && !r.moves.isEmpty()) {
			r.moves.remove(r.moves.size() - 1);
			watchers(r, 1125, r.id);
		} else if (w[1].equals("info") && w.length >= 8) {
			r.black = w[3];
			r.blackLevel = Integer.parseInt(w[4]);
			r.white = w[5];
			r.whiteLevel = Integer.parseInt(w[6]);
			r.game = w[7];
			r.note = String.join(" ", Arrays.copyOfRange(w, 8, w.length));
			DtGoBocInfoUpd info = new DtGoBocInfoUpd();
			info.setRoomid(r.id);
			info.setBkname(r.black);
			info.setBklevel(r.blackLevel);
			info.setWtname(r.white);
			info.setWtlevel(r.whiteLevel);
			info.setGmname(r.game);
			info.setGmothernote(r.note);
			watchers(r, 1122, info);
			changed(r);
		} else if (w[1].equals("start") && r.status == RoomStatus.LIVE) {
			r.moves.clear();
			watchers(r, 1123, r.id);
		} else if (w[1].equals("over") && w.length >= 6) {
			r.status = RoomStatus.LIVE_OVER;
			r.result = String.join(" ", Arrays.copyOfRange(w, 5, w.length));
			CmDtIntStrStrInt over = new CmDtIntStrStrInt();
			over.setVal_int_1(r.id);
			over.setVal_int_2(Integer.parseInt(w[3]));
			over.setVal_str_1(w[4]);
			over.setVal_str_2("");
			watchers(r, 1152, over);
			// the hall reads a status in 119 by the games' numbers, whatever the room's type: over is 4
			changed(r, prop(4, "" + RoomStatus.GAME_OVER));
		} else {
			return false;
		}
		return true;
	}

	private static void watchers(Room r, int op, Object body) {
		for (GameServer.Session u : r.watchers) {
			u.send(op, body);
		}
	}
}
