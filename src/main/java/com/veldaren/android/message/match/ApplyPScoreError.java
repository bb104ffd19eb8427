/*
 * Decoded body of a failed points-match queue attempt, carrying nothing but the code.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 积分赛排队错误 (4551): only the error code, e.g. 15008, 15016 or 15018.
 */
@ANNType(ApplyPScoreError.class)
public class ApplyPScoreError {

    private @ANNInteger(id = 1)
    int errorCode;

    /**
     * Stays 0 until the code is decoded or set.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
