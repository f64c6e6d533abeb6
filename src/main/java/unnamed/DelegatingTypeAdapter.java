/*
 * Forwards JSON reads and writes to a delegate adapter that is assigned later.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

public class DelegatingTypeAdapter<T> extends TypeAdapter<T> {
    public TypeAdapter<T> delegate;

    @Override
    public T read(JsonReader reader) throws IOException {
        if(this.delegate == null) {
            // Reading or writing before the delegate field is set always fails here.
            throw new IllegalStateException();
        } else {
            return this.delegate.read(reader);
        }
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if(this.delegate == null) {
            throw new IllegalStateException();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
