/*
 * Touch listener for a pager tab host. It swallows every touch while the host's l flag is set.
 * Otherwise, on each press, it installs a new PageIndicatorListener through setTabClickListener on
 * the host's b field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;

public class BdPagerTabHostTouchListener implements View.OnTouchListener {
    public final BdPagerTabHost tabHost;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.tabHost.l) {
            return true;
        }
        // Action 0 is MotionEvent.ACTION_DOWN, so the listener is replaced once per gesture.
        // Returning false leaves the touch to normal handling.
        if (motionEvent.getAction() == 0) {
            this.tabHost.b.setTabClickListener(new PageIndicatorListener(this));
        }
        return false;
    }

    public BdPagerTabHostTouchListener(BdPagerTabHost bdPagerTabHost) {
        this.tabHost = bdPagerTabHost;
    }
}
