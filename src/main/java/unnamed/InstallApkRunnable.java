/*
 * Logs the name of the thread it runs on, then calls ApkInstaller.startUpdate with the stored
 * context.
 */
package unnamed;

import android.content.Context;

public final class InstallApkRunnable implements Runnable {
    public final Context context;

    public InstallApkRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SearchLog.v("FileManager", "installApkFile Thread:" + Thread.currentThread().getName());
        ApkInstaller.startUpdate(this.context);
    }
}
