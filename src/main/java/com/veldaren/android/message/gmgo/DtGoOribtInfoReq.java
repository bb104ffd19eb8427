package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 行动流程值请求
 *
 */
@ANNType(DtGoOribtInfoReq.class)
public class DtGoOribtInfoReq {

	/**
	 * public int rmid; 房间id
	 */
	@ANNInteger(id = 1)
	private int rmid;
	
	/**
	 * public int bdroad; 棋盘路
	 */
	@ANNInteger(id = 2)
	private int bdroad;
	
	/**
	 * public byte[] bdval; 棋盘值
	 */
	@ANNBytes(id = 3)
	private byte[] bdval;
	
	/**
	 * @return the rmid
	 */
	public int getRmid() {
		return rmid;
	}
	
	/**
	 * @param rmid the rmid to set
	 */
	public void setRmid(int rmid) {
		this.rmid = rmid;
	}
	
	
	/**
	 * @return the bdroad
	 */
	public int getBdroad() {
		// bdroad and bdval are independent fields. Nothing checks that the length of bdval fits
		// the board line count.
		return bdroad;
	}
	
	/**
	 * @param bdroad the bdroad to set
	 */
	public void setBdroad(int bdroad) {
		this.bdroad = bdroad;
	}
	
	/**
	 * @return the bdval
	 */
	public byte[] getBdval() {
		return bdval;
	}
	/**
	 * @param bdval the bdval to set
	 */
	public void setBdval(byte[] bdval) {
		// Keeps the caller's array, so changes made to it afterwards show in this request.
		this.bdval = bdval;
	}

}
