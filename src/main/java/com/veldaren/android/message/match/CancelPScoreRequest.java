/*
 * Leaves the points-match queue; it has the same two fields and ids as ApplyPScoreRequest, so the
 * operation code alone marks it as a cancel.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 取消积分赛排队请求 (3553). gameType takes id 1, as in the response.
 */
public @ANNType(CancelPScoreRequest.class)
class CancelPScoreRequest {

    private @ANNInteger(id = 1)
    int gameType;
    /**
     * If userId is left unset, the field goes out as null.
     */
    private @ANNString(id = 2, charset = "utf-8")
    String userId;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
