/*
 * Finds this process's name by matching its pid among the running app processes, falling back to
 * the package name. It also reads manifest meta-data from the application info, falling back to an
 * empty string. getName and describe build on the first, getAppKey on the second.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Process and manifest facts of the self-update module.
 */
public class ProcessInfo {
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the service or its list is unavailable, or no entry has this pid, the package name
        // is returned instead.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getName(Context context) {
        return getProcessName(context);
    }

    public static String describe(Context context) {
        return "pid=" + android.os.Process.myPid() + ", process=" + getProcessName(context);
    }

    /**
     * The manifest meta-data UPDATESELF_APPKEY, or "" when absent.
     */
    public static String getAppKey(Context context) {
        return getMetaData(context, "UPDATESELF_APPKEY");
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns any meta-data type into text: an integer value 5 gives "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            // A missing package or other failure is logged and ends in "".
            SearchLog.e("ProcessInfo", "meta-data " + key + " err:" + e);
        }
        return "";
    }
}
