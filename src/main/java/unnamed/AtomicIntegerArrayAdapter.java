/*
 * Gson type adapter that writes an AtomicIntegerArray as a flat JSON array of ints and reads one
 * back. Reading buffers the values in a list first, because the array's length is fixed when it is
 * built and is only known at the closing bracket.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {

    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        // Each slot is read with get, so the output shows values as each one is visited, not one
        // snapshot of the whole array.
        for (int i = 0, length = value.length(); i < length; i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }

    @Override
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        List<Integer> list = new ArrayList<Integer>();
        // beginArray throws if the next token is not an array start, for example a JSON null.
        in.beginArray();
        while (in.hasNext()) {
            try {
                int i = in.nextInt();
                list.add(i);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        in.endArray();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }
        return array;
    }
}
