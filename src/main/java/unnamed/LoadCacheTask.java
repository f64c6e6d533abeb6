/*
 * Restores the splash list from prefs: the stored server splash JSON is parsed with the manager's
 * Gson into a List of ConfigElement and set on the manager.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class LoadCacheTask extends BaseTask {
    public final ConfigManager2 manager;

    public LoadCacheTask(ConfigManager2 configManager2) {
        this.manager = configManager2;
    }

    @Override
    public void run() {
        String elements = AdPrefs.getServerSplashData(ConfigManager2.getContext(this.manager));
        // Null or empty data leaves the manager's list untouched.
        if (!TextUtils.isEmpty(elements)) {
            List<ConfigElement> serverSplashs = ConfigManager2.getGson(this.manager).fromJson(elements, new SplashListTypeToken(this).getType());
            ConfigManager2.setList(this.manager, serverSplashs);
        }
    }


}
