/*
 * Handles touches on a pager tab strip and stores the press point in the host's n and o fields. A
 * move that is mostly horizontal and beyond the paging touch slop calls BdPagerTabHost.a with
 * true. On release, a set host.p leads to a with false; otherwise the tapped tab is selected.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;

public class PagerTabTouchListener implements View.OnTouchListener {
    public final BdPagerTabHost host;

    public PagerTabTouchListener(BdPagerTabHost bdPagerTabHost) {
        this.host = bdPagerTabHost;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    int touchSlop = ViewConfigCompat.getPagingTouchSlop(ViewConfiguration.get(this.host.getContext()));
                    int x = (int) (motionEvent.getX() - ((float) this.host.n));
                    int y = (int) (motionEvent.getY() - ((float) this.host.o));
                    if (Math.abs(x) > Math.abs(y) && Math.abs(x) > touchSlop) {
                        BdPagerTabHost.a(this.host, true);
                    }
                }
            } else if (this.host.p) {
                BdPagerTabHost.a(this.host, false);
            } else {
                int count = this.host.a_4.getAdapter().a();
                int width = this.host.getWidth() / count;
                // Tabs are treated as equal slices of the host width: 4 tabs on a 400 px host give
                // 100 px each, so a release at x 250 selects index 2.
                int index = (int) (motionEvent.getX() / ((float) width));
                if (index == this.host.a_4.getCurrentItem()) {
                    BdPagerTabHost.a(this.host, false);
                    return false;
                }
                this.host.a_4.setCurrentItem(index);
                BdPagerTabHost.a listener = this.host.e;
                // Only a tab change consumes the event; every other path returns false.
                return true;
            }
        } else {
            this.host.n = (int) motionEvent.getX();
            this.host.o = (int) motionEvent.getY();
        }
        return false;
    }
}
