/*
 * Unchecked exception the transform code throws for encoding, reflection and I/O failures, usually
 * wrapping the underlying cause.
 */
package org.ralreren.common.transform.exception;

public class EncodingException extends RuntimeException {
    public EncodingException() {
    }

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodingException(Throwable cause) {
        super(cause);
    }
}
