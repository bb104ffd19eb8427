/*
 * Holds two strings, itemAction and note, under ids 1 and 2, both null until set; unlike
 * EnterQueueRequest, neither annotation names a charset.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CancelMatchRequest.class)
public class CancelMatchRequest {

    private @ANNString(id = 1)
    String itemAction;

    private @ANNString(id = 2)
    String note;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
