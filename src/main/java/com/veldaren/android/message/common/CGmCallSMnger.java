/*
 * Carries a management operation for one room: the room number, the acting user's id, an operation
 * type and a text description of it. The four fields are tagged with annotation ids 1 to 4. The
 * getters and setters store and return the values without any checks.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 管理操作
 */
@ANNType (CGmCallSMnger.class)
public class CGmCallSMnger {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;

	/** 操作用户ID**/
	@ANNString(id = 2)
	private String userid;

	/** 操作类型 **/
	@ANNInteger(id = 3)
	private int calltype;

	/** 操作描述 **/
	@ANNString(id = 4)
	private String calldsc;

	// Returns 0 until setRoomid is called, because the int field is never initialised.
	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getCalltype() {
		return calltype;
	}

	public void setCalltype(int calltype) {
		this.calltype = calltype;
	}

	public String getCalldsc() {
		return calldsc;
	}

	public void setCalldsc(String calldsc) {
		this.calldsc = calldsc;
	}
}
