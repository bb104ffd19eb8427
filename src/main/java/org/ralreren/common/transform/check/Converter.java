package org.ralreren.common.transform.check;

/**
 * Checks that a field's declared type suits its annotation, throwing EncodingException otherwise.
 */
public interface Converter {

	void validate(Class<?> clazz);
}
