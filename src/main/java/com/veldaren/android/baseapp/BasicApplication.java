/*
 * Holds app-wide state as a singleton that is set in onCreate and cleared in onTerminate, and
 * keeps in-memory lobby lists of rooms and matches. Each list exists twice: a domain collection
 * (roomList keyed by room id, matchList in arrival order) and a parallel list of string-keyed maps
 * for grid display, whose row 0 is a title row built from string resources. Server data enters
 * through the init, add, update and remove methods, which keep both forms in step, so match rows
 * are found at index + 1. initConfig sets up ServerConfig and ThreadUtil, which startHeartBeat
 * schedules on, and alerts post toasts to the main looper from any thread.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.MatchStage;
import com.veldaren.android.def.MatchType;
import com.veldaren.android.def.RoomStatus;
import com.veldaren.android.def.RoomType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;
import com.veldaren.android.message.room.RoomSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Abstract, so each app supplies a subclass; getInstance returns that subclass typed by the
 * caller.
 */
public abstract class BasicApplication extends Application {
	/**
	 * Null before onCreate runs and again after onTerminate, so getInstance returns null outside
	 * that window.
	 */
	private static BasicApplication ins;
    private Handler handler;

    private ServerInfo serverInfo;
    private boolean initialized;
    private boolean needUpdate;
    private boolean fullQuit;
    private BasicActivity mainActivity;
    private Activity popActivity;
    private LocalUser user;
    private boolean reloadLoginList;
    private long gagTime;

    /**
     * Keyed by room id, so a repeated id replaces the earlier summary.
     */
    private ConcurrentHashMap<Integer, RoomSummary> roomList = new ConcurrentHashMap<Integer, RoomSummary>();
    /**
     * Display rows for the room grid; entry 0 is always the title row once initRoomList has run.
     */
    private List<Map<String, Object>> roomItems = new ArrayList<Map<String, Object>>();
    /**
     * Kept in the same order as matchItems minus its title row: matchList[i] pairs with
     * matchItems[i + 1].
     */
    private List<LocalMatchInfo> matchList = new ArrayList<LocalMatchInfo>();
    private List<Map<String, Object>> matchItems = new ArrayList<Map<String, Object>>();
    /**
     * Tips keyed by user id; adding a tip with an existing id replaces it.
     */
    private ConcurrentHashMap<String, LocalUserTip> userList = new ConcurrentHashMap<String, LocalUserTip>();
    
    /**
     * Handle to the scheduled heartbeat task, kept so a restart or stop can cancel it.
     */
    private Future<?> heartBeatFuture;
    /**
     * Reset to 0 by startHeartBeat; otherwise only read and written through its getter and setter.
     */
    private int heartBeat;
    
    @SuppressWarnings("unchecked")
	public static <T extends BasicApplication> T getInstance() {
    	return (T) ins;
    }
    
    @Override
	public void onCreate() {
    	super.onCreate();
    	ins = this;
	}

    @Override
	public void onTerminate() {
		ins = null;
		
		// Shuts down the shared scheduler that heartbeat tasks run on.
		ThreadUtil.shutdown();

	}

	/**
	 * Must run before startHeartBeat, since it initializes the ThreadUtil scheduler that
	 * startHeartBeat uses.
	 */
	public void initConfig(Context context, int resId) {
		ServerConfig.initialize(context, resId);
    	ThreadUtil.initialize();
    }
    
	public boolean isReloadLoginList() {
		return reloadLoginList;
	}

	public void setReloadLoginList(boolean reloadLoginList) {
		this.reloadLoginList = reloadLoginList;
	}

	/**
	 * Toasts must be shown on a looper thread, so the work is posted to the main-thread handler.
	 * The code is appended only when positive: text "Failed" with code 12 shows "Failed 12", while
	 * 0 or a negative code shows just "Failed".
	 */
	public void alert(final int id, final int errorCode) {
        getHandler().post(new Runnable() {
        	@Override
        	public void run() {
        		String error = getResources().getString(id);
                if(errorCode > 0) {
                	error += " " + errorCode;
                }
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        	}
        });
    }

    public void alert(final int id) {
        getHandler().post(new Runnable() {
        	@Override
        	public void run() {
        		String error = getResources().getString(id);
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        	}
        });
    }

    public void alert(final CharSequence error) {
        getHandler().post(new Runnable() {
        	@Override
        	public void run() {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        	}
        });
    }

