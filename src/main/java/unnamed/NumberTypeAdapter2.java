/*
 * Gson type adapter that reads a JSON number as a Number and null as Java null, and writes the
 * Number directly to the writer.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumberTypeAdapter2 extends TypeAdapter<Number> {

	@Override
	public Number read(JsonIn reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		} else {
			try {
				return reader.nextNumber();
			} catch (NumberFormatException e) {
				throw new JsonSyntaxException(e);
			}
		}
	}

	@Override
	public void write(JsonOut writer, Number value) throws IOException {
		writer.value(value);
	}
}
