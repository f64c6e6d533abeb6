/*
 * Turns okdownload's listener callbacks into DownloadDao rows and tracker progress pushes. Every
 * callback goes through save, which builds a model from the task's tag, URL and this listener's
 * tag, then inserts or updates by task id. offset carries the last position from connected and
 * progress into taskEnd, so a cancelled or failed end records where the transfer stopped.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.download.DownloadModel;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * Writes a download's row in DownloadDao as okdownload reports it: 3 while it runs, 9 when the
 * file is complete, 7 on an error (resumed when the network returns), 8 when cancelled.
 */
public class TaskDownloadListener extends DownloadListener1 {
    public final DownloadTaskManager manager;
    /**
     * The wash package data stored with the row.
     */
    public final String tag;
    /**
     * The bytes written so far, as the last progress report gave them.
     */
    public long offset;

    public TaskDownloadListener(DownloadTaskManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    /**
     * The task's tag must be a String, the file name; any other tag type throws ClassCastException
     * here.
     */
    public final void save(DownloadTask task, long offset, long total, int status) {
        String fileName = (String) task.getTag();
        DownloadModel model = manager.buildDownloadModel(fileName, task.getUrl(), tag, task, (int) offset, (int) total, (byte) status);
        // A cancelled task only updates: a deleted row stays deleted.
        if (status != 8 && DownloadDao.getInstance().queryModelById(model.getTaskId()) == null) {
            DownloadDao.getInstance().insertModel(model);
        } else {
            DownloadDao.getInstance().updateModel(model);
        }
        // The tracker hears after every save, terminal ones included, so observers see the final
        // offset and total.
        manager.tracker.notifyProgress(task.getId(), offset, total);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        // Before the connection nothing is known of the size, so the row starts at 0 of 0 in
        // status 3.
        save(task, 0, 0, 3);
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        offset = currentOffset;
        save(task, currentOffset, totalLength, 3);
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        offset = currentOffset;
        save(task, currentOffset, totalLength, 3);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull Listener1Assist.Listener1Model model) {
        SearchLog.v(manager.tag, ">>>>>>>>>taskEnd " + task.getFilename() + " cause = " + cause + " " + realCause);
        if (cause == EndCause.COMPLETED) {
            // The total is written as both offset and total, so the row reads as fully done even
            // if the last progress report came earlier.
            save(task, model.getTotalLength(), model.getTotalLength(), 9);
        } else if (cause == EndCause.CANCELED) {
            save(task, offset, model.getTotalLength(), 8);
        } else if (cause != EndCause.SAME_TASK_BUSY) {
            save(task, offset, model.getTotalLength(), 7);
            manager.tracker.notifyError(7);
        }
    }
}
