/*
 * run stores the current time under clean_cache_time, then asks CacheUtils for the cache size with
 * this task as the callback. onPath puts the returned text into the settings screen's status view.
 */
package unnamed;

import com.beldetor.viewdemo.BrowserActivitySetting;

/**
 * After the browser settings' clean on resume: remembers its time (the screen cleans again after
 * three minutes) and shows the cache size left.
 */
public class CacheCheckTask implements CacheUtils.PathCallback, Runnable {
    public final BrowserActivitySetting setting;

    public CacheCheckTask(BrowserActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onPath(String text) {
        BrowserActivitySetting.getStatusText(setting).setText(text);
    }

    @Override
    public void run() {
        SearchBoxPrefs.putLong(setting.activityContext, "clean_cache_time", System.currentTimeMillis());
        CacheUtils.fetchCacheInfo(setting.activityContext, this);
    }
}
