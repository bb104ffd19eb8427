/*
 * Holds seven boolean switches for one user: a playable flag for each of go, cchess, ichess,
 * draughts and gobang, then messageable and teamMatchAgreeable, as ids 1 to 7. Accessors only read
 * and write these fields.
 */
package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNType;

/**
 * 描述用户设置信息
 */
@ANNType(UserSetting.class)
public class UserSetting {
    /**
     * All seven start false, while the matching playable fields in UserInfo start true, so a fresh
     * UserSetting and a fresh UserInfo disagree until both are set.
     */
    @ANNBoolean(id = 1)
    private boolean goPlayable;

    @ANNBoolean(id = 2)
    private boolean cchessPlayable;

    @ANNBoolean(id = 3)
    private boolean ichessPlayable;

    @ANNBoolean(id = 4)
    private boolean draughtsPlayable;

    @ANNBoolean(id = 5)
    private boolean gobangPlayable;

    @ANNBoolean(id = 6)
    private boolean messageable;

    @ANNBoolean(id = 7)
    private boolean teamMatchAgreeable;

    /**
     * Accessors list messageable first and put teamMatchAgreeable between ichess and draughts;
     * this order differs from the ids but does not change them.
     */
    public boolean isMessageable() {
        return messageable;
    }

    public void setMessageable(boolean messageable) {
        this.messageable = messageable;
    }

    public boolean isGoPlayable() {
        return goPlayable;
    }

    public void setGoPlayable(boolean goPlayable) {
        this.goPlayable = goPlayable;
    }

    public boolean isCchessPlayable() {
        return cchessPlayable;
    }

    public void setCchessPlayable(boolean cchessPlayable) {
        this.cchessPlayable = cchessPlayable;
    }

    public boolean isIchessPlayable() {
        return ichessPlayable;
    }

    public void setIchessPlayable(boolean ichessPlayable) {
        this.ichessPlayable = ichessPlayable;
    }

    public boolean isTeamMatchAgreeable() {
        return teamMatchAgreeable;
    }

    public void setTeamMatchAgreeable(boolean teamMatchAgreeable) {
        this.teamMatchAgreeable = teamMatchAgreeable;
    }

    public boolean isDraughtsPlayable() {
        return draughtsPlayable;
    }

    public void setDraughtsPlayable(boolean draughtsPlayable) {
        this.draughtsPlayable = draughtsPlayable;
    }

    public boolean isGobangPlayable() {
        return gobangPlayable;
    }

    public void setGobangPlayable(boolean gobangPlayable) {
        this.gobangPlayable = gobangPlayable;
    }
}
