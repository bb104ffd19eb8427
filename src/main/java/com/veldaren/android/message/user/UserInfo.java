/*
 * Describes one user as thirty-three annotated fields: identity strings first, then four fields
 * per game for go, cchess, ichess, draughts and gobang, then status, type, org and country
 * numbers, an image id, and one score per game at the end. Each per-game block keeps the same
 * order of level, win count, loss count and playable flag, so the blocks start at ids 3, 7, 11, 15
 * and 19. Getters and setters only read and write fields, with no derived values or checks. Every
 * string field carries a utf-8 charset in its annotation.
 */
package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 描述用户的基本信息实体对象
 */
@ANNType(UserInfo.class)
public class UserInfo {
    /**
     * userId and alias have no initializer and start null, unlike imageId, which starts as an
     * empty string.
     */
    @ANNString(id = 1, charset = "utf-8")
    private String userId;

    @ANNString(id = 2, charset = "utf-8")
    private String alias;

    /**
     * Levels have no initializer and start at 0, the same value the win and loss counts get
     * explicitly; the go block sets the pattern that the other four blocks repeat.
     */
    @ANNInteger(id = 3)
    private int goLevel;

    @ANNInteger(id = 4)
    private int goWinCount = 0;

    @ANNInteger(id = 5)
    private int goLossCount = 0;

    /**
     * Each playable flag starts true, so a fresh instance reads as playable in all five games
     * until a setter clears it.
     */
    @ANNBoolean(id = 6)
    private boolean goPlayable = true;

    @ANNInteger(id = 7)
    private int cchessLevel;

    @ANNInteger(id = 8)
    private int cchessWinCount = 0;

    @ANNInteger(id = 9)
    private int cchessLossCount = 0;

    @ANNBoolean(id = 10)
    private boolean cchessPlayable = true;

    @ANNInteger(id = 11)
    private int ichessLevel;

    @ANNInteger(id = 12)
    private int ichessWinCount = 0;

    @ANNInteger(id = 13)
    private int ichessLossCount = 0;

    @ANNBoolean(id = 14)
    private boolean ichessPlayable = true;

    /**
     * Draughts uses ids 15 to 18 in the same level, win, loss and playable order as the blocks
     * above it.
     */
    @ANNInteger(id = 15)
    private int draughtsLevel;

    @ANNInteger(id = 16)
    private int draughtsWinCount = 0;

    @ANNInteger(id = 17)
    private int draughtsLossCount = 0;

    @ANNBoolean(id = 18)
    private boolean draughtsPlayable = true;

    /**
     * Gobang, ids 19 to 22, closes the per-game blocks; its score sits apart at id 33.
     */
    @ANNInteger(id = 19)
    private int gobangLevel;

    @ANNInteger(id = 20)
    private int gobangWinCount = 0;

    @ANNInteger(id = 21)
    private int gobangLossCount = 0;

    @ANNBoolean(id = 22)
    private boolean gobangPlayable = true;

    /**
     * status, type, orgRole, countryId and organizationId have no initializer and start at 0.
     */
    @ANNInteger(id = 23)
    private int status;

    @ANNInteger(id = 24)
    private int type;

    @ANNInteger(id = 25)
    private int orgRole;

    @ANNInteger(id = 26)
    private int countryId;

    @ANNInteger(id = 27)
    private int organizationId;

    /**
     * imageId lists charset before id in its annotation, the reverse of userId and alias;
     * attribute order inside a Java annotation has no effect.
     */
    @ANNString(charset = "utf-8", id = 28)
    private String imageId = "";

    /**
     * Scores for the five games follow in the same go, cchess, ichess, draughts and gobang order
     * as the blocks, ids 29 to 33, and all start at 0.
     */
    @ANNInteger(id = 29)
    private int goScore;

    @ANNInteger(id = 30)
    private int cchessScore;

    @ANNInteger(id = 31)
    private int ichessScore;

    @ANNInteger(id = 32)
    private int draughtsScore;

    @ANNInteger(id = 33)
    private int gobangScore;


    /**
     * Accessors are grouped differently from the fields: identity, go playable, the account
     * numbers and the image come first, then cchess and ichess level and playable, then the go,
     * cchess and ichess scores. After that come the remaining counts and levels, the draughts and
     * gobang blocks, and finally their scores.
     */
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

    public boolean isGoPlayable() {
        return goPlayable;
    }

