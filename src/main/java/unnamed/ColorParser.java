/*
 * Parses a color from four JSON numbers, read in red, green, blue, alpha order, into an Android
 * ARGB int. A shared singleton serves all callers.
 */
package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class ColorParser implements ShapeParser {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // Both a bare run of four numbers and a JSON array of them are accepted.
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if(isArray) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.nextDouble();
        if(isArray) {
            reader.endArray();
        }

        // Values in the 0..1 range are scaled up to 0..255
        if(r <= 1.0D && g <= 1.0D && b <= 1.0D && a <= 1.0D) {
            r *= 255.0D;
            g *= 255.0D;
            b *= 255.0D;
            a *= 255.0D;
        }

        return Color.argb((int)a, (int)r, (int)g, (int)b);
    }
}
