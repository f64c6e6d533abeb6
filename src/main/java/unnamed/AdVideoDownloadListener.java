/*
 * Turns the integer download states reported by a video ad's download button into statistics
 * events for that ad. Each change reads the ad data from the held video view. States 0 through 7
 * each pick one DownloadEvent, which is sent to AdStatistics with the ad's extInfo. State 8
 * reports an open-button event through AlsReporter instead, and any other state is ignored.
 */
package unnamed;

import base.common.shared.adapter.ad.als.AlsReporter;
import base.common.shared.lib.stats.source.NovelSource;
import base.common.shared.reader.ad.model.NovelAdData;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;
import com.baidu.searchbox.discovery.novel.video.view.NovelDownloadButton;
import com.baidu.searchbox.noveladapter.ad.als.NovelAlsWrapper;

public class AdVideoDownloadListener implements NovelDownloadButton.StateListener {
  public final NovelAdVideoView adView;

  public AdVideoDownloadListener(NovelAdVideoView novelAdVideoView) {
    this.adView = novelAdVideoView;
  }

  @Override
  public void onDownloadStateChanged(int state) {
    NovelAdData adData = this.adView.adData;
    // With no ad data set, the state change is dropped and nothing is reported.
    if (adData != null) {
      AlsReporter.DownloadEvent event;
      switch (state) {
        case 0:
          event = AlsReporter.DownloadEvent.DOWNLOAD_START;
          break;
        case 1:
          event = AlsReporter.DownloadEvent.DOWNLOAD_PAUSE;
          break;
        case 2:
          event = AlsReporter.DownloadEvent.DOWNLOAD_CONTINUE;
          break;
        case 3:
          event = AlsReporter.DownloadEvent.DOWNLOAD_COMPLETE;
          break;
        case 4:
          event = AlsReporter.DownloadEvent.DOWNLOAD_INSTALL;
          break;
        case 5:
          event = AlsReporter.DownloadEvent.DOWNLOAD_RETRY;
          break;
        case 6:
          event = AlsReporter.DownloadEvent.DOWNLOAD_FAILED;
          break;
        case 7:
          event = AlsReporter.DownloadEvent.INSTALL_COMPLETE;
          break;
        case 8:
          // State 8 returns right after its own report, so it never also reaches AdStatistics.
          String extInfo = this.adView.adData.extInfo;
          AlsReporter.report(null, NovelSource.NAVIDEO.code, NovelAlsWrapper.Area.OPEN_BUTTON, null,
              extInfo, null, null, null, null);
          return;
        default:
          return;
      }
      AdStatistics.onDownloadEvent(event, adData.extInfo);
    }
  }
}
