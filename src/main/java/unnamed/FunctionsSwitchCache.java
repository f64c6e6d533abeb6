/*
 * fetch posts the package name and version code as a small JSON body and stores the raw reply
 * under the "functions_switch_data" pref key. getCached reads that key back and gives "" until a
 * fetch has stored something.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.request.HttpUtils;

/**
 * Fetches the server's function switches (TN_FunctionsSwitchBean as JSON) and keeps the last
 * answer in the prefs.
 */
public class FunctionsSwitchCache {
    public static final String URL = "http://config.example:8899/searchbox/functions";

    public static void fetch(Context context) {
        try {
            // Any exception, including a failed post, is logged, and the previously cached reply
            // is left unchanged.
            String answer = HttpUtils.post(URL, "{\"pkg\":\"" + context.getPackageName() + "\",\"ver\":" + SystemInfo.getVersionCode(context) + "}");
            SearchBoxPrefs.putString(context, "functions_switch_data", answer);
        } catch (Exception e) {
            SearchLog.e("FunctionsSwitchCache", "fetch err:" + e);
        }
    }

    public static String getCached(Context context) {
        return SearchBoxPrefs.getString(context, "functions_switch_data", "");
    }
}
