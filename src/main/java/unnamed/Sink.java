package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    /**
     * Writes byteCount bytes taken from source.
     */
    void write(Buffer2 source, long byteCount) throws IOException;
}
