/*
 * Converts AtomicInteger values to and from JSON numbers: write emits the current int, and read
 * wraps the next int in a new AtomicInteger.
 */
package unnamed;

import core.common.lib.novel.json.JsonParseException2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter extends JsonAdapter {

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value(((AtomicInteger) obj).get());
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Input that is not an int reaches callers as a JsonParseException2.
        try {
            return new AtomicInteger(jsonReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonParseException2(e);
        }
    }
}
