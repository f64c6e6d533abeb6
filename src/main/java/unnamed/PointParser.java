/*
 * Parses a point from JSON and scales both coordinates. Arrays and objects go to
 * AdPlayerUtil.parsePoint. When the reader already sits on a number, it reads x and y, skips any
 * remaining values and returns a PointF; for example, x 2 and y 3 with scale 1.5 give (3.0, 4.5).
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointParser implements ValueParser {

    public static final PointParser instance = new PointParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.BEGIN_OBJECT) {
            return AdPlayerUtil.parsePoint(reader, scale);
        } else if (token == JsonToken.NUMBER) {
            double x = reader.nextDouble();
            double y = reader.nextDouble();
            // Skipping extra values, such as a third coordinate, leaves the reader at the end of
            // the container for the caller to close.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF((float) x * scale, (float) y * scale);
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
    }

}
