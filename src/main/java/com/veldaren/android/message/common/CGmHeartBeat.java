/*
 * Periodic in-game heartbeat for one user in one room. It reports the total time and the time left
 * on the last step as two ints, tagged ids 3 and 4 after the room number and user id.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局心跳：用户的对局状态和计时器状态(总时间和最后操作步骤的剩余时间)
 */
@ANNType (CGmHeartBeat.class)
public class CGmHeartBeat {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;

	/** 用户ID**/
	@ANNString(id = 2)
	private String userid;

	/** 总时间 **/
	@ANNInteger(id = 3)
	private int timeall;

	/** 操作时间 **/
	@ANNInteger(id = 4)
	private int timesct;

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

	public int getTimeall() {
		return timeall;
	}

	public void setTimeall(int timeall) {
		this.timeall = timeall;
	}

	// The step time is the remaining time of the last operation, per the class comment. Its unit
	// is not fixed here.
	public int getTimesct() {
		return timesct;
	}

	public void setTimesct(int timesct) {
		this.timesct = timesct;
	}
}
