/*
 * Keeps the ad video download button in step with download state. On start it marks the view as
 * started, calls updateButtonState with false, and schedules DownloadBtnDelayedTask 50 ms later.
 * On stop it calls updateButtonState with true.
 */
package unnamed;

import android.os.Handler;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;

public class NovelAdDownloadBtnCallback implements DownloadBtnStateListener {
    public final NovelAdVvBottomDownloadBtnView view;

    public NovelAdDownloadBtnCallback(NovelAdVvBottomDownloadBtnView view) {
        this.view = view;
    }

    @Override
    public void onDownloadStart() {
        this.view.downloadStarted = true;
        NovelAdVvBottomDownloadBtnView.updateButtonState(this.view, false);
        // new Handler() binds to the Looper of the calling thread, so onDownloadStart must run on
        // a thread that has one.
        new Handler().postDelayed(new DownloadBtnDelayedTask(this), 50);
    }

    @Override
    public void onDownloadStop() {
        NovelAdVvBottomDownloadBtnView.updateButtonState(this.view, true);
    }
}
