/*
 * Runnable that reads the stored last-refresh label from default shared preferences and shows it
 * on the bookshelf tab's pull-to-refresh view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * 下拉刷新显示时间更新任务
 */
public class RefreshTimeUpdater implements Runnable {

    public final NovelBookShelfTab shelfTab;

    public RefreshTimeUpdater(NovelBookShelfTab shelfTab){
        this.shelfTab = shelfTab;

    }

    @Override
    public void run() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(NovelAppHelper.getAppContext());
        // Yields null when the key was never written, and that null is passed to the label
        // unchanged.
        String lastUpdateTime = prefs.getString("novel_last_refresh_time",
                null);
        shelfTab.pullRefreshView.setLastUpdatedLabel(lastUpdateTime);
    }
}
