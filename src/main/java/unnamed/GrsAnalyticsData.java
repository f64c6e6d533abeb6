/*
 * Analytics record that is pre-filled at construction with fixed sdk_version and if_name entries;
 * TAG holds the base class's simple name.
 */
package unnamed;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class GrsAnalyticsData extends HianalyticsBaseData {
    public static final String TAG = HianalyticsBaseData.class.getSimpleName();

    public GrsAnalyticsData() {
        put("sdk_version", "4.0.20.302");
        put("if_name", "NetworkKit-grs");
    }
}
