/*
 * ResponseBody over an already open BufferedSource. contentType parses the stored key as a media
 * type and returns null when the key is null, and contentLength reports id unchanged.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RealHttpBody extends ResponseBody {
    public final String key;
    public final long id;
    public final BufferedSource source;

    public RealHttpBody(String key, long id, BufferedSource source) {
        this.key = key;
        this.id = id;
        this.source = source;
    }

    @Override
    public MediaType contentType() {
        String key = this.key;
        return key != null ? MediaType.parse(key) : null;
    }

    @Override
    public long contentLength() {
        return id;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
