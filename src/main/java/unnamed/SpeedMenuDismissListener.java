/*
 * When the speed menu popup closes, records a speed-menu close click and then reports the tone
 * speed stats. The popup passed to the constructor is not kept.
 */
package unnamed;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.reader.tts.widget.speed.SpeedMenuView;

public class SpeedMenuDismissListener implements PopupWindow.OnDismissListener {
    public SpeedMenuDismissListener(SpeedMenuView.MenuPopup menuPopup) {
    }

    @Override
    public void onDismiss() {
        ReaderTtsStats.getInstance().clickTtsSpeedClose();
        ReaderTtsStats.getInstance().reportTtsToneSpeed();
    }
}
