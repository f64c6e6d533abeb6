/*
 * Produces reduced bitmap snapshots of views and keeps them in a memory cache keyed by each
 * target's key. A request checks the cache first. On a miss, the view is drawn into a new bitmap
 * whose height is half the multi_window_height dimension, and the result is both cached and handed
 * to the target. An unmeasured view only produces a log line, so the caller can request again
 * after layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.tallalix.multiwindowlibrary.R;

public class ThumbnailCache {
    public BitmapMemoryCache bitmapCache;
    public static ThumbnailCache instance;
    public Handler mainHandler;

    public ThumbnailCache(Context context) {
        // The capacity value is passed straight to BitmapMemoryCache. The no-argument Handler
        // binds to the constructing thread's looper and throws when that thread has no looper.
        this.bitmapCache = new BitmapMemoryCache(2097152);
        this.mainHandler = new Handler();
    }

    public static ThumbnailCache getInstance(Context context) {
        if (ThumbnailCache.instance == null) {
            synchronized (ThumbnailCache.class) {
                ThumbnailCache.instance = new ThumbnailCache(context);
            }
        }
        return ThumbnailCache.instance;
    }

    public final void loadThumbnail(ThumbnailTarget thumbnailTarget, View view) {
        final Bitmap bitmap = this.bitmapCache.get(thumbnailTarget.getKey());
        if (bitmap != null) {
            thumbnailTarget.setBitmap(bitmap);
        }
        else {
            this.createThumbnail(thumbnailTarget, view);
        }
    }

    public void requestThumbnail(ThumbnailTarget thumbnailTarget, View view) {
        this.loadThumbnail(thumbnailTarget, view);
    }

    public void removeThumbnail(String key) {
        this.bitmapCache.remove(key);
    }

    /**
     * When the capture fails, nothing is cached and setBitmap is not called, so the target keeps
     * whatever bitmap it already had.
     */
    public final void createThumbnail(ThumbnailTarget thumbnailTarget, View view) {
        final Bitmap captureView = this.captureView(view);
        if (captureView != null) {
            this.bitmapCache.put(thumbnailTarget.getKey(), captureView);
            thumbnailTarget.setBitmap(captureView);
        }
        else {
            Log.e("zr_multi", "create can retry!!!");
        }
    }

    public final Bitmap captureView(View view) {
        final int measuredWidth = view.getMeasuredWidth();
        final int measuredHeight = view.getMeasuredHeight();
        // A view that has not been measured has no size to scale from, and a zero height would
        // make the scale factor below divide by zero.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return null;
        }
        final int n = view.getContext().getResources().getDimensionPixelSize(R.dimen.multi_window_height) / 2;
        // The scale fits the view's height to the thumbnail height while keeping the aspect ratio.
        // For a 1080x1920 view and a 400-pixel dimension, n=200, n2≈0.104 and the width n3=112.
        final float n2 = n * 1.0f / measuredHeight;
        final int n3 = (int)(measuredWidth * n2);
        final StringBuilder sb = new StringBuilder();
        sb.append("zr_multi createThumbnailImage x=");
        sb.append(measuredWidth);
        sb.append(", ");
        sb.append(measuredHeight);
        sb.append(", width=");
        sb.append(n3);
        sb.append(", ");
        sb.append(n);
        sb.append(", ");
        sb.append(n2);
        Log.d("browser_tab_thumbnail", sb.toString());
        // Scroll offsets are scaled and rounded to the nearest pixel by adding 0.5 before
        // truncation.
        final int n4 = (int)(view.getScrollY() * n2 + 0.5f);
        final int n5 = (int)(view.getScrollX() * n2 + 0.5f);
        final Bitmap bitmap = Bitmap.createBitmap(n3, n, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // The canvas is translated back by the scaled scroll, clipped to one thumbnail-sized
        // window at that offset, and then scaled. This places the currently scrolled-to part of
        // the view inside the bitmap.
        canvas.translate((float)(-n5), (float)(-n4));
        canvas.clipRect(n5, n4, n5 + n3, n4 + n);
        canvas.scale(n2, n2, 0.0f, 0.0f);
        view.draw(canvas);
        return bitmap;
    }
}
