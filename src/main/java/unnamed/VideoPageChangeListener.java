/*
 * Forwards each selected page index to the fragment's hideNewMsg; the other pager callbacks keep
 * their empty bodies.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the video tab's pages: the page swiped to loses its new mark.
 */
public class VideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VideoTabFragment fragment;

    public VideoPageChangeListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.hideNewMsg(position);
    }
}
