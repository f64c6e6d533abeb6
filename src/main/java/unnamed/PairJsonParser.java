/*
 * Parses two numbers, either bare or as the first two elements of a JSON array, into a FloatPair.
 * Each number is divided by 100 and multiplied by the scale.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PairJsonParser implements ShapeParser {
    /**
     * Shared instance, since the parser keeps no state.
     */
    public static final PairJsonParser INSTANCE = new PairJsonParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Extra values after the first two are skipped so that the closing endArray matches.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // For example, [50, 200] with scale 2 gives (1.0, 4.0).
        return new FloatPair(x / 100 * scale, y / 100 * scale);
    }

}
