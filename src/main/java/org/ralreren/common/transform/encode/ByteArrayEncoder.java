package org.ralreren.common.transform.encode;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SEROctetString;

public class ByteArrayEncoder extends Encoder {
    public ByteArrayEncoder() {
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        // An obj that is not a byte[] throws ClassCastException.
        return new SEROctetString((byte[]) obj);
    }
}
