/*
 * Mutable holder for one logged-in user, filled through setters and read through getters with no
 * validation or locking, so callers must keep it consistent themselves.
 */
package com.veldaren.android.data;

import com.veldaren.android.def.UserType;

/**
 * The logged-in user: identity, the configured game's stats, currency, and the local settings.
 * The three media flags start on, as when no user is logged in.
 */
public class LocalUser {

	private String userId;
	private String alias;
	private String imageId;
	private int countryId;
	private int orgId;
	/**
	 * userType alone decides isGuest; until setUserType is called it stays at the int default.
	 */
	private int userType;
	private int level;
	private int score;
	private int winCount;
	private int lossCount;
	/**
	 * Read as bit flags elsewhere: bit 0x20 covers gender and country, and a per-game bit covers
	 * the level.
	 */
	private int initialization;
	/**
	 * Gold and copper are longs, while diamond is an int and so has the smaller range.
	 */
	private long gold;
	private long copper;
	private int diamond;
	/**
	 * False until setPlayable(true), so a freshly built user is not playable.
	 */
	private boolean playable;
	private boolean backgroundMediaOn = true;
	private boolean playMediaOn = true;
	private boolean secondMediaOn = true;

	/**
	 * Compares only the stored type code, so the result changes as soon as setUserType changes it.
	 */
	public boolean isGuest() {
		return userType == UserType.GUEST;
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

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

	public void setLossCount(int lossCount) {
		this.lossCount = lossCount;
	}

	/**
	 * Returns the raw flag word; callers test its bits themselves.
	 */
	public int getInitialization() {
		return initialization;
	}

	public void setInitialization(int initialization) {
		this.initialization = initialization;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public boolean isPlayable() {
		return playable;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}

	public boolean isBackgroundMediaOn() {
		return backgroundMediaOn;
	}

	public void setBackgroundMediaOn(boolean backgroundMediaOn) {
		this.backgroundMediaOn = backgroundMediaOn;
	}

	public boolean isPlayMediaOn() {
		return playMediaOn;
	}

	public void setPlayMediaOn(boolean playMediaOn) {
		this.playMediaOn = playMediaOn;
	}

	public boolean isSecondMediaOn() {
		return secondMediaOn;
	}

	/**
	 * Each media setter flips one flag and leaves the other two as they are.
	 */
	public void setSecondMediaOn(boolean secondMediaOn) {
		this.secondMediaOn = secondMediaOn;
	}
}
