package unnamed;

import com.common.lib.vendor.json.JsonIoException;

import java.io.IOException;

public abstract class JsonAdapter<T> {

	/**
	 * De-serialize
	 *
	 * @param reader source to read from
	 *
	 * @return the read value
	 *
	 * @throws IOException if reading fails
	 */
	public abstract T read(JsonReader2 reader) throws IOException;

	/**
	 * Serialize
	 *
	 * @param writer JsonWriter2
	 * @param value Object
	 *
	 * @throws IOException IOException
	 */
	public abstract void write(JsonWriter2 writer, T value) throws IOException;

	/**
	 * Writes the value into an in-memory tree instead of a stream; I/O failures are rethrown
	 * unchecked as JsonIoException.
	 */
	public final JsonElement2 toJsonTree(T value) {
		try {
			JsonTreeWriter writer = new JsonTreeWriter();
			this.write(writer, value);
			// A non-empty stack means an array or object was left open, so the tree would be
			// incomplete.
			if (!writer.stack.isEmpty()) {
				throw new IllegalStateException("Expected one JSON element but was " + writer.stack);
			}
			return writer.product;
		} catch (IOException e) {
			throw new JsonIoException(e);
		}
	}
}
