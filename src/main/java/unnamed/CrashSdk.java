/*
 * Holds process-wide crash-collection state in static fields. A default CrashInfo and
 * EventRecorder are created when the class loads. init records the start time and the application
 * context, then builds the CrashCollector. getContext, getCollector and getStartTime return null
 * or zero until init runs, and getCrashReporter builds its reporter from the stored context, so
 * init must come first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 错误收集
 */
public final class CrashSdk {
    public static CrashInfo crashInfo;
    @SuppressLint({"StaticFieldLeak"})
    public static CrashCollector collector;
    public static EventRecorder eventRecorder;
    public static com.bytedance.tea.crash.e.j crashReporter;
    public static Context appContext;
    public static long startTime;
    public static String channel;
    public static boolean debug;

    /**
     * Never assigned in this class, so getTagMap returns null until other code sets it; volatile
     * makes a write visible to other threads.
     */
    public static volatile ConcurrentHashMap<Integer, String> tagMap;
    public static volatile String session;
    public static volatile int statusCode;

    static {
        crashInfo = new CrashInfo();
        eventRecorder = new EventRecorder();
        crashReporter = null;
        channel = "default";
    }

    public static CrashCollector getCollector() {
        return collector;
    }

    public static EventRecorder getEventRecorder() {
        return eventRecorder;
    }

    /**
     * Built on the first call from appContext; a call before init passes a null context.
     */
    public static com.bytedance.tea.crash.e.j getCrashReporter() {
        if (crashReporter == null) {
            synchronized(CrashSdk.class) {
                crashReporter = new com.bytedance.tea.crash.e.j(appContext);
            }
        }

        return crashReporter;
    }

    public static Context getContext() {
        return appContext;
    }

    public static CrashInfo getCrashInfo() {
        return crashInfo;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static ConcurrentHashMap<Integer, String> getTagMap() {
        return tagMap;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static String getSession() {
        return session;
    }

    public static void init(Context context, ItemInfo itemInfo) {
        // Wall-clock milliseconds since the epoch.
        startTime = System.currentTimeMillis();
        appContext = context;
        collector = new CrashCollector(appContext, itemInfo);
    }
}
