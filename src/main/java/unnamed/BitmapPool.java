/*
 * Contract for a pool of reusable bitmaps: callers hand bitmaps back with put and can clear or
 * trim the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

  void clearMemory();

  void trimMemory(int level);

  void put(Bitmap bitmap);

  @NonNull
  Bitmap a(int width, int height, Bitmap.Config config);

  @NonNull
  Bitmap b(int width, int height, Bitmap.Config config);
}