    /**
     * Created lazily on first use and bound to the main looper, so posted runnables run on the UI
     * thread whatever thread calls alert.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
    }
    
    public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public boolean isFullQuit() {
		return fullQuit;
	}

	public void setFullQuit(boolean fullQuit) {
		this.fullQuit = fullQuit;
	}

	public BasicActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(BasicActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public Activity getPopActivity() {
		return popActivity;
	}

	public void setPopActivity(Activity popActivity) {
		this.popActivity = popActivity;
	}

	public LocalUser getLocalUser() {
		return user;
	}

	public void setUser(LocalUser user) {
		this.user = user;
	}

	public long getGagTime() {
		return gagTime;
	}

	public void setGagTime(long gagTime) {
		this.gagTime = gagTime;
	}

	/**
	 * Replaces both room views; the title row goes in first so every data row sits one index after
	 * its order in the input. Duplicate ids leave one summary in roomList but one display row
	 * each.
	 */
	public void initRoomList(List<RoomSummary> roomSummaries) {
    	roomList.clear();
    	roomItems.clear();
    	
    	roomItems.add(createRoomItemTitle());
    	
    	for(RoomSummary roomSummary:roomSummaries) {
    		roomList.put(roomSummary.getRoomId(), roomSummary);
    		Map<String,Object> m = createRoomItem(roomSummary);
    		roomItems.add(m);
    	}
    }
    
    /**
     * Rebuilds matchList and matchItems together, title row first, which sets up the index + 1
     * pairing the match methods rely on.
     */
    public void initMatchList(List<MatchCreationMessage> matchSummaries) {
    	matchList.clear();
    	matchItems.clear();
    	
    	matchItems.add(createMatchItemTitle());
    	
    	for(MatchCreationMessage matchSummary:matchSummaries) {
    		matchList.add(createMatchInfo(matchSummary));
    		Map<String,Object> m = createMatchItem(matchSummary);
    		matchItems.add(m);
    	}
    }
    
    /**
     * Appends a row at the end; an id already present replaces its summary but gains a second
     * display row.
     */
    public void addRoom(RoomSummary roomSummary) {
    	roomList.put(roomSummary.getRoomId(), roomSummary);
    	Map<String,Object> m = createRoomItem(roomSummary);

    	roomItems.add(m);
    }

    public void addMatch(MatchCreationMessage matchSummary) {
    	matchList.add(createMatchInfo(matchSummary));
    	Map<String,Object> m = createMatchItem(matchSummary);

    	matchItems.add(m);
    }

    /**
     * Applies each message to the stored summary and then to its display row. The result is true
     * only if some row changed, so messages carrying only user count, description or bet
     * properties return false.
     */
    public boolean updateRoom(List<RoomPropertyMessage> msgList) {
    	boolean updated = false;
    	for(RoomPropertyMessage msg:msgList) {
    		updateRoomSummary(msg);
    		updated |= updateRoomView(msg);
    	}
    	
    	return updated;
    }
    
	/**
	 * Messages for unknown room ids are ignored, as are property ids not listed below. Numeric
	 * properties go through Integer.parseInt, which throws NumberFormatException on a non-numeric
	 * value.
	 */
	private void updateRoomSummary(RoomPropertyMessage msg) {
		int roomId = msg.getRoomId();
		RoomSummary summary = roomList.get(roomId);
		if(summary != null) {
			List<RoomPropertyInfo> props = msg.getProps();
			// property ids: 1 user count, 2x advance player, 3x back player, 4 status, 5 type, 6 description, 7 bet
			for(RoomPropertyInfo prop:props) {
				int id = prop.getId();
				if(id == 1) {
					int userCount = Integer.parseInt(prop.getValue());
					summary.setUserCount(userCount);
				}
				else if(id == 21) {
					String alias = prop.getValue();
					summary.setPlayerAdvance(alias);
				}
				else if(id == 22) {
					summary.setPlayerAdvanceLevel(prop.getValue());
				}
				else if(id == 23) {
					int orgId = Integer.parseInt(prop.getValue());
					summary.setPlayerAdvanceOrg(orgId);
				}
				else if(id == 31) {
					String alias = prop.getValue();
					summary.setPlayerBack(alias);
				}
				else if(id == 32) {
					summary.setPlayerBackLevel(prop.getValue());
				}
				else if(id == 33) {
					int orgId = Integer.parseInt(prop.getValue());
					summary.setPlayerBackOrg(orgId);
				}
				else if(id == 4) {
					int status = Integer.parseInt(prop.getValue());
					summary.setStatus(status);
				}
				else if(id == 5) {
					int type = Integer.parseInt(prop.getValue());
					summary.setType(type);
				}
				else if(id == 6) {
					summary.setDescription(prop.getValue());
				}
				else if(id == 7) {
					int betStatus = Integer.parseInt(prop.getValue());
					summary.setBetStatus(betStatus);
				}
			}
		}
	}
	
