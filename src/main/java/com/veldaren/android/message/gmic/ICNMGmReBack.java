/*
 * Carries a room number, a login user string, two booleans and two remaining-time ints under ids 1
 * to 6, with plain getters and setters. ICCTGmReBack keeps its values per player 1 and player 2.
 * This class instead keeps times for a first and a second player, plus two flags that relate the
 * login user, the owner and the first player. No method here combines the flags with the times.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(ICNMGmReBack.class)
public class ICNMGmReBack{
	//room number
	@ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * loginUser starts as null, and the other fields start at 0 or false until their setters run.
	 */
	@ANNString(id = 2)
	private String loginUser;
	
	//login user is the owner
	@ANNBoolean(id = 3)
	private boolean userisowner;
	
	//owner is the first player
	@ANNBoolean(id = 4)
	private boolean ownerisfirst;
	
	//first player left time
	@ANNInteger(id = 5)
	private int fstlefttime;
	
	//second left time
	@ANNInteger(id = 6)
	private int sctlefttime;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getLoginUser() {
		return loginUser;
	}

	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}

	public boolean isUserisowner() {
		return userisowner;
	}

	public void setUserisowner(boolean userisowner) {
		this.userisowner = userisowner;
	}

	public boolean isOwnerisfirst() {
		return ownerisfirst;
	}

	public void setOwnerisfirst(boolean ownerisfirst) {
		this.ownerisfirst = ownerisfirst;
	}

	public int getFstlefttime() {
		return fstlefttime;
	}

	public void setFstlefttime(int fstlefttime) {
		this.fstlefttime = fstlefttime;
	}

	public int getSctlefttime() {
		return sctlefttime;
	}

	public void setSctlefttime(int sctlefttime) {
		this.sctlefttime = sctlefttime;
	}
	
}
