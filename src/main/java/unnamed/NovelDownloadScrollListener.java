/*
 * Scroll listener for the download list. Each scroll state change stores the header view's current
 * height in the activity, and each scroll movement asks the activity to update its header.
 */
package unnamed;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class NovelDownloadScrollListener extends RecyclerView.OnScrollListener {

    public final NovelDownloadListActivity activity;

    public NovelDownloadScrollListener(NovelDownloadListActivity novelDownloadListActivity) {
        this.activity = novelDownloadListActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
        NovelDownloadListActivity novelDownloadListActivity = this.activity;
        // headerHeight changes only when the scroll state changes, not on each onScrolled call.
        novelDownloadListActivity.headerHeight = novelDownloadListActivity.headerView.getHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        this.activity.updateHeaderOnScroll();
    }
}
