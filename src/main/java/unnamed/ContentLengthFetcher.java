/*
 * Reactive source that opens a connection to the stored URL and emits the Content-Length value
 * reported for it as one item.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class ContentLengthFetcher implements ObservableOnSubscribe<Integer> {
    public final ImageLongClickListener owner;
    public final String url;

    public ContentLengthFetcher(ImageLongClickListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // -1 is emitted both when opening fails and when the server sends no length, because
        // getContentLength also returns -1 in that case.
        int i = -1;
        try {
            i = ((HttpURLConnection)new URL(this.url).openConnection()).getContentLength();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // Only onNext is called here; no completion or error signal follows the value.
        emitter.onNext(i);
    }
}
