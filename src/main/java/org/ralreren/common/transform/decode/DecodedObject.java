package org.ralreren.common.transform.decode;

import org.ralreren.common.encoding.SEREncodable;

/**
 * This class keeps the encoded value of an {@code ANNObject} field as it is<br/>
 */

public class DecodedObject extends DecodedValue {
    private SEREncodable encoded;

    DecodedObject(SEREncodable encoded) {
        this.encoded = encoded;
    }

    /**
     * @return the encoded value itself, to be decoded later by whoever knows its type
     */
    @Override
    public Object decode() {
        return encoded;
    }
}
