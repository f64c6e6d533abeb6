/*
 * Holds one static helper for tests that saves an activity's rendered window as a PNG file. The
 * private constructor keeps the class from being instantiated.
 */
package com.android.droi.searchbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class Screens {
    private Screens() {}

    /** Draws the activity's decor view into a bitmap and writes it as PNG; returns the bitmap. */
    static Bitmap capture(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; before layout that size is 0, and
        // createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates missing parent directories; the result is ignored, so a directory that already
        // exists is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
