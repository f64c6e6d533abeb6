/*
 * Keeps one shared LRU cache of Lottie compositions keyed by string. put ignores null keys, and
 * get returns null for them.
 */
package unnamed;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class ResourceCache {

    public static final ResourceCache instance = new ResourceCache();

    /**
     * The limit is 10 * 1024 * 1024 entries, because LruCache counts each entry as 1 unless sizeOf
     * is overridden.
     */
    public final LruCache<String, LottieComposition> cache = new LruCache<>(10 * 1024 * 1024);

    public LottieComposition get(String key) {
        if (key == null) {
            return null;
        }

        return cache.get(key);
    }

    public void put(String key, LottieComposition composition) {
        if (key == null) {
            return;
        }
        cache.put(key, composition);
    }

}
