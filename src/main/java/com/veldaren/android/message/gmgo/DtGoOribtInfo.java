package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 行动流程值
 *
 */
@ANNType(DtGoOribtInfo.class)
public class DtGoOribtInfo {

	/**
	 * public int rmid; 房间id
	 */
	@ANNInteger(id = 1)
	private int rmid;
	
	/**
	 * public byte[] orbitval; 行动流程值
	 */
	@ANNBytes(id = 2)
	private byte[] orbitval;

	/**
	 * @return the rmid
	 */
	public int getRmid() {
		// The room id is named rmid here, while the other messages use roomid.
		return rmid;
	}

	/**
	 * @param rmid the rmid to set
	 */
	public void setRmid(int rmid) {
		this.rmid = rmid;
	}

	/**
	 * @return the orbitval
	 */
	public byte[] getOrbitval() {
		// Returns the array held by this message, not a copy. It is null until set.
		return orbitval;
	}

	/**
	 * @param orbitval the orbitval to set
	 */
	public void setOrbitval(byte[] orbitval) {
		this.orbitval = orbitval;
	}
	
}
