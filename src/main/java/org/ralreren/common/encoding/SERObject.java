package org.ralreren.common.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes the tag, the definite length and the content of every encoded kind.
 */
abstract class SERObject implements SEREncodable {

    abstract int getTag();

    abstract byte[] getContent() throws IOException;

    @Override
    public byte[] getEncoded() throws IOException {
        byte[] content = getContent();
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(getTag());
        if (content.length < 0x80) {
            // short form
            out.write(content.length);
        } else {
            // long form: 0x80 | count of length bytes, then the length big-endian
            int count = (39 - Integer.numberOfLeadingZeros(content.length)) / 8;
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(content.length >>> (i * 8));
            }
        }
        out.write(content);
        return out.toByteArray();
    }
}
