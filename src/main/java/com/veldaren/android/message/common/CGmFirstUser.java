package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CGmFirstUser</type>
		 <wk type="int" id = "1" value = "roomid"></wk>
		 <wk type="String" id = "2" value = "firstusid"></wk>
	 </class>
 */
@ANNType (CGmFirstUser.class)
public class CGmFirstUser {
	@ANNInteger(id = 1)
	private int roomid;
	
	// The id of the user who plays first.
	@ANNString(id = 2)
	private String firstusid;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getFirstusid() {
		return firstusid;
	}

	public void setFirstusid(String firstusid) {
		this.firstusid = firstusid;
	}
}
