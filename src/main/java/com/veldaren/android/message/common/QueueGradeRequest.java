/*
 * Requests an action on the grade queue, carrying a queue type and an operation code as ints
 * tagged ids 1 and 2. Neither value is interpreted here.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * 等第排队请求
 */
@ANNType (QueueGradeRequest.class)
public class QueueGradeRequest {
	/** 排队类型 **/
	@ANNInteger(id = 1)
	private int chessType;
	
	/** 操作 **/
	@ANNInteger(id = 2)
	private int op;

	public int getChessType() {
		return chessType;
	}

	public void setChessType(int chessType) {
		this.chessType = chessType;
	}

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}
	
}
