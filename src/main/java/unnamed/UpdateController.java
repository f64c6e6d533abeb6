/*
 * A process-wide singleton that queues an okdownload task into the download directory and hands
 * its events to UpdateDownloadListener. The listener reads and writes apkMd5 and startTime through
 * the static accessors.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Downloads the APK that the push service's update check found (as "name.temp" until
 * UpdateDownloadListener renames and installs it).
 */
public class UpdateController {
    public static UpdateController instance;
    public final Context context;
    public String apkMd5;
    public long startTime;

    public UpdateController(Context context) {
        // Keeping the application context means the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized ensures concurrent first calls create one instance; later calls ignore their
     * context argument.
     */
    public static synchronized UpdateController getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateController(context);
        }
        return instance;
    }

    public void download(String name, String url) {
        // Each ".apk" in the name becomes ".temp", so app.apk is fetched as app.temp.
        // setPassIfAlreadyCompleted(false) makes an earlier finished file download again.
        new DownloadTask.Builder(url, PathUtils.getDownloadDir())
                .setFilename(name.replace(".apk", ".temp"))
                .setPassIfAlreadyCompleted(false)
                .build()
                .enqueue(new UpdateDownloadListener(this));
    }

    // accessors used by UpdateDownloadListener

    public static Context getContext(UpdateController controller) {
        return controller.context;
    }

    public static String getApkMd5(UpdateController controller) {
        return controller.apkMd5;
    }

    public static void setApkMd5(UpdateController controller, String md5) {
        controller.apkMd5 = md5;
    }

    public static void setStartTime(UpdateController controller, long time) {
        controller.startTime = time;
    }
}
