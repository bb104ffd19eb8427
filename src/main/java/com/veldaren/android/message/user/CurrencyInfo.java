/*
 * A plain data holder for a user's gold, copper and diamond amounts, each kept as text. The
 * ANNString ids 1 to 3 fix the order of the three fields in the encoded sequence. The getters and
 * setters only read and replace the values, and the "" defaults hold until a setter is called.
 */
package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 描述用户货币信息 (3001). Amounts travel as UTF-8 numeric strings, as in ApplyPScoreResponse, and
 * default to "".
 */
@ANNType(CurrencyInfo.class)
public class CurrencyInfo {
    @ANNString(id = 1, charset = "utf-8")
    private String gold = "";

    @ANNString(id = 2, charset = "utf-8")
    private String copper = "";

    @ANNString(id = 3, charset = "utf-8")
    private String diamond = "";

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getCopper() {
        return copper;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
