/*
 * Keeps static weak references so the shared bitmap and views can be reclaimed once nothing else
 * holds them. Each starts empty, so readers must expect get() to return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Shared state of the swipe search: the blurred wallpaper and the background views that show it,
 * and the bar heights the layout leaves room for.
 */
public class SearchUtils {
    public static WeakReference<Bitmap> wallpaperBlur = new WeakReference<>(null);
    public static WeakReference<ImageView> swipeBackground = new WeakReference<>(null);
    public static WeakReference<ImageView> libraryBackground = new WeakReference<>(null);

    public static Activity getActivity(Context context) {
        return UiUtils.getActivity(context);
    }

    public static int getStatusBarHeight(Context context) {
        return SystemBarUtils.getStatusBarHeight(context);
    }

    /** Height of the bottom bar that holds the search box. */
    public static int getSearchHeight(Context context) {
        // 56 dp in pixels, truncated: density 2.75 gives 154, and density 2.625 gives 147.
        return (int) (56 * context.getResources().getDisplayMetrics().density);
    }
}
