package org.ralreren.common.transform.decode;

import java.io.IOException;
import java.util.List;

import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.encoding.SERBoolean;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERInteger;
import org.ralreren.common.encoding.SERNull;
import org.ralreren.common.encoding.SEROctetString;
import org.ralreren.common.encoding.SERSequence;
import org.ralreren.common.transform.check.AnnotatedClassValidator;
import org.ralreren.common.transform.check.BooleanValidator;
import org.ralreren.common.transform.check.IntValidator;
import org.ralreren.common.transform.check.ListValidator;
import org.ralreren.common.transform.check.ObjectValidator;
import org.ralreren.common.transform.check.StringOrBytesValidator;
import org.ralreren.common.transform.exception.EncodingException;
import org.ralreren.common.transform.meta.FieldAccessor;

/**
 * This class is to decode the encoded value
 * for a particular class, and the corresponding
 * decoded object will be created or inferred
 * from the encoded value
 */

public class Decoder {

    /**
     * Decode the original object from the encoded object
     * in a particular manner of encoding rules
     *
     * @param encoded    an encoded object that really stores the target value
     * @param corField   for a FieldAccessor that is associated with the current encoded object
     * @return a decoded type-determined value
     */
    public static DecodedValue decode(SEREncodable encoded, FieldAccessor corField) {
        DecodedValue value;
        // ANNObject is checked first. Such a field gets the encoded value as it is, whatever kind
        // of encoded value it is.
        if (corField.getAnnotationType().equals(ANNObject.class)) {
            // If there is an ANNObject attached to the field
            new ObjectValidator().validate(corField.getType());
            value = new DecodedObject(encoded);
        } else {
            // If there isn't any ANNObject annotation bit on the currently input encodable value
            if (encoded instanceof SERBoolean) {
                // If the current encoded data is a Boolean type
                new BooleanValidator().validate(corField.getType());
                // Each validator checks that the field's declared type fits the encoded kind
                // before any decoding happens.
                value = new DecodedBoolean(encoded);
            } else if (encoded instanceof SERInteger) {
                // If the current encoded data is a Integer type
                new IntValidator().validate(corField.getType());
                value = new DecodedInteger(encoded);
            } else if (encoded instanceof SEROctetString) {
                // If the current encoded data is a byte[]  type
                new StringOrBytesValidator().validate(corField.getType());
                // Both String and byte[] fields accept octet strings. The String conversion
                // happens later in DecodedSequence.
                value = new DecodedBytes(encoded);
            } else if (encoded instanceof SERNull) {
                // If the current encoded data is a null value
                value = new DecodedNull();
            } else if (encoded instanceof SERSequence) {
                // If the current encoded data is a Sequence type
                try {
                    // A failed annotated-class check is what selects list decoding. If
                    // ListValidator then rejects the type too, its exception propagates.
                    new AnnotatedClassValidator().validate(corField.getType());
                    // If the target class type is an annotated class type
                    value = new DecodedSequence(encoded, corField.getType());
                } catch (EncodingException e) {
                    // If the target class type is java.util.List
                    new ListValidator().validate(corField.getType());
                    // A list field must carry ANNSequenceOf, which supplies the element type and
                    // the charset for String elements.
                    ANNSequenceOf annList = corField.getField().getAnnotation(ANNSequenceOf.class);
                    String currentCharset = annList.charset();
                    // The chain is List.class followed by the element type. Because List.class
                    // cannot be instantiated, the result is always an ArrayList.
                    value = new DecodedSequence(encoded, List.class, annList.type());
                    ((DecodedSequence) value).setCharset(currentCharset);
                }
            } else {
                throw new EncodingException("Not supported encoding type: " + String.valueOf(encoded.getClass()));
            }
        }

        return value;
    }

    /**
     * Decode the original object from the encoded object
     * in a particular manner of encoding rules
     *
     * @param encoded    an encoded object that really stores the target value
     * @param classChain the class chain indicates into which object the encoded
     *                   object will be decoded
     *                   <p/>
     *                   <p>The class type in the class chain will be linked in the defined sequence
     *                   and recover the objects one by one.</p>
     * @return a decoded type-determined value
     */
    public static DecodedValue decode(SEREncodable encoded, Class... classChain) {
        DecodedValue value;
        // This overload runs no validators. The class chain is used only when the encoded value is
        // a sequence.
        if (encoded instanceof SERBoolean) {
            // If the current encoded data is a Boolean type
            value = new DecodedBoolean(encoded);
        } else if (encoded instanceof SERInteger) {
            // If the current encoded data is a Integer type
            value = new DecodedInteger(encoded);
        } else if (encoded instanceof SEROctetString) {
            // If the current encoded data is a byte[]  type
            value = new DecodedBytes(encoded);
        } else if (encoded instanceof SERNull) {
            // If the current encoded data is a null value
            value = new DecodedNull();
        } else if (encoded instanceof SERSequence) {
            // If the current encoded data is a Sequence type
            value = new DecodedSequence(encoded, classChain);
        } else {
            throw new EncodingException("Not supported encoding type: " + String.valueOf(encoded.getClass()));
        }
        return value;
    }

    /**
     * Decode the original object from the encoded bytes
     * in a particular manner of encoding rules
     *
     * @param encoded    an encoded bytes that can be automatically recognized and converted
     *                   to the corresponding encoded object for the original one.
     * @param classChain the class chain indicates into which object the encoded
     *                   bytes will be decoded
     *                   <p/>
     *                   <p>The class type in the class chain will be linked in the defined sequence
     *                   and recover the objects one by one.</p>
     * @return a decoded type-determined value
     * @throws IOException if the input encoded bytes cannot be parsed
     */
    public static DecodedValue decode(byte[] encoded, Class... classChain) throws IOException {
        // The bytes are parsed into an encoded object first. Parse failures surface as IOException
        // before any decoding starts.
        return decode(BerParser.parse(encoded), classChain);
    }

}
