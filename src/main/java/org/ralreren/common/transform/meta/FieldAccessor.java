/*
 * Binds one annotated field to its getter and setter so callers can read and write it by
 * reflection. The constructor records the field's type, annotation type and id. It then runs the
 * given Converter's validate on the type and looks up the accessors, and a failed lookup surfaces
 * as EncodingException.
 */
package org.ralreren.common.transform.meta;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.ralreren.common.transform.check.Converter;
import org.ralreren.common.transform.exception.EncodingException;

public class FieldAccessor {
    private Method getterMethod;
    private Method setterMethod;
    private Field field;
    private Class type;
    private Class annotationType;
    private int fieldId;

    FieldAccessor(Field field, Class annotationType, int fieldId, Converter converter) {
        this.field = field;
        this.type = field.getType();
        this.annotationType = annotationType;
        this.fieldId = fieldId;
        converter.validate(this.type);
        this.resolveAccessors(field);
    }

    /**
     * Upper-cases the first letter: "name" gives "Name", and "x" gives "X".
     */
    private String capitalize(String str) {
        return str.length() == 1 ? str.toUpperCase() : str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    private void resolveAccessors(Field field) {
        try {
            String fieldName = this.capitalize(field.getName());
            String getMethodName = "get" + fieldName;
            String setMethodName = "set" + fieldName;
            Class clazz = field.getDeclaringClass();

            // getDeclaredMethod searches only the declaring class, so getters or setters inherited
            // from a superclass are not found.
            try {
                this.getterMethod = clazz.getDeclaredMethod(getMethodName);
            } catch (NoSuchMethodException e) {
                // boolean fields may use an "is" getter instead
                if (!this.type.equals(Boolean.TYPE) && !this.type.equals(Boolean.class)) {
                    throw e;
                }
                this.getterMethod = clazz.getDeclaredMethod("is" + fieldName);
            }

            // The setter must take exactly the field's declared type; for an int field,
            // setX(Integer) does not match.
            this.setterMethod = clazz.getDeclaredMethod(setMethodName, field.getType());
        } catch (NoSuchMethodException e) {
            throw new EncodingException(e);
        }
    }

    public Class getType() {
        return this.type;
    }

    /**
     * Any reflective failure, including an exception thrown by the getter itself, is wrapped in
     * EncodingException.
     */
    public Object readValue(Object obj) {
        try {
            return this.getterMethod.invoke(obj);
        } catch (Exception e) {
            throw new EncodingException(e);
        }
    }

    public Object writeValue(Object obj, Object value) {
        try {
            this.setterMethod.invoke(obj, value);
            return obj;
        } catch (Exception e) {
            throw new EncodingException(e);
        }
    }

    public Class getAnnotationType() {
        return this.annotationType;
    }

    public Field getField() {
        return this.field;
    }
}
