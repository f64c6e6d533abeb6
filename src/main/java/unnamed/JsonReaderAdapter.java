/*
 * Stateless parser shared through INSTANCE that passes each read, with its scale factor, to
 * CommentCache.readValue.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class JsonReaderAdapter implements JsonValueParser {
    public static final JsonReaderAdapter INSTANCE = new JsonReaderAdapter();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return CommentCache.readValue(reader, scale);
    }
}
