/*
 * Share helpers that scale bitmaps and compress them to JPEG, plus a check that a package is
 * installed at or above a version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for share thumbnails, and the installed-app check of the website list.
 */
public class BitmapUtils2 {

    /** Scales the bitmap to size x size. */
    public static Bitmap createThumbnail(Bitmap source, int size) {
        // Aspect ratio is ignored: a 200x100 source at size 80 becomes 80x80, stretched.
        return Bitmap.createScaledBitmap(source, size, size, true);
    }

    /** JPEG bytes of the bitmap; recycles it after when asked. */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Recycling happens after compress has written the bytes, and the caller must not use the
        // bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** True when the package is installed with at least the given version code. */
    public static boolean isAppAvailable(Context context, String pkg, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            // versionCode is the int version field. A minVersion of 0 passes any installed
            // version.
            return info.versionCode >= minVersion;
        } catch (Exception e) {
            // A missing package throws NameNotFoundException, which gives false.
            return false;
        }
    }
}
