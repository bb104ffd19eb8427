/*
 * Gate registration body made of three UTF-8 strings under ids 1 to 3, with all fields filled
 * through setters before encoding. It shares its simple name with the match package's
 * RegisterRequest, so imports must name the right package.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 注册请求 (301, gate): user id, alias and password.
 */
public @ANNType(RegisterRequest.class)
class RegisterRequest {

    // 用户ID
    private @ANNString(id = 1, charset = "utf-8")
    String userId;

    // 游戏昵称
    private @ANNString(id = 2, charset = "utf-8")
    String alias;

    // 密码
    private @ANNString(id = 3, charset = "utf-8")
    String password;

    public String getUserId() {
        return userId;
    }

    /**
     * Stored as given; any check on the id format is done elsewhere.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
