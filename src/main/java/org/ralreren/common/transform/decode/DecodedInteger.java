/*
 * Exposes a parsed INTEGER as a boxed Integer, and decode returns the same value.
 */
package org.ralreren.common.transform.decode;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERInteger;

/**
 * This class implements the interface for encoded Integer value<br/>
 */

public class DecodedInteger extends DecodedValue {
    private SERInteger encoded;

    DecodedInteger(SEREncodable encoded) {
        // The cast fails for any other encoded kind, so a caller must pass a SERInteger.
        this.encoded = (SERInteger) encoded;
    }

    public Integer toInteger() {
        return encoded.getValue();
    }

    @Override
    public Object decode() {
        return toInteger();
    }
}
