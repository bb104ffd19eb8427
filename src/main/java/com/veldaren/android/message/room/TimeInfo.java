/*
 * Holds two int counters, leftTime and secondCount, tagged as ids 1 and 2; both start at 0 and the
 * setters accept any int.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 对弈进行过程中双方计时属性
 */
@ANNType(TimeInfo.class)
public class TimeInfo {
    @ANNInteger(id = 1)
    private int leftTime;

    @ANNInteger(id = 2)
    private int secondCount;

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }
}
