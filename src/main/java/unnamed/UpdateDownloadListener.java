/*
 * Follows an okdownload task that fetches an app update for an UpdateController. It logs
 * connection, block and progress events, and acts only at the start and end. taskStart records the
 * start time in the controller, and infoReady remembers the total length. On completion it marks
 * the UpdateManger state COMPLETE and renames the .temp file to .apk in PathUtils' download
 * directory. It then stores the file's MD5 in the controller and under key_apk_file_md5 before
 * starting installation. Any other end cause sets the state to ERROR.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.manualupdate.UpdateManger;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UpdateDownloadListener extends DownloadListener4WithSpeed {
    /**
     * Total length from the breakpoint info, set in infoReady; zero before that.
     */
    public long totalLength;

    public final UpdateController owner;

   public UpdateDownloadListener(UpdateController owner) {
       this.owner = owner;
   }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
        SearchLog.e("download_updateSelf_DownloadManager", "blockEnd  blockIndex:" + blockIndex);
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        SearchLog.v("download_updateSelf_DownloadManager", "connectEnd  End:" + blockIndex);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        SearchLog.v("download_updateSelf_DownloadManager", "connectStart  Start:" + blockIndex);

    }

    @Override
    public void infoReady(DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
        SearchLog.v("download_updateSelf_DownloadManager", "infoReady:" + task + ", totalLength=" + totalLength);
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        SearchLog.v("download_updateSelf_DownloadManager", "progress  currentOffset:" + currentOffset);
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        SearchLog.e("download_updateSelf_DownloadManager", "taskEnd cause:" + cause.toString() + " " + taskSpeed.averageSpeed());
        // SAME_TASK_BUSY clears the task's tag and cancels it, then still falls through to the
        // ERROR state below.
        if (cause == EndCause.SAME_TASK_BUSY) {
            task.setTag(null);
            task.cancel();
        }
        if (cause == EndCause.COMPLETED) {
            UpdateManger.getInstance(UpdateController.getContext(owner)).setUpdateState(UpdateManger.UpdateState.COMPLETE);
            task.setTag(null);
            // Example: a downloaded file named update.temp yields update.apk, resolved against
            // PathUtils.getDownloadDir().
            String apkName = task.getFile().getName().replace(".temp", ".apk");
            File updateApk = new File(PathUtils.getDownloadDir(), apkName);
            SearchLog.v("download_updateSelf_DownloadManager", "taskEnd file:" + updateApk.getName());
            task.getFile().renameTo(updateApk);
            // The MD5 is computed from the new .apk path after the rename, stored in the
            // controller, then copied to preferences before installing.
            UpdateController.setApkMd5(owner, PathUtils.getFileMd5(updateApk.getAbsolutePath()));
            PreferenceStore.getInstance(UpdateController.getContext(owner)).setPreference("key_apk_file_md5", UpdateController.getApkMd5(owner));
            PathUtils.install(UpdateController.getContext(owner), updateApk);
        } else {
            UpdateManger.getInstance(UpdateController.getContext(owner)).setUpdateState(UpdateManger.UpdateState.ERROR);
        }

    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        SearchLog.v("download_updateSelf_DownloadManager", "taskStart:" + task);
        // Stores wall-clock milliseconds in the controller.
        UpdateController.setStartTime(owner, System.currentTimeMillis());

    }
}
