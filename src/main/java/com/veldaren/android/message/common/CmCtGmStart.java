/*
 * Starts a game in a room. It carries a unique game sequence id, the user who moves first, the
 * attached-game flag, four timing values, a flag allowing one side to ask for a judgement, and the
 * Go rule. The ten fields are tagged ids 1 through 10 in declaration order, and the accessors
 * follow that same order.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局开始
 */
@ANNType (CmCtGmStart.class)
public class CmCtGmStart {
	/** 房间号 **/
	@ANNInteger(id = 1)
	private int roomid;

	/** 唯一对局序列号 **/
	@ANNString(id = 2)
	private String gmseqid;

	/** 先走的用户号 **/
	@ANNString(id = 3)
	private String firstusid;

	/** 是否关联对局 **/
	@ANNBoolean(id = 4)
	private boolean blattachgm;

	/** 总时间 **/
	@ANNInteger(id = 5)
	private int timeall;

	/** 单步时间 **/
	@ANNInteger(id = 6)
	private int timestep;

	/** 读秒时间 **/
	@ANNInteger(id = 7)
	private int timesecond;

	/** 读秒次数**/
	@ANNInteger(id = 8)
	private int timesecondcount;

	/** 可以单方做判断 **/
	@ANNBoolean(id = 9)
	private boolean blcansysjudge;

	/** 围棋规则 **/
	@ANNInteger(id = 10)
	private int goroad;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	// gmseqid and firstusid are null until set. The sequence id is described as unique, but this
	// class does not enforce that.
	public String getGmseqid() {
		return gmseqid;
	}

	public void setGmseqid(String gmseqid) {
		this.gmseqid = gmseqid;
	}

	public String getFirstusid() {
		return firstusid;
	}

	public void setFirstusid(String firstusid) {
		this.firstusid = firstusid;
	}

	public boolean isBlattachgm() {
		return blattachgm;
	}

	public void setBlattachgm(boolean blattachgm) {
		this.blattachgm = blattachgm;
	}

	// The four timing fields correspond to the total, per-step, countdown and countdown-count
	// times in the consultation message, under shorter names.
	public int getTimeall() {
		return timeall;
	}

	public void setTimeall(int timeall) {
		this.timeall = timeall;
	}

	public int getTimestep() {
		return timestep;
	}

	public void setTimestep(int timestep) {
		this.timestep = timestep;
	}

	public int getTimesecond() {
		return timesecond;
	}

	public void setTimesecond(int timesecond) {
		this.timesecond = timesecond;
	}

	public int getTimesecondcount() {
		return timesecondcount;
	}

	public void setTimesecondcount(int timesecondcount) {
		this.timesecondcount = timesecondcount;
	}

	public boolean isBlcansysjudge() {
		return blcansysjudge;
	}

	public void setBlcansysjudge(boolean blcansysjudge) {
		this.blcansysjudge = blcansysjudge;
	}

	public int getGoroad() {
		return goroad;
	}

	public void setGoroad(int goroad) {
		this.goroad = goroad;
	}
}
