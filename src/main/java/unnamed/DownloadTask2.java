/*
 * Worker thread that applies a downloaded chapter update for one task and records its progress in
 * the download provider's extra_info column. It marks the task 3, looks up the task's gid with
 * retries and passes url, path and size to ChapterUpdater. On success it marks the task 4. On
 * failure it marks it -1, posts an error text to the main thread, and deletes the catalog file,
 * the gid directory, the download entry and the matching book rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.example.novelaarmerge.R$string;

import org.json.JSONObject;

import novel.base.core.db.table.BookColumn;
import novel.base.core.download.manager.NovelDownloadManager;
import novel.base.core.runtime.NovelRuntime;
import novel.base.core.update.ChapterUpdater;

public class DownloadTask2 extends Thread {
    public static final boolean DEBUG = DebugConfig.DEBUG;
    public UpdateCallback callback;
    public long fileSize;
    /**
     * Bound to the main looper, so messages sent from run() are handled on the UI thread.
     */
    public final Handler mainHandler = new MainMessageHandler(this, Looper.getMainLooper());
    public String savePath;
    public long taskId;
    public String url;

    public DownloadTask2(long taskId, String url, String savePath, long fileSize, UpdateCallback callback) {
        this.callback = callback;
        this.taskId = taskId;
        this.url = url;
        this.savePath = savePath;
        this.fileSize = fileSize;
    }

    /**
     * Replaces extra_info for the row whose _id is taskId with fresh JSON holding only the status
     * and the current time, so earlier extra_info content is lost.
     */
    public void updateStatus(long taskId, int status) {
        ContentValues values = new ContentValues();
        JSONObject extra = new JSONObject();
        try {
            extra.put("segment_status", status);
            extra.put("status_timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        values.put("extra_info", extra.toString());
        NovelRuntime.getAppContext().getContentResolver().update(DownloadContract.MyDownloads.CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(taskId)});
    }

    @Override
    public void run() {
        super.run();
        updateStatus(taskId, 3);
        long downloadId = DownloadQuery.getGid(taskId);
        // Allows up to two more lookups, 600 ms apart. An interrupt skips that round's lookup but
        // still uses up a retry.
        int retryTime = 2;
        // Retry the lookup a couple of times while it is not available yet
        while (downloadId < 0 && retryTime > 0) {
            retryTime--;
            try {
                Thread.sleep(600);
                downloadId = DownloadQuery.getGid(taskId);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        ContextWrapper context = NovelRuntime.getAppContext();
        ChapterUpdater.init(context);
        // A negative result means failure. downloadId can still be negative here if every lookup
        // failed.
        int isSuccess = ChapterUpdater.applyUpdate(downloadId, url, savePath, fileSize);
        if (isSuccess < 0) {
            String message;
            // -101 and -100 get specific messages. Any other negative code gets the generic
            // failure text.
            switch (isSuccess) {
                case -101:
                    message = context.getResources().getString(R$string.novel_sd_unmount);
                    break;
                case -100:
                    message = context.getResources().getString(R$string.download_noenough_space);
                    break;
                default:
                    message = context.getResources().getString(R$string.novel_update_fail);
                    break;
            }
            // Sends what=0 with the text as obj to the main-thread handler.
            this.mainHandler.obtainMessage(0, message).sendToTarget();
            updateStatus(taskId, -1);
            NovelUtility.deleteCatalogFile(String.valueOf(downloadId));
            DiffUtility.deleteGidDir(downloadId);
            NovelDownloadManager.getInstance(context).deleteDownloads(true, new long[]{taskId});
            SourceResolver resolver = SourceResolver.getInstance();
            // Marks the resolver's data as changed, then queues a delete of book rows whose gid
            // column equals downloadId.
            resolver.dataChanged = true;
            String selection = BookColumn.gid.name() + "=?";
            String[] selectionArgs = {String.valueOf(downloadId)};
            resolver.runTask(new DeleteBookTask(resolver, selection, selectionArgs), null);
        } else {
            updateStatus(taskId, 4);
        }
        // Runs on this worker thread for both outcomes and receives the raw result code.
        this.callback.onResult(isSuccess);
    }
}
