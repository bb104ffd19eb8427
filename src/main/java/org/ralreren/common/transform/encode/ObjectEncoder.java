/*
 * Encodes an annotated object as a SERSequence of its annotated fields, in the ascending id order
 * that FieldScanner returns. Each field goes through the typed Encoder built for its
 * FieldAccessor.
 */
package org.ralreren.common.transform.encode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERSequence;
import org.ralreren.common.transform.exception.EncodingException;
import org.ralreren.common.transform.meta.FieldAccessor;
import org.ralreren.common.transform.meta.FieldScanner;

public class ObjectEncoder extends Encoder {
    private List fieldMappings;

    /**
     * Field scanning happens once here, so a class with no annotated fields fails at construction.
     */
    ObjectEncoder(Class cls) {
        this.fieldMappings = FieldScanner.scanFields(cls);
    }

    @Override
    SEREncodable encodeValue(Object obj) {
        List encodables = new ArrayList();
        Iterator iterator = this.fieldMappings.iterator();

        while (iterator.hasNext()) {
            FieldAccessor fieldMapping = (FieldAccessor) iterator.next();
            // A new typed encoder is created for each field on every call.
            encodables.add(org.ralreren.common.transform.encode.typed.Encoder.create(fieldMapping).encode(obj));
        }

        if (encodables.size() <= 0) {
            throw new EncodingException("The input object is unencodable");
        } else {
            return new SERSequence(encodables);
        }
    }
}
