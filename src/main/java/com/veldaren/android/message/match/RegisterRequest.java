package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 报名请求 (3816). Carries the first and last fields of RegisterResponse; the server adds the
 * user id and alias.
 */
@ANNType(RegisterRequest.class)
public class RegisterRequest {
	
	/**
	 * 唯一标识
	 */
	@ANNString(id = 1, charset = "utf-8")
	private String itemAction;
	
	/**
	 * 小组
	 */
	@ANNInteger(id = 2)
	private int groupId;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
