/*
 * Base of the type-specific encoders: encode stores the subclass's encodeValue result and returns
 * this so calls chain, and toBytes serializes it, giving null before any encode.
 */
package org.ralreren.common.transform.encode;

import java.io.IOException;

import org.ralreren.common.encoding.SEREncodable;

public abstract class Encoder {
    private SEREncodable result;

    Encoder() {
    }

    public SEREncodable getResult() {
        return this.result;
    }

    abstract SEREncodable encodeValue(Object obj);

    public Encoder encode(Object obj) {
        this.result = this.encodeValue(obj);
        return this;
    }

    public byte[] toBytes() throws IOException {
        return this.result == null ? null : this.result.getEncoded();
    }
}
