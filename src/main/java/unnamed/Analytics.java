/*
 * A lazy singleton around a Umeng DataStatistics adapter. The many named helpers all lead into
 * onEvent(context, name, values), which logs the event and passes a copy of its values to the
 * adapter; a single string travels under the key "value". Lifecycle calls (init, onResume,
 * onPause) and reportPage go to the adapter directly, with no log line.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's telemetry (also reached as StatsTracker and StatisticsReporter). Every event is one
 * name with its values, sent to the analytics service (Umeng) and written to the log under the
 * tag "Analytics".
 */
public class Analytics {
    public static final String TAG = "Analytics";
    /**
     * Created on the first getInstance call; it is public and non-final, so assigning it elsewhere
     * replaces the instance that all static helpers use.
     */
    public static Analytics instance;
    public final DataStatistics statistics = new UmengStatisticsAdapter();

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void init(Context context) {
        // Any context of the app works, since only its application context is passed on.
        statistics.init((Application) context.getApplicationContext());
    }

    public void onResume(Activity activity) {
        statistics.onResume(activity);
    }

    public void onPause(Activity activity) {
        statistics.onPause(activity);
    }

    /**
     * Values must not be null, because the HashMap copy throws on null. The copy gives the adapter
     * a mutable map of its own, so later changes to the caller's map do not reach it.
     */
    public static void onEvent(Context context, String name, Map<String, ?> values) {
        SearchLog.v(TAG, name + " " + values);
        getInstance().statistics.onEventObject(context, name, new HashMap<>(values));
    }

    public static void onEvent(Context context, String name, String value) {
        // For example, logAdClick(context, "x") arrives here and sends the event "ad_click" with
        // {value=x}.
        onEvent(context, name, Collections.singletonMap("value", value));
    }

    /**
     * This overload and the map-only onEventMap, report, reportEvent, track and trackEvent all
     * send under the fixed name "event", so such events are told apart only by their values.
     */
    public static void onEvent(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void onEvent(Context context, String name) {
        // An event without values carries an empty map.
        onEvent(context, name, Collections.emptyMap());
    }

    public static void onEventMap(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void onShowEvent(Context context, Map<String, ?> values) {
        // Sent under the name "show".
        onEvent(context, "show", values);
    }

    public static void report(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void report(Context context, String name, String value) {
        onEvent(context, name, value);
    }

    public static void reportEvent(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void reportEvent(Context context, String name, String value) {
        onEvent(context, name, value);
    }

    public static void track(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void trackEvent(Context context, Map<String, ?> values) {
        onEvent(context, "event", values);
    }

    public static void trackEvent(Context context, String name) {
        onEvent(context, name);
    }

    public static void reportAdEvent(Context context, Map<String, ?> values) {
        // reportAdEvent and reportAdsEvent both use the name "ads".
        onEvent(context, "ads", values);
    }

    public static void reportAdsEvent(Context context, Map<String, ?> values) {
        onEvent(context, "ads", values);
    }

    public static void logAdClick(Context context, String title) {
        onEvent(context, "ad_click", title);
    }

    public static void reportSplashEvent(Context context, Map<String, ?> values) {
        onEvent(context, "splash", values);
    }

    public static void reportSearchEvent(Context context, Map<String, ?> values) {
        // Both search helpers use "search", both hot-word helpers use "hot_word" and both shortcut
        // helpers use "shortcut".
        onEvent(context, "search", values);
    }

    public static void logSearchEvent(Context context, Map<String, ?> values) {
        onEvent(context, "search", values);
    }

    public static void reportHotWordEvent(Context context, Map<String, ?> values) {
        onEvent(context, "hot_word", values);
    }

    public static void logHotWordEvent(Context context, Map<String, ?> values) {
        onEvent(context, "hot_word", values);
    }

    public static void reportShortcutEvent(Context context, Map<String, ?> values) {
        onEvent(context, "shortcut", values);
    }

    public static void logShortcutEvent(Context context, Map<String, ?> values) {
        onEvent(context, "shortcut", values);
    }

    public static void reportShortcutCreated(Context context) {
        // reportShortcutCreated and onShortcutCreated send the same "shortcut_created" event, so
        // calling both counts it twice.
        onEvent(context, "shortcut_created");
    }

    public static void onShortcutCreated(Context context) {
        onEvent(context, "shortcut_created");
    }

    public static void reportPage(Context context, String page) {
        // Only the page start is recorded; the context is ignored, no log line is written, and
        // nothing here ends the page.
        getInstance().statistics.onPageStart(page);
    }

    public static void reportPushOpen(Context context) {
        onEvent(context, "push_open");
    }

    public static void onNotificationShown(Context context) {
        onEvent(context, "notification_shown");
    }

    public static void onNotificationClick(Context context) {
        onEvent(context, "notification_click");
    }

    public static void onNotificationDismiss(Context context) {
        onEvent(context, "notification_dismiss");
    }

    public static void onWeatherClick(Context context) {
        onEvent(context, "weather_click");
    }

    public static void trackLaunch(Context context) {
        onEvent(context, "launch");
    }

    public static void trackLottery(Context context, String type, String name, String reason) {
        // For type "win", name "A" and reason "B" the event is "lottery_win" with {value=A B}; a
        // null part appears as the text "null".
        onEvent(context, "lottery_" + type, name + " " + reason);
    }
}
