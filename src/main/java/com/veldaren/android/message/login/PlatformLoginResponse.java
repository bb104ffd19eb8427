/*
 * Carries a login result code, a limit time, a port number and a user id string under ids 1 to 4,
 * read and written through plain getters and setters.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

public @ANNType(PlatformLoginResponse.class)
class PlatformLoginResponse {

    // 登录结果
    private @ANNInteger(id = 1)
    int result;

    // 部分登录结果值返回的帐号冻结的时长
    private @ANNInteger(id = 2)
    int limitTime;
    
    // 大端口
    private @ANNInteger(id = 3)
    int bigPort;
    
    // 用户ID
    private @ANNString(id = 4)
    String userId = "";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

	public int getBigPort() {
		return bigPort;
	}

	public void setBigPort(int bigPort) {
		this.bigPort = bigPort;
	}

	/**
	 * Returns an empty string, not null, until setUserId runs, because userId starts as "";
	 * setUserId can still store null.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
