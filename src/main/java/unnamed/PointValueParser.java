/*
 * Reads a point from two numbers, bare or inside a JSON array, and returns it as a ScalePair.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointValueParser implements JsonValueParser {

    public static final PointValueParser INSTANCE = new PointValueParser();

    // Values are percentages; they are converted to fractions and multiplied by the scale.
    @Override public Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Values after the first two, e.g. a third coordinate, are skipped so that endArray meets
        // the closing bracket. Without an array, this loop skips the rest of the enclosing
        // container.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // For [50, 25] with scale 2, the result is (1.0, 0.5).
        return new ScalePair(x / 100.0F * scale, y / 100.0F * scale);
    }
}
