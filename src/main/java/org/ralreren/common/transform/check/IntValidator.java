/*
 * Accepts only int or Integer, so long, short and other number types throw EncodingException.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class IntValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(int.class) && !clazz.equals(Integer.class))
			throw new EncodingException("The field should be int type or Integer type.");
	}
}
