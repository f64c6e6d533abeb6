/*
 * Wraps another JSON adapter so JSON null reads as Java null and Java null writes as JSON null.
 * The delegate only ever sees non-null values.
 */
package unnamed;

import json.internal.stream.reader.token.types.JsonToken2;

import java.io.IOException;

public class NullSafeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader2 reader) throws IOException {
        if (reader.peek() == JsonToken2.NULL) {
            // The null token must be consumed, or the reader would still be on it for the next
            // read.
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter2 writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        delegate.write(writer, value);
    }
}
