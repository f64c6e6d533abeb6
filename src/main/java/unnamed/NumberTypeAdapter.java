/*
 * Reads JSON numbers as BigDecimal and writes Number values back through the writer. read returns
 * null for a JSON null, and reading the token as a string keeps the literal's full precision.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NumberTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader jsonIn) throws IOException {
        if (jsonIn.peek() == JsonToken.NULL) {
            jsonIn.nextNull();
            return null;
        }
        try {
            return new BigDecimal(jsonIn.nextString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter jsonOut, Number number) throws IOException {
        jsonOut.value(number);
    }
}
