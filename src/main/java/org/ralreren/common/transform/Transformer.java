/*
 * Static entry points that turn objects into SER encodables or bytes and back. Each encode or
 * getEncodable overload picks an Encoder from EncoderFactory by the object's runtime class and
 * runs encode. It then either serializes the result with toBytes or returns the SEREncodable tree
 * itself. The decode overloads delegate to Decoder and unwrap the value. Checked IOExceptions are
 * rethrown as the unchecked EncodingException, so callers see one exception type.
 */
package org.ralreren.common.transform;

import java.io.IOException;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.decode.Decoder;
import org.ralreren.common.transform.encode.Encoder;
import org.ralreren.common.transform.encode.EncoderFactory;
import org.ralreren.common.transform.exception.EncodingException;

public class Transformer {
    public Transformer() {
    }

    public static Object decode(SEREncodable enc, Class... classes) {
        try {
            return Decoder.decode(enc, classes).getValue();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    /**
     * Passes an empty class array, so Decoder gets no type hints.
     */
    public static Object decode(byte[] bytes) {
        return decode(bytes, new Class[0]);
    }

    public static Object decode(byte[] bytes, Class... classes) {
        try {
            return Decoder.decode(bytes, classes).getValue();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    /**
     * Without an element type a List fails, because EncoderFactory hands ListEncoder a null
     * element type, which it rejects. A null obj throws NullPointerException at getClass.
     */
    public static byte[] encode(Object obj) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass());
        encoder.encode(obj);

        try {
            return encoder.toBytes();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    public static byte[] encode(Object obj, Class elemType) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), elemType);
        encoder.encode(obj);

        try {
            return encoder.toBytes();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    /**
     * The charset reaches StringEncoder directly or through ListEncoder for String elements; an
     * empty or null name means the platform default charset.
     */
    public static byte[] encode(Object obj, Class elemType, String charsetName) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), elemType, charsetName);
        encoder.encode(obj);

        try {
            return encoder.toBytes();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    public static byte[] encode(Object obj, String charsetName) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), charsetName);
        encoder.encode(obj);

        try {
            return encoder.toBytes();
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    /**
     * Returns the encodable tree without serializing it, so no IOException can arise and nothing
     * needs wrapping.
     */
    public static SEREncodable getEncodable(Object obj) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass());
        encoder.encode(obj);
        return encoder.getResult();
    }

    public static SEREncodable getEncodable(Object obj, Class elemType) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), elemType);
        encoder.encode(obj);
        return encoder.getResult();
    }

    public static SEREncodable getEncodable(Object obj, Class elemType, String charsetName) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), elemType, charsetName);
        encoder.encode(obj);
        return encoder.getResult();
    }

    public static SEREncodable getEncodable(Object obj, String charsetName) {
        Encoder encoder = EncoderFactory.createEncoder(obj.getClass(), charsetName);
        encoder.encode(obj);
        return encoder.getResult();
    }
}
