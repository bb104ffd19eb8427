package com.veldaren.android.message;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 错误结果: the error code sent under operation -1 (9001 to 9011).
 */
@ANNType(Result.class)
public class Result {

	@ANNInteger(id = 1)
	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
