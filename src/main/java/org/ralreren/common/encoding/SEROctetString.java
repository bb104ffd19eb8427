package org.ralreren.common.encoding;

/**
 * OCTET STRING, tag 04: the raw bytes. Strings travel as their bytes in the field's charset.
 */
public class SEROctetString extends SERObject {
    private byte[] value;

    public SEROctetString(byte[] value) {
        this.value = value;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    int getTag() {
        return 0x04;
    }

    @Override
    byte[] getContent() {
        return value;
    }
}
