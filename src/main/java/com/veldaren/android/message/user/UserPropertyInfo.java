package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 描述一项用户属性: its id (e.g. 30 alias, 14 go level, 11 go score) and its value as text.
 */
@ANNType(UserPropertyInfo.class)
public class UserPropertyInfo {
    @ANNInteger(id = 1)
    private int id;

    /**
     * utf-8 like the alias in UserInfo, since id 30 carries an alias.
     */
    @ANNString(id = 2, charset = "utf-8")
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
