package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 普通落子返回
 * 
 */
@ANNType(DtGoGmGStone.class)
public class DtGoGmGStone {
	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * public String userid; 用户Id
	 */
    @ANNString(id = 2)
	private String userid;
	
    /**
	 * public int rmtm; 用户读秒前的剩余时间
	 */
    @ANNInteger(id = 3)
	private int rmtm;
	
	/**
	 * public int rmsct; 用户剩余的读秒时间
	 */
    @ANNInteger(id = 4)
	private int rmsct;
	
    /**
     * Nested position under id 5. Unlike the other fields, it stays null until set.
     */
    @ANNSequence(id=5)
    private DtGoStnPosition position;
    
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
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @return the rmtm
	 */
	public int getRmtm() {
		// rmtm is the time left before the countdown and rmsct the countdown left. They are sent
		// together per move, and neither is checked for sign.
		return rmtm;
	}
	/**
	 * @param rmtm the rmtm to set
	 */
	public void setRmtm(int rmtm) {
		this.rmtm = rmtm;
	}
	/**
	 * @return the rmsct
	 */
	public int getRmsct() {
		return rmsct;
	}
	/**
	 * @param rmsct the rmsct to set
	 */
	public void setRmsct(int rmsct) {
		this.rmsct = rmsct;
	}
	public DtGoStnPosition getPosition() {
		// Null until set, so check it before reading from it.
		return position;
	}
	public void setPosition(DtGoStnPosition position) {
		this.position = position;
	}
	
}
