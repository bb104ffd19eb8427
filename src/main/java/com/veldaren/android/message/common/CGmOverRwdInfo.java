/*
 * Lists what a single finished game awarded in a room: a reward type plus counts of trophies and
 * medals. These are tagged ids 2 to 4, after the room number at id 1.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局获得勋章、奖杯信息
 */
@ANNType (CGmOverRwdInfo.class)
public class CGmOverRwdInfo {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;
	
	/** 单局获得奖励 **/
	@ANNInteger(id = 2)
	private int rsttype;
	
	/** 单局获得奖杯数量 **/
	@ANNInteger(id = 3)
	private int countcop;
	
	/** 单局获得勋章数量 **/
	@ANNInteger(id = 4)
	private int countdmd;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getRsttype() {
		return rsttype;
	}

	public void setRsttype(int rsttype) {
		this.rsttype = rsttype;
	}

	// Both counts are ints with no lower bound enforced, and they read 0 when never set.
	public int getCountcop() {
		return countcop;
	}

	public void setCountcop(int countcop) {
		this.countcop = countcop;
	}

	public int getCountdmd() {
		return countdmd;
	}

	public void setCountdmd(int countdmd) {
		this.countdmd = countdmd;
	}
}
