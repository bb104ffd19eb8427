/*
 * Groups a room number with two nested objects, an ICNMTimeConsultion and an ICNMBasicConsultion,
 * both tagged @ANNSequence with ids 2 and 3. It is itself the nested value held by
 * ICNMGMConsultionLkOn.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

@ANNType(ICNMGameConsultion.class)
public class ICNMGameConsultion{
	//room number
	@ANNInteger(id = 1)
	private int roomid;
	
	/**
	 * Both nested fields stay null until their setters run, so a reader must check them before
	 * use.
	 */
	@ANNSequence(id = 2)
	private ICNMTimeConsultion tmimeconsobj;
	
	@ANNSequence(id = 3)
	private ICNMBasicConsultion basicconsobj;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public ICNMTimeConsultion getTmimeconsobj() {
		return tmimeconsobj;
	}

	public void setTmimeconsobj(ICNMTimeConsultion tmimeconsobj) {
		this.tmimeconsobj = tmimeconsobj;
	}

	public ICNMBasicConsultion getBasicconsobj() {
		return basicconsobj;
	}

	public void setBasicconsobj(ICNMBasicConsultion basicconsobj) {
		this.basicconsobj = basicconsobj;
	}
	
	
}
