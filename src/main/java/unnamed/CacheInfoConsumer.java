/*
 * An RxJava consumer that passes each emitted size string to the callback's onPath, on whichever
 * thread the subscription delivers.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands the cache size text to the callback.
 */
public final class CacheInfoConsumer implements Consumer<String> {
    public final CacheUtils.PathCallback callback;

    public CacheInfoConsumer(CacheUtils.PathCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String size) {
        callback.onPath(size);
    }
}
