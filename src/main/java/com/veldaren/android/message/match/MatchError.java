/*
 * Pairs an itemAction string under id 1 with an int errCode under id 2. itemAction is null and
 * errCode is 0 until their setters run, and no code here maps errCode to a meaning.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(MatchError.class)
public class MatchError {

    private @ANNString(id = 1)
    String itemAction;

    private @ANNInteger(id = 2)
    int errCode;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
