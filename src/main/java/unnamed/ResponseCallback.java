/*
 * Generic callback that reports progress and errors and converts an HTTP response into a value of
 * type T.
 */
package unnamed;

public interface ResponseCallback<T> extends BaseBridge {
    public void onProgress(String len, int val);
    void onError(Exception e);
    T convert(HttpResponse response);
}
