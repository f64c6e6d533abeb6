package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

public class ContentLengthFetcher implements AsyncSource<Integer> {
    public final DownloadRemovalTask owner;
    public final String url;

    public ContentLengthFetcher(DownloadRemovalTask q, String str) {
        this.owner = q;
        this.url = str;
    }

    @Override
    public void subscribe(Emitter<Integer> emitter) {
        // Emits -1 when the length is unknown or the request fails. Exactly one value is emitted
        // and no error.
        int i = -1;
        try {
            i = ((HttpURLConnection)new URL(this.url).openConnection()).getContentLength();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        emitter.onNext(i);
    }
}
