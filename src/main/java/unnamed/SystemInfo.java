/*
 * Gathers, in one static helper, what the app reports or checks about the device and itself:
 * connectivity through ConnectivityManager, build and display values, package and signature
 * lookups, and a few string and bitmap conversions. The splash timing works on stored times and
 * intervals from SearchBoxPrefs and AdPrefs: shouldShowSplash decides, and showSplashIfNeeded
 * starts the activity. openAllowedScheme, installApk and showSplashIfNeeded start activities with
 * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context works. The saveSp*Beans methods write the same
 * bean lists that SpDataService returns into SearchBoxPrefs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpFloatBean;
import com.android.droi.searchbox.SpIntBean;
import com.android.droi.searchbox.SpLongBean;
import com.android.droi.searchbox.SpStingBean;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Device, network and app facts, and the small checks built on them (also reached as
 * DeviceInfoUtils). Phone ids come from DeviceInfo.
 */
public class SystemInfo {
    public static final String TAG = "SystemInfo";

    public static boolean isNetworkUsable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false; a connected network
        // is not probed for internet access.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean getNetworkStatus(Context context) {
        return isNetworkUsable(context);
    }

    /** The network's type name as Android gives it, "WIFI" or "MOBILE" (UpdateManger compares it), or "" without a network. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public static int getWifiSignalLevel(Context context) {
        // A fixed 4 on Wi-Fi and 0 otherwise; no signal strength is measured.
        return "WIFI".equals(getNetworkType(context)) ? 4 : 0;
    }

    public static int getCellLac(Context context) {
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        return SystemBarUtils.getStatusBarHeight(context);
    }

    /** Whether `hours` have passed since the time stored under `key` (never stored: yes). */
    public static boolean isIntervalElapsed(Context context, float hours, String key) {
        long last = SearchBoxPrefs.getLong(context, key, 0);
        // An unset key reads as 0, so the difference is the full current time and the check
        // passes. With hours 0.2 the threshold is 0.2 × 3,600,000 = 720,000 ms, which is 12
        // minutes. Taking the absolute value means a stored time ahead of the clock also counts by
        // its distance.
        return Math.abs(System.currentTimeMillis() - last) >= hours * 60 * 60 * 1000;
    }

    /**
     * The second splash (Activity_Splash_Main) is due when its switch is on and
     * search_box_search_splash_interval_time_b hours have passed since it was last shown; with
     * checkAppSplash also search_box_search_splash_interval_time_ab hours since the app's splash.
     */
    public static boolean shouldShowSplash(Context context, boolean checkAppSplash) {
        // The master switch: when it is off, neither interval is checked and the answer is always
        // no.
        if (!SearchBoxPrefs.getBoolean(context, "search_box_search_splash_interval_ad_2")) {
            return false;
        }
        long now = System.currentTimeMillis();
        // The default of 0.2 hours is 12 minutes; the absolute value keeps a negative setting from
        // making the splash due at every call.
        float b = Math.abs(SearchBoxPrefs.getFloat(context, "search_box_search_splash_interval_time_b", 0.2f));
        if (Math.abs(now - AdPrefs.getSearchSplashTime(context)) < b * 60 * 60 * 1000) {
            return false;
        }
        float ab = Math.abs(SearchBoxPrefs.getFloat(context, "search_box_search_splash_interval_time_ab", 0.2f));
        // With checkAppSplash false, only the gap since the second splash matters.
        return !checkAppSplash || Math.abs(now - AdPrefs.getSplashTime(context)) >= ab * 60 * 60 * 1000;
    }

    public static void showSplashIfNeeded(Context context) {
        if (shouldShowSplash(context, true)) {
            // The activity is named by string, so renaming that class breaks this launch without a
            // compile error.
            Intent intent = new Intent().setClassName(context, "com.android.droi.searchbox.Activity_Splash_Main");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context);
    }

    public static String getImsi(Context context) {
        return DeviceInfo.getImsi(context);
    }

    public static String getIpAddressString(Context context) {
        return DeviceInfo.getLocalIp();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null: a missing id becomes "".
        return id == null ? "" : id;
    }

    public static String getUniqueDeviceId(Context context) {
        return getAndroidId(context);
    }

    /** Apps can't read the MAC address since Android 6; this is the value the system gives them. */
    public static String getMacSerial(Context context) {
        return "02:00:00:00:00:00";
    }

    public static int getVersionCode(Context context) {
        return DeviceInfo.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app's own package can't be found; "" then stands for no version.
            return "";
        }
    }

    public static int getOdmVersionCode(Context context) {
        // Reports the platform API level, not a value read from the device's ODM partition.
        return Build.VERSION.SDK_INT;
    }

    /** The build's channel; empty when the build names none. */
    public static String getChannelNo() {
        return "";
    }

    public static String getChannelData() {
        return getChannelNo();
    }

    public static String getCustomerNo() {
        return Build.MANUFACTURER;
    }

    public static String getCustomerBr() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getOsName() {
        return "android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getTallalixVersion() {
        return Build.DISPLAY;
    }

    public static String getLcdResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Follows the current orientation, for example "1080*2340" in portrait and "2340*1080" in
        // landscape.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** Width and height in portrait order, whatever the current orientation. */
    public static String getLcdResolutionFixed(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 2340×1080 landscape display still gives "1080*2340".
        return Math.min(dm.widthPixels, dm.heightPixels) + "*" + Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // From Android 11 on, packages hidden by the package-visibility rules also read as not
            // installed.
            return false;
        }
    }

    /** Whether the installed app carries a signing certificate. */
    public static boolean verifySignature(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return pi.signatures != null && pi.signatures.length > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a non-http link in the app that handles it, only when its scheme is one of the
     * config's allow_scheme list.
     */
    public static boolean openAllowedScheme(String url, Context context) {
        try {
            Uri uri = Uri.parse(url);
            // The allow list is parsed from the config on every call; any failure, such as a value
            // that isn't a JSON array, is logged and reported as false.
            JSONArray allowed = new JSONArray(ConfigManager2.getInstance(context).getConfig().getAllow_scheme());
            for (int i = 0; i < allowed.length(); i++) {
                // An exact, case-sensitive match; a URL without a scheme has a null scheme, which
                // matches no entry.
                if (allowed.getString(i).equals(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no app handles the link, the ActivityNotFoundException lands in the catch
                    // below and the method returns false.
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            SearchLog.e(TAG, "openAllowedScheme " + url + " err:" + e);
        }
        return false;
    }

    public static boolean installApk(Context context, File apk, String pkg) {
        // A missing file gives false without starting anything.
        if (apk == null || !apk.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared by the app, with the file under its
        // configured paths; otherwise getUriForFile throws, and nothing here catches it.
        Uri uri = FileProvider.getUriForFile(context, "com.android.droi.searchbox.share", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; true only means the installer
        // was started, not that the install succeeded.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }

    public static void saveSpStringBeans(Context context, List<SpStingBean> beans) {
        // One SearchBoxPrefs write per bean, in list order, each under the bean's own key.
        for (SpStingBean bean : beans) {
            SearchBoxPrefs.putString(context, bean.getKey(), bean.getValue());
        }
    }

    public static void saveSpIntBeans(Context context, List<SpIntBean> beans) {
        for (SpIntBean bean : beans) {
            SearchBoxPrefs.putInt(context, bean.getKey(), bean.getValue());
        }
    }

    public static void saveSpBooleanBeans(Context context, List<SpBooleanBean> beans) {
        for (SpBooleanBean bean : beans) {
            SearchBoxPrefs.putBoolean(context, bean.getKey(), bean.getValue());
        }
    }

    public static void saveSpLongBeans(Context context, List<SpLongBean> beans) {
        for (SpLongBean bean : beans) {
            SearchBoxPrefs.putLong(context, bean.getKey(), bean.getValue());
        }
    }

    public static void saveSpFloatBeans(Context context, List<SpFloatBean> beans) {
        for (SpFloatBean bean : beans) {
            SearchBoxPrefs.putFloat(context, bean.getKey(), bean.getValue());
        }
    }

    /** "mm:ss" for a duration in seconds. */
    public static String formatDuration(int seconds) {
        // 125 seconds gives "02:05"; minutes are not capped at 59, so 6000 seconds gives "100:00".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String stripHtmlTags(String text) {
        // Removes every span from "<" to the next ">": "a<b>c</b>" becomes "ac", while a "<" with
        // no closing ">" stays. Entities are left untouched.
        return text == null ? null : text.replaceAll("<[^>]*>", "");
    }

    public static String removeChar(String text, char c) {
        // Removes every occurrence of the character, not just the first.
        return text.replace(String.valueOf(c), "");
    }

    public static int dateToSeconds(Date date) {
        // Milliseconds divided by 1000, truncated, then narrowed to int.
        return (int) (date.getTime() / 1000);
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        // The output is a square of the shorter side. The shader draws the source from its
        // top-left corner, so a 200×100 bitmap gives a 100×100 circle cut from its left part.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
