/*
 * Supplies drawable resource ids for the normal and selected states, plus a title.
 */
package unnamed;

import androidx.annotation.DrawableRes;

public interface IconProvider {
    @DrawableRes
    int getIconRes();

    @DrawableRes
    int getSelectedIconRes();

    String getTitle();
}
