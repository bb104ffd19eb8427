/*
 * Encodes a List as a SERSequence, one entry per element in iteration order. The element type is
 * fixed and checked at construction. Each element is then checked against it and encoded by its
 * own encoder from EncoderFactory, with the same element type and charset passed on.
 */
package org.ralreren.common.transform.encode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERNull;
import org.ralreren.common.encoding.SERSequence;
import org.ralreren.common.transform.exception.EncodingException;

public class ListEncoder extends Encoder {
    private Class elementType;
    private String charsetName;

    ListEncoder(Class elementType, String charsetName) {
        this.checkElementType(elementType);
        this.elementType = elementType;
        this.charsetName = charsetName;
    }

    /**
     * Rejects a null type and any Collection type, so lists of lists fail before any element is
     * read.
     */
    private void checkElementType(Class cls) {
        if (cls == null) {
            throw new EncodingException("The type of object which is owned by the List must be set");
        } else {
            // nested collections are rejected; a ClassCastException means the type is acceptable
            try {
                cls.asSubclass(Collection.class);
                // Thrown inside the try, but it is not a ClassCastException, so it escapes the
                // catch.
                throw new EncodingException("SEREncoding doesn't support the List object containing a Collection object again");
            } catch (ClassCastException e) {
            }
        }
    }

    private void checkElement(Object obj) {
        try {
            // Class.cast lets null through; a null element is encoded as NULL below.
            this.elementType.cast(obj);
        } catch (ClassCastException e) {
            // Reached only for a non-null obj, since a null would have passed the cast.
            String message = String.format("An Object in the List can't be casted to the type of %s which was declared by user at the beginning of this convertion. The type of this object is: %s", this.elementType.getName(), obj.getClass().getName());
            throw new EncodingException(message, e);
        }
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        List values = (List) obj;
        List encodables = new ArrayList();
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Object elementValue = iterator.next();
            this.checkElement(elementValue);
            if (elementValue == null) {
                // A null element becomes NULL, as a null field does.
                encodables.add(new SERNull());
                continue;
            }
            // The encoder is chosen by the element's runtime class, so a declared type of Number
            // with an Integer element still gets IntegerEncoder.
            Encoder elementEncoder = EncoderFactory.createEncoder(elementValue.getClass(), this.elementType, this.charsetName);
            elementEncoder.encode(elementValue);
            encodables.add(elementEncoder.getResult());
        }

        return new SERSequence(encodables);
    }
}
