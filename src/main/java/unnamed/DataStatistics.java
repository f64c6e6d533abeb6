/*
 * Lifecycle hooks per context (onResume, onPause) and per named page (onPageStart, onPageEnd),
 * plus named events with or without a map of values, all behind one interface.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The analytics service Analytics sends to (UmengStatisticsAdapter).
 */
public interface DataStatistics {
    void init(Application application);

    void onPause(Context context);

    void onPageEnd(String page);

    void onResume(Context context);

    void onPageStart(String page);

    void onEventObject(Context context, String name, Map<String, Object> values);

    void onEvent(Context context, String name);
}
