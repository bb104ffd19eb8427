/*
 * Holds the state of one room for two players. It carries a room number, a login user string and,
 * for each of the two players, a disconnect flag, a remaining-time value and a disconnect count,
 * plus an int for the active user. Each field carries an annotation with its own numeric id, from
 * 1 to 9. The getters and setters only read and write their fields, with no checks, so the code
 * that fills the object decides the ranges and keeps the per-player values consistent.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(ICCTGmReBack.class)
public class ICCTGmReBack{
	//room number
	@ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * loginUser is the only reference field, so it stays null until setLoginUser runs; the int and
	 * boolean fields start at 0 and false.
	 */
	@ANNString(id = 2)
	private String loginUser;
	
	//player 1 is disconnect
	@ANNBoolean(id = 3)
	private boolean us1isdisnet;
	
	//player 2 is disconnect
	@ANNBoolean(id = 4)
	private boolean us2isdisnet;
	
	//player 1 left time
	@ANNInteger(id = 5)
	private int us1lefttime;
	
	//player 2 left time
	@ANNInteger(id = 6)
	private int us2lefttime;
	
	//player 1 disconnect count
	@ANNInteger(id = 7)
	private int us1dsnetcount;
	
	//player 2 disconnect count
	@ANNInteger(id = 8)
	private int us2dsnetcount;
	
	//the active user
	@ANNInteger(id = 9)
	private int activeuser;
	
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

	public boolean isUs1isdisnet() {
		return us1isdisnet;
	}

	public void setUs1isdisnet(boolean us1isdisnet) {
		this.us1isdisnet = us1isdisnet;
	}

	public boolean isUs2isdisnet() {
		return us2isdisnet;
	}

	public void setUs2isdisnet(boolean us2isdisnet) {
		this.us2isdisnet = us2isdisnet;
	}

	public int getUs1lefttime() {
		return us1lefttime;
	}

	public void setUs1lefttime(int us1lefttime) {
		this.us1lefttime = us1lefttime;
	}

	public int getUs2lefttime() {
		return us2lefttime;
	}

	public void setUs2lefttime(int us2lefttime) {
		this.us2lefttime = us2lefttime;
	}

	public int getUs1dsnetcount() {
		return us1dsnetcount;
	}

	public void setUs1dsnetcount(int us1dsnetcount) {
		this.us1dsnetcount = us1dsnetcount;
	}

	public int getUs2dsnetcount() {
		return us2dsnetcount;
	}

	public void setUs2dsnetcount(int us2dsnetcount) {
		this.us2dsnetcount = us2dsnetcount;
	}

	/**
	 * activeuser is a plain int, and nothing here links its value to the player 1 or player 2
	 * fields.
	 */
	public int getActiveuser() {
		return activeuser;
	}

	public void setActiveuser(int activeuser) {
		this.activeuser = activeuser;
	}

}
