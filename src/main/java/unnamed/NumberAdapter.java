/*
 * JSON adapter that keeps a number token's text in a LazyNumber for later conversion, consumes a
 * null token as Java null, and rejects every other token.
 */
package unnamed;

import java.io.IOException;

import vendor.common.json.core.lib.stream.JsonToken2;
import vendor.common.json.core.lib.JsonParseException2;
import vendor.common.json.core.lib.internal.LazyNumber;

public final class NumberAdapter extends JsonAdapter {

    @Override
    public Object read(JsonReader reader) throws IOException {
        LazyNumber v;
        JsonToken2 t = reader.peek();
        // Ordinals 5 and 6 are read as text into a LazyNumber, 8 consumes a null, and 7 or any
        // other ordinal throws with the token named in the message.
        switch (t.ordinal()) {
            case 5:
            case 6:
                v = new LazyNumber(reader.nextString());
                break;
            case 7:
            default:
                throw new JsonParseException2("Expecting number, got: " + t);
            case 8:
                reader.nextNull();
                v = null;
                break;
        }
        return v;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object number) throws IOException {
        jsonWriter.value((Number) number);
    }
}
