/*
 * Adapts a buffered source to InputStream. Reads are served from the source's buffer, which is
 * refilled with up to 8192 bytes from upstream only when empty. close closes the source itself.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reads from a source.
 */
public class SourceInputStream extends InputStream {
    public final SourceBuffer source;

    public SourceInputStream(SourceBuffer source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        // read, the array read and available all throw once the source is closed.
        if (source.closed) throw new IOException("closed");
        if (source.buffer.size == 0) {
            // An upstream result of -1 means the end of the stream, which read reports as -1.
            long count = source.upstream.read(source.buffer, 8192L);
            if (count == -1) return -1;
        }
        // The mask maps the signed byte to 0..255 so that -1 stays free to mean end of stream. For
        // example, byte -1 becomes 255.
        return source.buffer.readByte() & 0xff;
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) throws IOException {
        if (source.closed) throw new IOException("closed");
        // Checks offset and byteCount against data.length before the buffer is touched.
        IoUtils.checkOffsetAndCount(data.length, offset, byteCount);

        if (source.buffer.size == 0) {
            long count = source.upstream.read(source.buffer, 8192L);
            if (count == -1) return -1;
        }
        // At most one upstream read happens per call, so fewer than byteCount bytes may come back.
        return source.buffer.read(data, offset, byteCount);
    }

    @Override
    public int available() throws IOException {
        if (source.closed) throw new IOException("closed");
        // Counts only bytes already buffered, capped at Integer.MAX_VALUE before the cast to int.
        // Upstream is not consulted.
        return (int) Math.min(source.buffer.size, Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public String toString() {
        return source + ".inputStream()";
    }
}
