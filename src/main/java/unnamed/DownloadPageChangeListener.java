/*
 * Forwards ViewPager page changes to the download activity. Every selection is passed on. When the
 * activity's page-active flag is set, the next scroll callback also reports the scrolled position
 * and then clears the flag, so that extra forwarding happens only once per flag set.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.download.DownloadActivity;

public class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DownloadActivity activity;

    public DownloadPageChangeListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (DownloadActivity.isPageActive(activity)) {
            activity.onPageSelected(position);
            DownloadActivity.setPageActive(activity, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
