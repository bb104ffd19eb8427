/*
 * Body of a live-broadcast stone placement: the room id plus one nested position holding the point
 * and colour.
 */
package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

/**
 * 直播落子 (1124)
 */
@ANNType(DtGoBocGoStone.class)
public class DtGoBocGoStone {
	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;

	/**
	 * public DtGoStnPosition position; 棋子位置, null until set
	 */
    @ANNSequence(id = 2)
	private DtGoStnPosition position;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	/**
	 * Returns the nested position as decoded; check it for null before reading px, py or col.
	 */
	public DtGoStnPosition getPosition() {
		return position;
	}

	public void setPosition(DtGoStnPosition position) {
		this.position = position;
	}
}
