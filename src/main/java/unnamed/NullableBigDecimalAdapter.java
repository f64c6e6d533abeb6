/*
 * JSON adapter between a token and BigDecimal, in which a JSON null reads as Java null and a
 * BigDecimal is written back as a JSON value.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

import vendor.common.json.core.lib.stream.JsonToken2;
import vendor.common.json.core.lib.JsonParseException2;

public final class NullableBigDecimalAdapter extends JsonAdapter {

    @Override
    public Object read(JsonReader reader) throws IOException {
        BigDecimal v;
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            v = null;
        } else {
            try {
                // The token is read as text and handed to BigDecimal; text that BigDecimal can't
                // parse, such as abc, is rethrown wrapped in JsonParseException2.
                v = new BigDecimal(reader.nextString());
            } catch (NumberFormatException e) {
                throw new JsonParseException2(e);
            }
        }
        return v;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object bigDecimal) throws IOException {
        jsonWriter.value((BigDecimal) bigDecimal);
    }
}
