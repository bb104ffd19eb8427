/*
 * Carries a guess about who plays first in a room: an odd-or-even choice plus a question flag,
 * tagged ids 1 to 3.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 先后手猜测
 */
@ANNType (CmCtGuessSD.class)
public class CmCtGuessSD {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;

	/** 单双号 true-单 false-双 **/
	@ANNBoolean(id = 2)
	private boolean blsingle;

	/** 问答 **/
	@ANNBoolean(id = 3)
	private boolean blquest;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// Because false is the boolean default, a message whose flag was never set reads as an even
	// guess.
	public boolean isBlsingle() {
		return blsingle;
	}

	public void setBlsingle(boolean blsingle) {
		this.blsingle = blsingle;
	}

	public boolean isBlquest() {
		return blquest;
	}

	public void setBlquest(boolean blquest) {
		this.blquest = blquest;
	}

}
