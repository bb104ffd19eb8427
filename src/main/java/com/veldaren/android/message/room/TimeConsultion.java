/*
 * Groups three int settings, a basic time, a byoyomi time and a byoyomi count, as annotated ids 1
 * to 3, with no checks on their values.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 读秒属性设定
 */
@ANNType(TimeConsultion.class)
public class TimeConsultion {
    /**
     * No setter checks range, so negative or zero values are stored as given; all three fields
     * start at 0.
     */
    @ANNInteger(id = 1)
    private int basicTime;

    @ANNInteger(id = 2)
    private int byoyomiTime;

    @ANNInteger(id = 3)
    private int byoyomiCount;

    public int getBasicTime() {
        return basicTime;
    }

    public void setBasicTime(int basicTime) {
        this.basicTime = basicTime;
    }

    public int getByoyomiTime() {
        return byoyomiTime;
    }

    public void setByoyomiTime(int byoyomiTime) {
        this.byoyomiTime = byoyomiTime;
    }

    public int getByoyomiCount() {
        return byoyomiCount;
    }

    public void setByoyomiCount(int byoyomiCount) {
        this.byoyomiCount = byoyomiCount;
    }
}
