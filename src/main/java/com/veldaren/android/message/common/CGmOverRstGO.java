/*
 * Reports the end of a Go game with the room number, the winner and a win description, tagged ids
 * 1 to 3. Both winner and description are Strings.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 围棋对局结束结果
 */
@ANNType (CGmOverRstGO.class)
public class CGmOverRstGO {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;
	
	/** 胜利者 **/
	@ANNString(id = 2)
	private String winner;
	
	/** 胜利信息 **/
	@ANNString(id = 3)
	private String winscore;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// Returns null until set. The winner is a String here, not an int as in the ordinary result
	// message.
	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	public String getWinscore() {
		return winscore;
	}

	public void setWinscore(String winscore) {
		this.winscore = winscore;
	}
}
