/*
 * Signals readiness for a game in a room. It carries a timing discount value and a flag saying
 * whether the game is attached, tagged ids 1 to 3.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局准备：是否关联对局
 */
@ANNType (CmCtGmReady.class)
public class CmCtGmReady {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;

	/** 对局计时折扣 **/
	@ANNInteger(id = 2)
	private int gmtmdiscount;

	/** 是否关联对局 **/
	@ANNBoolean(id = 3)
	private boolean attachgm;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// The discount is a raw int. How it changes the game time is not defined in this class.
	public int getGmtmdiscount() {
		return gmtmdiscount;
	}

	public void setGmtmdiscount(int gmtmdiscount) {
		this.gmtmdiscount = gmtmdiscount;
	}

	public boolean isAttachgm() {
		return attachgm;
	}

	public void setAttachgm(boolean attachgm) {
		this.attachgm = attachgm;
	}
}
