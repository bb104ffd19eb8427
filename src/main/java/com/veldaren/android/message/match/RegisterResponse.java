/*
 * Holds four fields of a registration reply, each bound by an ANN annotation to a numeric id from
 * 1 to 4, and the three strings name utf-8 as their charset. The getters and setters read and
 * write the fields with no checks, so the strings read null and the int 0 until set.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 注册返回
 */
@ANNType(RegisterResponse.class)
public class RegisterResponse {
	
	/**
	 * 唯一标识
	 */
	@ANNString(id = 1, charset = "utf-8")
	private String itemAction;
	
	/**
	 * 用户ID
	 */
	@ANNString(id = 2, charset = "utf-8")
	private String userId;
	
	/**
	 * 游戏昵称
	 */
	@ANNString(id = 3, charset = "utf-8")
	private String alias;
	
	/**
	 * 小组
	 */
	@ANNInteger(id = 4)
	private int groupId;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getGroupId() {
		return groupId;
	}

	/**
	 * No range check is made; any int, including 0 or a negative value, is stored as given.
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
