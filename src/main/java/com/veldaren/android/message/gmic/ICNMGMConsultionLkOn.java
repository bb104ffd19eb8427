/*
 * Pairs two user id strings with one nested ICNMGameConsultion, tagged @ANNSequence rather than as
 * a plain value, so the time and basic values reach this object only through that nested instance.
 */
package com.veldaren.android.message.gmic;

import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/*
 *Three parts,"{fstusid,sctusid},{{tmimeconsobj},basicconsobj}"
 */

@ANNType(ICNMGMConsultionLkOn.class)
public class ICNMGMConsultionLkOn {
	
	/*
	 * first user id
	 */
	@ANNString(id = 1)
	private String fstusid;

	//second user id
	@ANNString(id = 2)
	private String sctusid;
	
	/**
	 * gmconsobj is null until setGmconsobj runs, and the getter returns the same instance that was
	 * stored.
	 */
	@ANNSequence(id = 3)
	private ICNMGameConsultion gmconsobj;

	public String getFstusid() {
		return fstusid;
	}

	public void setFstusid(String fstusid) {
		this.fstusid = fstusid;
	}

	public String getSctusid() {
		return sctusid;
	}

	public void setSctusid(String sctusid) {
		this.sctusid = sctusid;
	}

	public ICNMGameConsultion getGmconsobj() {
		return gmconsobj;
	}

	public void setGmconsobj(ICNMGameConsultion gmconsobj) {
		this.gmconsobj = gmconsobj;
	}
	
	
}
