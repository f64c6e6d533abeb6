/*
 * Holds an HTTP status code, header list, content length and body stream in final fields; the
 * two-argument constructor builds a response with no body and a content length of -1.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HttpResponse {
    public final InputStream body;
    public final int contentLength;
    public final List<HttpHeader> headers;
    public final int statusCode;

    public HttpResponse(int i, List<HttpHeader> list) {
        this(i, list, -1, null);
    }

    public final InputStream getBody() {
        return this.body;
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final List<HttpHeader> getHeaders() {
        // Callers get a read-only view, but later changes to the list passed in still show through
        // it.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public HttpResponse(int i, List<HttpHeader> list, int i2, InputStream inputStream) {
        this.statusCode = i;
        this.headers = list;
        this.contentLength = i2;
        this.body = inputStream;
    }
}
