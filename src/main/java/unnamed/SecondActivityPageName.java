/*
 * Supplies the page name from the bridge config of the activity's ja field, or null when that
 * config is null.
 */
package unnamed;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;

public class SecondActivityPageName extends WebCallback {
    public final DiscoveryNovelSecondActivity activity;

    public SecondActivityPageName(DiscoveryNovelSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getPageName() {
        BridgeConfig config = activity.ja.getBridgeConfig();
        if (config != null) {
            return config.getPageName();
        }
        return null;
    }
}
