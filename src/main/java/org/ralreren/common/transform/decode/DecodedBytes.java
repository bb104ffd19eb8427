package org.ralreren.common.transform.decode;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SEROctetString;

/**
 * This class implements the interface for encoded byte[] value<br/>
 */

public class DecodedBytes extends DecodedValue {
    private SEROctetString encoded;

    /**
     * Constructor for this encoded value
     *
     * @param encoded the encoded octet string value
     */
    DecodedBytes(SEREncodable encoded) {
        // The cast happens at construction. Any other encoded kind fails right away with
        // ClassCastException.
        this.encoded = (SEROctetString) encoded;
    }

    /**
     * @return the decoded bytes
     */
    public byte[] toBytes() {
        return encoded.getValue();
    }

    /**
     * Obtain the general type of decoded result
     *
     * @return general type decoded result
     */
    @Override
    public Object decode() {
        // String fields are also decoded here as raw bytes. DecodedSequence turns them into
        // Strings using the field's charset.
        return toBytes();
    }
}