	private boolean updateRoomView(RoomPropertyMessage msg) {
		boolean updated = false;
		int roomId = msg.getRoomId();
    	// Works on an array snapshot of the list; the maps in it are the same objects as in
    	// roomItems, so puts below change the displayed rows.
    	Map<String,Object>[] rooms = roomItems.toArray(new Map[0]);
    	// row 0 is the title row
    	for(int i=1;i<rooms.length;i++) {
    		Map<String,Object> m = rooms[i];
    		// Starting at 1 also keeps the title row's String room id out of this Integer cast,
    		// which would throw ClassCastException.
    		int rid = (Integer)m.get("grid_text_room_id");
    		if(rid == roomId) {
    			List<RoomPropertyInfo> props = msg.getProps();
    			for(RoomPropertyInfo prop:props) {
    				int id = prop.getId();
    				if(id == 21) {
    					String alias = prop.getValue();
    					// Same column swap as createRoomItem: for go the advance player shows in
    					// player2 and the back player in player1.
    					if(ServerConfig.CHESS_TYPE == ChessType.go) {
    						m.put("grid_text_player2", alias);
    					}
    					else {
    						m.put("grid_text_player1", alias);
    					}
    					updated = true;
    				}
    				else if(id == 31) {
    					String alias = prop.getValue();
    					if(ServerConfig.CHESS_TYPE == ChessType.go) {
    						m.put("grid_text_player1", alias);
    					}
    					else {
    						m.put("grid_text_player2", alias);
    					}
    					updated = true;
    				}
    				else if(id == 4) {
    					String statusStr = null;
    					int status = Integer.parseInt(prop.getValue());
    					// The default case maps any other status to the replay label, so statusStr
    					// is never null and an id 4 property always marks the row updated.
    					switch(status) {
    					case RoomStatus.GAME_READY:
    						statusStr = getResources().getString(R.string.status_ready);
    						break;
    					case RoomStatus.GAME_CONSULT:
    						statusStr = getResources().getString(R.string.status_play_consult);
    						break;
    					case RoomStatus.GAME:
    						statusStr = getResources().getString(R.string.status_play);
    						break;
    					case RoomStatus.GAME_OVER:
    						statusStr = getResources().getString(R.string.status_over);
    						break;
    					default:
    						statusStr = getResources().getString(R.string.status_replay);
    						break;
    					}
    					if(statusStr != null) {
    						updated = true;
    						m.put("grid_text_status", statusStr);
    					}
    				}
    				else if(id == 5) {
    					int roomType = Integer.parseInt(prop.getValue());
    					String typeStr = null;
    					// Only GRADE and FRIEND are mapped here; any other type leaves the type
    					// column and the result unchanged.
    					switch(roomType) {
    					case RoomType.GRADE:
    						typeStr = getResources().getString(R.string.room_grade);
    						break;
    					case RoomType.FRIEND:
    						typeStr = getResources().getString(R.string.room_friend);
    						break;
    					default:
    						break;
    					}
    					if(typeStr != null) {
    						updated = true;
    						m.put("grid_text_room_type", typeStr);
    					}
    				}
    			}
    		}
    	}
    	
    	return updated;
	}

    /**
     * Drops the summary even when no display row matches. Only the first row with the id is
     * removed; returns whether a row was removed.
     */
    public boolean removeRoom(int roomId) {
    	roomList.remove(roomId);
    	
    	Map<String,Object>[] rooms = roomItems.toArray(new Map[0]);
    	for(int i=1;i<rooms.length;i++) {
			int rid = (Integer)rooms[i].get("grid_text_room_id");
			if(rid == roomId) {
				// i indexes the snapshot, which has the same order as roomItems, so this removes
				// the matching row by position.
				roomItems.remove(i);
				return true;
			}
		}
    	return false;
	}

