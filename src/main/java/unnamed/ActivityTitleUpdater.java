package unnamed;

import com.android.droi.searchbox.ActivitySetting;

/**
 * Shows the callback's text in the setting activity.
 */
public class ActivityTitleUpdater implements CacheUtils.PathCallback {
    public final ActivitySetting setting;

    public ActivityTitleUpdater(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onTextChanged(String text) {
        // The text from the callback replaces whatever the setting activity's version text view
        // shows.
        ActivitySetting.getVersionText(setting).setText(text);
    }
}
