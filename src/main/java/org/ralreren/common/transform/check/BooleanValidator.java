/*
 * Accepts only the primitive boolean class or its Boolean wrapper, and throws EncodingException
 * for any other class.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class BooleanValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(boolean.class) && !clazz.equals(Boolean.class))
			throw new EncodingException("The field should be boolean type or Boolean type.");
	}
}
