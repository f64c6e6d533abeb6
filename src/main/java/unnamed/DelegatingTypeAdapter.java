package unnamed;

import java.io.IOException;

public class DelegatingTypeAdapter<T> extends JsonAdapter<T> {
    public JsonAdapter<T> delegate;

    @Override
    public T read(JsonReader2 reader) throws IOException {
        if(this.delegate == null) {
            throw new IllegalStateException();
        } else {
            return this.delegate.read(reader);
        }
    }

    @Override
    public void write(JsonWriter2 writer, T value) throws IOException {
        if(this.delegate == null) {
            throw new IllegalStateException();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
