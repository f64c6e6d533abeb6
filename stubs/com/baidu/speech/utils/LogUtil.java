// Stand-in for the Baidu speech SDK's log helper (com.baidu.speech.utils), which no registry serves:
// writes the message parts to the Android log.
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String... msgs) {
        Log.d(tag, String.join(" ", msgs));
    }

    public static void e(String tag, String... msgs) {
        Log.e(tag, String.join(" ", msgs));
    }
}
