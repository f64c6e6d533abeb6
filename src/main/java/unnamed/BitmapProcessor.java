/*
 * Contract for a bitmap transformation that is identified by a string key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    String getKey();

    Bitmap process(Bitmap bitmap);
}
