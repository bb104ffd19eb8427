package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 登陆页面返回post操作协议
 * 
 */
@ANNType(DtGoGmUserCmBack.class)
public class DtGoGmUserCmBack {

	/**
	 *  public int roomid;		公共属性房间号 
	 */
    @ANNInteger(id = 1)
	private int   roomid;
	
	/**
	 * public String rmowner;	房主
	 */
    @ANNString(id = 2)
	private String rmowner;
	
	/**
	 *  public String loginusid; 登陆用户id
	 */
    @ANNString(id = 3)
	private String loginusid;

    /**
     *  public DtGoGmTmInfo bktimeinfo; 对弈用户1的时间信息
     */
    @ANNSequence(id = 4)
    private DtGoGmTmInfo bktimeinfo;

    /**
     *  public DtGoGmTmInfo wttimeinfo; 对弈用户2的时间信息
     */
    @ANNSequence(id = 5)
    private DtGoGmTmInfo wttimeinfo;
    
    /**
	 *  public String actusid;     当前点击用户id
	 */
    @ANNString(id = 6)
	private String actusid;
	
	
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
	 * @return the rmowner
	 */
	public String getRmowner() {
		// rmowner is a separate id from loginusid, and nothing here checks whether they match.
		return rmowner;
	}

	/**
	 * @param rmowner the rmowner to set
	 */
	public void setRmowner(String rmowner) {
		this.rmowner = rmowner;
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
		this.loginusid = loginusid;
	}

    /**
     * bktimeinfo is user 1's time and wttimeinfo is user 2's, per the field comments. Both are
     * null until set.
     */
    public DtGoGmTmInfo getBktimeinfo() {
		return bktimeinfo;
	}

	/**
	 * Stores the given object, so later changes to it are visible through this message.
	 */
	public void setBktimeinfo(DtGoGmTmInfo bktimeinfo) {
		this.bktimeinfo = bktimeinfo;
	}

	public DtGoGmTmInfo getWttimeinfo() {
		return wttimeinfo;
	}

	public void setWttimeinfo(DtGoGmTmInfo wttimeinfo) {
		this.wttimeinfo = wttimeinfo;
	}

	/**
	 * @return the actusid
	 */
	public String getActusid() {
		// Id of the user who clicked. It is independent of loginusid and rmowner.
		return actusid;
	}

	/**
	 * @param actusid the actusid to set
	 */
	public void setActusid(String actusid) {
		this.actusid = actusid;
	}
}
