/*
 * Bundles one room's state into a single reply: room and match identifiers, each player's id,
 * name, level and score, their clocks and counters, time settings, the result, and lists for the
 * move record and the users. Each of the 35 fields is tagged by an ANN annotation with a unique id
 * from 1 to 35, and the accessors only read or write that one field. Fields for the first player
 * are prefixed first and those for the second last, so every per-player value comes as a matched
 * pair. Several fields start with non-zero or non-null defaults, and a reader sees those defaults
 * until a setter overwrites them.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.gmgo.DtGoStnPosition;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 加入赛果围棋比赛房间返回
 */
@ANNType(GJoinMatchRoomResponse.class)
public class GJoinMatchRoomResponse {
	
	/** 房间ID **/
	@ANNInteger(id = 1)
	private int roomId;
	
	/** 唯一标识 **/
	@ANNString(id = 2)
	private String itemAction;
	
	/** 比赛ID **/
	@ANNString(id = 3)
	private String playAction;
	
	/** 第一个玩家的用户ID **/
	@ANNString(id = 4)
	private String firstUserId = "";
	
	/** 第一个玩家的游戏昵称 **/
	@ANNString(id = 5)
	private String firstAlias = "";
	
	/** 第一个玩家的段位 **/
	@ANNInteger(id = 6)
	private int firstLevel;
	
	/** 第一个玩家的级别分 **/
	@ANNInteger(id = 7)
	private int firstScore;
	
	/** 第二个玩家的用户ID **/
	@ANNString(id = 8)
	private String lastUserId = "";
	
	/** 第二个玩家的游戏昵称 **/
	@ANNString(id = 9)
	private String lastAlias = "";
	
	/** 第二个玩家的段位 **/
	@ANNInteger(id = 10)
	private int lastLevel;
	
	/** 第二个玩家的级别分 **/
	@ANNInteger(id = 11)
	private int lastScore;

	/** 第一个玩家是否先手 **/
	@ANNBoolean(id = 12)
	private boolean firstPriority;
	
	/** 第一个玩家是否已托管 **/
	@ANNBoolean(id = 13)
	private boolean firstTerminated;

	/** 第二个玩家是否已托管 **/
	@ANNBoolean(id = 14)
	private boolean lastTerminated;
	
	/** 第一个玩家剩余用时 **/
	@ANNInteger(id = 15)
	private int firstRemainTime;
	
	/** 第二个玩家剩余用时 **/
	@ANNInteger(id = 16)
	private int lastRemainTime;
	
	/** 第一个玩家读秒次数 **/
	@ANNInteger(id = 17)
	private int firstSecCount;

	/** 第二个玩家读秒次数 **/
	@ANNInteger(id = 18)
	private int lastSecCount;

	/** 第一个玩家超时次数 **/
	@ANNInteger(id = 19)
	private int firstTerminationCount;
	
	/** 第二个玩家超时次数 **/
	@ANNInteger(id = 20)
	private int lastTerminationCount;

	/** 第一个玩家要求和棋次数 **/
	@ANNInteger(id = 21)
	private int firstDrawCount;
	
	/** 第二个玩家要求和棋次数 **/
	@ANNInteger(id = 22)
	private int lastDrawCount;

	/**
	 * 下一手颜色
	 */
	@ANNInteger(id = 23)
	private int nextColor;
	
	/** 比赛结果 **/
	@ANNInteger(id = 24)
	private int status;
	
	/** 赢家 **/
	@ANNInteger(id = 25)
	private int winner = -1;
	
	/** 比分 **/
	@ANNString(id = 26)
	private String score = "";
	
	/** 是否为加时 **/
	@ANNBoolean(id = 27)
	private boolean extra;
	
	/** 基本用时 **/
	@ANNInteger(id = 28)
	private int baseTime;
	
	/** 每手时限 **/
	@ANNInteger(id = 29)
	private int stepTime;

	/** 读秒时间 **/
	@ANNInteger(id = 30)
	private int secTime;

	/** 读秒次数 **/
	@ANNInteger(id = 31)
	private int secCount;

	/** 算点 **/
	@ANNBoolean(id = 32)
	private boolean calculable;
	
	/**
	 * This int, goroad, takes id 33, between the calculable flag and the stone list, and reads 0
	 * until set. Its accessors sit last in the class, which has no effect on its id because the id
	 * comes from this annotation.
	 */
	@ANNInteger(id = 33)
	private int goroad;
	
