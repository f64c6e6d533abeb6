/*
 * Mutable holder for a request URL and a header map; the setters keep the given references, so
 * later changes to the passed map show here.
 */
package unnamed;

import java.util.Map;

public class RequestInfo {
    public String url;
    public Map<String, String> headers;//头部字段

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
