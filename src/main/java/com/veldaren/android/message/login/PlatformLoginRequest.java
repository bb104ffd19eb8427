/*
 * Holds three UTF-8 strings encoded by annotation id; the setters do no checks, so any field left
 * unset goes out as null.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 平台登录请求 (7). The ids follow PlatformLoginAction's constructor order: type, identity,
 * password.
 */
public @ANNType(PlatformLoginRequest.class)
class PlatformLoginRequest {

    // 登录类型: "qipai" or "alias"
    private @ANNString(id = 1, charset = "utf-8")
    String type;

    // 帐号或昵称
    private @ANNString(id = 2, charset = "utf-8")
    String identity;

    // 密码
    private @ANNString(id = 3, charset = "utf-8")
    String password;

    public String getType() {
        return type;
    }

    /**
     * Expects one of the two login types noted on the field; nothing here rejects other values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * The password is kept as plain text in this object until it is encoded.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
