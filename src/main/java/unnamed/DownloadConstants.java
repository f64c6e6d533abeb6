/*
 * Builds download action strings and provider URIs from the app's package name, and decides the
 * download destination mode from app config. The mode defaults to AUTO. It also classifies
 * download status codes by HTTP-style ranges: 2xx is success, 400–599 is error, and finished is
 * either. The nested DownloadContract repeats the same strings and checks for provider callers.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import app.common.core.runtime.AppRuntime;
import app.common.core.storage.download.DownloadDestMode;

public abstract class DownloadConstants {
    public static final String notificationClickAction;
    public static DownloadDestMode destMode;
    public static String completedAction;

    static {
        Uri.parse(StringHelper.builder("content://").append(AppRuntime.getAppContext().getPackageName())
                .append(".downloads/my_downloads").toString());
        // These values are prefixed with the package name, so the app context must be available
        // when the class first loads.
        completedAction = AppRuntime.getAppContext().getPackageName() + ".intent.action.DOWNLOAD_COMPLETED";
        notificationClickAction = AppRuntime.getAppContext().getPackageName() +
                ".intent.action.DOWNLOAD_NOTIFICATION_CLICKED";
    }

    public static DownloadDestMode getDestMode() {
        // Config is parsed only while no mode is cached. An empty or unparseable value leaves the
        // field null, so config is read again on the next call.
        if (destMode == null) {
            String destMode = AppConfig.getString("DOWNLOAD_DEST_MODE", null);
            if (!TextUtils.isEmpty(destMode)) {
                try {
                    // valueOf needs the exact enum constant name; any mismatch throws and is
                    // treated as unset.
                    DownloadConstants.destMode = DownloadDestMode.valueOf(destMode);
                } catch (Exception e) {
                    DownloadConstants.destMode = null;
                }
            }
        }
        if (destMode != null) {
            return destMode;
        }
        // The AUTO fallback is returned without being cached.
        return DownloadDestMode.AUTO;
    }


    /**
     * Content URIs for this app's own and all downloads, plus the same action strings and status
     * checks as the outer class.
     */
    public static abstract class DownloadContract implements BaseColumns {
        public static final Uri myDownloadsUri = Uri.parse(StringHelper.builder("content://")
                .append(AppRuntime.getAppContext().getPackageName()).append(".downloads/my_downloads").toString());
        public static final Uri allDownloadsUri = Uri.parse(StringHelper.builder("content://")
                .append(AppRuntime.getAppContext().getPackageName()).append(".downloads/all_downloads").toString());

        public static final String completedAction =
                AppRuntime.getAppContext().getPackageName() + ".intent.action.DOWNLOAD_COMPLETED";
        public static final String notificationClickAction =
                AppRuntime.getAppContext().getPackageName() +
                        ".intent.action.DOWNLOAD_NOTIFICATION_CLICKED";

        /**
         * For example, 200 and 404 are finished, while 150 and 301 are neither finished, failed
         * nor successful.
         */
        public static boolean isFinishedStatus(int i) {
            return (i >= 200 && i < 300) || (i >= 400 && i < 600);
        }

        public static boolean isErrorStatus(int i) {
            return i >= 400 && i < 600;
        }

        public static boolean isSuccessStatus(int i) {
            return i >= 200 && i < 300;
        }
    }

    /**
     * Same ranges as DownloadContract's checks: 2xx or 400–599 counts as finished.
     */
    public static boolean isFinishedStatus(int i) {
        return (i >= 200 && i < 300) || (i >= 400 && i < 600);
    }

    public static boolean isErrorStatus(int i) {
        return i >= 400 && i < 600;
    }

    public static boolean isSuccessStatus(int i) {
        return i >= 200 && i < 300;
    }
}
