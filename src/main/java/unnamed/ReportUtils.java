/*
 * buildParams fills a mutable HashMap with action, time, type and keyword. reportEvent then adds
 * the label to the map it is given before sending, so a caller's map gains or overwrites "label".
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Swipe-search usage events, sent as the app's analytics events. */
public class ReportUtils {

    public static Map<String, Object> buildParams(String action, long time, String type, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("time", time);
        params.put("type", type);
        params.put("keyword", keyword);
        return params;
    }

    public static void reportEvent(Context context, String eventId, String label, Map<String, Object> params) {
        params.put("label", label);
        Analytics.onEvent(context, eventId, params);
    }
}
