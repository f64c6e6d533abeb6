/*
 * Loads a bitmap for a file path from a shared web image cache. On a cache miss it decodes the
 * file and stores a successful result back in the cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.baidu.searchbox.novel.base.image.WebImageCache;

public class FileBitmapLoader implements BitmapSource {

    public String path;
    /**
     * One cache is shared by every instance and is created lazily from the first caller's context.
     */
    public static WebImageCache imageCache;

    public FileBitmapLoader(String filename) {
        this.path = filename;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        if (imageCache == null) {
            imageCache = new WebImageCache(context);
        }
        Bitmap bitmap = null;
        if (path != null) {
            bitmap = imageCache.a(path);
            if (bitmap == null) {
                String filePath = path;
                // Decoding is skipped unless external storage is mounted, so the result can be
                // null even for a valid path. Decode exceptions are printed and also leave it
                // null.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Strings.isNotEmpty(filePath)) {
                    try {
                        bitmap = BitmapFactory.decodeFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only successful decodes are cached, so a failed path is tried again on the next
                // call.
                if (bitmap != null) {
                    imageCache.a(path, bitmap);
                }
            }
        }
        return bitmap;
    }

    /**
     * Enabling has no effect here.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }
}
