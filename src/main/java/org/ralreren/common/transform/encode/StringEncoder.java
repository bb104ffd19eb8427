/*
 * Turns a String into an SEROctetString of its bytes in the given charset.
 */
package org.ralreren.common.transform.encode;

import java.io.UnsupportedEncodingException;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SEROctetString;
import org.ralreren.common.transform.exception.EncodingException;

public class StringEncoder extends Encoder {
    private String charsetName;

    public StringEncoder(String charsetName) {
        this.charsetName = charsetName;
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        // A non-String obj throws ClassCastException.
        String str = (String) obj;

        byte[] bytes;
        try {
            // A null or empty name falls back to the platform default charset; an unknown name
            // such as "foo" raises UnsupportedEncodingException, which is rethrown as
            // EncodingException.
            bytes = charsetName != null && !charsetName.equals("") ? str.getBytes(this.charsetName) : str.getBytes();
        } catch (UnsupportedEncodingException e) {
            throw new EncodingException("Unsupported encoding for the conversiont between String and byte[]", e);
        }

        return new SEROctetString(bytes);
    }
}
