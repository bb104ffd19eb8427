/*
 * Throws EncodingException unless the class is exactly byte[], so Byte[] and other array types
 * fail.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class ByteArrayValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(byte[].class))
			throw new EncodingException("The field should be byte array.");
	}
}
