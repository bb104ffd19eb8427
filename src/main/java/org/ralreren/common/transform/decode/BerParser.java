/*
 * Reads DER bytes back into the SER value classes using a single cursor over one shared array.
 * parse creates a parser and asks for one value. next reads a tag and a length and dispatches on
 * the tag, and a sequence recurses into next with its own content end as the bound. Every read is
 * checked against the current end, so a nested value cannot run past its enclosing sequence.
 */
package org.ralreren.common.transform.decode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ralreren.common.encoding.SERBoolean;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.encoding.SERInteger;
import org.ralreren.common.encoding.SERNull;
import org.ralreren.common.encoding.SEROctetString;
import org.ralreren.common.encoding.SERSequence;

/**
 * This class parses DER bytes back into the encoded values: boolean 01, integer 02,
 * octet string 04, null 05 and sequence 30, with definite lengths only<br/>
 */

public class BerParser {
    private byte[] data;
    /**
     * Index of the next unread byte. read advances it, and so does each case of next once its
     * content is consumed.
     */
    private int position;

    private BerParser(byte[] data) {
        this.data = data;
    }

    /**
     * Parse exactly one encoded value that fills the whole input
     *
     * @param encoded the encoded bytes
     * @return the encoded value
     * @throws IOException on an unknown tag, a bad length, truncated input or trailing bytes
     */
    public static SEREncodable parse(byte[] encoded) throws IOException {
        BerParser parser = new BerParser(encoded);
        // The whole input is the bound for the outermost value. Any bytes left afterwards fail the
        // check below, for example when two encoded values are joined.
        SEREncodable value = parser.next(encoded.length);
        if (parser.position != encoded.length)
            throw new IOException("Trailing bytes after the encoded value: " + (encoded.length - parser.position));
        return value;
    }

    /**
     * Returns the next byte as 0 to 255. It fails rather than read at or beyond end, the bound of
     * the enclosing value.
     */
    private int read(int end) throws IOException {
        if (position >= end)
            throw new IOException("Truncated input at byte " + position);
        return data[position++] & 0xFF;
    }

    /**
     * A first byte below 0x80 is the length itself. Otherwise its low seven bits count the
     * big-endian length bytes that follow, so 82 01 00 gives 256.
     */
    private int readLength(int end) throws IOException {
        int length = read(end);
        if (length >= 0x80) {
            int count = length & 0x7F;
            // 0x80 is the indefinite form, which is not used
            if (count == 0 || count > 4)
                throw new IOException("Unsupported length form: " + length);
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | read(end);
            }
            // Four length bytes can exceed the int range and wrap negative, for example 84 80 00
            // 00 00, which is rejected here.
            if (length < 0)
                throw new IOException("Invalid length");
        }
        // The length must fit in what remains before end, so the content indexing in next stays
        // inside the array.
        if (length > end - position)
            throw new IOException("Truncated input: " + length + " content bytes expected, " + (end - position) + " left");
        return length;
    }

    private SEREncodable next(int end) throws IOException {
        int tag = read(end);
        int length = readLength(end);
        int start = position;
        int contentEnd = start + length;
        switch (tag) {
            case 0x01:
                if (length != 1)
                    throw new IOException("Invalid boolean length: " + length);
                position = contentEnd;
                // Any nonzero byte reads as true, not only FF.
                return new SERBoolean(data[start] != 0);
            case 0x02:
                // An int holds at most four bytes, and an empty integer has no sign byte.
                if (length < 1 || length > 4)
                    throw new IOException("Unsupported integer length: " + length);
                // the first byte carries the sign
                int value = data[start];
                // Each further byte is shifted in unsigned, so FF 7F gives (-1 << 8) | 0x7F =
                // -129.
                for (int i = start + 1; i < contentEnd; i++) {
                    value = (value << 8) | (data[i] & 0xFF);
                }
                position = contentEnd;
                return new SERInteger(value);
            case 0x04:
                position = contentEnd;
                // The copy keeps the value from sharing the parser's array.
                return new SEROctetString(Arrays.copyOfRange(data, start, contentEnd));
            case 0x05:
                if (length != 0)
                    throw new IOException("Invalid null length: " + length);
                // position is not moved because the content is empty.
                return new SERNull();
            case 0x30:
                List<SEREncodable> elements = new ArrayList<SEREncodable>();
                // Elements are read until the cursor reaches the sequence's content end. An
                // element whose declared length crosses that end fails in readLength.
                while (position < contentEnd) {
                    elements.add(next(contentEnd));
                }
                return new SERSequence(elements);
            default:
                throw new IOException("Unknown tag: " + tag);
        }
    }
}
