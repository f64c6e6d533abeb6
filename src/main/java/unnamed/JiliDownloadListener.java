/*
 * Maps download status changes of a video ad's download button to statistics events for that ad,
 * reading the ad data from the held video view on each call. The switch uses the DownloadState's
 * ordinal. Ordinals 1 through 8 each pick one DownloadEvent, which goes to AdStatistics with the
 * ad's extInfo. Ordinal 9 reports an open-button event through AlsReporter and returns, and any
 * other ordinal, including 0, is ignored.
 */
package unnamed;

import base.common.shared.adapter.ad.als.AlsReporter;
import base.common.shared.lib.ad.video.download.state.DownloadState;
import base.common.shared.lib.stats.source.NovelSource;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.ad.als.NovelAlsWrapper;

public class JiliDownloadListener implements NovelAdJiliVideoDownloadBtnView.StatusListener {
  public final NovelAdJiliVideoView jiliView;

  public JiliDownloadListener(NovelAdJiliVideoView novelAdJiliVideoView) {
    this.jiliView = novelAdJiliVideoView;
  }

  @Override
  public void onDownloadStatusChanged(DownloadState downloadState, int i) {
    if (this.jiliView.adData != null) {
      AlsReporter.DownloadEvent event;
      // Because the switch is on ordinal, the mapping depends on the order in which the
      // DownloadState constants are declared; reordering them changes which event each state
      // reports.
      switch (downloadState.ordinal()) {
        case 1:
          event = AlsReporter.DownloadEvent.DOWNLOAD_START;
          break;
        case 2:
          event = AlsReporter.DownloadEvent.DOWNLOAD_PAUSE;
          break;
        case 3:
          event = AlsReporter.DownloadEvent.DOWNLOAD_CONTINUE;
          break;
        case 4:
          event = AlsReporter.DownloadEvent.DOWNLOAD_COMPLETE;
          break;
        case 5:
          event = AlsReporter.DownloadEvent.DOWNLOAD_INSTALL;
          break;
        case 6:
          event = AlsReporter.DownloadEvent.DOWNLOAD_RETRY;
          break;
        case 7:
          event = AlsReporter.DownloadEvent.DOWNLOAD_FAILED;
          break;
        case 8:
          event = AlsReporter.DownloadEvent.INSTALL_COMPLETE;
          break;
        case 9:
          String extInfo = this.jiliView.adData.extInfo;
          AlsReporter.report(null, NovelSource.NAVIDEO.code, NovelAlsWrapper.Area.OPEN_BUTTON, null,
              extInfo, null, null, null, null);
          return;
        default:
          return;
      }
      AdStatistics.onDownloadEvent(event, this.jiliView.adData.extInfo);
    }
  }
}
