package unnamed;

import android.graphics.drawable.Drawable;

public interface ShadowHost {

    float getElevation();

    boolean hasShadow();

    /**
     * Sets the {@code Drawable} as the background.
     */
    void setBackgroundDrawable(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}
