/*
 * Maps a Java class to the Encoder that handles it, checked in fixed order: an ANNType annotation
 * first, then boolean, int, String and byte[], and finally any List. The one- and two-argument
 * overloads fill in an empty charset or a null element type.
 */
package org.ralreren.common.transform.encode;

import java.util.List;

import org.ralreren.common.annotation.ANNType;
import org.ralreren.common.transform.exception.EncodingException;

public class EncoderFactory {
    public EncoderFactory() {
    }

    public static Encoder createEncoder(Class cls) {
        return createEncoder(cls, "");
    }

    public static Encoder createEncoder(Class cls, Class elemType) {
        return createEncoder(cls, elemType, "");
    }

    public static Encoder createEncoder(Class cls, Class elemType, String charsetName) {
        ANNType annType = (ANNType) cls.getAnnotation(ANNType.class);
        if (annType != null) {
            // An annotated class wins even if it is also a List.
            return new ObjectEncoder(annType.value());
        } else if (!cls.equals(Boolean.TYPE) && !cls.equals(Boolean.class)) {
            if (!cls.equals(Integer.TYPE) && !cls.equals(Integer.class)) {
                if (cls.equals(String.class)) {
                    return new StringEncoder(charsetName);
                } else if (cls.equals(byte[].class)) {
                    return new ByteArrayEncoder();
                } else {
                    // asSubclass throws ClassCastException for a class that is not a List, and
                    // that is turned into EncodingException. For a List, a null elemType then
                    // fails in ListEncoder's constructor.
                    try {
                        cls.asSubclass(List.class);
                        return new ListEncoder(elemType, charsetName);
                    } catch (ClassCastException e) {
                        String message = String.format("The target object can't be encoded, the type of %s isn't comparable with the encoding specification", cls.getName());
                        throw new EncodingException(message, e);
                    }
                }
            } else {
                return new IntegerEncoder();
            }
        } else {
            return new BooleanEncoder();
        }
    }

    public static Encoder createEncoder(Class cls, String charsetName) {
        return createEncoder(cls, (Class) null, charsetName);
    }
}