    /**
     * Finds the first match whose itemAction equals the argument and removes it from both lists;
     * returns false when none matches.
     */
    public boolean removeMatch(String itemAction) {
    	int index = -1;
    	for(int i=0;i<matchList.size();i++) {
    		LocalMatchInfo m = matchList.get(i);
    		if(m.getItemAction().equals(itemAction)) {
    			index = i;
    			break;
    		}
		}
    	if(index < 0) {
    		return false;
    	}
    	
		matchList.remove(index);
		// Offset by one for the title row, keeping matchItems aligned with matchList.
		matchItems.remove(index + 1);
		return true;
	}

    /**
     * count is a delta. The total is clamped at 0, so total 1 with count -3 gives 0. If the local
     * user is among userIds, registered becomes count > 0. Requires getLocalUser() to be non-null.
     */
    public boolean updateMatchUsers(String itemAction, int count, String... userIds) {
    	int index = -1;
    	for(int i=0;i<matchList.size();i++) {
    		LocalMatchInfo m = matchList.get(i);
    		if(m.getItemAction().equals(itemAction)) {
    			index = i;
    			break;
    		}
		}
    	if(index < 0) {
    		return false;
    	}
    	
    	LocalMatchInfo match = matchList.get(index);
    	
    	int total = match.getRegisterTotal() + count;
    	if(total < 0) {
    		total = 0;
    	}
    	match.setRegisterTotal(total);
    	
    	String localId = BasicApplication.getInstance().getLocalUser().getUserId();
    	// If any id equals the local user's, registered follows the sign of count, so a negative
    	// or zero delta unregisters.
    	for(String userId:userIds) {
        	if(localId.equals(userId)) {
        		match.setRegistered(count > 0);
        	}
    	}
    	
    	// The grid shows the clamped total, matching the stored value.
    	Map<String, Object> m = matchItems.get(index + 1);
    	m.put("grid_text_players", total);
    	return true;
	}

    /**
     * Updates a match's stage, turns and active flag, recomputes registrability during play, and
     * refreshes the status column. Returns false when no match has this itemAction.
     */
    public boolean updateMatchStage(String itemAction, int stage, int turns, boolean actived) {
    	int index = -1;
    	for(int i=0;i<matchList.size();i++) {
    		LocalMatchInfo m = matchList.get(i);
    		if(m.getItemAction().equals(itemAction)) {
    			index = i;
    			break;
    		}
		}
    	if(index < 0) {
    		return false;
    	}
    	
    	LocalMatchInfo match = matchList.get(index);
    	// Read before setActived overwrites it: during play, ELIMINATION_WHOLE and ENTER_MATCH
    	// matches stay registrable only if they were active before this update.
    	boolean theActived = match.isActived();
    	
    	match.setStage(stage);
    	// Turns are stored only when positive, though setMatchStatus below receives the raw value.
    	if(turns > 0) {
        	match.setTurns(turns);
    	}
    	match.setActived(actived);
    	
    	// PLAY_1 inclusive up to END exclusive; outside this band, and for other match types,
    	// registrable is left as it was.
    	if(stage >= MatchStage.PLAY_1 && stage < MatchStage.END) {
    		switch(match.getMatchType()) {
    		case MatchType.ELIMINATION_WHOLE:
    		case MatchType.ENTER_MATCH:
    			match.setRegistable(theActived);
    			break;
    		case MatchType.SWISS_SYSTEM:
    			match.setRegistable(false);
    			break;
    		}
    	}
    	
    	Map<String, Object> m = matchItems.get(index + 1);
    	setMatchStatus(stage, turns, actived, m);
    	
    	return true;
	}

	/**
	 * Returns the live list, so callers see later changes made here and changes they make show up
	 * here.
	 */
	public List<Map<String, Object>> getRoomItems() {
    	return roomItems;
    }
    
    public List<Map<String, Object>> getMatchItems() {
    	return matchItems;
    }
    
    public RoomSummary getRoomSummary(int roomId) {
		return roomList.get(roomId);
	}

    /**
     * Indexes matchList directly, without the title-row offset; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public LocalMatchInfo getMatchInfo(int index) {
		return matchList.get(index);
	}
    
    /**
     * Searches a snapshot and returns the first match with this itemAction, or null if none.
     */
    public LocalMatchInfo getMatchInfo(String itemAction) {
    	LocalMatchInfo[] matches = matchList.toArray(new LocalMatchInfo[0]);
    	for(LocalMatchInfo info:matches) {
    		if(info.getItemAction().equals(itemAction)) {
    			return info;
    		}
    	}
		return null;
	}
    
    public LocalUserTip getUserTip(String userId) {
		return userList.get(userId);
	}

    public void addUserTip(LocalUserTip tip) {
    	userList.put(tip.getUserId(), tip);
    }

