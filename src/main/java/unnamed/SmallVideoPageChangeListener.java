/*
 * Inherits the empty handlers of SimpleOnPageChangeListener and keeps the fragment it was made
 * for.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.beldetor.viewdemo.fragment.BrowserSmallVideoFragment;

/**
 * Follows the small-video tab's pages.
 */
public class SmallVideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BrowserSmallVideoFragment fragment;

    public SmallVideoPageChangeListener(BrowserSmallVideoFragment fragment) {
        this.fragment = fragment;
    }
}
