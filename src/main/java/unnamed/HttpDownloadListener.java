/*
 * Relays okdownload task events into an HttpManager and a saved UpdateTaskInfo record. When
 * breakpoint info is ready, the manager's result code is reset and the total length is stored in
 * the manager; the record takes that length and is then saved. Each progress call saves the
 * downloaded size and forwards the offset and the total to the manager. At the end the manager is
 * marked finished and a result code is chosen from the end cause. The finish is then reported
 * unless the same task was busy. The connect, block-end and start callbacks only log, and
 * progressBlock does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

/**
 * 下载任务监听
 */
public class HttpDownloadListener extends DownloadListener4WithSpeed {
    /**
     * Manager whose state this listener reads and updates through HttpManager's static accessors.
     */
    public final HttpManager manager;
    /**
     * Record that is saved in infoReady. Its type decides whether progress is logged, and its size
     * is set to the total length.
     */
    public final UpdateTaskInfo downloadState;

    public HttpDownloadListener(HttpManager manager, UpdateTaskInfo downloadState) {
        this.manager = manager;
        this.downloadState = downloadState;
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask blockEnd = ");
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask infoReady");
        // Clears any result code left from an earlier run, so a cause that taskEnd does not map
        // keeps the value this reset leaves.
        HttpManager.resetResultCode(manager);
        // Tasks whose type is 2 log no progress line; all others log it before the total length
        // is passed on.
        if (downloadState.type != 2) {
            HttpManager.logShowsProgress(manager, true);
        }

        // The record takes the length read back from the manager, so it holds the same total that
        // progress and completion later use.
        HttpManager.setTotalLength(manager, info.getTotalLength());
        downloadState.setSize(HttpManager.getTotalLength(manager));
        Util.saveDownloadInfo(HttpManager.getContext(manager), downloadState);
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask progress:" + currentOffset);
        // Saves the offset before notifying the manager; the total passed along is the one stored
        // in infoReady.
        Util.setDownloadedSize(HttpManager.getContext(manager), (int) currentOffset);
        HttpManager.notifyProgress(manager, (int) currentOffset, (int) HttpManager.getTotalLength(manager));
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask taskEnd = " + cause);
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask realCause = " + realCause);

        // Set for every cause, including SAME_TASK_BUSY, even though that cause is not reported
        // below.
        HttpManager.setFinished(manager, true);
        if (cause == EndCause.COMPLETED) { //下载完成了
            SearchLog.v("HttpManager", ">>>>>>>>>>>>download finished");
            // Result codes are 1 for completed, 5 for error and 0 for canceled. Any other cause
            // leaves the code as infoReady reset it, or unchanged if infoReady never ran.
            HttpManager.setResultCode(manager, 1);
            // On completion the record size and the saved downloaded size are both set to the full
            // total, so they match even if the last progress call reported less.
            downloadState.setSize(HttpManager.getTotalLength(manager));
            Util.setDownloadedSize(HttpManager.getContext(manager), (int) HttpManager.getTotalLength(manager));
        } else if (cause == EndCause.ERROR) {
            HttpManager.setResultCode(manager, 5);
        } else if (cause == EndCause.CANCELED) {
            HttpManager.setResultCode(manager, 0);
        }
        // SAME_TASK_BUSY ends are not reported; every other cause passes on the current result
        // code.
        if (cause != EndCause.SAME_TASK_BUSY) {
            HttpManager.notifyFinished(manager, HttpManager.getResultCode(manager));
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        SearchLog.v("HttpManager", ">>>>>>>>>>>>>>>>>>downloadTask taskStart");
    }
}
