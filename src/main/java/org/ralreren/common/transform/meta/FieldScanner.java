/*
 * Builds the ordered list of FieldAccessors that ObjectEncoder walks when encoding an annotated
 * class. Each declared field whose first annotation is one of the seven field annotations becomes
 * a FieldAccessor. It is paired with the matching validator and keyed by that annotation's id. The
 * ids are then sorted, so the encoded order follows the ids rather than the declaration order. A
 * class with none of these fields is rejected.
 */
package org.ralreren.common.transform.meta;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNBytes;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNObject;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.transform.check.AnnotatedClassValidator;
import org.ralreren.common.transform.check.BooleanValidator;
import org.ralreren.common.transform.check.ByteArrayValidator;
import org.ralreren.common.transform.check.IntValidator;
import org.ralreren.common.transform.check.ListValidator;
import org.ralreren.common.transform.check.ObjectValidator;
import org.ralreren.common.transform.check.StringValidator;
import org.ralreren.common.transform.exception.EncodingException;

public class FieldScanner {
    public FieldScanner() {
    }

    /**
     * Collects the annotated fields of the class, ordered by their annotation id.
     * Only the first declared annotation of each field is considered.
     */
    public static List scanFields(Class cls) {
        // getDeclaredFields returns only this class's own fields, so annotated fields of a
        // superclass are not encoded.
        Field[] fields = cls.getDeclaredFields();
        Map fieldMap = new HashMap();

        for (int i = 0; i < fields.length; ++i) {
            Field field = fields[i];
            Annotation[] annotations = field.getDeclaredAnnotations();
            // A field whose first annotation is something else is skipped even if a later
            // annotation would match, because only index 0 is examined.
            if (annotations != null && annotations.length != 0) {
                if (annotations[0] instanceof ANNBoolean) {
                    int id = ((ANNBoolean) annotations[0]).id();
                    // Constructing the FieldAccessor runs the validator and resolves the getter
                    // and setter, so a missing getter or setter stops the whole scan with
                    // EncodingException.
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNBoolean.class, id, new BooleanValidator());
                    // The int id is boxed to an Integer key. If two fields share an id, the one
                    // scanned later replaces the earlier, so only one of them is encoded.
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNInteger) {
                    int id = ((ANNInteger) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNInteger.class, id, new IntValidator());
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNString) {
                    int id = ((ANNString) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNString.class, id, new StringValidator());
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNBytes) {
                    int id = ((ANNBytes) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNBytes.class, id, new ByteArrayValidator());
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNSequence) {
                    int id = ((ANNSequence) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNSequence.class, id, new AnnotatedClassValidator());
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNSequenceOf) {
                    int id = ((ANNSequenceOf) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNSequenceOf.class, id, new ListValidator());
                    fieldMap.put(id, fieldMapping);
                } else if (annotations[0] instanceof ANNObject) {
                    int id = ((ANNObject) annotations[0]).id();
                    FieldAccessor fieldMapping = new FieldAccessor(field, ANNObject.class, id, new ObjectValidator());
                    fieldMap.put(id, fieldMapping);
                }
            }
        }

        Integer[] ids = (Integer[]) fieldMap.keySet().toArray(new Integer[0]);
        // Zero matching fields means there is nothing to encode, so the scan fails here rather
        // than producing an empty sequence.
        if (ids.length == 0) {
            String message = String.format("No fields have been annotated to be encodable, the class %s can't be converted to SRREncoding", cls.getName());
            throw new EncodingException(message);
        } else {
            // Integer keys sort numerically: ids 3, 1 and 10 become 1, 3 and 10, and fields are
            // added in that order. Gaps in the numbering are allowed.
            Arrays.sort(ids);
            List fieldMappings = new ArrayList(ids.length);

            for (int j = 0; j < ids.length; ++j) {
                Integer id = ids[j];
                fieldMappings.add(fieldMap.get(id));
            }

            return fieldMappings;
        }
    }
}
