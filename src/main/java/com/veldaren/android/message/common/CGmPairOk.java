/*
 * Announces a successful match in a room. It names the initiating user and the challenged user by
 * id string and carries a flag saying whether the game may be upgraded. The fields carry ids 1 to
 * 4.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对弈匹配成功消息
 */
@ANNType (CGmPairOk.class)
public class CGmPairOk {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;
	
	/** 主动发起人 **/
	@ANNString(id = 2)
	private String userowner;
	
	/** 被挑战者 **/
	@ANNString(id = 3)
	private String userchallenge;
	
	/** 是否可升级对局 **/
	@ANNBoolean(id = 4)
	private boolean canupgrdgm;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// Both user ids are null until set. Nothing here checks that the initiator and the challenged
	// user differ.
	public String getUserowner() {
		return userowner;
	}

	public void setUserowner(String userowner) {
		this.userowner = userowner;
	}

	public String getUserchallenge() {
		return userchallenge;
	}

	public void setUserchallenge(String userchallenge) {
		this.userchallenge = userchallenge;
	}

	// Reads false when the flag was never set.
	public boolean isCanupgrdgm() {
		return canupgrdgm;
	}

	public void setCanupgrdgm(boolean canupgrdgm) {
		this.canupgrdgm = canupgrdgm;
	}
	
}
