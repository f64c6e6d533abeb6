/*
 * Lets callers switch a source on or off and ask it for a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapSource {

    void setEnabled(boolean enabled);
    Bitmap getBitmap(Context context);
}
