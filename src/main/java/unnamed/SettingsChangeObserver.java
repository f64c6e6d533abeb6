/*
 * Every change notification runs the fragment's refreshRunnable, whatever selfChange is. The
 * handler passed in is where onChange is delivered.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the search box settings for the home tab: a change reloads the skin state and re-skins
 * the header.
 */
public class SettingsChangeObserver extends ContentObserver {
    public final NewsHomeFragment fragment;

    public SettingsChangeObserver(NewsHomeFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        fragment.refreshRunnable.run();
    }
}
