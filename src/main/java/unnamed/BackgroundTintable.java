/*
 * Declares paired getters and setters for a background tint color list and the PorterDuff mode
 * used to blend that tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface BackgroundTintable {
    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintList(ColorStateList tint);

    PorterDuff.Mode getSupportBackgroundTintMode();

    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);
}
