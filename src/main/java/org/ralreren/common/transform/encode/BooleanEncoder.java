/*
 * Turns a Boolean field value into a DER BOOLEAN. The cast fails for a non-Boolean value, and
 * unboxing fails on null.
 */
package org.ralreren.common.transform.encode;

import org.ralreren.common.encoding.SERBoolean;
import org.ralreren.common.encoding.SEREncodable;

public class BooleanEncoder extends Encoder {
    public BooleanEncoder() {
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        return new SERBoolean(((Boolean) obj).booleanValue());
    }
}
