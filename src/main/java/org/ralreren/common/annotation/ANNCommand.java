package org.ralreren.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the type a command's execute(Object) argument is decoded into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ANNCommand {
	/**
	 * The class chain the message body is decoded into.
	 */
	Class<?>[] value();
}
