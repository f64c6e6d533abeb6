/*
 * Builds a HomeFragmentTabHost for an activity from a list of tab descriptions. build inflates the
 * tab host layout, sets it up with the activity's fragment manager and hands it to the tab holder.
 * It then adds one tab for each entry that has a fragment class or a click listener, using the
 * holder to create each indicator view. Finally it installs the change listener and switches to
 * the chosen tag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.novel.fragment.app.FragmentActivity;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeFragmentTabHost;
import com.baidu.searchbox.novel.common.ui.bdview.tabs.TabItemViewLayout;
import com.example.novelaarmerge.R$layout;

import java.util.List;

/**
 * 创建并配置HomeFragmentTabHost的抽象类。
 */

public abstract class NovelTabHostBuilder {

    public HomeFragmentTabHost tabHost;
    public List<TabInfo> tabs;
    public String currentTag;
    /**
     * Created once per builder and installed on the host at the end of build.
     */
    public final TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

    public HomeFragmentTabHost build(FragmentActivity fragmentActivity, List<TabInfo> tabs,
           TabHolder tabHolder, String curTag) {
        // A null holder is replaced by a default TabHolder, which still receives the host.
        if (tabHolder == null) {
            tabHolder = new TabHolder();
        }
        ViewGroup content = (ViewGroup) fragmentActivity.findViewById(android.R.id.content);
        tabHost = (HomeFragmentTabHost) LayoutInflater.from(fragmentActivity).inflate(R$layout.novel_home_fragment_tabs, content, false);
        tabHost.setup(fragmentActivity, fragmentActivity.getSupportFragmentManager(), android.R.id.tabcontent);
        tabHolder.tabHost = this.tabHost;
        this.tabs = tabs;
        // isFirst stays true until a tab is chosen, so build marks at most one tab selected: the
        // first eligible tab when curTag is empty, otherwise the first whose tag equals curTag.
        boolean isFirst = true;
        for (TabInfo tab : this.tabs) {
            Class<?> cls = tab.fragmentClass;
            View.OnClickListener onClickListener = tab.clickListener;
            // Entries with neither a fragment class nor a click listener get no tab at all.
            if (cls != null || onClickListener != null) {
                if (isFirst && TextUtils.isEmpty(curTag)) {
                    currentTag = tab.tag;
                    tab.selected = true;
                    isFirst = false;
                } else if (isFirst && TextUtils.equals(curTag, tab.tag)) {
                    currentTag = tab.tag;
                    tab.selected = true;
                    isFirst = false;
                }
                View indicator = tabHolder.createTabView(fragmentActivity, tab);
                indicator.setTag(tab.tag);

                if (indicator instanceof TabItemViewLayout) {
                    ((TabItemViewLayout) indicator).setExtraTabClickListener(new OwnerClickListener(tabHolder));
                }
                // cls may be null here when the entry supplies only a click listener.
                tabHost.addTab(tabHost.newTabSpec(tab.tag).setIndicator(indicator), cls, null);
                if (onClickListener != null) {
                    // setOnClickListener replaces any click listener already on the indicator
                    // view, so the entry's listener wins.
                    indicator.setOnClickListener(onClickListener);
                }
            }
        }
        this.tabHost.setOnTabChangedListener(tabChangeListener);	
        this.tabHost.setCurrentTabByTag(currentTag);
        return tabHost;
    }
}
