/*
 * Saves a bitmap as a JPEG at quality 90. It returns compress's result, or false on an I/O error.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a screenshot to a JPEG file, making its folder first.
 */
public class BitmapSaver {
    public static boolean save(Bitmap bitmap, File file) {
        // The mkdirs result is ignored, and a folder that is still missing makes the stream fail,
        // which returns false. The file must have a parent, since this call sits outside the try.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            SearchLog.e("BitmapSaver", "save err:" + e);
            return false;
        }
    }
}
