/*
 * Adjusts the hosting activity when a home tab is chosen by name, changing its title bar, status
 * bar, search bar and statistics. Each case works directly on the activity's public fields and
 * methods, and the search bar is touched only when it exists. The shelf tab shows and refreshes
 * the shelf page. The person tab hides the title bar and may reset the fourth tab view. The other
 * tabs share one status bar color, a transparent title bar and search bar reattachment. Names with
 * no case change nothing.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;
import com.example.novelaarmerge.R$color;

import core.common.novel.layout.SearchBarPosition;

/**
 * 书城首页tab切换监听器
 * <p>
 * 负责tab间切换的处理逻辑，如颜色、状态栏颜色及搜索栏是否可见等
 */
public class HomeTabSwitchListener implements HomeTabHelper.OnTabSelectedListener {

    public final NovelHomeActivity activity;

    public HomeTabSwitchListener(NovelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(String tabName) {
        // The position is fixed to TOP in this method, so each case hides the top part of the
        // search bar.
        SearchBarPosition position = SearchBarPosition.TOP;
        // A switch on a String calls hashCode and equals on it, so a null tabName throws
        // NullPointerException.
        switch (tabName) {
            // Unlike the other tabs, the shelf case neither sets the status bar color nor
            // reattaches the search bar; it passes false as the second argument to showShelfPage.
            case "shelf":  //书架
                activity.setTitleBarVisible(true);
                activity.showShelfPage(activity.shelfPage, false);
                if (activity.searchBar != null) {
                    if (position == SearchBarPosition.TOP) {
                        activity.searchBar.setTopVisibility(View.GONE);
                    } else {
                        activity.searchBar.setBottomVisibility(View.GONE);
                    }
                }

                // Each statistic uses statPage, "click" and "shelf", followed by a value for the
                // tab; the vip case sends none.
                NovelUtils.sendStatistic(NovelHomeActivity.statPage,
                        "click",
                        "shelf",
                        "shelf", null, null, null);
                activity.onShelfSelected();
                activity.refreshShelf();
                break;
            case "recom": //精选
                activity.setTitleBarVisible(true);

                activity.setStatusBarColor(AdPlayerUtil.getColor(R$color.GC86));
                activity.setTitleBarBackground(R$color.novel_color_transparent);
                if (activity.searchBar != null) {
                    // The search bar is moved under searchBarParent before its visibility is set;
                    // the free, vip and book_store cases repeat this order.
                    activity.searchBar.attachTo(activity.searchBarParent);
                    if (position == SearchBarPosition.TOP) {
                        activity.searchBar.setTopVisibility(View.GONE);
                    } else {
                        activity.searchBar.setBottomVisibility(View.GONE);
                    }
                }

                NovelUtils.sendStatistic(NovelHomeActivity.statPage,
                        "click",
                        "shelf",
                        "selected", null, null, null);
                break;
            case "free":      //免费
                activity.setTitleBarVisible(true);

                activity.setStatusBarColor(AdPlayerUtil.getColor(R$color.GC86));
                activity.setTitleBarBackground(R$color.novel_color_transparent);
                if (activity.searchBar != null) {
                    activity.searchBar.attachTo(activity.searchBarParent);
                    if (position == SearchBarPosition.TOP) {
                        activity.searchBar.setTopVisibility(View.GONE);
                    } else {
                        activity.searchBar.setBottomVisibility(View.GONE);

                    }
                }

                NovelUtils.sendStatistic(NovelHomeActivity.statPage,
                        "click",
                        "shelf",
                        "free", null, null, null);

                break;
            // Sets up the bars the same way as recom but sends no statistic.
            case "vip":       //vip
                activity.setTitleBarVisible(true);

                activity.setStatusBarColor(AdPlayerUtil.getColor(R$color.GC86));
                activity.setTitleBarBackground(R$color.novel_color_transparent);
                if (activity.searchBar != null) {
                    activity.searchBar.attachTo(activity.searchBarParent);
                    if (position == SearchBarPosition.TOP) {
                        activity.searchBar.setTopVisibility(View.GONE);
                    } else {
                        activity.searchBar.setBottomVisibility(View.GONE);
                    }
                }
                break;
            case "person":    //我的
                // The person tab hides the title bar and leaves the search bar alone.
                activity.setTitleBarVisible(false);

                activity.setStatusBarColor(AdPlayerUtil.getColor(R$color.GC86));
                activity.setTitleBarBackground(R$color.novel_color_transparent);

                NovelUtils.sendStatistic(NovelHomeActivity.statPage,
                        "click",
                        "shelf",
                        "novel_personal", null, null, null);

                // The static needResetPersonalTab flag is cleared only after the view at index 3
                // is confirmed to be a NovelShelfTabItemView and reset. Any other view leaves the
                // flag set, so the reset is tried again on the next selection.
                if (activity.tabHelper != null && NovelHomeActivity.needResetPersonalTab) {
                    View view = activity.tabHelper.getTabHost().getTabWidget().getChildTabViewAt(3);

                    if (view instanceof NovelShelfTabItemView) {
                        ((NovelShelfTabItemView) view).resetState();
                        NovelHomeActivity.needResetPersonalTab = false;
                    }
                }

                break;
            case "book_store":  //书城
                activity.setTitleBarVisible(true);

                activity.setStatusBarColor(AdPlayerUtil.getColor(R$color.GC86));
                activity.setTitleBarBackground(R$color.novel_color_transparent);
                if (activity.searchBar != null) {
                    activity.searchBar.attachTo(activity.searchBarParent);
                    if (position == SearchBarPosition.TOP) {
                        activity.searchBar.setTopVisibility(View.GONE);
                    } else {
                        activity.searchBar.setBottomVisibility(View.GONE);
                    }
                }
                NovelUtils.sendStatistic(NovelHomeActivity.statPage,
                        "click",
                        "shelf",
                        "book_store", null, null, null);
                break;
        }
    }


}
