package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.encode.EncoderFactory;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class provides the encoding service for {@code byte[]} fields<br/>
 */

public class BytesEncoder extends Encoder {
    /**
     * The default constructor for this Encoder
     *
     * @param field the field accessor this encoder will fetch the value from
     */
    BytesEncoder(FieldAccessor field){
        super(field);
    }

    @Override
    public SEREncodable encodeValue(Object value){
        // Delegates to the general encoder picked by the value's runtime class. encode() has
        // already mapped null to SERNull, so value is never null.
        return EncoderFactory.createEncoder(value.getClass()).encode(value).getResult();
    }
}
