package org.ralreren.common.encoding;

/**
 * NULL, tag 05, with no content.
 */
public class SERNull extends SERObject {

    @Override
    int getTag() {
        return 0x05;
    }

    @Override
    byte[] getContent() {
        return new byte[0];
    }
}
