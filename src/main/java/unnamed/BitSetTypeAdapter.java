/*
 * Converts a BitSet to and from a JSON array of per-index flags. Reading walks the array in order,
 * and element i decides bit i. Writing emits 1 or 0 for every index below the set's length, so
 * trailing clear bits are never written and a round trip keeps the same set bits.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.BitSet;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class BitSetTypeAdapter extends TypeAdapter<BitSet> {
    @Override
    public BitSet read(JsonReader in) throws IOException {
        BitSet bits = new BitSet();
        in.beginArray();
        JsonToken peek = in.peek();
        int index = 0;
        while (peek != JsonToken.END_ARRAY) {
            // Each element counts as set by default; only a zero number, false, or a string that
            // parses to zero clears it. Example: [1, "0", true, 5] sets bits 0, 2 and 3.
            boolean set = true;
            switch (peek) {
                case NUMBER:
                    if (in.nextInt() == 0) {
                        set = false;
                    }
                    break;
                case BOOLEAN:
                    set = in.nextBoolean();
                    break;
                case STRING: {
                    String stringValue = in.nextString();
                    int intValue;
                    try {
                        intValue = Integer.parseInt(stringValue);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException("Error: Expecting: bitset number value (1, 0), Found: " + stringValue);
                    }
                    if (intValue == 0) {
                        set = false;
                    }
                    break;
                }
                // Nulls, nested arrays and objects are rejected rather than skipped, so array
                // positions and bit numbers never drift apart.
                default:
                    throw new JsonSyntaxException("Invalid bitset value type: " + peek);
            }
            if (set) {
                bits.set(index);
            }
            // The index advances for every element, set or clear, so element position always
            // equals bit number.
            index++;
            peek = in.peek();
        }
        in.endArray();
        return bits;
    }

    @Override
    public void write(JsonWriter out, BitSet bitSet) throws IOException {
        out.beginArray();
        // length() is one past the highest set bit, so an empty set writes [] and the set {0, 2}
        // writes [1, 0, 1].
        int length = bitSet.length();
        for (int i = 0; i < length; i++) {
            out.value(bitSet.get(i) ? 1L : 0L);
        }
        out.endArray();
    }
}
