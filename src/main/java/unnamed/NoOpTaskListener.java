/*
 * Implements every DownloadTaskListener3 callback with an empty body. Passing this listener
 * therefore ignores initialization, start, progress, retry, failure, cancel and finish events.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoOpTaskListener implements DownloadTaskListener3 {

  @Override
  public void onInitialized() {
  }

  @Override
  public void onTaskStart(DownloadTask task) {
  }

  @Override
  public void onTaskProgress(DownloadTask task, int progress) {
  }

  /**
   * Unlike the other callbacks, this one takes a BookInfoProvider and a nullable reason; both are
   * ignored.
   */
  @Override
  public void onTaskFailed(@NonNull BookInfoProvider task, @Nullable FailureReason reason) {
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
  }

  @Override
  public void onTaskRetry(DownloadTask task, int retries) {
  }

  @Override
  public void onTaskFinish(DownloadTask task) {
  }

}
