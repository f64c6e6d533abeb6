/*
 * JSON adapter that reads a token as a double, maps JSON null to Java null, and writes any Number
 * after checking its double value.
 */
package unnamed;

import com.common.lib.vendor.json.stream.JsonToken2;

import java.io.IOException;

/**
 * Adapt a {@code double}
 */
public class DoubleTypeAdapter extends JsonAdapter<Number> {

	public DoubleTypeAdapter(GsonContext gson) {
	}

	@Override
	public Number read(JsonReader2 reader) throws IOException {
		if (reader.peek() == JsonToken2.NULL) {
			reader.nextNull();
			return null;
		} else {
			return reader.nextDouble();
		}
	}

	@Override
	public void write(JsonWriter2 writer, Number value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else {
			// The check sees the value widened to double, but the writer receives the original
			// Number object.
			GsonContext.checkDouble(value.doubleValue());
			writer.value(value);
		}
	}
}
