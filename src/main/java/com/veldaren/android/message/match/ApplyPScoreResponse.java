/*
 * Carries twelve values under ids 1 to 12: two int type codes, four strings for fee, gold, silver
 * and copper, a presented flag, four counters and a size. The counters split into total and
 * per-day counts of free and presented. The four strings name charset utf-8 in their annotations
 * and start as empty strings, so their getters return "" until a setter stores something else. All
 * other fields start at 0 or false, and each accessor only reads or writes its field.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

public @ANNType(ApplyPScoreResponse.class)
class ApplyPScoreResponse {

    private @ANNInteger(id = 1)
    int gameType;
    private @ANNInteger(id = 2)
    int currencyType;
    /**
     * The amounts are kept as text, not numbers, so the caller must parse them before any
     * arithmetic or comparison; an empty string may also mean the value was never set.
     */
    private @ANNString(id = 3, charset = "utf-8")
    String fee = "";
    private @ANNString(id = 4, charset = "utf-8")
    String gold = "";
    private @ANNString(id = 5, charset = "utf-8")
    String silver = "";
    private @ANNString(id = 6, charset = "utf-8")
    String copper = "";
    private @ANNBoolean(id = 7)
    boolean presented;
    private @ANNInteger(id = 8)
    int totalFree;
    private @ANNInteger(id = 9)
    int totalPresent;
    private @ANNInteger(id = 10)
    int dayFree;
    private @ANNInteger(id = 11)
    int dayPresent;
    private @ANNInteger(id = 12)
    int size;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getCopper() {
        return copper;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }

	public boolean isPresented() {
		return presented;
	}

	public void setPresented(boolean presented) {
		this.presented = presented;
	}

	/**
	 * The accessors are not in id order: getTotalPresent, for id 9, comes before getTotalFree, for
	 * id 8.
	 */
	public int getTotalPresent() {
		return totalPresent;
	}

	public void setTotalPresent(int totalPresent) {
		this.totalPresent = totalPresent;
	}

	public int getTotalFree() {
		return totalFree;
	}

	public void setTotalFree(int totalFree) {
		this.totalFree = totalFree;
	}

	public int getDayFree() {
		return dayFree;
	}

	public void setDayFree(int dayFree) {
		this.dayFree = dayFree;
	}

	public int getDayPresent() {
		return dayPresent;
	}

	public void setDayPresent(int dayPresent) {
		this.dayPresent = dayPresent;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
