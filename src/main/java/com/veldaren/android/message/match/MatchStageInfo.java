/*
 * Carries an itemAction string, an operation code, a stage, a turns count, an actived flag and a
 * groupOrder string under ids 1 to 6, through plain getters and setters. stage, turns and actived
 * share their names and types with fields of MatchCreationMessage, but no code here copies values
 * between the two classes.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

public @ANNType(MatchStageInfo.class)
class MatchStageInfo {

    private @ANNString(id = 1)
    String itemAction;

    private @ANNInteger(id = 2)
    int operation;

    private @ANNInteger(id = 3)
    int stage;

    private @ANNInteger(id = 4)
    int turns;

    private @ANNBoolean(id = 5)
    boolean actived;

    /**
     * groupOrder starts as an empty string, while itemAction starts as null, so getGroupOrder
     * returns "" until a setter stores something else.
     */
    private @ANNString(id = 6)
    String groupOrder = "";

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getTurns() {
        return turns;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    public boolean isActived() {
        return actived;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }

    public String getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }
}
