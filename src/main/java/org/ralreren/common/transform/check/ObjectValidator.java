/*
 * Passes only when the class is exactly Object, so any subclass, even String, throws
 * EncodingException.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.transform.exception.EncodingException;

public class ObjectValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		if (!clazz.equals(Object.class)) {
			throw new EncodingException("The field should be Object type.");
		}
	}
}
