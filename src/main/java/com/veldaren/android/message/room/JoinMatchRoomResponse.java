/*
 * Describes joining a match room in fifteen fields: room and match identifiers, each player's id,
 * name, level and score, a delay, two flags and a user list. Each ANN annotation gives a unique id
 * from 1 to 15, and the getters and setters copy values with no checks. Both players' id and name
 * strings start as empty strings, while the other strings and the list start null.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 加入赛果比赛房间响应消息
 */
@ANNType(JoinMatchRoomResponse.class)
public class JoinMatchRoomResponse {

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

	/** 随机等待时限 **/
	@ANNInteger(id = 12)
	private int delay;

	/** 是否加时 **/
	@ANNBoolean(id = 13)
	private boolean extra;

	/** 是否允许放弃 **/
	@ANNBoolean(id = 14)
	private boolean cancelable;

	/** 用户列表 **/
	@ANNSequenceOf(id = 15, type = String.class)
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
	 * Returns "" rather than null until set, which matches the same field's default in
	 * GJoinMatchRoomResponse.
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
	 * Ids 1 to 11 match GJoinMatchRoomResponse field for field, but from 12 on the two classes
	 * part: id 12 is this int delay here and the first-priority boolean there, so the same id does
	 * not name the same field past 11.
	 */
	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public boolean isExtra() {
		return extra;
	}

	public void setExtra(boolean extra) {
		this.extra = extra;
	}

	/**
	 * Reads false both by default and after an explicit false; the primitive type keeps no
	 * separate unset state.
	 */
	public boolean isCancelable() {
		return cancelable;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * Returns the stored reference with no copy, or null until set.
	 */
	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

}
