/*
 * A Gson adapter that writes Booleans as JSON strings ("true", "false", or the text "null") and
 * reads them back by taking the next token as a string.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value == null ? "null" : value.toString());
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // A JSON null has to be consumed with nextNull before returning, so the reader moves past
        // that token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Boolean.valueOf gives true only for "true", in any letter case; any other text gives
        // false.
        return Boolean.valueOf(in.nextString());
    }
}
