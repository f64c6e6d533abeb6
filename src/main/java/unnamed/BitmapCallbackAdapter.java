/*
 * Adapts a bitmap load result to BitmapLoadCallback: a non-null bitmap goes to onLoaded, and null
 * goes to onFailed.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallbackAdapter extends BitmapLoadTask.BitmapHandler {
    public final BitmapLoadCallback callback;

    public BitmapCallbackAdapter(ImageLoader imageLoader, BitmapLoadCallback iBitmapLoadCallback) {
        super();
        this.callback = iBitmapLoadCallback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            callback.onLoaded(bitmap);
        } else {
            callback.onFailed();
        }
    }
}
