package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 邀请对弈的回复 (253): the applicant's id and the answer, 0 accept, 1 refuse or not playable,
 * 2 timeout or app inactive, 3 room limit.
 */
@ANNType(PlayApplyResult.class)
public class PlayApplyResult {
    @ANNString(id = 1)
    private String userId;

    @ANNInteger(id = 2)
    private int result;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
