/*
 * Keeps the blurred bitmap under a soft reference, which the collector clears only under memory
 * pressure, and mirrors it weakly in SearchUtils. It also shows the bitmap on the swipe background
 * view if that view is still alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/** The blurred home-screen wallpaper that the swipe search shows behind its content. */
public class WallpaperCache {
    public static SoftReference<Bitmap> blurredWallpaper = new SoftReference<>(null);

    public static void saveBlurredWallpaper(Bitmap bitmap) {
        blurredWallpaper = new SoftReference<>(bitmap);
        SearchUtils.wallpaperBlur = new WeakReference<>(bitmap);
        ImageView background = SearchUtils.swipeBackground.get();
        if (background != null) {
            background.setImageBitmap(bitmap);
        }
    }
}
