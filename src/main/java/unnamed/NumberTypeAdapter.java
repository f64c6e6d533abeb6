package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonIn jsonIn) throws IOException {
        // A JSON null is consumed and returned as null. Unparsable numbers surface as
        // JsonSyntaxException.
        if (jsonIn.peek() == JsonToken.NULL) {
            jsonIn.nextNull();
            return null;
        }
        try {
            return jsonIn.nextNumber();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonOut jsonOut, Number number) throws IOException {
        jsonOut.value(number);
    }
}
