/*
 * Throws EncodingException for every class except String itself, so StringBuilder or CharSequence
 * also fail.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class StringValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(String.class))
			throw new EncodingException("The field should be String type.");
	}
}
