package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对弈页面返回post操作协议
 * 
 */
@ANNType(DtGoCTUserCmBack.class)
public class DtGoCTUserCmBack {

	/**
	 *  public int roomid;		公共属性房间号 
	 */
    @ANNInteger(id = 1)
	private int   roomid;
    
    /**
     *  public String loginusid;		登陆用户id 
     */
    @ANNString(id = 2)
    private String loginusid;
    
	/**
	 *  public boolean bldisnetus1;		用户1是否断网
	 */
    @ANNBoolean(id = 3)
	private boolean bldisnetus1;

	/**
	 *  public boolean bldisnetus2;		用户2是否断网
	 */
	@ANNBoolean(id = 4)
	private boolean bldisnetus2;
	
	/**
	 *  public int tmallus1;	    用户1剩余总时间
	 */
	@ANNInteger(id = 5)
	private int tmallus1;
	
	/**
	 *  public int tmallus2;	    用户2剩余总时间
	 */
	@ANNInteger(id = 6)
	private int tmallus2;
	
	/**
	 *  public int tmsctus1;		用户1读秒剩余时间
	 */
	@ANNInteger(id = 7)
	private int tmsctus1;
	
	/**
	 *  public int tmsctus2;		用户2读秒剩余时间
	 */
	@ANNInteger(id = 8)
	private int tmsctus2;
	
	/**
	 *  public int disntcountus1;	用户1联网倒计时
	 */
	@ANNInteger(id = 9)
	private int disntcountus1;
	
	/**
	 *  public int disntcountus2;	用户2联网倒计时
	 */
	@ANNInteger(id = 10)
	private int disntcountus2;
	
	/**
	 *  public int gmturnus;        当前对弈黑白转变(最佳用户)
	 */
    @ANNInteger(id = 11)
	private int gmturnus;

	/**
	 * @return the roomid
	 */
	public int getRoomid() {
		// Room number. It stays 0 until set, and neither the getter nor the setter checks its
		// range.
		return roomid;
	}

	/**
	 * @param roomid the roomid to set
	 */
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	/**
	 * @return the loginusid
	 */
	public String getLoginusid() {
		return loginusid;
	}

	/**
	 * @param loginusid the loginusid to set
	 */
	public void setLoginusid(String loginusid) {
		// Keeps the given reference. Null is accepted and reads back as null.
		this.loginusid = loginusid;
	}

	/**
	 * @return the bldisnetus1
	 */
	public boolean isBldisnetus1() {
		// User 1 and user 2 have separate disconnect flags. Both read false until set, so an unset
		// message reports neither user as disconnected.
		return bldisnetus1;
	}

	/**
	 * @param bldisnetus1 the bldisnetus1 to set
	 */
	public void setBldisnetus1(boolean bldisnetus1) {
		this.bldisnetus1 = bldisnetus1;
	}

	/**
	 * @return the bldisnetus2
	 */
	public boolean isBldisnetus2() {
		return bldisnetus2;
	}

	/**
	 * @param bldisnetus2 the bldisnetus2 to set
	 */
	public void setBldisnetus2(boolean bldisnetus2) {
		this.bldisnetus2 = bldisnetus2;
	}

	/**
	 * @return the tmallus1
	 */
	public int getTmallus1() {
		// Total and countdown times are kept per user in parallel fields, ids 5 to 8. The setters
		// store any int unchanged, negatives included.
		return tmallus1;
	}

	/**
	 * @param tmallus1 the tmallus1 to set
	 */
	public void setTmallus1(int tmallus1) {
		this.tmallus1 = tmallus1;
	}

	/**
	 * @return the tmallus2
	 */
	public int getTmallus2() {
		return tmallus2;
	}

	/**
	 * @param tmallus2 the tmallus2 to set
	 */
	public void setTmallus2(int tmallus2) {
		this.tmallus2 = tmallus2;
	}

	/**
	 * @return the tmsctus1
	 */
	public int getTmsctus1() {
		return tmsctus1;
	}

	/**
	 * @param tmsctus1 the tmsctus1 to set
	 */
	public void setTmsctus1(int tmsctus1) {
		this.tmsctus1 = tmsctus1;
	}

	/**
	 * @return the tmsctus2
	 */
	public int getTmsctus2() {
		return tmsctus2;
	}

	/**
	 * @param tmsctus2 the tmsctus2 to set
	 */
	public void setTmsctus2(int tmsctus2) {
		this.tmsctus2 = tmsctus2;
	}

	/**
	 * @return the disntcountus1
	 */
	public int getDisntcountus1() {
		// The reconnect countdowns for users 1 and 2 (ids 9 and 10) read 0 when never set.
		return disntcountus1;
	}

	/**
	 * @param disntcountus1 the disntcountus1 to set
	 */
	public void setDisntcountus1(int disntcountus1) {
		this.disntcountus1 = disntcountus1;
	}

	/**
	 * @return the disntcountus2
	 */
	public int getDisntcountus2() {
		return disntcountus2;
	}

	/**
	 * @param disntcountus2 the disntcountus2 to set
	 */
	public void setDisntcountus2(int disntcountus2) {
		this.disntcountus2 = disntcountus2;
	}

	/**
	 * @return the gmturnus
	 */
	public int getGmturnus() {
		// Plain int with no range check. 0 is the default, so a value never set reads as 0.
		return gmturnus;
	}

	/**
	 * @param gmturnus the gmturnus to set
	 */
	public void setGmturnus(int gmturnus) {
		this.gmturnus = gmturnus;
	}

	
}
