/*
 * Holds one media entry for an ad slot; the constructor takes its path from the URL or from the
 * slot config.
 */
package unnamed;

import android.text.TextUtils;

public final class MediaItem {
    public String url;
    public String key;
    public String path;
    public int retryCount;
    public boolean loaded;
    public long timestamp;
    public String title;
    public AdSlotConfig config;

    public MediaItem(AdSlotConfig adSlotConfig, String key, String url) {
        this.key = key;
        this.retryCount = 0;
        this.loaded = false;
        this.config = adSlotConfig;

        // An empty URL keeps type -1. Only a checked type of 0 or 1 uses the URL as the path, and
        // any other type takes the config's path.
        int type = -1;
        if (!TextUtils.isEmpty(url)) {
            type = LoginState.checkType(url);
        }
        if (type <= 1 && type >= 0) {
            this.path = url;
            return;
        } else {
            this.path = adSlotConfig.path;
            String configUrl = adSlotConfig.url;
        }
    }
}
