package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * One room property: its id and its value as text (numbers are parsed by the reader).
 */
@ANNType(RoomPropertyInfo.class)
public class RoomPropertyInfo {
    @ANNInteger(id = 1)
    private int id;

    @ANNString(id = 2)
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
