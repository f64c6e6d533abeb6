/*
 * Reads the server config JSON stored under the host's preference key. It parses that JSON into a
 * list with the host's Gson and stores the list back on the host.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * 从缓存中取出保存的列表
 */
public class SavedListLoader extends BaseTask {
    public final ConfigManager2 host;
    public SavedListLoader(ConfigManager2 host) {
        this.host = host;
    }

    @Override
    public void loadCache() {
        String serverConfigData = AdPrefs.getServerConfigData(ConfigManager2.getPrefKey(host));
        // Empty or missing stored data leaves the host's saved list unchanged.
        if (!TextUtils.isEmpty(serverConfigData)) {
            List savedList =
                    (List) ConfigManager2.getGson(host).fromJson(serverConfigData, new SavedListTypeToken(this).getType());
            ConfigManager2.setSavedList(host, savedList);
        }
    }
}
