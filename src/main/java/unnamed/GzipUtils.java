package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    /**
     * Decompresses gzip data.
     *
     * @param data gzip-compressed bytes
     * @return the decompressed bytes
     */
    public static byte[] decompress(byte[] data) throws Exception {
        // The whole decompressed output is held in memory.
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyDecompressed(in, out);
        // The bytes are taken before closing, and closing byte array streams has no effect.
        byte[] res = out.toByteArray();
        out.flush();
        out.close();
        in.close();
        return res;
    }

    /**
     * Reads gzip data from the input and writes the decompressed bytes to the output.
     *
     * @param in  gzip-compressed input
     * @param out destination for the decompressed bytes
     */
    public static void copyDecompressed(InputStream in, OutputStream out) throws Exception {
        // The constructor reads the gzip header at once, so non-gzip input fails here with an
        // IOException.
        GZIPInputStream gzipIn = new GZIPInputStream(in);
        byte[] buf = new byte[1024];
        int len;
        while ((len = gzipIn.read(buf, 0, buf.length)) != -1) {
            out.write(buf, 0, len);
        }
        // Closing the gzip stream also closes in, but out stays open.
        gzipIn.close();
    }

}
