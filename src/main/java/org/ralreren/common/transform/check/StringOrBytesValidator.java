/*
 * Accepts exactly String or byte[]; other classes, including other CharSequence types and Byte[],
 * throw EncodingException.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class StringOrBytesValidator implements Converter {


	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(String.class) && !clazz.equals(byte[].class))
			throw new EncodingException("The field should be String type or byte[] type.");
	}
}
