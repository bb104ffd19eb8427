/*
 * One-field body that names the room to join by its id.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 加入房间请求 (904)
 */
@ANNType(JoinRoomRequest.class)
public class JoinRoomRequest {
    /**
     * If never set, the id goes out as 0.
     */
    @ANNInteger(id = 1)
    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
