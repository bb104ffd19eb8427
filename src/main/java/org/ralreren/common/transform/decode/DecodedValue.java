package org.ralreren.common.transform.decode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * This class is the common interface of the decoded values<br/>
 */

public abstract class DecodedValue {

    /**
     * Obtain the general type of decoded result
     *
     * @return general type decoded result
     * @throws UnsupportedEncodingException if a String is built with an unknown charset
     */
    public abstract Object decode() throws UnsupportedEncodingException;

    /**
     * @return the decoded result
     * @throws IOException if the value cannot be decoded
     */
    public Object getValue() throws IOException {
        return decode();
    }
}
