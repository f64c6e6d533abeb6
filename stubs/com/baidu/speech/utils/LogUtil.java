// Stand-in for the Baidu speech SDK's logger (com.baidu.speech.utils.LogUtil), which no registry
// serves: writes the message parts to the Android log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String[] msg) {
        Log.d(tag, String.join("", msg));
    }

    public static void e(String tag, String[] msg) {
        Log.e(tag, String.join("", msg));
    }
}
