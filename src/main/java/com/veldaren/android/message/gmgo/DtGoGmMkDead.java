package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

/**
 * 标记死子/活子 (sent and relayed under 803, 808 and the 5107/5109 codes)
 */
@ANNType(DtGoGmMkDead.class)
public class DtGoGmMkDead {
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

	public DtGoStnPosition getPosition() {
		return position;
	}

	public void setPosition(DtGoStnPosition position) {
		this.position = position;
	}
}
