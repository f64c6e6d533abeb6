/*
 * On each click, first passes the click to the tab host's tab click listener if one is set.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;

public class TabHostClickListener3 implements View.OnClickListener {
    public final ReaderPagerTabHost tabHost;

    public TabHostClickListener3(ReaderPagerTabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public void onClick(View v) {
        final View.OnClickListener listener = tabHost.onTabClickListener;
        if (listener != null) {
            listener.onClick(v);
        }

        // The expanded state flips on every click, whether or not a listener exists.
        ReaderPagerTabHost.setExpanded(
                tabHost,
                !tabHost.expanded);
    }
}
