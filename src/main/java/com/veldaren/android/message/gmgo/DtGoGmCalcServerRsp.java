package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 对局结束计算结果应答
 * 
 */
@ANNType(DtGoGmCalcServerRsp.class)
public class DtGoGmCalcServerRsp {
	/**
	 * public int roomid; 公共属性房间号
	 */
    @ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * public String gmUsid; 用户Id
	 */
    @ANNString(id = 2)
	private String gmUsid;
	
	/**
	 * public byte[] orbitval; 行动值；
	 */
    @ANNBytes(id = 4)
	private byte[] orbitval;
	
	/**
	 * public int  agreeAble; 是否同意 0之前不同意，1同意，2不同意
	 */
    @ANNInteger(id = 3)
	private int  agreeAble;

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
	 * @return the gmUsid
	 */
	public String getGmUsid() {
		return gmUsid;
	}

	/**
	 * @param gmUsid the gmUsid to set
	 */
	public void setGmUsid(String gmUsid) {
		this.gmUsid = gmUsid;
	}

	/**
	 * @return the orbitval
	 */
	public byte[] getOrbitval() {
		// orbitval has wire id 4 but is declared before agreeAble (id 3). Keep both ids if the
		// fields are moved. The array is returned as stored.
		return orbitval;
	}

	/**
	 * @param orbitval the orbitval to set
	 */
	public void setOrbitval(byte[] orbitval) {
		this.orbitval = orbitval;
	}

	/**
	 * @return the agreeAble
	 */
	public int getAgreeAble() {
		// Per the field comment, 1 is agree and 2 is refuse. 0 is also the int default, so a reply
		// never given a value reads as 0.
		return agreeAble;
	}

	/**
	 * @param agreeAble the agreeAble to set
	 */
	public void setAgreeAble(int agreeAble) {
		this.agreeAble = agreeAble;
	}
	
}
