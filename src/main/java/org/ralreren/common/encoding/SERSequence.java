/*
 * Builds a DER SEQUENCE from an ordered list of encodable values. Its content is the concatenation
 * of each element's full encoding, so nested sequences encode recursively through getEncoded.
 */
package org.ralreren.common.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * SEQUENCE, tag 30: the encodings of its elements in order. It may be empty.
 */
public class SERSequence extends SERObject {
    private SEREncodable[] value;

    public SERSequence(List<? extends SEREncodable> values) {
        // The list is copied into an array here, so later changes to the list do not alter this
        // sequence.
        this.value = values.toArray(new SEREncodable[0]);
    }

    public SEREncodable[] getValue() {
        return value;
    }

    @Override
    int getTag() {
        return 0x30;
    }

    @Override
    byte[] getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (SEREncodable element : value) {
            // An empty array gives empty content, which encodes as 30 00.
            out.write(element.getEncoded());
        }
        return out.toByteArray();
    }
}
