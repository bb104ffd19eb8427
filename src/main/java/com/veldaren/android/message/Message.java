package com.veldaren.android.message;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;
import org.ralreren.common.encoding.SEREncodable;

/**
 * 消息: a header with the operation code, the message type, and a body that is already encoded.
 * The body is declared as Object because an ANNObject field must be exactly Object; it travels
 * as received and is decoded later by the command that handles the operation.
 */
@ANNType(Message.class)
public class Message {

	@ANNSequence(id = 1)
	private Header header;

	@ANNInteger(id = 2)
	private int type;

	@ANNObject(id = 3)
	private Object body;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public SEREncodable getBody() {
		return (SEREncodable) body;
	}

	public void setBody(Object body) {
		this.body = body;
	}
}
