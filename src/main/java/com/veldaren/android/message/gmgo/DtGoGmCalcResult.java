package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局结束计算结果
 * 
 */
@ANNType(DtGoGmCalcResult.class)
public class DtGoGmCalcResult {
	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * public String winner; 赢家id
	 */
    @ANNString(id = 2)
	private String winner;
	
	/**
	 * public String winscr; 赢的多少目
	 */
    @ANNString(id = 3)
	private String winscr;
	
	/**
	 * @return the roomid
	 */
	public int getRoomid() {
		return roomid;
	}
	/**
	 * @param roomid the roomid to set
	 */
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	/**
	 * @return the winner
	 */
	public String getWinner() {
		// Winner id, null until set. Nothing checks that it matches either player.
		return winner;
	}
	/**
	 * @param winner the winner to set
	 */
	public void setWinner(String winner) {
		this.winner = winner;
	}
	/**
	 * @return the winscr
	 */
	public String getWinscr() {
		// The margin is held as a String, not a number, so callers must parse it before doing
		// arithmetic.
		return winscr;
	}
	/**
	 * @param winscr the winscr to set
	 */
	public void setWinscr(String winscr) {
		this.winscr = winscr;
	}
}
