/*
 * Carries the first six fields of ApplyPScoreResponse with the same ids, types and utf-8 charsets:
 * two int type codes and four string amounts, fee, gold, silver and copper. It has none of the
 * counters, the presented flag or the size.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

public @ANNType(CancelPScoreResponse.class)
class CancelPScoreResponse {

    private @ANNInteger(id = 1)
    int gameType;
    private @ANNInteger(id = 2)
    int currencyType;
    /**
     * The four strings start as empty strings, so their getters return "" rather than null until a
     * setter runs; the amounts stay text and need parsing before any arithmetic.
     */
    private @ANNString(id = 3, charset = "utf-8")
    String fee = "";
    private @ANNString(id = 4, charset = "utf-8")
    String gold = "";
    private @ANNString(id = 5, charset = "utf-8")
    String silver = "";
    private @ANNString(id = 6, charset = "utf-8")
    String copper = "";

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
}
