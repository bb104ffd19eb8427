/*
 * Mutable holder for one match's listing data: text fields, a numeric type, counts and stage, and
 * four yes/no flags, each reached through a plain getter and setter with no validation or link
 * between fields.
 */
package com.veldaren.android.data;

public class LocalMatchInfo {

	/**
	 * String fields stay null until set; nothing here gives them an empty default.
	 */
	private String itemAction;
	private String ownerAlias;
	private String matchName;
	private String description;
	private String note;
	/**
	 * Any int is accepted; the MatchType codes 11 to 16 are not checked here, and the default is
	 * 0.
	 */
	private int matchType;
	/**
	 * registerTotal, teamCount, maxPlays and turns start at 0 and take any int, negative values
	 * included.
	 */
	private int registerTotal;
	private int teamCount;
	private int maxPlays;
	/**
	 * Defaults to 0, which is none of the MatchStage values 2, 3 or 99.
	 */
	private int stage;
	private int turns;
	/**
	 * All four flags default to false and are set independently of each other.
	 */
	private boolean actived;
	private boolean registered;
	private boolean registable;
	private boolean queued;
	
	public String getItemAction() {
		return itemAction;
	}
	
	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}
	
	public String getOwnerAlias() {
		return ownerAlias;
	}
	
	public void setOwnerAlias(String ownerAlias) {
		this.ownerAlias = ownerAlias;
	}
	
	public String getMatchName() {
		return matchName;
	}
	
	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}	

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}	

	public int getRegisterTotal() {
		return registerTotal;
	}

	public void setRegisterTotal(int registerTotal) {
		this.registerTotal = registerTotal;
	}

	public int getMaxPlays() {
		return maxPlays;
	}

	public void setMaxPlays(int maxPlays) {
		this.maxPlays = maxPlays;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStage() {
		return stage;
	}
	
	public void setStage(int stage) {
		this.stage = stage;
	}
	
	public int getTurns() {
		return turns;
	}
	
	public void setTurns(int turns) {
		this.turns = turns;
	}	
	
	public boolean isActived() {
		return actived;
	}
	
	public void setActived(boolean actived) {
		this.actived = actived;
	}
	
	public boolean isRegistered() {
		return registered;
	}
	
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	public boolean isRegistable() {
		return registable;
	}
	
	public void setRegistable(boolean registable) {
		this.registable = registable;
	}
	
	public boolean isQueued() {
		return queued;
	}

	public void setQueued(boolean queued) {
		this.queued = queued;
	}

	public int getTeamCount() {
		return teamCount;
	}

	public void setTeamCount(int teamCount) {
		this.teamCount = teamCount;
	}

}
