/*
 * Builds a PorterDuff color filter that tints a drawable with the color its tint list gives for
 * the drawable's current state, or returns null when the tint list or the mode is missing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorFilterUtils {

    public static @Nullable
    PorterDuffColorFilter createTintFilter(Drawable drawable, @Nullable ColorStateList colorStateList, @Nullable PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        } else {
            // If no state in the list matches, the fallback color 0, which is fully transparent,
            // is used.
            int color = colorStateList.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(color, mode);
        }
    }
}
