/*
 * Runnable that defers an ad request. Running it passes the stored decoder, request params and
 * callback to MultiByteDecoder.handleRequest on whichever thread executes it.
 */
package unnamed;

public class SyncTask implements Runnable {
    public final MultiByteDecoder manager;
    public final AdRequestParams request;
    public final AdListCallback callback;

    public SyncTask(MultiByteDecoder manager, AdRequestParams request, AdListCallback callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        MultiByteDecoder.handleRequest(manager, request, callback);
    }
}
