package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.encode.EncoderFactory;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class provides the encoding service for {@code String} fields<br/>
 */

public class StringEncoder extends Encoder {
    /**
     * The charset name comes from the field's ANNString annotation. Create() passes it along
     * unchanged.
     */
    private String charset;

    /**
     * The default constructor for this Encoder
     *
     * @param field   the field accessor this encoder will fetch the value from
     * @param charset assign the charset to the target String
     */
    StringEncoder(FieldAccessor field, String charset) {
        super(field);
        this.charset = charset;
    }

    /**
     * @param component the value to encode
     * @return the encoded value in association with the encoding rules
     */
    @Override
    public SEREncodable encodeValue(Object component) {
        // The charset is forwarded to the factory, so the String is turned into bytes using this
        // field's own charset.
        return EncoderFactory.createEncoder(component.getClass(), charset).encode(component).getResult();
    }
}
