package unnamed;

import com.android.droi.searchbox.ActivitySetting;

/**
 * Shows the callback's text in the setting activity.
 */
public class ActivityTitleUpdater implements CacheUtils.PathCallback, Runnable {
    public final ActivitySetting setting;

    public ActivityTitleUpdater(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onPath(String text) {
        // The text from the callback replaces whatever the setting activity's version text view
        // shows.
        ActivitySetting.getVersionText(setting).setText(text);
    }

    /** After a clean: remembers its time (the screen cleans again after three minutes) and shows the cache size left. */
    @Override
    public void run() {
        SearchBoxPrefs.putLong(setting.context, "clean_cache_time", System.currentTimeMillis());
        CacheUtils.fetchCacheInfo(setting.context, this);
    }
}
