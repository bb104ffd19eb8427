/*
 * Pairs a room id with a list of RoomPropertyInfo entries, tagged as ids 1 and 2; the list
 * annotation repeats the element type.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

@ANNType(RoomPropertyMessage.class)
public class RoomPropertyMessage {
    @ANNInteger(id = 1)
    private int roomId;

    @ANNSequenceOf(id = 2, type = RoomPropertyInfo.class)
    private List<RoomPropertyInfo> props;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<RoomPropertyInfo> getProps() {
        return props;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through getProps;
     * props is null until this is called.
     */
    public void setProps(List<RoomPropertyInfo> props) {
        this.props = props;
    }
}
