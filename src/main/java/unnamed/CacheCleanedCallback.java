/*
 * After a cache clean on the main settings screen, shows a toast on its context and then runs
 * ActivityTitleUpdater directly on the same thread.
 */
package unnamed;

import com.android.droi.searchbox.ActivitySetting;

/**
 * After the clear-cache item's clean: tells the user and updates the cache size shown.
 */
public class CacheCleanedCallback implements Runnable {
    public final ActivitySetting setting;

    public CacheCleanedCallback(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        SearchLog.showToast(setting.context, "缓存已清除");
        new ActivityTitleUpdater(setting).run();
    }
}
