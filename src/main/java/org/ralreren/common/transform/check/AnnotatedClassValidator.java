/*
 * Throws EncodingException naming the class when it lacks the ANNType annotation; an annotated
 * class passes without any effect.
 */
package org.ralreren.common.transform.check;

import org.ralreren.common.annotation.ANNType;
import org.ralreren.common.transform.exception.EncodingException;

public class AnnotatedClassValidator implements Converter {


	@Override
	public void validate(Class<?> clazz) {
		ANNType encodable = clazz.getAnnotation(ANNType.class);
		// A null result means ANNType is absent on clazz.
		if (encodable == null) {
			String msg = String.format("The field class %s isn't annotated to be encodable", clazz.getName());
			throw new EncodingException(msg);
		}
	}
}
