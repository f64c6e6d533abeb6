/*
 * Click handler that passes a click on the tab host to the host's tab click listener and does
 * nothing when none is set.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;
import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;

public class TabHostClickListener2 implements View.OnClickListener {

    public final ReaderPagerTabHost tabHost;

    public TabHostClickListener2(ReaderPagerTabHost readerPagerTabHost) {
        this.tabHost = readerPagerTabHost;
    }

    @Override
    public void onClick(View view) {
        // The listener is read once into a local, so the null check and the call act on the same
        // value.
        ReaderPagerTabBar.OnTabClickListener listener = this.tabHost.tabClickListener;
        if (listener != null) {
            // The clicked view is not passed on; the listener receives no arguments.
            listener.onTabClick();
        }
    }
}
