/*
 * Starts other apps from search results. launchApp uses the package's launcher intent, or a market
 * details URI when there is none. startApp goes on only for an installed package and prefers the
 * first scheme intent that some activity in that package can handle. Both add
 * FLAG_ACTIVITY_NEW_TASK because the context need not be an activity, and both catch start
 * failures. canDownload only delegates to the network check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beldetor.viewdemo.reponse.ExtraBean;
import com.beldetor.viewdemo.reponse.ShemaBean;
import com.tallalix.swipedownsearch.bean.SearchAppBean;

import java.util.List;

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
        // A null launch intent means the package is not installed or has no launcher activity.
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

    /**
     * Opens an installed app of a browser website shortcut: through its first deep link that
     * resolves, else its launcher entry, with the extras. False when the app is not installed or
     * nothing opens.
     */
    public static boolean startApp(Context context, String pkg, List<ShemaBean> shemas, List<ExtraBean> extras) {
        // Here the launcher intent serves only as the installed check. It is fetched again below
        // when no scheme resolves.
        if (pkg == null || context.getPackageManager().getLaunchIntentForPackage(pkg) == null) {
            return false;
        }
        Intent intent = null;
        if (shemas != null) {
            for (ShemaBean shema : shemas) {
                // setPackage keeps the link inside this app. resolveActivity returns null when the
                // package has no matching activity, and the loop then tries the next scheme.
                Intent candidate = new Intent(Intent.ACTION_VIEW, Uri.parse(shema.getShema())).setPackage(pkg);
                if (candidate.resolveActivity(context.getPackageManager()) != null) {
                    intent = candidate;
                    break;
                }
            }
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        }
        // Extras go on whichever intent was chosen, scheme or launcher.
        if (extras != null) {
            for (ExtraBean extra : extras) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A website shortcut's app is downloaded only while a network is usable. */
    public static boolean canDownload(Context context) {
        return SystemInfo.isNetworkUsable(context);
    }
}
