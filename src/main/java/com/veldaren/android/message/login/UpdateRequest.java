package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 完善资料请求 (53). UpdateActivity always sets the alias, but gender and country only while bit
 * 0x20 of the initialization is clear, and the level only while the game's bit is clear; the
 * ints it leaves unset go out as 0.
 */
public @ANNType(UpdateRequest.class)
class UpdateRequest {

    // 游戏昵称
    private @ANNString(id = 1, charset = "utf-8")
    String alias;

    // 性别: 1 or 0
    private @ANNInteger(id = 2)
    int gender;

    // 国家
    private @ANNInteger(id = 3)
    int countryId;

    // 段位
    private @ANNInteger(id = 4)
    int level;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
