/*
 * Runnable that moves the download activity's view pager to its first page, index 0, with a smooth
 * scroll.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadActivity;

public class TabSwitchTask implements Runnable{
    public final DownloadActivity activity;

    public TabSwitchTask(DownloadActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        DownloadActivity.getViewPager(activity).setCurrentItem(0, true);
    }
}
