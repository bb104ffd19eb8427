package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.encode.EncoderFactory;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class provides the encoding service for Sequence fields<br/>
 */

public class SequenceEncoder extends Encoder {
    /**
     * The default constructor for this Encoder
     *
     * @param field the field accessor this encoder will fetch the value from
     */
    SequenceEncoder(FieldAccessor field) {
        super(field);
    }

    @Override
    public SEREncodable encodeValue(Object value) {
        // This is the general Encoder from the parent package, not this package's abstract
        // Encoder. Its result is read only after encode() has run.
        org.ralreren.common.transform.encode.Encoder sequenceEncoder = EncoderFactory.createEncoder(value.getClass());
        sequenceEncoder.encode(value);
        return sequenceEncoder.getResult();
    }
}
