/*
 * Reader that throws AssertionError from both read and close, so any use of it fails at once.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class UnsupportedReader extends Reader {
  @Override public int read(char[] buffer, int offset, int count) throws IOException {
    throw new AssertionError();
  }

  @Override public void close() throws IOException {
    throw new AssertionError();
  }
}
