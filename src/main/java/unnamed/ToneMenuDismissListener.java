/*
 * Dismiss listener for the tone menu popup that reports a tone close to the TTS statistics at each
 * dismissal; the holder is not stored.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.reader.tts.widget.tone.ToneMenuView;

/**
 * 音色菜单弹窗关闭时上报关闭统计
 */
public class ToneMenuDismissListener implements PopupWindow.OnDismissListener {

    public ToneMenuDismissListener(ToneMenuView.ToneMenuHolder holder) {

    }

    @Override
    public void onDismiss() {
        ReaderTtsStats.getInstance().clickTtsToneClose();
    }
}
