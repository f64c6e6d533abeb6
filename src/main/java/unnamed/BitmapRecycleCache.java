package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapRecycleCache extends LruCache<Integer, Bitmap> {

    public BitmapRecycleCache() {

        // With the default sizeOf, each entry counts as one, so at most 10 bitmaps are kept.
        super(10);

    }

    @Override
    public void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {

        super.entryRemoved(evicted, key, oldValue, newValue);

        // Recycles on eviction, removal or replacement by another bitmap, so callers must not use
        // a bitmap after it leaves the cache.
        if ((oldValue != null) && (oldValue != newValue) && !oldValue.isRecycled()) {

            oldValue.recycle();

        }

    }

    public void addBitmap(Bitmap bitmap) {

        if (bitmap != null) {

            put(bitmap.hashCode(), bitmap);

        }

    }

}
