package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 	 <class>
		 <type>CGmUserDisnet</type>
		 <wk type="int" id = "1" value = "roomid"></wk>
		 <wk type="String" id = "2" value = "userid"></wk>
		 <wk type="String" id = "3" value = "useralias"></wk>
	 </class>
 */
@ANNType (CGmUserDisnet.class)
public class CGmUserDisnet {
	@ANNInteger(id = 1)
	private int roomid;
	
	// The disconnected user's id and alias.
	@ANNString(id = 2)
	private String userid;
	
	@ANNString(id = 3)
	private String useralias;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUseralias() {
		return useralias;
	}

	public void setUseralias(String useralias) {
		this.useralias = useralias;
	}
}
