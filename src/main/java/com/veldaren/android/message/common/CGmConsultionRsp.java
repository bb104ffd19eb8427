/*
 * Answers a consultation with a result code and the room number, tagged ids 1 and 2. The values of
 * the result code are not interpreted in this class.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 *  对局咨询应答
 */
@ANNType (CGmConsultionRsp.class)
public class CGmConsultionRsp {
	/** 请求结果 **/
	@ANNInteger(id = 1)
	private int rspresult;
	
	/** 房间号 **/
	@ANNInteger(id = 2)
	private int roomid;
	
	public int getRspresult() {
		return rspresult;
	}
	public void setRspresult(int rspresult) {
		this.rspresult = rspresult;
	}
	public int getRoomid() {
		return roomid;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	
}
