/*
 * sizeOf returns each bitmap's byte count, so maxBytes caps the total pixel memory held. Past that
 * cap, the least recently used thumbnails are evicted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnails by key, bounded by their size in bytes.
 */
public class BitmapMemoryCache extends LruCache<String, Bitmap> {
    public BitmapMemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
