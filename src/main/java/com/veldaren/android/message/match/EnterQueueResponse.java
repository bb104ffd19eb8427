/*
 * Repeats the two fields of EnterQueueRequest, itemAction and ready, with the same ids and
 * charset, and adds an int errCode under id 3.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

public @ANNType(EnterQueueResponse.class)
class EnterQueueResponse {

    private @ANNString(id = 1, charset = "utf-8")
    String itemAction;

    private @ANNBoolean(id = 2)
    boolean ready;
    
    // EnterQueueErrCode
    private @ANNInteger(id = 3)
    int errCode;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

	/**
	 * errCode starts at 0 when never set, and nothing in this class gives any code value a
	 * meaning.
	 */
	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
}
