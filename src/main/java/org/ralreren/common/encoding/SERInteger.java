/*
 * Wraps one int as a DER INTEGER. SERObject writes the tag and length around the content that this
 * class supplies.
 */
package org.ralreren.common.encoding;

import java.math.BigInteger;

/**
 * INTEGER, tag 02: minimal two's complement, big-endian, 1 to 4 bytes.
 */
public class SERInteger extends SERObject {
    private int value;

    public SERInteger(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    int getTag() {
        return 0x02;
    }

    @Override
    byte[] getContent() {
        // toByteArray gives the shortest two's-complement form: 128 becomes 00 80, and -1 becomes
        // FF.
        return BigInteger.valueOf(value).toByteArray();
    }
}
