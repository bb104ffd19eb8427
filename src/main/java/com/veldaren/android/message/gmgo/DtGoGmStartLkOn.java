package com.veldaren.android.message.gmgo;

import com.veldaren.android.message.room.PlayConsultion;

import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 开始联机对弈流
 * 
 */
@ANNType(DtGoGmStartLkOn.class)
public class DtGoGmStartLkOn {

	/**
	 * public String fstusid; 第一用户
	 */
	@ANNString(id = 1)
	private String fstusid;
	
	/**
	 * public String sctusid; 第2用户
	 */
	@ANNString(id = 2)
	private String sctusid;
	
	/**
	 * private PlayConsultion consultion;    对局信息
	 */
	@ANNSequence(id = 3)
	private PlayConsultion consultion;

	/**
	 * @return the fstusid
	 */
	public String getFstusid() {
		// The first and second user ids are set independently. Nothing prevents both being the
		// same id or either being null.
		return fstusid;
	}

	/**
	 * @param fstusid the fstusid to set
	 */
	public void setFstusid(String fstusid) {
		this.fstusid = fstusid;
	}

	/**
	 * @return the sctusid
	 */
	public String getSctusid() {
		return sctusid;
	}

	/**
	 * @param sctusid the sctusid to set
	 */
	public void setSctusid(String sctusid) {
		this.sctusid = sctusid;
	}

	/**
	 * @return the consultion
	 */
	public PlayConsultion getConsultion() {
		// Game settings, held by reference and null until set.
		return consultion;
	}

	/**
	 * @param consultion the consultion to set
	 */
	public void setConsultion(PlayConsultion consultion) {
		this.consultion = consultion;
	}
}
