package com.veldaren.android.message;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 消息头: the operation code that selects the command for the body.
 */
@ANNType(Header.class)
public class Header {

	@ANNInteger(id = 1)
	private int operation;

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}
}