	/** 步数 **/
	@ANNSequenceOf(id = 34, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> stoneRecord;
	
	/** 用户列表 **/
	@ANNSequenceOf(id = 35, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public String getPlayAction() {
		return playAction;
	}

	public void setPlayAction(String playAction) {
		this.playAction = playAction;
	}

	/**
	 * Returns the empty string, not null, until a setter runs; the setter also accepts null, after
	 * which this returns null.
	 */
	public String getFirstUserId() {
		return firstUserId;
	}

	public void setFirstUserId(String firstUserId) {
		this.firstUserId = firstUserId;
	}

	public String getFirstAlias() {
		return firstAlias;
	}

	public void setFirstAlias(String firstAlias) {
		this.firstAlias = firstAlias;
	}

	public int getFirstLevel() {
		return firstLevel;
	}

	public void setFirstLevel(int firstLevel) {
		this.firstLevel = firstLevel;
	}

	public int getFirstScore() {
		return firstScore;
	}

	public void setFirstScore(int firstScore) {
		this.firstScore = firstScore;
	}

	/**
	 * Has the same empty-string default as the first player's id, so when neither has been set
	 * both read as "" and compare equal.
	 */
	public String getLastUserId() {
		return lastUserId;
	}

	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}

	public String getLastAlias() {
		return lastAlias;
	}

	public void setLastAlias(String lastAlias) {
		this.lastAlias = lastAlias;
	}

	public int getLastLevel() {
		return lastLevel;
	}

	public void setLastLevel(int lastLevel) {
		this.lastLevel = lastLevel;
	}

	public int getLastScore() {
		return lastScore;
	}

	public void setLastScore(int lastScore) {
		this.lastScore = lastScore;
	}

	/**
	 * False covers both the unset default and an explicit false, since a primitive boolean cannot
	 * tell them apart.
	 */
	public boolean isFirstPriority() {
		return firstPriority;
	}

	public void setFirstPriority(boolean firstPriority) {
		this.firstPriority = firstPriority;
	}

	public boolean isFirstTerminated() {
		return firstTerminated;
	}

	public void setFirstTerminated(boolean firstTerminated) {
		this.firstTerminated = firstTerminated;
	}

	public boolean isLastTerminated() {
		return lastTerminated;
	}

	public void setLastTerminated(boolean lastTerminated) {
		this.lastTerminated = lastTerminated;
	}

	/**
	 * Remaining time is a plain int with no unit fixed by this code; 0 is both the default and a
	 * value the setter can store.
	 */
	public int getFirstRemainTime() {
		return firstRemainTime;
	}

	public void setFirstRemainTime(int firstRemainTime) {
		this.firstRemainTime = firstRemainTime;
	}

	public int getLastRemainTime() {
		return lastRemainTime;
	}

	public void setLastRemainTime(int lastRemainTime) {
		this.lastRemainTime = lastRemainTime;
	}

	public int getFirstSecCount() {
		return firstSecCount;
	}

	public void setFirstSecCount(int firstSecCount) {
		this.firstSecCount = firstSecCount;
	}

	public int getLastSecCount() {
		return lastSecCount;
	}

	public void setLastSecCount(int lastSecCount) {
		this.lastSecCount = lastSecCount;
	}

	public int getFirstTerminationCount() {
		return firstTerminationCount;
	}

	public void setFirstTerminationCount(int firstTerminationCount) {
		this.firstTerminationCount = firstTerminationCount;
	}

	public int getLastTerminationCount() {
		return lastTerminationCount;
	}

	public void setLastTerminationCount(int lastTerminationCount) {
		this.lastTerminationCount = lastTerminationCount;
	}

	public int getFirstDrawCount() {
		return firstDrawCount;
	}

	public void setFirstDrawCount(int firstDrawCount) {
		this.firstDrawCount = firstDrawCount;
	}

	public int getLastDrawCount() {
		return lastDrawCount;
	}

	public void setLastDrawCount(int lastDrawCount) {
		this.lastDrawCount = lastDrawCount;
	}

	public int getNextColor() {
		return nextColor;
	}

	public void setNextColor(int nextColor) {
		this.nextColor = nextColor;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Starts at -1 rather than 0, so a fresh object reports -1 until a setter stores another
	 * value; only that default lets a reader tell the initial state from a stored 0.
	 */
	public int getWinner() {
		return winner;
	}

	public void setWinner(int winner) {
		this.winner = winner;
	}

	/**
	 * The score here is text and defaults to the empty string, unlike each player's int score,
	 * which defaults to 0.
	 */
	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * The extra flag uses id 27 here, while JoinMatchRoomResponse gives a field of the same name
	 * id 13, so the ids differ between the two message types.
	 */
	public boolean isExtra() {
		return extra;
	}

	public void setExtra(boolean extra) {
		this.extra = extra;
	}

	public int getBaseTime() {
		return baseTime;
	}

	public void setBaseTime(int baseTime) {
		this.baseTime = baseTime;
	}

	public int getStepTime() {
		return stepTime;
	}

	public void setStepTime(int stepTime) {
		this.stepTime = stepTime;
	}

	public int getSecTime() {
		return secTime;
	}

	public void setSecTime(int secTime) {
		this.secTime = secTime;
	}

	public int getSecCount() {
		return secCount;
	}

	public void setSecCount(int secCount) {
		this.secCount = secCount;
	}

	public boolean isCalculable() {
		return calculable;
	}

	public void setCalculable(boolean calculable) {
		this.calculable = calculable;
	}

	/**
	 * Returns the stored list reference itself, not a copy, and null until the setter is called;
	 * changes a caller makes to the returned list show in this object.
	 */
	public List<DtGoStnPosition> getStoneRecord() {
		return stoneRecord;
	}

	/**
	 * Stores the given reference with no copy, so a caller that keeps and later mutates its list
	 * also changes this record.
	 */
	public void setStoneRecord(List<DtGoStnPosition> stoneRecord) {
		this.stoneRecord = stoneRecord;
	}

	/**
	 * Like the stone record, this is null until set and is shared by reference with whoever set
	 * it.
	 */
	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	public int getGoroad() {
		return goroad;
	}

	public void setGoroad(int goroad) {
		this.goroad = goroad;
	}

}
