package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 创建房间请求 (903). The hall sends it without setting anything, so the password goes out as
 * null (an open room); a class needs at least one annotated field to be encoded.
 */
@ANNType(CreateRoomRequest.class)
public class CreateRoomRequest {
    /**
     * 房间密码
     */
    @ANNString(id = 1)
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
