/*
 * Download-list helper callback that only stores the activity it is built with.
 */
package unnamed;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListActivityCallback implements DownloadListHelper.Callback {
  public final NovelDownloadListActivity activity;

  public DownloadListActivityCallback(NovelDownloadListActivity novelDownloadListActivity) {
    this.activity = novelDownloadListActivity;
  }
}
