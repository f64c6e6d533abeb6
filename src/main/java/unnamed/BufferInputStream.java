/*
 * Lets an okio Buffer be read through the java.io InputStream API; each read consumes bytes from
 * that buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;

public class BufferInputStream extends InputStream {
    public final Buffer source;

    public BufferInputStream(Buffer buffer) {
        super();
        source = buffer;
    }

    public int available() {
        // The buffer size is a long, so it is clamped to Integer.MAX_VALUE to fit the int result.
        return ((int)Math.min(source.size(), 2147483647));
    }

    public void close() {}

    public int read() throws IOException {
        // Masking with 255 turns the signed byte into 0 to 255, so -1 comes back only when the
        // buffer is empty.
        return ((source.size() > 0 ? source.readByte() & 255 : -1));
    }

    public int read(byte[] sink, int offset, int byteCount) {
        return (source.read(sink, offset, byteCount));
    }

    public String toString() {
        return (source + ".inputStream()");
    }
}
