/*
 * Small copyable user summary holding an id, an alias, a level, and win and loss counts.
 */
package com.veldaren.android.data;

public class LocalUserTip {

	/**
	 * Strings start empty rather than null, so getters on a new instance return null only after a
	 * setter or a copy passes null in.
	 */
	private String userId = "";
	private String alias = "";
	private int level;
	private int winct;
	private int lossct;
	
	public LocalUserTip() {

	}
	
	public LocalUserTip(LocalUserTip us) {
		setUsTipInfo(us);
	}
	
	public void setUsTipInfo(LocalUserTip us) {
		// A null source leaves every field as it was, so new LocalUserTip(null) matches a default
		// instance.
		if (null != us) {
			userId = us.getUserId();
			alias = us.getAlias();
			level = us.getLevel();
			winct = us.getWinct();
			lossct = us.getLossct();
}
	}
	
	public int getWinct() {
		return winct;
	}
	
	public void setWinct(int winct) {
		this.winct = winct;
	}
	
	public int getLossct() {
		return lossct;
	}
	
	public void setLossct(int lossct) {
		this.lossct = lossct;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getAlias() {
		return alias;
	}
	
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}

}
