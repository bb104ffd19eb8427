package org.ralreren.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a List field, sent as a sequence of its elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ANNSequenceOf {
	int id();

	/**
	 * The element type, which the erased List does not keep.
	 */
	Class<?> type();

	/**
	 * The charset of String elements; empty means the platform default.
	 */
	String charset() default "";
}
