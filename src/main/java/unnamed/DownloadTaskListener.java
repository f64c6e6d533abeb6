/*
 * Listens to download task events and reports three of them to the owning controller: start,
 * progress, and finish with a success flag. The connection, header, block, retry and task-info
 * callbacks have empty bodies, so those events reach nothing. The controller is the only state
 * kept, and it receives no byte counts, block indexes or headers.
 */
package unnamed;

import app.core.novel.net.download.state.DownloadCause;
import app.core.novel.net.download.state.DownloadStatus;

import java.util.List;
import java.util.Map;

public class DownloadTaskListener implements DownloadListener3 {

    public final DownloadController owner;

    public DownloadTaskListener(DownloadStarter downloadStarter, DownloadController downloadController) {
        this.owner = downloadController;
    }

    @Override
    public void onConnected(DataRouter task, int blockCount, int responseCode, Map<String,
                                    List<String>> responseHeaders) {
    }

    @Override
    public void onProgress(DataRouter task, int blockIndex, long increaseBytes) {
        String taskId = task.id;
        // The controller gets a bare notice for each progress event, without the task or the
        // number of bytes.
        owner.onTaskProgress();
    }

    @Override
    public void onTaskInfo(DataRouter task, DownloadInfo3 entity) {

    }

    @Override
    public void onBlockResult(DataRouter task, DownloadInfo3 entity,
                              DownloadCause result) {

    }

    @Override
    public void onBlockStart(DataRouter task, int blockIndex, long contentLength) {

    }

    @Override
    public void onRequestHeaders(DataRouter task, Map<String, List<String>> requestHeaders) {

    }

    @Override
    public void onConnectedHeaders(DataRouter task, int blockCount,
                                   Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void onBlockProgress(DataRouter task, int blockIndex, long increaseBytes) {

    }

    @Override
    public void onRetryHeaders(DataRouter task, int retryTimes,
                               Map<String, List<String>> requestHeaders) {

    }

    @Override
    public void onStart(DataRouter task) {
        String taskId = task.id;
        // Start is reported without the task id, so the controller cannot tell concurrent tasks
        // apart here.
        owner.onTaskStarted();
    }

    @Override
    public void onFinished(DataRouter task, DownloadStatus status, Exception exception) {
        // Success means the final status is exactly COMPLETED; any other status reports false for
        // this task id, with or without an exception.
        owner.onTaskFinished(task.id, status == DownloadStatus.COMPLETED);
    }
}
