/*
 * Decodes Base64 and patches the GZIP header bytes as they leave the stream; the two flags make
 * each patch happen only once.
 */
package unnamed;

import android.util.Base64InputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 修正GZIP文件头的Base64解码输入流。
 * 把被替换掉的文件头(前两个字节)修正回GZIP的 0x1F 0x8B。
 */

public class GzipHeaderFixInputStream extends Base64InputStream {

    public boolean firstByteFixed = false;
    public boolean secondByteFixed = false;

    public GzipHeaderFixInputStream(InputStream input, int flags) {
        super(input, flags);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A single-byte read swaps the first 0x75 it meets to 0x1F and the first 0x7B to 0x8B; -1
        // at end of stream matches neither and passes through.
        if (!firstByteFixed && b == 0x75) {
            firstByteFixed = true;
            b = 0x1F;
        } else if (!secondByteFixed && b == 0x7B) {
            secondByteFixed = true;
            b = 0x8B;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        // A bulk read overwrites the first two positions of the first chunk holding at least two
        // bytes, whatever they decoded to.
        if (!firstByteFixed && n >= 2) {
            b[off] = 0x1F;
            b[off + 1] = (byte) 0x8B;
            firstByteFixed = true;
        }
        return n;
    }
}
