/*
 * Implementations give a stable key and take the finished bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * What ThumbnailCache draws a thumbnail for: the cache key and where the bitmap goes.
 */
public interface ThumbnailTarget {
    String getKey();

    void setBitmap(Bitmap bitmap);
}
