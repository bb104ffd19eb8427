package org.ralreren.common.transform.decode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERSequence;
import org.ralreren.common.transform.exception.EncodingException;
import org.ralreren.common.transform.meta.FieldAccessor;
import org.ralreren.common.transform.meta.FieldScanner;

/**
 * This class implements the interface for encoded Sequence value<br/>
 */

public class DecodedSequence extends DecodedValue {
    private SERSequence encodedSequence;
    /**
     * An empty charset name means the list's String elements are built with the platform default
     * charset.
     */
    private String charset = "";
    private Class[] classChain;

    /**
     * Constructor for this encoded value
     *
     * @param encoded    the encoded Sequence value
     * @param classChain the target class chain that will be used to recover the values
     *                   from the encoded data
     */
    public DecodedSequence(SEREncodable encoded, Class... classChain) {
        // The cast fails immediately with ClassCastException if the encoded value is not a
        // SERSequence.
        this.encodedSequence = (SERSequence) encoded;
        this.classChain = classChain;
    }

    /**
     * Validate the encoded values against the field tags of the target class
     *
     * @param values      the value that must be valid
     * @param fieldTags   the {@code List} that stores the field tags of the target class
     * @param targetClass the class reference that will be used to recover the class object
     */
    private void validate(SEREncodable[] values, List fieldTags, Class targetClass) {
        // Values are assigned to fields by position. An empty sequence is rejected, and so is any
        // count that differs from the number of scanned fields.
        if (values.length == 0)
            throw new EncodingException("Invalid input values");
        if (fieldTags.size() == 0)
            throw new EncodingException("Cannot reverse to the target class, there isn't any Field Tags in the class: " + targetClass);
        if (values.length != fieldTags.size())
            throw new EncodingException("Cannot reverse to the target class, the total count of the Field Tags in the class: " +
                    targetClass + " doesn't compare with the input values");
    }

    /**
     * Identify whether a reference to a class refers to a {@code List} type
     * or not
     *
     * @param type a targeted class reference
     * @return true if the target is a subtype of {@code List} or false otherwise
     */
    private boolean isListType(Class type) {
        // asSubclass throws ClassCastException when type is not List or a subtype of it. That
        // exception is the "not a list" answer. List.class itself yields true.
        boolean flag = false;
        try {
            type.asSubclass(List.class);
            flag = true;
        } catch (ClassCastException ignored) {
        }
        return flag;
    }

    /**
     * Resolve the underlying value for a {@code ANNType} wrapper class reference
     *
     * @param wrapperType the wrapper type of class reference
     * @return the type of class reference that will be used to recover the class object
     */
    private Class resolveType(Class wrapperType) {
        // The first class in the chain must carry ANNType. Its value names the class that is
        // actually instantiated and filled.
        ANNType wrapper = (ANNType) wrapperType.getAnnotation(ANNType.class);
        if (wrapper == null)
            throw new EncodingException("Cannot recover to the target class: " + wrapperType);
        return wrapper.value();
    }

    /**
     * Produces an instance of the target class through its default constructor.
     *
     * @param type the class reference to be reversed to its object
     * @return a new instance of the type
     */
    private Object instantiate(Class type) {
        Object instance;
        try {
            // This needs an accessible no-argument constructor on a concrete class. Every failure
            // is rethrown as EncodingException.
            instance = type.newInstance();
        } catch (Exception e) {
            throw new EncodingException("Cannot reverse to the target class, be sure there is a default constructor in this class");
        }
        return instance;
    }


    /**
     * Specify a character encoding by providing a charset name to this Decoder to recover
     * the data from encoded data in the particular charset name
     *
     * @param charset the name of a supported charset
     */
    void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Decode the encoded value
     *
     * @return decoded result that might be either a wrapper instance or a list of
     * object instances in some situations
     * @throws UnsupportedEncodingException if the given charset name is invalid
     */
    @Override
    public Object decode() throws UnsupportedEncodingException {
        Object value;
        // The chain must not be empty, because its first entry decides between list decoding and
        // wrapper decoding.
        if (classChain == null || classChain.length == 0)
            throw new EncodingException("No class chain has been appointed");
        Class first = classChain[0];
        if (isListType(first)) {
            // if the first class type of class chain is a List type
            // the following class is considered as
            // its object type:
            if (classChain.length <= 1)
                throw new EncodingException("There isn't any type appointed for the objects" +
                        " that are in the list of Sequence");
            // Pick up the 2nd class type for class chain as
            // the List element class type.
            try {
                // List.class, other interfaces and abstract lists cannot be instantiated, so these
                // fall back to an ArrayList.
                value = (List) instantiate(first);
            } catch (EncodingException e) {
                // If the target class cannot be instantiated, an ArrayList will be used instead
                value = new ArrayList<Object>();
            }
            // Distinguish whether the specific element type is
            // String.class type or other Object
            SEREncodable[] encodableValues = encodedSequence.getValue();
            // String elements arrive as octet strings and decode to byte[]. They are rebuilt with
            // the charset, and an unknown name throws UnsupportedEncodingException. A NULL element
            // stays null, as a String field does.
            if (classChain[1].equals(String.class)) {
                // If the element type is String.class
                for (int i = 0; i < encodableValues.length; i++) {
                    // The element type goes in as a one-entry chain, so nested sequences inside a
                    // list only see that element type.
                    byte[] bytes = (byte[]) Decoder.decode(encodableValues[i], classChain[1]).decode();
                    ((List) value).add(bytes == null ? null : (charset.equals("")) ? new String(bytes) : new String(bytes, charset));
                }
            } else {
                // If the element type is other Object
                for (int i = 0; i < encodableValues.length; i++) {
                    ((List) value).add(Decoder.decode(encodableValues[i], classChain[1]).decode());
                }
            }
        } else {
            // Otherwise the first class type is an ANNType wrapper
            // whose annotated fields are filled from the sequence.
            Class targetClass = resolveType(first);
            // The scan order must match the element order of the encoded sequence, because value i
            // is written to field i.
            List fieldTags = FieldScanner.scanFields(targetClass);
            SEREncodable[] encodableValues = encodedSequence.getValue();
            validate(encodableValues, fieldTags, targetClass);
            value = instantiate(targetClass);
            for (int i = 0; i < encodableValues.length; i++) {
                // This decodes through the field accessor, so the field's type validators run
                // before the value is written.
                Object object = Decoder.decode(encodableValues[i], ((FieldAccessor) fieldTags.get(i))).decode();
                FieldAccessor describedField = (FieldAccessor) fieldTags.get(i);
                // String fields come back as byte[] from DecodedBytes. Null results skip the
                // conversion and are written as null.
                if (describedField.getType().equals(String.class)&&object!=null) {
                    //The element in the Sequence is in String type
                    ANNString annotation = describedField.getField().getAnnotation(ANNString.class);
                    // An empty charset name here falls back to the platform default charset, the
                    // same as in the list branch.
                    String currentCharset = annotation.charset();
                    object = (currentCharset.equals(""))?
                            new String((byte[])object):new String((byte[])object, currentCharset);
                }
                describedField.writeValue(value, object);
            }
        }
        return value;
    }
}
