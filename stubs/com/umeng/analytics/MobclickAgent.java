// Stand-in for the Umeng analytics SDK (com.umeng.analytics): served, but its SDK calls out at start
// and loads native code. Events, pages and sessions are kept in memory (no network).
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** The events sent, as "name" or "name {key=value, ...}", oldest first. */
    public static final List<String> events = new ArrayList<>();
    public static final List<String> pages = new ArrayList<>();
    public static int resumed;
    public static long sessionContinueMillis;
    public static boolean catchUncaughtExceptions;

    public static synchronized void onEvent(Context context, String name) {
        events.add(name);
    }

    public static synchronized void onEventObject(Context context, String name, Map<String, Object> values) {
        events.add(name + " " + values);
    }

    public static synchronized void onPageStart(String page) {
        pages.add(page);
    }

    /**
     * Empty here, where Umeng closes the page's duration.
     */
    public static synchronized void onPageEnd(String page) {
    }

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        resumed--;
    }

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void setCatchUncaughtExceptions(boolean catchThem) {
        catchUncaughtExceptions = catchThem;
    }
}
