/*
 * Shared parser that reads a JSON number, scales it by the pixel size and rounds to the nearest
 * whole value; for example, 1.5 at size 2 gives 3.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FloatRoundingReader implements ValueParser {
    public static final FloatRoundingReader INSTANCE = new FloatRoundingReader();

    @Override
    public Object parse(JsonReader reader, float pixelSize) throws IOException {
        return Math.round(AudioStateChecker.readNumber(reader) * pixelSize);
    }
}
