package org.ralreren.common.transform.encode.typed;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERNull;
import org.ralreren.common.transform.exception.EncodingException;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This abstract class provides the encoding service for annotated fields<br/>
 */

public abstract class Encoder {
    private FieldAccessor descriptor;

    /**
     * The default constructor for this Encoder
     *
     * @param field the field accessor this encoder will fetch the value from
     */
    Encoder(FieldAccessor field) {
        this.descriptor = field;
    }

    /**
     * Indicate a corresponding encoder in term of its destination type
     *
     * @param field the descriptor indicating which field item will be encoded
     * @return corresponding encoder that in term of its destination type
     */
    public static Encoder create(FieldAccessor field) {
        // Annotation types are matched by exact class equality, one at a time. An annotation not
        // listed here fails with EncodingException.
        Encoder encoder;
        if (field.getAnnotationType().equals(ANNBoolean.class)) {
            encoder = new BooleanEncoder(field);
        } else if (field.getAnnotationType().equals(ANNInteger.class)) {
            encoder = new IntegerEncoder(field);
        } else if (field.getAnnotationType().equals(ANNString.class)) {
            // The charset is read from the field's own ANNString annotation, so each String field
            // can name its own charset.
            ANNString annotation = field.getField().getAnnotation(ANNString.class);
            encoder = new StringEncoder(field, annotation.charset());
        } else if (field.getAnnotationType().equals(ANNBytes.class)) {
            encoder = new BytesEncoder(field);
        } else if (field.getAnnotationType().equals(ANNSequence.class)) {
            encoder = new SequenceEncoder(field);
        } else if (field.getAnnotationType().equals(ANNSequenceOf.class)) {
            ANNSequenceOf annotation = field.getField().getAnnotation(ANNSequenceOf.class);
            // The element type and charset come from ANNSequenceOf. The charset applies only to
            // String elements of the list.
            encoder = new SequenceOfEncoder(field, annotation.type(), annotation.charset());
        } else if (field.getAnnotationType().equals(ANNObject.class)) {
            encoder = new ObjectEncoder(field);
        } else {
            throw new EncodingException("Unsupported encoding type: " + String.valueOf(field.getAnnotationType()));
        }
        return encoder;
    }

    /**
     * Encode the value where the encoder will fetch value from
     *
     * @param component the value to encode
     * @return the encoded value in association with the encoding rules
     */
    public abstract SEREncodable encodeValue(Object component);

    /**
     * Encode the value that will be extracted from the input component
     *
     * @param object the component that encoded value will be fetched from
     * @return the encoded value in association with the encoding rules
     */
    public SEREncodable encode(Object object) {
        SEREncodable encoded;
        // The null descriptor is only caught here, when encoding, and not when the encoder is
        // built.
        if (this.descriptor == null)
            throw new EncodingException("Construction error: the field cann't be null");
        Object value = descriptor.readValue(object);
        // Null field values become SERNull. Because of this, no encodeValue implementation ever
        // receives null.
        if (value == null) {
            // Insert NULL Object
            encoded = new SERNull();
        } else {
            // Insert object data:
            encoded = encodeValue(value);
        }
        return encoded;
    }

}
