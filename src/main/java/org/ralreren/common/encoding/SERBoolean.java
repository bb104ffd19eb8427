package org.ralreren.common.encoding;

/**
 * BOOLEAN, tag 01: one byte, FF for true and 00 for false.
 */
public class SERBoolean extends SERObject {
    private boolean value;

    public SERBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    int getTag() {
        return 0x01;
    }

    @Override
    byte[] getContent() {
        return new byte[]{(byte) (value ? 0xFF : 0x00)};
    }
}
