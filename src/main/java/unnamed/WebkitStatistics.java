/*
 * Builds two JSON statistics records, one for initialization and one for downloads. Each record is
 * created on first add with its own type code. A pair with an empty key or value is skipped, and
 * JSON errors are logged rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.webkit.sdk.Log;

import org.json.JSONObject;

public final class WebkitStatistics {
    public JSONObject initStats;
    public JSONObject downloadStats;
    public boolean finished;
    public WebkitStatisticsManager owner;

    public final void addInitStat(String key, String value) {
        try {
            if (initStats == null) {
                initStats = new JSONObject();
                // The type entry is written only when the object is created, so later adds keep
                // it.
                initStats.put("type", 12323);
            }
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // Adding the same key again replaces the earlier value.
                initStats.put(key, value);
            }
        } catch (Exception e) {
            Log.e("staticWebkitInit JSON error");
        }

    }

    public final void addDownloadStat(String key, String value) {
        try {
            if (downloadStats == null) {
                downloadStats = new JSONObject();
                downloadStats.put("type", 12324);
            }
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                downloadStats.put(key, value);
            }
        } catch (Exception e) {
            Log.e("mWebkitDownloadStatics JSON error");
        }

    }
}
