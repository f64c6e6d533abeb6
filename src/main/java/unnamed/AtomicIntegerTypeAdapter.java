/*
 * Converts an AtomicInteger to and from a bare JSON number: writing emits its current value, and
 * reading wraps the next integer token in a new AtomicInteger.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapt an atomic integer to its JSON representation.
 */
public final class AtomicIntegerTypeAdapter extends TypeAdapter<AtomicInteger> {
  @Override public void write(JsonWriter out, AtomicInteger value) throws IOException {
    out.value(value.get());
  }

  @Override public AtomicInteger read(JsonReader in) throws IOException {
    try {
      return new AtomicInteger(in.nextInt());
    } catch (NumberFormatException e) {
      // A token that is not an int, such as 1.5, surfaces as a Gson syntax error.
      throw new JsonSyntaxException(e);
    }
  }
}
