/*
 * Starts the app's web view activity by implicit action, limited to this package, with the URL and
 * website flag as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens a link in the app's own web page. */
public class UrlLauncher {

    public static void openUrl(Context context, String url, boolean websiteFlag) {
        Intent intent = new Intent("search.intent.browser.Activity_WebView_Activity");
        intent.putExtra("url", url);
        intent.putExtra("extra_website_flag", websiteFlag);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing activity or rejected start is logged instead of thrown.
            android.util.Log.e("UrlLauncher", "openUrl " + url + ": " + e);
        }
    }
}
