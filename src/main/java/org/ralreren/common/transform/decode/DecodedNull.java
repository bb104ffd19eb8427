package org.ralreren.common.transform.decode;

/**
 * This class implements the interface for encoded null value<br/>
 */

public class DecodedNull extends DecodedValue {

    DecodedNull() {
    }

    @Override
    public Object decode() {
        return null;
    }
}
