/*
 * Carries itemAction, winSide and winNote as strings under ids 1 to 3 and an int op under id 4,
 * through plain getters and setters.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(MatchOverMessage.class)
public class MatchOverMessage {

    private @ANNString(id = 1)
    String itemAction;

    /**
     * winSide is free text rather than a number, so nothing here limits which values it can take;
     * like the other two strings, it is null until set.
     */
    private @ANNString(id = 2)
    String winSide;

    private @ANNString(id = 3)
    String winNote;
    
    // 单场对局时的操作方击败了对手 --- EPlayOp
    private @ANNInteger(id = 4)
    int op;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public String getWinSide() {
        return winSide;
    }

    public void setWinSide(String winSide) {
        this.winSide = winSide;
    }

    public String getWinNote() {
        return winNote;
    }

    public void setWinNote(String winNote) {
        this.winNote = winNote;
    }

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}
}
