package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class provides the encoding service for {@code SEREncodable} fields<br/>
 */

public class ObjectEncoder extends Encoder {
    /**
     * The default constructor for this Encoder
     *
     * @param field the field accessor this encoder will fetch the value from
     */
    ObjectEncoder(FieldAccessor field) {
        super(field);
    }

    @Override
    public SEREncodable encodeValue(Object value) {
        // The field already holds an encoded form and is passed through unchanged. Any other type
        // fails with ClassCastException.
        return (SEREncodable) value;
    }
}
