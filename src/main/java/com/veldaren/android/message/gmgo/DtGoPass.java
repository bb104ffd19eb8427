package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 用户过一手
 * 
 */
@ANNType(DtGoPass.class)
public class DtGoPass {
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
	 * private int remtmall; 用户过手后剩余总时间
	 */
    @ANNInteger(id = 3)
	private int remtmall;
	
	/**
	 * private int remtmsct; 用户过手后剩余读秒时间
	 */
    @ANNInteger(id = 4)
	private int remtmsct;

	/**
	 * @return the roomid
	 */
	public int getRoomid() {
		// Ids here run 1 to 4 in declaration order. DtGoPassLkOn holds the same four fields under
		// different ids.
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
	 * @return the remtmall
	 */
	public int getRemtmall() {
		// Total time left after the pass. The setter stores any int unchanged, negatives included.
		return remtmall;
	}

	/**
	 * @param remtmall the remtmall to set
	 */
	public void setRemtmall(int remtmall) {
		this.remtmall = remtmall;
	}

	/**
	 * @return the remtmsct
	 */
	public int getRemtmsct() {
		// Countdown time left after the pass. It reads 0 when unset.
		return remtmsct;
	}

	/**
	 * @param remtmsct the remtmsct to set
	 */
	public void setRemtmsct(int remtmsct) {
		this.remtmsct = remtmsct;
	}
	
}
