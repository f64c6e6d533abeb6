/*
 * Carries a finished download's file path, name parts and extras to DownloadFileHandler on
 * whatever thread runs it. The constructor only stores the values. run builds a File from the
 * path, passes parts[1] on, and parses the extras again from their JSON text.
 */
package unnamed;

import app.core.novel.runtime.AppRuntime;

import com.baidu.searchbox.downloads.receivers.AppDownloadCompleteBroadcastReceiver;

import java.io.File;

import org.json.JSONObject;

/**
 * The receiver argument is not kept.
 */
public class AppDownloadCompleteTask implements Runnable {
    public final String filePath;
    public final String[] parts;
    public final JSONObject extras;

    /**
     * References are stored as they are, so changes made to the array or JSON object before run
     * are seen by run.
     */
    public AppDownloadCompleteTask(AppDownloadCompleteBroadcastReceiver receiver, String str, String[] strArr, JSONObject jSONObject) {
        this.filePath = str;
        this.parts = strArr;
        this.extras = jSONObject;
    }

    @Override // java.lang.Runnable
    public void run() {
        // parts needs at least two elements and extras must be non-null. The extras reach the
        // handler as a JSON string.
        DownloadFileHandler.handle(AppRuntime.getAppContext(), new File(this.filePath), this.parts[1], DownloadFileHandler.parseExtras(this.extras.toString()), null);
    }
}
