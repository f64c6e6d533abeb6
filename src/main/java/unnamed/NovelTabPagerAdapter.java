/*
 * Pager adapter whose pages are the tab host's NovelTab objects. The page count comes from the tab
 * layout. Creating a page asks the tab at that position for its view, and destroying a page calls
 * h() on that tab. Selection is reported at once for the host's current index and 100 ms later for
 * other positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.tab.NovelTab;

import java.util.ArrayList;

import novel.base.core.ui.page.home.tabs.NovelHomeTabFragment;

public class NovelTabPagerAdapter extends BasePagerAdapter {
    public final NovelHomeTabFragment tabHost;

    public NovelTabPagerAdapter(NovelHomeTabFragment tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public int getCount() {
        // The count comes from tabLayout, while pages are looked up in the tabs list. Positions
        // beyond that list are guarded in destroyItem and instantiateItem.
        return this.tabHost.tabLayout.getTabCount();
    }

    @Override
    public Object getPageTitle(ViewGroup container, int position) {
        return super.getPageTitle(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Ignores out-of-range positions and null tab entries.
        if (position >= 0 && position < this.tabHost.tabs.size()) {
            NovelTab novelTab = this.tabHost.tabs.get(position);
            if (novelTab != null) {
                novelTab.h();
            }
        }
    }

    @Override
    public void onItemAttached(View container, int position) {
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Returns null instead of a view for an out-of-range position or a null tab.
        if (position < 0 || position >= this.tabHost.tabs.size()) {
            return null;
        }
        NovelTab novelTab = this.tabHost.tabs.get(position);
        if (novelTab == null) {
            return null;
        }
        // The tab receives the host activity before its view is built with an inflater from the
        // host context, this container and null.
        novelTab.a(this.tabHost.getHostActivity());
        View contentView = novelTab.a(LayoutInflater.from(this.tabHost.getHostContext()), container, null);
        NovelHomeTabFragment host = this.tabHost;
        ArrayList<NovelTab> tabs = host.tabs;
        if (tabs != null && tabs.size() > 0) {
            // Selection is reported only when the tabs list is non-null and non-empty. The tab at
            // currentIndex goes straight to TabSelectionManager.
            if (position == host.currentIndex) {
                TabSelectionManager.getInstance().onTabSelected(host.tabs.get(host.currentIndex));
            } else {
                // Other tabs are selected a little later
                UiThreadUtils.postDelayed(new TabSelectRunnable(host, position), 100L);
            }
        }
        return contentView;
    }
}
