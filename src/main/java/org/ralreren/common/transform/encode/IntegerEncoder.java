/*
 * Turns an Integer field value into a DER INTEGER. The cast fails for a non-Integer value, and
 * unboxing fails on null.
 */
package org.ralreren.common.transform.encode;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERInteger;

public class IntegerEncoder extends Encoder {
    public IntegerEncoder() {
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        return new SERInteger(((Integer) obj).intValue());
    }
}
