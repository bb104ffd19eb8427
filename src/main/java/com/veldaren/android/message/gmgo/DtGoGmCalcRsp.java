package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 应答确认
 * 
 */
@ANNType(DtGoGmCalcRsp.class)
public class DtGoGmCalcRsp {

	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;

	/**
	 * public boolean agreeAble; 是否同意
	 */
    @ANNBoolean(id = 2)
	private boolean agreeAble;

	/**
	 * public int boardroad; 棋盘路
	 */
    @ANNInteger(id = 3)
	private int boardroad;

	/**
	 * public boolean blPc; 电脑还是人工
	 */
    @ANNBoolean(id = 4)
	private boolean blPc;

	/**
	 * public byte[] bdval; 棋盘值；
	 */
    @ANNBytes(id = 5)
	private byte[] bdval;

	/**
	 * public byte[] orbitval; 行动值；
	 */
    @ANNBytes(id = 6)
	private byte[] orbitval;

	/**
	 * @return the roomid
	 */
	public int getRoomid() {
		return roomid;
	}

	/**
	 * @param roomid
	 *            the roomid to set
	 */
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	/**
	 * @return the agreeAble
	 */
	public boolean isAgreeAble() {
		// Boolean here, false until set. DtGoGmCalcServerRsp carries agreement as an int with
		// three states instead.
		return agreeAble;
	}

	/**
	 * @param agreeAble
	 *            the agreeAble to set
	 */
	public void setAgreeAble(boolean agreeAble) {
		this.agreeAble = agreeAble;
	}

	/**
	 * @return the boardroad
	 */
	public int getBoardroad() {
		// Number of board lines. Nothing ties it to the length of bdval.
		return boardroad;
	}

	/**
	 * @param boardroad
	 *            the boardroad to set
	 */
	public void setBoardroad(int boardroad) {
		this.boardroad = boardroad;
	}

	/**
	 * @return the blPc
	 */
	public boolean isBlPc() {
		return blPc;
	}

	/**
	 * @param blPc
	 *            the blPc to set
	 */
	public void setBlPc(boolean blPc) {
		this.blPc = blPc;
	}

	/**
	 * @return the bdval
	 */
	public byte[] getBdval() {
		// Returns the stored array itself, so changes made by the caller show in this message.
		return bdval;
	}

	/**
	 * @param bdval
	 *            the bdval to set
	 */
	public void setBdval(byte[] bdval) {
		// Keeps the caller's array, not a copy, and accepts null. setOrbitval behaves the same
		// way.
		this.bdval = bdval;
	}

	/**
	 * @return the orbitval
	 */
	public byte[] getOrbitval() {
		return orbitval;
	}

	/**
	 * @param orbitval
	 *            the orbitval to set
	 */
	public void setOrbitval(byte[] orbitval) {
		this.orbitval = orbitval;
	}


}
