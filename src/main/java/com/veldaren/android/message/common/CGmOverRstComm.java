/*
 * Reports the end of an ordinary game with the room number, the winner as an int and a free-text
 * win description, tagged ids 1 to 3.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 普通对局结束结果
 */
@ANNType (CGmOverRstComm.class)
public class CGmOverRstComm {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;
	
	/** 胜利者 **/
	@ANNInteger(id = 2)
	private int winner;
	
	/** 胜利信息 **/
	@ANNString(id = 3)
	private String winscore;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// Here the winner is an int, unlike in the Go result message, where it is a String.
	public int getWinner() {
		return winner;
	}

	public void setWinner(int winner) {
		this.winner = winner;
	}

	public String getWinscore() {
		return winscore;
	}

	public void setWinscore(String winscore) {
		this.winscore = winscore;
	}
}
