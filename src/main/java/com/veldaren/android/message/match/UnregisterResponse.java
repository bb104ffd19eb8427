/*
 * Reply to leaving a registration: a UTF-8 item key plus the affected user ids, laid out exactly
 * like ManagerRegisterResponse.
 */
package com.veldaren.android.message.match;

import java.util.List;

import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 取消报名返回 (3814)
 */
@ANNType(UnregisterResponse.class)
public class UnregisterResponse {
	
	/**
	 * 唯一标识
	 */
	@ANNString(id = 1, charset = "utf-8")
	private String itemAction;
	
	/**
	 * 用户ID列表, null until set
	 */
	@ANNSequenceOf(id = 2, type = String.class)
	private List<String> userIds;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	/**
	 * Returns the decoded list itself, so check it for null before iterating.
	 */
	public List<String> getUserIds() {
		return userIds;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show here.
	 */
	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}
}
