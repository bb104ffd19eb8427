/*
 * Accepts List or any class that implements or extends it, and otherwise throws EncodingException.
 */
package org.ralreren.common.transform.check;

import java.util.List;

import org.ralreren.common.transform.exception.EncodingException;

public class ListValidator implements Converter {

	@Override
	public void validate(Class<?> clazz) {
		try {
			// Called only so that a non-List class raises ClassCastException; the returned class
			// is discarded.
			clazz.asSubclass(List.class);
		}
		catch (ClassCastException e) {
			throw new EncodingException("The field should be List type", e);
		}
	}
}
