/*
 * OkDownload listener for one app package download that writes the shared DownloadManager state
 * and logs each stage. The flow runs taskStart (stamps a current id), then infoReady (records
 * total length), then repeated progress calls (set RUNNING). taskEnd then sets COMPLETE or ERROR.
 * A completed download is handed to ApkInstaller when the item has a file path.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.beldetor.viewdemo.Utils.DownloadManager;
import com.beldetor.viewdemo.reponse.DownLoadItem;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 下载进度回调
 */
public class DownloadTaskListener2 extends DownloadListener4WithSpeed {

    /**
     * Byte count from the breakpoint info. It holds 0 until infoReady runs.
     */
    public long totalLength;
    public final DownloadManager downloadManager;
    public final DownLoadItem item;

    public DownloadTaskListener2(DownloadManager downloadManager, DownLoadItem item) {
        this.downloadManager = downloadManager;
        this.item = item;
    }

    /**
     * 任务开始回调
     */
    @Override
    public void taskStart(@NonNull DownloadTask task) {
        SearchLog.v("app_download", "taskStart: " + task);
        // The current id is the start time in milliseconds, so each start of this listener's task
        // gets a fresh id.
        DownloadManager.setCurrentId(downloadManager, System.currentTimeMillis());
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        SearchLog.v("app_download", "connectStart  Start: " + blockIndex);
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        SearchLog.v("app_download", "connectEnd  End: " + blockIndex);
    }

    /**
     * 下载信息已经解析，记录文件总长度
     */
    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                          @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // When fromBreakpoint is true, this comes from the saved breakpoint and is still the full
        // file length, not the part remaining.
        totalLength = info.getTotalLength();
        SearchLog.v("app_download", "infoReady: " + task + ", totalLength=" + totalLength);
    }

    /**
     * Per-block progress is ignored. Overall progress arrives through progress().
     */
    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

    }

    /**
     * 下载进度回调
     */
    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator speed) {
        // The state is set again on every progress tick, so RUNNING is restored even if something
        // else changed it during the download.
        DownloadManager.setState(DownloadManager.DownloadState.RUNNING);
        SearchLog.v("app_download", "progress  currentOffset:" + currentOffset);
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        SearchLog.v("app_download", "blockEnd  blockIndex:" + blockIndex);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull SpeedCalculator taskSpeed) {
        SearchLog.v("app_download", "taskEnd cause:" + cause.toString() + ", averageSpeed=" + taskSpeed.averageSpeed() + ", realCause=" + realCause);
        // A SAME_TASK_BUSY end clears the task's tag and cancels the task. Because that cause is
        // not COMPLETED, it also drops into the else branch below and the state becomes ERROR.
        if (cause == EndCause.SAME_TASK_BUSY) {
            task.setTag(null);
            task.cancel();
        }
        if (cause == EndCause.COMPLETED) {
            DownloadManager.setState(DownloadManager.DownloadState.COMPLETE);
            // Installation needs the item and a non-empty path. A completed download with a null
            // item or empty path still ends in COMPLETE but installs nothing.
            if (item != null && !TextUtils.isEmpty(item.getPath())) {
                ApkInstaller.getInstance().install(DownloadManager.getContext(downloadManager), new File(item.getPath()), item);
            }
        } else {
            DownloadManager.setState(DownloadManager.DownloadState.ERROR);
        }
    }
}
