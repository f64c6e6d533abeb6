/*
 * Runs after the browser cache clean. It shows a toast on the settings screen's context, then runs
 * CacheCheckTask on the same thread to record the time and refresh the size text.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserActivitySetting;

/**
 * After the browser settings' clear-cache item: tells the user and updates the cache size shown.
 */
public class BrowserCacheCleanedCallback implements Runnable {
    public final BrowserActivitySetting setting;

    public BrowserCacheCleanedCallback(BrowserActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        SearchLog.showToast(setting.activityContext, "缓存已清除");
        new CacheCheckTask(setting).run();
    }
}
