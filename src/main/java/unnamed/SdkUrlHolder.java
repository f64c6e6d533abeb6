/*
 * API result wrapper that also carries a URL, with a plain getter and setter.
 */
package unnamed;

public class SdkUrlHolder extends ApiResult<ResultPayload> {
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
