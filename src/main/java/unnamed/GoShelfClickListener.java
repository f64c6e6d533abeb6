/*
 * Click handler for going from the lite reader to the bookshelf. While speech playback is active,
 * it asks the reader callback to show a stop-playback prompt and stops there. Otherwise it stops
 * voice playback, records a "goshelf" stat, and sends the jump-to-shelf notification through the
 * account manager's callback.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import novel.reader.AccountManager;

/**
 * 跳转书架点击事件监听器。
 */
public class GoShelfClickListener implements View.OnClickListener {

    public final LiteReaderActivity activity;

    public GoShelfClickListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Playback is checked first, so the jump never happens silently during playback when a
        // reader callback exists. If that callback is null, the code falls through and stops
        // playback itself.
        if (activity.ttsController != null && activity.ttsController.isPlaying()) {
            novel.reader.ReaderCallback menuView = activity.getReaderCallback();
            if (menuView != null) {
                menuView.notifyEvent("NOTIFY_ILLEGAL_SHOW_STOP_TTS_FOR_GO_BOOK_SHELF_DLG", null);
                return;
            }
        }

        //先停止语音播放
        if (null != activity.readerView) {
            activity.readerView.setVoicePlaying(false);
        }
        if (null != activity.ttsController) {
            activity.ttsController.stop();
        }

        ReaderStat.onEvent(activity.statInfo, "goshelf");

        // The jump uses the account manager's callback, not the activity's. If it is null, only
        // the stop and the stat take effect.
        novel.reader.ReaderCallback menuView = AccountManager.getInstance(activity).readerCallback;
        if (menuView != null) {
            menuView.notifyEvent("NOTIFY_JUMP_2_BOOK_SHELF", null);
        }
    }
}
