/*
 * Opens a connection to the stored URL when subscribed and emits the content length that the
 * connection reports, as one Integer.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class ContentLengthFetcher2 implements ObservableOnSubscribe<Integer> {

    public final String url;

    public final LongPressWebListener listener;

    public ContentLengthFetcher2(LongPressWebListener webListener, String url) {
        this.listener = webListener;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // Any failure, from a malformed URL to a network error, is printed and emitted as -1, the
        // same value getContentLength gives when the length is unknown.
        int i;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            i = httpURLConnection.getContentLength();
        } catch (Exception e) {
            e.printStackTrace();
            i = -1;
        }
        emitter.onNext(Integer.valueOf(i));
    }
}
