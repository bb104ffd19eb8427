/*
 * Holds an itemAction string with a utf-8 charset under id 1 and a ready flag under id 2.
 * itemAction is null and ready is false until their setters run, and the setters accept any value.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(EnterQueueRequest.class)
public class EnterQueueRequest {

    private @ANNString(id = 1, charset = "utf-8")
    String itemAction;

    private @ANNBoolean(id = 2)
    boolean ready;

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
}
