package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallalix.swipedownsearch.bean.SearchAppBean;

/** The button of an app-store result: opens the app when installed, else its store page. */
public class AppLauncher {
    private static final AppLauncher instance = new AppLauncher();

    public static AppLauncher getInstance() {
        return instance;
    }

    public void launchApp(SearchAppBean bean, Context context) {
        if (bean == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(bean.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bean.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            android.util.Log.e("AppLauncher", "launchApp " + bean.getPackageName() + ": " + e);
        }
    }
}
