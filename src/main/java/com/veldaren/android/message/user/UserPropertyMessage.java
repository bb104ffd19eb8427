/*
 * Pairs a user id string with a list of UserPropertyInfo entries, ids 1 and 2; unlike UserInfo,
 * the userId annotation here gives no charset.
 */
package com.veldaren.android.message.user;

import java.util.List;

import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 描述用户属性实体对象
 */
@ANNType(UserPropertyMessage.class)
public class UserPropertyMessage {
    @ANNString(id = 1)
    private String userId;

    @ANNSequenceOf(id = 2, type = UserPropertyInfo.class)
    private List<UserPropertyInfo> props;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<UserPropertyInfo> getProps() {
        return props;
    }

    /**
     * setProps keeps the caller's list object, and props stays null until it is called.
     */
    public void setProps(List<UserPropertyInfo> props) {
        this.props = props;
    }
}
