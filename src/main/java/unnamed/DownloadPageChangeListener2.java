/*
 * Keeps the edit button in step with the page being shown. Every page selection updates it. While
 * the activity's refresh-pending flag is set, the next scroll callback also updates it for the
 * current position and clears the flag.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.beldetor.viewdemo.BrowserDownloadActivity;

/**
 * Shows the edit button on a page that has rows; the first scroll reports the first page.
 */
public class DownloadPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final BrowserDownloadActivity activity;

    public DownloadPageChangeListener2(BrowserDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times during one scroll; clearing the flag at once limits the
        // extra update to one per pending refresh.
        if (BrowserDownloadActivity.getRefreshPending(activity)) {
            activity.updateEditButtonVisibility(position);
            BrowserDownloadActivity.setRefreshPending(activity, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateEditButtonVisibility(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
