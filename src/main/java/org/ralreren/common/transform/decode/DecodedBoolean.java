package org.ralreren.common.transform.decode;

import org.ralreren.common.encoding.SERBoolean;
import org.ralreren.common.encoding.SEREncodable;

/**
 * This class implements the interface for encoded Boolean value<br/>
 */

public class DecodedBoolean extends DecodedValue {
    private SERBoolean encoded;

    /**
     * Constructor for this encoded value
     *
     * @param encoded the encoded Boolean value
     */
    DecodedBoolean(SEREncodable encoded) {
        // The cast happens at construction. Any other encoded kind fails right away with
        // ClassCastException rather than later in decode().
        this.encoded = (SERBoolean) encoded;
    }

    /**
     * Obtain the {@code Boolean} decoded result
     *
     * @return correct type decoded result
     */
    public Boolean toBoolean() {
        return encoded.getValue();
    }

    /**
     * Obtain the general type of decoded result
     *
     * @return general type decoded result
     */
    @Override
    public Object decode() {
        // This boxes the result as a general Object for callers that do not know the target type.
        return toBoolean();
    }
}