    public void setGoPlayable(boolean goPlayable) {
        this.goPlayable = goPlayable;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrgRole() {
        return orgRole;
    }

    public void setOrgRole(int orgRole) {
        this.orgRole = orgRole;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getCchessLevel() {
        return cchessLevel;
    }

    public void setCchessLevel(int cchessLevel) {
        this.cchessLevel = cchessLevel;
    }

    public boolean isCchessPlayable() {
        return cchessPlayable;
    }

    public void setCchessPlayable(boolean cchessPlayable) {
        this.cchessPlayable = cchessPlayable;
    }

    public int getIchessLevel() {
        return ichessLevel;
    }

    public void setIchessLevel(int ichessLevel) {
        this.ichessLevel = ichessLevel;
    }

    public boolean isIchessPlayable() {
        return ichessPlayable;
    }

    public void setIchessPlayable(boolean ichessPlayable) {
        this.ichessPlayable = ichessPlayable;
    }

    public int getGoScore() {
        return goScore;
    }

    public void setGoScore(int goScore) {
        this.goScore = goScore;
    }

    public int getCchessScore() {
        return cchessScore;
    }

    public void setCchessScore(int cchessScore) {
        this.cchessScore = cchessScore;
    }

    public int getIchessScore() {
        return ichessScore;
    }

    public void setIchessScore(int ichessScore) {
        this.ichessScore = ichessScore;
    }

    public int getGoLevel() {
        return goLevel;
    }

    public void setGoLevel(int goLevel) {
        this.goLevel = goLevel;
    }

    public int getGoWinCount() {
        return goWinCount;
    }

    /**
     * Win and loss setters overwrite the count instead of adding to it, so a caller that records
     * one more game must read the count, add one and write it back.
     */
    public void setGoWinCount(int goWinCount) {
        this.goWinCount = goWinCount;
    }

    public int getGoLossCount() {
        return goLossCount;
    }

    public void setGoLossCount(int goLossCount) {
        this.goLossCount = goLossCount;
    }

    public int getCchessWinCount() {
        return cchessWinCount;
    }

    public void setCchessWinCount(int cchessWinCount) {
        this.cchessWinCount = cchessWinCount;
    }

    public int getCchessLossCount() {
        return cchessLossCount;
    }

    public void setCchessLossCount(int cchessLossCount) {
        this.cchessLossCount = cchessLossCount;
    }

    public int getIchessWinCount() {
        return ichessWinCount;
    }

    public void setIchessWinCount(int ichessWinCount) {
        this.ichessWinCount = ichessWinCount;
    }

    public int getIchessLossCount() {
        return ichessLossCount;
    }

    public void setIchessLossCount(int ichessLossCount) {
        this.ichessLossCount = ichessLossCount;
    }

    public int getDraughtsLevel() {
        return draughtsLevel;
    }

    public void setDraughtsLevel(int draughtsLevel) {
        this.draughtsLevel = draughtsLevel;
    }

    public int getDraughtsWinCount() {
        return draughtsWinCount;
    }

    public void setDraughtsWinCount(int draughtsWinCount) {
        this.draughtsWinCount = draughtsWinCount;
    }

    public int getDraughtsLossCount() {
        return draughtsLossCount;
    }

    public void setDraughtsLossCount(int draughtsLossCount) {
        this.draughtsLossCount = draughtsLossCount;
    }

    public boolean isDraughtsPlayable() {
        return draughtsPlayable;
    }

    public void setDraughtsPlayable(boolean draughtsPlayable) {
        this.draughtsPlayable = draughtsPlayable;
    }

    public int getGobangLevel() {
        return gobangLevel;
    }

    public void setGobangLevel(int gobangLevel) {
        this.gobangLevel = gobangLevel;
    }

    public int getGobangWinCount() {
        return gobangWinCount;
    }

    public void setGobangWinCount(int gobangWinCount) {
        this.gobangWinCount = gobangWinCount;
    }

    public int getGobangLossCount() {
        return gobangLossCount;
    }

    public void setGobangLossCount(int gobangLossCount) {
        this.gobangLossCount = gobangLossCount;
    }

    public boolean isGobangPlayable() {
        return gobangPlayable;
    }

    public void setGobangPlayable(boolean gobangPlayable) {
        this.gobangPlayable = gobangPlayable;
    }

    /**
     * The draughts and gobang score accessors come last, after the gobang block, matching ids 32
     * and 33.
     */
    public int getDraughtsScore() {
        return draughtsScore;
    }

    public void setDraughtsScore(int draughtsScore) {
        this.draughtsScore = draughtsScore;
    }

    public int getGobangScore() {
        return gobangScore;
    }

    public void setGobangScore(int gobangScore) {
        this.gobangScore = gobangScore;
    }
}
