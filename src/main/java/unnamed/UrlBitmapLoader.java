/*
 * Loads a bitmap for a URL through a WebImageCache shared by all instances. A cached bitmap that
 * is not recycled is returned directly. Otherwise the URL is downloaded to the file path the cache
 * gives, and the bitmap is read back from the cache. Calling setEnabled stops a running download
 * between reads and deletes the partial file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.searchbox.novel.base.image.WebImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlBitmapLoader implements BitmapSource {
    public String url;
    /**
     * Static: created by the first instance from AppConfig2's context and reused by all later
     * ones.
     */
    public static WebImageCache cache;
    public boolean cancelled = false;

    public UrlBitmapLoader(String url) {
        this.url = url;
        if (cache == null) {
            cache = new WebImageCache(AppConfig2.getInstance().context);
        }

        this.cancelled = false;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        Bitmap bitmap = null;
        if (url != null) {
            bitmap = cache.a(url);
            if (bitmap == null || bitmap.isRecycled()) {
                cache.c(url);
                String path = cache.b(url);
                boolean downloaded = false;

                try {
                    URL url = new URL(this.url);
                    URLConnection conn = url.openConnection();
                    // Connect timeout 5 seconds, read timeout 10 seconds.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);

                    byte[] data = new byte[1024];
                    File file = new File(path);
                    InputStream is = (InputStream) conn.getContent();
                    FileOutputStream fos = new FileOutputStream(file);

                    // cancelled is checked before each read, so cancellation takes effect within
                    // one 1024-byte chunk; a read of zero or less ends the loop.
                    while (!this.cancelled) {
                        int read = is.read(data);
                        if (read <= 0) {
                            break;
                        }

                        fos.write(data, 0, read);
                    }
                    is.close();
                    fos.close();

                    if (this.cancelled) {
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        downloaded = true;
                    }
                } catch (Throwable e) {
                    // Any failure, a malformed URL included, leaves downloaded false, so the cache
                    // is not read again.
                    downloaded = false;
                }

                if (downloaded) {
                    bitmap = cache.a(url);
                }
            }
        }

        return bitmap;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.cancelled = true;
    }

}
