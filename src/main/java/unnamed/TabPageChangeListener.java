/*
 * Forwards each ViewPager page selection to the fragment's hideNewMark with the selected index.
 * Scroll and state callbacks stay SimpleOnPageChangeListener's empty bodies.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the home tab's pages: the page swiped to loses its new mark.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final NewsHomeFragment fragment;

    public TabPageChangeListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.hideNewMark(position);
    }
}
