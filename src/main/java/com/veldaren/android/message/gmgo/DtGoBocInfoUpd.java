package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 直播信息更新 (1122): names and levels of both players, the game name and its note. The levels
 * are ints, as in GJoinLiveResponse.
 */
@ANNType(DtGoBocInfoUpd.class)
public class DtGoBocInfoUpd {
	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;

	/**
	 * public String bkname; 黑方名称
	 */
    @ANNString(id = 2)
	private String bkname;

	/**
	 * public int bklevel; 黑方段位
	 */
    @ANNInteger(id = 3)
	private int bklevel;

	/**
	 * public String wtname; 白方名称
	 */
    @ANNString(id = 4)
	private String wtname;

	/**
	 * public int wtlevel; 白方段位
	 */
    @ANNInteger(id = 5)
	private int wtlevel;

	/**
	 * public String gmname; 对局名称
	 */
    @ANNString(id = 6)
	private String gmname;

	/**
	 * public String gmothernote; 对局说明
	 */
    @ANNString(id = 7)
	private String gmothernote;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getBkname() {
		return bkname;
	}

	public void setBkname(String bkname) {
		this.bkname = bkname;
	}

	public int getBklevel() {
		return bklevel;
	}

	public void setBklevel(int bklevel) {
		this.bklevel = bklevel;
	}

	public String getWtname() {
		return wtname;
	}

	public void setWtname(String wtname) {
		this.wtname = wtname;
	}

	public int getWtlevel() {
		return wtlevel;
	}

	public void setWtlevel(int wtlevel) {
		this.wtlevel = wtlevel;
	}

	public String getGmname() {
		return gmname;
	}

	public void setGmname(String gmname) {
		this.gmname = gmname;
	}

	public String getGmothernote() {
		return gmothernote;
	}

	public void setGmothernote(String gmothernote) {
		this.gmothernote = gmothernote;
	}
}
