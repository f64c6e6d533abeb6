/*
 * Builds the download directory path under external storage when it is mounted, or under the data
 * directory otherwise, and creates that directory on demand.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class DownloadPaths {
    private static final String APP_DOWMLOAD_FILE_PREFIX = "SearchBoxDownLoad";
    public static boolean dirCreated;

    public static File getDownloadDir() {
        File mDownloadDir = new File(getDownloadPath());
        if (!mDownloadDir.exists()) {
            mDownloadDir.mkdirs();
        }
        return mDownloadDir;
    }

    public static String getStorageRoot() {
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    public static String getDownloadPath() {
        // Example: with storage mounted at root R, the result is R, a separator, SearchBoxDownLoad
        // and a trailing separator.
        return getStorageRoot() + File.separator + APP_DOWMLOAD_FILE_PREFIX + File.separator;
    }
}
