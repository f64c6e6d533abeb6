/*
 * Gson adapter for String that also accepts JSON booleans and numbers on read.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // A null value is written as JSON null.
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if(token == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // A boolean becomes "true" or "false", and a number comes back as its literal text
            // through nextString.
            return token == JsonToken.BOOLEAN?Boolean.toString(in.nextBoolean()):in.nextString();
        }
    }
}
