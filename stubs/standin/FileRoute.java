// Stand-in for the servers the app downloads files from (files.example:8897): every path below the
// route answers with a small file whose bytes name the path (a HEAD with its length).
package standin;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FileRoute extends Route {
    public FileRoute(String url) {
        super(url);
    }

    /** The bytes served for a path. */
    public static byte[] bytesOf(String path) {
        return ("stand-in file " + path).getBytes(StandardCharsets.UTF_8);
    }

    public static String md5(String path) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytesOf(path))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Override
    protected String answer(String method, URI uri, String body) {
        return null;
    }

    @Override
    protected byte[] answerBytes(String method, URI uri, String body) {
        return bytesOf(uri.getPath());
    }

    @Override
    protected String contentType() {
        return "application/octet-stream";
    }
}
