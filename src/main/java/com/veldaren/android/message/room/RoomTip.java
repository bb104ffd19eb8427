/*
 * Carries a room id, a grade flag and two name strings, owner and rival, tagged as ids 1 to 4.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(RoomTip.class)
public class RoomTip {
    /**
     * roomId starts at 0, grade starts false and both strings start empty rather than null, though
     * setRoomOwner and setRoomRival store null if they are given null.
     */
    @ANNInteger(id = 1)
    private int roomId = 0;

    @ANNBoolean(id = 2)
    private boolean grade;

    @ANNString(id = 3)
    private String roomOwner = "";

    @ANNString(id = 4)
    private String roomRival = "";

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public boolean isGrade() {
        return grade;
    }

    public void setGrade(boolean grade) {
        this.grade = grade;
    }

    public String getRoomOwner() {
        return roomOwner;
    }

    public void setRoomOwner(String roomOwner) {
        this.roomOwner = roomOwner;
    }

    public String getRoomRival() {
        return roomRival;
    }

    public void setRoomRival(String roomRival) {
        this.roomRival = roomRival;
    }
}
