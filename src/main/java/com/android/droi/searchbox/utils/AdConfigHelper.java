/*
 * Static helpers with no state: a preference flag read, a package version lookup, and a deep-link
 * launch that reports success as a boolean instead of throwing.
 */
package com.android.droi.searchbox.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;

/**
 * Ad and app checks shared by the splash, game and lottery screens.
 */
public class AdConfigHelper {

    /** The server switch for the splash ad (the same one Activity_Splash reads). */
    public static boolean hasSplashAd(Context context) {
        return SearchBoxPrefs.getBoolean(context, "search_box_news_splash_ad");
    }

    /** Version code of an installed package, 0 when it is not installed. */
    public static int getVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens a scheme link in the app that handles it. */
    public static boolean launchScheme(String url, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            SearchLog.e("AdConfigHelper", "launchScheme " + url + " err:" + e);
            return false;
        }
    }
}
