/*
 * Reads and writes UUIDs in their standard string form, mapping JSON null to Java null in both
 * directions.
 */
package unnamed;

import json.internal.stream.reader.token.types.JsonToken2;

import java.io.IOException;
import java.util.UUID;

public final class UuidTypeAdapter extends JsonAdapter {
    @Override
    public Object read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        // A malformed string makes UUID.fromString throw IllegalArgumentException, which passes on
        // to the caller.
        return UUID.fromString(value);
    }

    @Override
    public void write(JsonWriter2 writer, Object value) throws IOException {
        UUID uuid = (UUID) value;
        writer.value(uuid == null ? null : uuid.toString());
    }
}
