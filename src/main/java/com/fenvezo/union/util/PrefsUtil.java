/*
 * Stores and reads small values in the SharedPreferences file named by prefsName. These are
 * timestamps that decide whether periodic file-check and video-clear work is due, an APK authority
 * string, and JSON arrays stored as strings. Each save uses commit, which writes synchronously.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class PrefsUtil
{
    /**
     * Shared by every method here; changing it moves every read and write to a different
     * preferences file.
     */
    public static String prefsName = "default";

    // Expired when never checked or last checked more than seven days ago.
    public static synchronized boolean isFileCheckExpired(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        long l1 = 0L;
        l1 = prefs.getLong("fenvezoSdk_file_check", 0L);
        long l2 = System.currentTimeMillis();
        // 604800000 ms is 7 × 24 × 3600 × 1000. A check saved at time 0 + 1 is still current at
        // 604800001 and is expired at 604800002.
        return (l1 == 0L) || (l2 - l1 > 604800000L);
    }

    public static synchronized void saveFileCheckTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
        editor.putLong("fenvezoSdk_file_check", System.currentTimeMillis());
        // commit writes before returning, so a following isFileCheckExpired sees the new time.
        editor.commit();
    }

    public static synchronized void saveVideoClearTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
        editor.putLong("fenvezo_last_videos_cleartime", System.currentTimeMillis());
        editor.commit();
    }

    // Expired when the videos were last cleared more than three days ago.
    public static synchronized boolean isVideoClearExpired(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        long l1 = prefs.getLong("fenvezo_last_videos_cleartime", 0L);
        long l2 = System.currentTimeMillis();
        // 259200000 ms is three days. With no saved time the value read is 0, so the difference is
        // the whole current time and the result is expired.
        return l2 - l1 > 259200000L;
    }

    public static void saveApkAuthority(Context context, String authority) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
        editor.putString("fenvezo_apk_authority", authority);
        editor.commit();
    }

    public static JSONArray loadJsonArray(Context context, String xClicks)
    {
        // A missing key reads as an empty string.
        String str = context.getSharedPreferences(prefsName, 0).getString(xClicks, "");
        JSONArray array = new JSONArray();
        if (str != "")
            try {
                // A stored value such as [1,2] yields a two-element array; text that does not
                // parse is printed and an empty array is returned.
                array = new JSONArray(str);
            }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return array;
    }
}
