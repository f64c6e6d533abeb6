package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.provider.DataBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.beldetor.viewdemo.BrowserWebViewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class BrowserUtils {
    public static final String TAG = "Cza";
    /**
     * Captured once at class load from HttpsURLConnection's default. sendJsonPost and postForm
     * install it only on connections for the single URL prefix they single out.
     */
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * Declared null here and then reassigned by the static block below. Static initializers run in
     * source order, so the builder's client replaces this null before any method can run.
     */
    public static OkHttpClient httpClient = null;
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static final Gson gson = new Gson();
    /**
     * Bound to the main Looper, so a runnable posted here, as postForm does, runs on the UI thread
     * whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gson builds this instance with FieldExclusionStrategy applied, so fields that strategy
     * rejects are skipped both when serializing and when deserializing.
     */
    public static Gson exclusionGson = new GsonBuilder().setExclusionStrategies(new FieldExclusionStrategy()).create();

    public static void openBrowser(Context context, String str, boolean websiteFlag, HashMap<String, Integer> extras) {
        // A null or empty str returns without launching anything.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String url = str;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // The intent is implicit, named by an action string, but setPackage below limits
        // resolution to activities in this app.
        Intent intent = new Intent("search.intent.browser.Activity_WebView_Activity");
        intent.putExtra("url", url);
        intent.putExtra("extra_website_flag", websiteFlag);
        intent.putExtra("isPushCall", "1");
        intent.putExtra("goToHomePage", "1");
        // Each map entry becomes an int extra. The isPushCall and goToHomePage extras are always
        // the string "1", not a boolean.
        if (extras != null && extras.size() > 0) {
            for (Map.Entry<String, Integer> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.setPackage(context.getPackageName());
        // The url is passed only as the tag shown in failure logs, and the boolean result is
        // discarded.
        BrowserUtils.startIntentSafely(context, intent, url);
    }

    static {
        // Both timeouts are 8000 ms, the same limits the URLConnection helpers below set by hand.
        httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Returns the manifest versionName of the calling package, or "" when the lookup throws; the
     * error is logged under VersionInfo.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception exception) {
            Log.e("VersionInfo", "Exception", exception);
        }
        return versionName;
    }

    public static String getVersionTag(Context context) {
        String versionTag = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Subtracts 60000 from versionCode and appends ".0". A versionCode of 60012 gives
            // "v12.0", and a code below 60000 yields a negative number, so 59999 gives "v-1.0".
            versionTag = "v" + (packageInfo.versionCode - 60000) + ".0";
        } catch (Exception exception) {
            Log.e("VersionInfo", "Exception", exception);
        }
        return versionTag;
    }

    /**
     * Returns the ConnectivityManager type constant of the first entry that is both connected and
     * available. It returns -1 when the service or the array is missing, when no entry qualifies,
     * or when an exception is thrown.
     */
    public static int getNetworkType(Context context) {
        int n = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return -1;
            }
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) {
                return -1;
            }
            for (int i = 0; i < networkInfos.length; ++i) {
                // A null entry ends the scan outright, so no entry after it is examined, even a
                // connected one.
                if (networkInfos[i] == null) break;
                if (!networkInfos[i].isConnected() || !networkInfos[i].isAvailable()) continue;
                n = networkInfos[i].getType();
                break;
            }
            return n;
        } catch (Exception exception) {
            exception.printStackTrace();
            return n;
        }
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
    public static int getScreenWidth(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(EditText editText){
        if(editText == null){
            return;
        }
        final InputMethodManager manger = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The show request is made only while InputMethodManager.isActive() is true; otherwise
        // nothing happens.
        if (manger.isActive()) {
            manger.showSoftInput(editText, 0);
        }
    }

    /**
     * POSTs body as JSON and returns the response lines joined together. On any exception it still
     * returns whatever was read before the failure, normally "". That includes an HTTP status of
     * 400 or above, because getInputStream then throws.
     */
    public static String sendJsonPost(Context context, String url, String body, String tag) {
        PrintWriter printWriter = null;
        String result = "";
        BufferedReader bufferedReader = null;
        long startTime = System.currentTimeMillis();
        try {
            URL requestUrl = new URL(url);
            URLConnection connection;
            // Only URLs starting with this exact prefix are cast to HttpsURLConnection and given
            // the captured default verifier. Every other URL uses whatever connection type its
            // scheme produces.
            if (url.startsWith("https://cpu-openapi.baidu.com/api/v")) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) requestUrl.openConnection();
                connection = httpsConnection;
                httpsConnection.setHostnameVerifier(hostnameVerifier);
            } else {
                connection = requestUrl.openConnection();
            }
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            // With doOutput set on an HTTP connection, writing to getOutputStream makes the
            // request a POST. The flush must come before getInputStream so the whole body is sent
            // before the response is read.
            printWriter = new PrintWriter(connection.getOutputStream());
            printWriter.print(body);
            printWriter.flush();
            // InputStreamReader uses the platform default charset, and readLine drops line
            // terminators, so a response "a\nb" comes back as "ab".
            bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result = result + line;
            }
            TextUtils.isEmpty(result);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            SearchLog.e(tag, "sendJsonPost [" + url + "] server Exception  :" + exception.toString());
        }
        finally {
            // The writer is closed before the reader. An IOException while closing is printed, and
            // the result built so far is still returned.
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        // Logs the url, the elapsed milliseconds and the response through SearchLog.e on every
        // call, whether the request succeeded or failed.
        SearchLog.e(tag, "url:" + url + "\nuse time :   " + endTime + "-" + startTime + "=" + (endTime - startTime) + "\nserver return :" + result);
        return result;
    }

    /**
     * Uses the same URL normalization and package-bound implicit intent as openBrowser. It adds
     * only the tn_msg extra, set to "needshowtitle".
     */
    public static void openUrl(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String url = str;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent("search.intent.browser.Activity_WebView_Activity");
        intent.putExtra("url", url);
        intent.putExtra("tn_msg", "needshowtitle");
        intent.setPackage(context.getPackageName());
        BrowserUtils.startIntentSafely(context, intent, url);
    }

    /**
     * browserOpenMode chooses BrowserWebViewActivity instead of Activity_WebView_Activity as the
     * explicit target class.
     */
    public static void openBrowserWithData(Context context, String str, boolean websiteFlag, HashMap<String, String> strextras, HashMap<String, Integer> intextras, HashMap<String, Long> longextras, DataBean dataBean, boolean browserOpenMode) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String url = str;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent();
        intent.putExtra("url", url);

        if (browserOpenMode) {
            intent.setClass(context, BrowserWebViewActivity.class);
        } else {
            intent.setClass(context, Activity_WebView_Activity.class);
        }

        intent.putExtra("url", url);
        intent.putExtra("extra_website_flag", websiteFlag);
        // The maps are applied in string, int, long order, and putExtra replaces an existing key.
        // A key "k" present in both strextras and longextras therefore ends up as a long extra.
        if (strextras != null && strextras.size() > 0) {
            for (Map.Entry<String, String> entry : strextras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (intextras != null && intextras.size() > 0) {
            for (Map.Entry<String, Integer> entry : intextras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (longextras != null && longextras.size() > 0) {
            for (Map.Entry<String, Long> entry : longextras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.setPackage(context.getPackageName());
        // The read record below is written whether or not the launch succeeded. When the
        // preference check returns true, dataBean must be non-null, or setTime throws
        // NullPointerException.
        BrowserUtils.startIntentSafely(context, intent, url);
        String key = "read_switch_key";
        // true is passed as the third argument to SearchBoxPrefs.getBoolean for read_switch_key.
        if (SearchBoxPrefs.getBoolean(context, key, true)) {
            // Before the record reaches BookmarkManager, it is stamped with the current time and
            // rank 1.
            dataBean.setTime(System.currentTimeMillis());
            dataBean.setRank(1);
            BookmarkManager.getInstance(context).addReadRecord(dataBean);
        }
    }

    /**
     * Builds a fresh TLS context with null key and trust managers, which makes the context fall
     * back to the platform's default managers. It then installs that context's socket factory as
     * the process-wide default for HttpsURLConnection. Any failure is printed and otherwise
     * ignored.
     */
    public static void trustAllCertificates() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void openNewsPage(Context context, String str, boolean websiteFlag, int type, int newsSource, String tnMsg, DataBean dataBean) {
        // Passes openInBrowser as false, so the page opens in Activity_WebView_Activity.
        BrowserUtils.openNewsPage(context, str, websiteFlag, type, newsSource, tnMsg, dataBean, false);
    }

    /**
     * Sends type, newsSource, tn_msg and the DataBean itself as extras, then records the read
     * exactly as openBrowserWithData does. dataBean is used both as an extra and, when the switch
     * is on, for the record.
     */
    public static void openNewsPage(Context context, String str, boolean websiteFlag, int type, int newsSource, String tnMsg, DataBean dataBean, boolean openInBrowser) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String url = str;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url =  "http://" + url;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        if (openInBrowser) {
            intent.setClass(context, BrowserWebViewActivity.class);
        } else {
            intent.setClass(context, Activity_WebView_Activity.class);
        }
        intent.putExtra("extra_website_flag", websiteFlag);
        intent.putExtra("type", type);
        intent.putExtra("newsSource", newsSource);
        intent.putExtra("tn_msg", tnMsg);
        intent.putExtra("dataBean", dataBean);
        intent.setPackage(context.getPackageName());
        BrowserUtils.startIntentSafely(context, intent, url);
        String key = "read_switch_key";
        if (SearchBoxPrefs.getBoolean(context, key, true)) {
            dataBean.setTime(System.currentTimeMillis());
            dataBean.setRank(1);
            BookmarkManager.getInstance(context).addReadRecord(dataBean);
        }
    }

    public static boolean startIntentSafely(Context context, Intent intent, Object tag) {
        // Passes no fallback runnable, so an ActivityNotFoundException is only logged.
        return BrowserUtils.startIntentSafely(context, intent, tag, null);
    }

    /**
     * Returns true only when startActivity returns normally. A SecurityException is only logged.
     * An ActivityNotFoundException first runs runnable, if one is given, and then logs. Any other
     * runtime exception propagates to the caller.
     */
    public static boolean startIntentSafely(Context context, Intent intent, Object tag, Runnable runnable) {
        // With FLAG_ACTIVITY_NEW_TASK a non-Activity context such as an application context can
        // start activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        }
        catch (SecurityException securityException) {
            SearchLog.e(TAG + "ChannelSettings does not have the permission to launch " + intent  +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. tag="
                    + tag + " intent=" + intent + ", err: " + securityException);
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            if (runnable != null) {
                runnable.run();
            }
            SearchLog.e(TAG, "Unable to launch. tag=" + tag + " intent=" + intent + ", err : " + activityNotFoundException);
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        // Falls back to 10 when the package lookup throws, so callers cannot tell that fallback
        // apart from a real versionCode of 10.
        int versionCode = 10;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        }
        catch (Exception exception) {
            Log.e("VersionInfo", "Exception", exception);
        }
        return versionCode;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(EditText editText){
        if(editText == null){
            return;
        }
        final InputMethodManager manger = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manger.isActive()) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. The window
            // token ties the request to editText's window.
            manger.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compares the calling thread's Looper with the main Looper. A thread without a Looper gets
     * null from myLooper() and so reports false. Every call also logs both loopers at info level.
     */
    public static boolean isInMainThread() {
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        Log.i(TAG, "isInMainThread myLooper=" + myLooper + ";mainLooper=" + mainLooper);
        if (myLooper == mainLooper) {
            return true;
        }
        return false;
    }

    /**
     * Follows the same request flow as sendJsonPost, but sends form-urlencoded content, logs
     * timing and response as two separate entries, and reacts to one certificate error.
     */
    public static String postForm(Context context, String url, String body, String tag) {
        PrintWriter printWriter = null;
        String result = "";
        BufferedReader bufferedReader = null;
        long startTime = System.currentTimeMillis();
        try {
            URL requestUrl = new URL(url);
            URLConnection connection;
            if (url.startsWith("https://cpu-openapi.baidu.com/api/v")) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) requestUrl.openConnection();
                connection = httpsConnection;
                httpsConnection.setHostnameVerifier(hostnameVerifier);
            } else {
                connection = requestUrl.openConnection();
            }
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            printWriter = new PrintWriter(connection.getOutputStream());
            printWriter.print(body);
            printWriter.flush();
            bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result = result + line;
            }
            TextUtils.isEmpty(result);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            String message = exception.toString();
            // When the exception text reports a certificate that is not yet valid,
            // CertErrorRunnable is posted to mainHandler so it runs on the main thread. The method
            // still returns the result string as usual.
            if (message.contains("Could not validate certificate: Certificate not valid until")) {
                mainHandler.post(new CertErrorRunnable(context));
            }
            SearchLog.e(tag, "sendJsonPost [" + url + "] server Exception  :" + message);
        }
        finally {
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        SearchLog.e(tag, "use time :   " + endTime + "-" + startTime + "=" + (endTime - startTime));
        SearchLog.e(tag, "server return :" + result);
        return result;
    }

    /**
     * 将秒格式化为mm:ss或者h:mm:ss格式
     * */
    public static String formatDuration(long duration) {
        // Below 60 the minutes field is a fixed "00": 5 gives "00:05" and 42 gives "00:42".
        // Negative inputs also land in this branch, so -5 gives "00:0-5".
        if(duration < 10){
            return "00:0"+duration;
        }
        if(duration < 60){
            return "00:"+duration;
        }
        // Minutes and seconds are each zero-padded below 10. For example, 75 gives m=1, m_ext=15
        // and "01:15", while 600 gives "10:00".
        if(duration < 60*60){
            long m = duration/60;
            long m_ext = duration-m*60;
            if(m < 10){
                if(m_ext < 10){
                    return "0"+m+":0"+m_ext;
                }else{
                    return "0"+m+":"+m_ext;
                }
            }else{
                if(m_ext < 10){
                    return m+":0"+m_ext;
                }else{
                    return m+":"+m_ext;
                }
            }
        }else{
            // For 3725, h=1, ext=125, m=2 and m_ext=5, giving "01:02:05". Hours are padded only
            // below 10, so 36000 gives "10:00:00" and 360000 gives "100:00:00".
            long h = duration/(60*60);
            long ext = duration-h*60*60;
            long m = ext/60;
            long m_ext = ext-m*60;
            if(h < 10){
                if(m < 10){
                    if(m_ext < 10){
                        return "0"+h+":0"+m+":0"+m_ext;
                    }else{
                        return "0"+h+":0"+m+":"+m_ext;
                    }
                }else{
                    if(m_ext < 10){
                        return "0"+h+":"+m+":0"+m_ext;
                    }else{
                        return "0"+h+":"+m+":"+m_ext;
                    }
                }
            }else{
                if(m < 10){
                    if(m_ext < 10){
                        return h+":0"+m+":0"+m_ext;
                    }else{
                        return h+":0"+m+":"+m_ext;
                    }
                }else{
                    if(m_ext < 10){
                        return h+":"+m+":0"+m_ext;
                    }else{
                        return h+":"+m+":"+m_ext;
                    }
                }
            }
        }
    }
}