    public void removeUserTip(String userId) {
    	userList.remove(userId);
    }

    public void clearUserList() {
    	userList.clear();
    }
    
	private Map<String, Object> createMatchItem(MatchCreationMessage matchSummary) {
		Map<String,Object> m = new HashMap<String,Object>();
		
    	int matchType = matchSummary.getMatchType();
    	String typeStr = null;
    	// SET_MATCH formats the maximum plays into its label; a match type not listed leaves the
    	// type column null.
    	switch(matchType) {
    	case MatchType.SET_MATCH:
    		typeStr = getResources().getString(R.string.labelSetMatch,matchSummary.getMaxPlays());
    		break;
    	case MatchType.ELIMINATION_INDIVIDUAL:
    		typeStr = getResources().getString(R.string.labelEliminationP);
    		break;
    	case MatchType.ELIMINATION_WHOLE:
    		typeStr = getResources().getString(R.string.labelEliminationG);
    		break;
    	case MatchType.ARENA_WHOLE:
    		typeStr = getResources().getString(R.string.labelArenaWhole);
    		break;
    	case MatchType.SWISS_SYSTEM:
    		typeStr = getResources().getString(R.string.labelSwiss);
    		break;
    	case MatchType.ENTER_MATCH:
    		typeStr = getResources().getString(R.string.labelEnter);
    		break;
    	}
    	
    	m.put("grid_text_match_type", typeStr);
    	m.put("grid_text_owner", matchSummary.getOwnerAlias());
    	m.put("grid_text_players", matchSummary.getRegisterTotal());
    	m.put("grid_text_match_name", matchSummary.getMatchName());

    	setMatchStatus(matchSummary.getStage(), matchSummary.getTurns(), matchSummary.isActived(), m);
    	
    	return m;
	}

	/**
	 * Splits stages into three bands: up to REGISTER shows registration open, END and beyond shows
	 * over, and anything between shows the in-progress label with turns formatted in, e.g. turns 3
	 * gives labelMatchOn with 3.
	 */
	private void setMatchStatus(int stage, int turns, boolean actived,
			Map<String, Object> m) {
		String status;
    	if(stage <= MatchStage.REGISTER) {
    		status = getResources().getString(R.string.labelRegOn);
    	}
    	else if(stage >= MatchStage.END) {
    		status = getResources().getString(R.string.labelMatchOver);
    	}
    	else {
        	status = getResources().getString(R.string.labelMatchOn, turns);
    	}
    	m.put("grid_text_match_status", status);
	}

    /**
     * Copies every field of the creation message into a new mutable match record that the update
     * methods then change.
     */
    private LocalMatchInfo createMatchInfo(MatchCreationMessage msg) {
    	LocalMatchInfo info = new LocalMatchInfo();
    	
    	info.setActived(msg.isActived());
    	info.setDescription(msg.getDescription());
    	info.setItemAction(msg.getItemAction());
    	info.setMatchName(msg.getMatchName());
    	info.setMatchType(msg.getMatchType());
    	info.setMaxPlays(msg.getMaxPlays());
    	info.setNote(msg.getNote());
    	info.setOwnerAlias(msg.getOwnerAlias());
    	info.setRegistable(msg.isRegistable());
    	info.setRegistered(msg.isRegistered());
    	info.setRegisterTotal(msg.getRegisterTotal());
    	info.setStage(msg.getStage());
    	info.setTeamCount(msg.getTeamCount());
    	info.setTurns(msg.getTurns());
    	
    	return info;
    }
    
