/*
 * Runnable that sets a blurred bitmap as the target view's background and stores it in the shared
 * bitmap cache under the target's key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.searchbox.novel.reader.tts.view.BlurSimpleDraweeView;

/**
 * 将模糊后的位图设置到视图上，并放入缓存
 */
public class BlurBitmapUpdater implements Runnable {

    public final BlurTarget target;
    public final Bitmap bitmap;

    public BlurBitmapUpdater(BlurTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BlurSimpleDraweeView.setBlurBackground(target.view, new BitmapDrawable(target.view.getResources(), bitmap));
        // The background is set even for a null bitmap, but only a non-null bitmap reaches the
        // cache, so this step adds no null entries.
        if (bitmap != null) {
            BlurSimpleDraweeView.bitmapCache.put(Integer.valueOf(target.cacheKey), bitmap);
        }
    }
}
