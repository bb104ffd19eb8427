package org.ralreren.common.encoding;

import java.io.IOException;

/**
 * A value in its encoded form: a DER tag-length-value.
 */
public interface SEREncodable {

    byte[] getEncoded() throws IOException;
}