	/**
	 * Builds one display row. TEACHING and LIVE rooms pick their own status labels; other types
	 * fall through to the generic game status mapping. An unlisted room type gives an empty type
	 * string.
	 */
	private Map<String, Object> createRoomItem(RoomSummary roomSummary) {
    	Map<String,Object> m = new HashMap<String,Object>();
    	
    	m.put("grid_text_room_id", roomSummary.getRoomId());
    	if(ServerConfig.CHESS_TYPE == ChessType.go) {
        	m.put("grid_text_player1", roomSummary.getPlayerBack());
        	m.put("grid_text_player2", roomSummary.getPlayerAdvance());
    	}
    	else {
        	m.put("grid_text_player1", roomSummary.getPlayerAdvance());
        	m.put("grid_text_player2", roomSummary.getPlayerBack());
    	}
    	
    	int roomType = roomSummary.getType();
    	int status = roomSummary.getStatus();
    	
    	String typeStr = "";
    	String statusStr = null;
    	
    	switch(roomType) {
    	case RoomType.TEACHING:
    		typeStr = getResources().getString(R.string.room_teaching);
    		if(status == RoomStatus.TEACHING_OVER) {
        		statusStr = getResources().getString(R.string.status_over);
        	}
    		else {
        		statusStr = getResources().getString(R.string.status_teaching);
        	}
    		break;
    	case RoomType.GRADE:
    		typeStr = getResources().getString(R.string.room_grade);
    		break;
    	case RoomType.FRIEND:
    		typeStr = getResources().getString(R.string.room_friend);
    		break;
    	case RoomType.LIVE:
    		typeStr = getResources().getString(R.string.room_live);
    		if(status == RoomStatus.LIVE_OVER) {
        		statusStr = getResources().getString(R.string.status_over);
        	}
    		else if(status == RoomStatus.LIVE_READY) {
        		statusStr = getResources().getString(R.string.status_ready);
        	}
    		else {
        		statusStr = getResources().getString(R.string.status_live);
        	}
    		break;
    	case RoomType.MATCH:
    		typeStr = getResources().getString(R.string.room_match);
    		break;
    	}
    	
    	// Reached for every room type except TEACHING and LIVE, which always set a status above.
    	if(statusStr == null) {
        	switch(status) {
        	case RoomStatus.GAME_READY:
        		statusStr = getResources().getString(R.string.status_ready);
        		break;
        	case RoomStatus.GAME_CONSULT:
        		statusStr = getResources().getString(R.string.status_play_consult);
        		break;
        	case RoomStatus.GAME:
        		statusStr = getResources().getString(R.string.status_play);
        		break;
        	case RoomStatus.GAME_OVER:
        		statusStr = getResources().getString(R.string.status_over);
        		break;
        	default:
        		statusStr = getResources().getString(R.string.status_replay);
        		break;
        	}
    	}
    	
    	m.put("grid_text_room_type", typeStr);
    	m.put("grid_text_status", statusStr);
    	
		return m;
	}

	/**
	 * Header row: player1 is headed red for cchess and white otherwise, player2 always black. Its
	 * room id is a String, unlike data rows.
	 */
	private Map<String, Object> createRoomItemTitle() {
    	Map<String,Object> item = new HashMap<String,Object>();
    	
    	item.put("grid_text_room_id", getResources().getString(R.string.room_id));
    	item.put("grid_text_room_type", getResources().getString(R.string.room_type));
    	if(ServerConfig.CHESS_TYPE == ChessType.cchess) {
    		item.put("grid_text_player1", getResources().getString(R.string.red_alias));
    	}
    	else {
    		item.put("grid_text_player1", getResources().getString(R.string.white_alias));
    	}
    	item.put("grid_text_player2", getResources().getString(R.string.black_alias));
    	item.put("grid_text_status", getResources().getString(R.string.status));
    	
    	return item;
	}

    private Map<String, Object> createMatchItemTitle() {
    	Map<String,Object> item = new HashMap<String,Object>();
    	
    	item.put("grid_text_match_type", getResources().getString(R.string.labelMatchType));
    	item.put("grid_text_owner", getResources().getString(R.string.labelMatchOwner));
    	item.put("grid_text_match_name", getResources().getString(R.string.labelMatchName));
    	item.put("grid_text_players", getResources().getString(R.string.labelMatchPlayers));
    	item.put("grid_text_match_status", getResources().getString(R.string.labelMatchStatus));
    	
    	return item;
	}

	/**
	 * Cancels any running heartbeat first so only one is active, resets the counter, then runs
	 * runner at once and every 60 seconds after.
	 */
	public void startHeartBeat(Runnable runner) {
		if(heartBeatFuture != null) {
			heartBeatFuture.cancel(true);
		}
    	heartBeat = 0;
		heartBeatFuture = ThreadUtil.scheduleAtFixedRate(runner, 0L, 60L, TimeUnit.SECONDS);
	}

	/**
	 * Safe to call repeatedly; clearing the handle stops a later start from cancelling the
	 * finished task again.
	 */
	public void stopHeartBeat() {
		if(heartBeatFuture != null) {
			heartBeatFuture.cancel(true);
			heartBeatFuture = null;
		}
	}

	public int getHeartBeat() {
		return heartBeat;
	}

	public void setHeartBeat(int heartBeat) {
		this.heartBeat = heartBeat;
	}
	
}
