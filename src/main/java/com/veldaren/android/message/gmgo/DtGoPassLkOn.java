package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 联机过手
 * 
 */
@ANNType(DtGoPassLkOn.class)
public class DtGoPassLkOn {
	
	//	int		roomid	房间Id
	@ANNInteger(id = 1)
	private int roomid;
	
	//	String	userid	用户id
	@ANNString(id = 4)
	private String userid;
	
	//	int		remtmall	剩余总时间	过手后的剩余总时间
	@ANNInteger(id = 2)
	private int remtmall;
	
	//	int		remtmsct	剩余读秒时间	过手后剩余读秒时间
	@ANNInteger(id = 3)
	private int remtmsct;
	/**
	 * @return the roomid
	 */
	public int getRoomid() {
		// roomid keeps id 1, the same as in DtGoPass. The other fields are numbered differently.
		return roomid;
	}
	/**
	 * @param roomid the roomid to set
	 */
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	/**
	 * @return the remtmall
	 */
	public int getRemtmall() {
		// Total time left after the pass, with no sign check.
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
		return remtmsct;
	}
	/**
	 * @param remtmsct the remtmsct to set
	 */
	public void setRemtmsct(int remtmsct) {
		this.remtmsct = remtmsct;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		// userid is tagged id 4 though declared second, while remtmall and remtmsct hold 2 and 3.
		// Keep these ids if the fields are moved.
		return userid;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
}
