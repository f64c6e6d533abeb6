// Stand-in for the Umeng common SDK (com.umeng.commonsdk): keeps the app key and channel it is
// started with (no network).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;
    public static boolean logEnabled;

    /**
     * deviceType and pushSecret are ignored here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
