/*
 * Bundles a room id with two nested objects, a TimeConsultion and a BasicConsultion, tagged by
 * field annotations as ids 1 to 3.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

/**
 * 对弈时为自己设定时和读秒属性
 */
@ANNType(PlayConsultion.class)
public class PlayConsultion {
    @ANNInteger(id = 1)
    private int roomId;

    /**
     * Both nested references start null, unlike the int roomId, which starts at 0, so both getters
     * on an unset instance return null.
     */
    @ANNSequence(id = 2)
    private TimeConsultion timeConsultion;

    @ANNSequence(id = 3)
    private BasicConsultion basicConsultion;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public TimeConsultion getTimeConsultion() {
        return timeConsultion;
    }

    public void setTimeConsultion(TimeConsultion timeConsultion) {
        this.timeConsultion = timeConsultion;
    }

    public BasicConsultion getBasicConsultion() {
        return basicConsultion;
    }

    public void setBasicConsultion(BasicConsultion basicConsultion) {
        this.basicConsultion = basicConsultion;
    }
}
