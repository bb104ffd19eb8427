package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.encode.EncoderFactory;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class provides the encoding service for {@code List} fields<br/>
 * Each element of the {@code List} will be encoded as well
 */

public class SequenceOfEncoder extends Encoder {
    /**
     * This is the declared list element type from ANNSequenceOf. It cannot be recovered from a
     * runtime List instance.
     */
    private Class elementType;
    private String charset;

    /**
     * The default constructor for this Encoder
     *
     * @param field       the field accessor this encoder will fetch the {@code List} from
     * @param elementType the type of object in the target {@code List} container
     * @param charset     the charset that will be applied to the {@code String.class} in the {@code List} instance
     */
    SequenceOfEncoder(FieldAccessor field, Class elementType, String charset) {
        super(field);
        this.elementType = elementType;
        this.charset = charset;
    }

    @Override
    public SEREncodable encodeValue(Object value) {
        // The factory needs the element type and charset along with the list class, because
        // generic element types are erased at runtime.
        return EncoderFactory.createEncoder(value.getClass(), elementType, charset).encode(value).getResult();
    }
}
