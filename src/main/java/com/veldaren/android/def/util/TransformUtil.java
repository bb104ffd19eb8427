/*
 * Wraps content in a Message whose header carries the operation code and whose body is an
 * SEREncodable, while the type is set on the message itself. The single-object form passes an
 * existing SEREncodable through unchanged and encodes strings as UTF-8. The collection form
 * encodes every element as cls.
 */
package com.veldaren.android.def.util;

import com.veldaren.android.message.Header;
import com.veldaren.android.message.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

public class TransformUtil {
	
	private static final String CHARSET = "utf-8";
	
	public static Message createMessage(int operation, int msgType,
			Object content){
		SEREncodable encodable;
		
		if (content instanceof SEREncodable){
			encodable = (SEREncodable) content;
		}else if (content instanceof String){
			encodable = Transformer.getEncodable(content, CHARSET);
		}
		else{
			encodable = Transformer.getEncodable(content);
		}
		
		Message msg = new Message();
		Header header = new Header();
		header.setOperation(operation);
		msg.setType(msgType);
		msg.setHeader(header);
		msg.setBody(encodable);
		return msg;
	}
	
	public static <T>  Message createMessage(int operation, int msgType,
			Collection<T> content, Class<? extends T> cls) {
		SEREncodable encodable;
		
		// Non-list collections, for example a Set, are copied into an ArrayList in iteration order
		// before encoding.
		if (!(content instanceof List<?>)){
			content = new ArrayList<T>(content);
		}
		
		// True for String and for its supertypes, so cls of Object.class or CharSequence.class
		// also takes the UTF-8 path.
		if (cls.isAssignableFrom(String.class)){
			encodable = Transformer.getEncodable(content, cls, CHARSET);
		}else {
			encodable = Transformer.getEncodable(content, cls);
		}
		
		Message msg = new Message();
		Header header = new Header();
		header.setOperation(operation);
		msg.setType(msgType);
		msg.setHeader(header);
		msg.setBody(encodable);
		return msg;
		
	}

}
