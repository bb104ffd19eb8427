package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 棋盘标记: the point (x, y) and the tag, of which the reader keeps the first character.
 */
@ANNType(TagPosition.class)
public class TagPosition {
    @ANNInteger(id = 1)
    private int x;

    @ANNInteger(id = 2)
    private int y;

    @ANNString(id = 3)
    private String tag;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
