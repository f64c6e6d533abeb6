/*
 * Marker type extending ViewPager.i with no members of its own.
 */
package unnamed;

import androidx.novel.viewpager.widget.ViewPager;

public interface PageChangeListener extends ViewPager.i {
}
