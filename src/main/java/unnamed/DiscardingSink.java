package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

/** A sink that discards all data written to it. */
public final class DiscardingSink implements Sink {

  @Override public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    // Consumes byteCount bytes from source without copying them anywhere.
    source.skip(byteCount);
  }

  @Override public void flush() throws IOException {
  }

  @Override public void close() throws IOException {
  }
}
