package com.android.droi.searchbox.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.fenvezo.polyunion.view.NativeAdsResponse;

import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;

/**
 * Ad and app checks shared by the splash, game, lottery and download screens.
 */
public class AdConfigHelper {

    /** The server switch for the splash ad (the same one Activity_Splash reads). */
    public static boolean hasSplashAd(Context context) {
        return SearchBoxPrefs.getBoolean3(context, "search_box_news_splash_ad");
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
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            SearchLog.e("AdConfigHelper", "launchScheme " + url + " err:" + e);
            return false;
        }
    }

    /** Whether a download ad names its developer, which the download row shows. */
    public static boolean shouldShowDeveloperInfo(NativeAdsResponse response) {
        return !TextUtils.isEmpty(response.getDeveloperName());
    }

    /** The download ad's label: its app name in the given colour. */
    public static CharSequence buildDownloadText(Context context, NativeAdsResponse response, int colorRes) {
        SpannableString text = new SpannableString(response.getAppName());
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
