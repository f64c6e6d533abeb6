/*
 * Converts tab images between cursor blobs and bitmaps: toBytes writes lossless PNG, and
 * readBitmap decodes the stored bytes back. isReady reports whether TabManager's shared instance
 * exists and has finished loading.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps of the tab table (PNG blobs) and whether the tabs have been loaded.
 */
public class BitmapUtils {
    public static Bitmap readBitmap(Cursor cursor, int index, Context context) {
        // A negative index, as getColumnIndex returns for a missing column, gives null, and so
        // does an SQL NULL.
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        byte[] data = cursor.getBlob(index);
        // An empty blob gives null, and decodeByteArray also returns null for bytes it cannot
        // decode.
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * True once TabManager has loaded its tabs from the database.
     */
    public static boolean isReady() {
        // The static is read once into a local, so both checks see the same object.
        TabManager manager = TabManager.instance;
        return manager != null && manager.initialized;
    }
}
