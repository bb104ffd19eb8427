package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 用户时间信息
 *
 */
@ANNType(DtGoGmTmInfo.class)
public class DtGoGmTmInfo {
	/**
	 *  public int remtime;         剩余的读秒时间
	 */
	@ANNInteger(id = 1)
	private int remtime;

	/**
	 *  public int remsndcount; 剩余的读秒次数
	 */
	@ANNInteger(id = 2)
	private int remsndcount;

	/**
	 * @return the remtime
	 */
	public int getRemtime() {
		// Remaining countdown time and remaining count are separate fields. Both read 0 when
		// unset, the same as none left.
		return remtime;
	}

	/**
	 * @param remtime the remtime to set
	 */
	public void setRemtime(int remtime) {
		this.remtime = remtime;
	}

	/**
	 * @return the remsndcount
	 */
	public int getRemsndcount() {
		return remsndcount;
	}

	/**
	 * @param remsndcount the remsndcount to set
	 */
	public void setRemsndcount(int remsndcount) {
		this.remsndcount = remsndcount;
	}

	
}
