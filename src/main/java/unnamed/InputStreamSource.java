/*
 * Adapts a java.io.InputStream to the StreamSource interface by copying bytes straight into the
 * writable tail segment of a Buffer. Each read checks the timeout first and copies only what fits
 * in that segment. It then advances the segment limit and the buffer size together.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements StreamSource {
  public final Timeout timeout;
  public final InputStream in;

  public InputStreamSource(Timeout timeout, InputStream in) {
    this.timeout = timeout;
    this.in = in;
  }

  /**
   * May return fewer bytes than requested: a tail with limit 8000 takes at most 192 bytes, even if
   * 1000 are asked for.
   */
  @Override public long read(Buffer sink, long byteCount) throws IOException {
    if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
    if (byteCount == 0) return 0;
    try {
      timeout.throwIfReached();
      Segment tail = sink.writableSegment(1);
      // a segment holds at most 8192 bytes
      int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
      int bytesRead = in.read(tail.data, tail.limit, maxToCopy);
      // At end of stream it returns -1 and leaves the sink unchanged.
      if (bytesRead == -1) return -1;
      tail.limit += bytesRead;
      sink.size += bytesRead;
      return bytesRead;
    } catch (AssertionError e) {
      // Assertion errors that StreamErrors classifies as I/O failures are rethrown as IOException;
      // all others propagate unchanged.
      if (StreamErrors.isIoFailure(e)) throw new IOException(e);
      throw e;
    }
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public void close() throws IOException {
    in.close();
  }

  @Override public String toString() {
    return "source(" + in + ")";
  }
}
