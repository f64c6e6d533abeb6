/*
 * Robolectric tests of the browser's video and small-video tabs and of the app's VideoTabFragment,
 * each shown in a plain FragmentActivity. Tab lists come from BookmarkManager data stored before
 * showing, or from the built-in lists when nothing is stored. Page items come from the server
 * rule. TN_BaiDuUtil.pages is static and is cleared before any screen whose Baidu pages must start
 * at their first page.
 */
package com.beldetor.viewdemo.fragment;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.request.TN_BaiDuUtil;
import com.beldetor.viewdemo.BrowserWebViewActivity;
import com.beldetor.viewdemo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServerRule;
import unnamed.BookmarkManager;
import unnamed.NewsTabFragment2;
import unnamed.NewsTabFragment3;
import unnamed.ToutiaoVideoFragment;
import unnamed.VideoTabFragment;

@RunWith(RobolectricTestRunner.class)
public class BrowserVideoTabsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Shows the fragment in a plain activity, as its host adds it. */
    static <T extends Fragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views and page list exist when this
        // returns. BrowserBuiltInFeedTabsTest shows its fragments through this helper too.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theVideoTabShowsItsChannelsOpensAnItemInTheBrowserAndItsSearchBarScans() throws InterruptedException {
        BookmarkManager.getInstance(RuntimeEnvironment.getApplication()).putString("browser_video_data",
                "[{tab_name:'热点视频',tab_provider_value:5,tab_value_value:'hot'},{tab_name:'头条视频',tab_provider_value:9}]");
        List<String> calls = new ArrayList<>();
        BrowserVideoFragment tab = new BrowserVideoFragment();
        // The recorder is set before show, so taps on the search bar reach Calls.
        tab.setCallback(new BrowserFragmentTest.Calls(calls));
        show(tab);

        NewsTabFragment2 first = (NewsTabFragment2) tab.fragments.get(0);
        Await.until(() -> first.items.size() == 3);
        // The first page's list is laid out by hand so that row 0 exists to be clicked. Its click
        // opens BrowserWebViewActivity with that item's URL.
        first.recyclerView.measure(0, 0);
        first.recyclerView.layout(0, 0, 1080, 1920);
        first.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(BrowserWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://o.go2yd.com/article/1", opened.getStringExtra("url"));
        assertEquals("头条视频", ((TextView) tab.smartTabLayout.getTabAt(1).findViewById(R.id.video_tab_title)).getText().toString());
        // Selecting page 1 brings up the ToutiaoVideoFragment. Its widget is polled for because it
        // is not set at once.
        tab.videoVp.setCurrentItem(1);
        ToutiaoVideoFragment videos = (ToutiaoVideoFragment) tab.fragments.get(1);
        Await.until(() -> videos.widget != null);
        assertNotNull(videos.widget.getFragment());

        for (int id : new int[]{R.id.searchbox_tab_fg_entry_yuyin, R.id.search_voice, R.id.search_qr}) {
            assertNotNull(((ImageView) tab.browser_search_rl_bg.findViewById(id)).getDrawable());
        }
        assertEquals("搜索或输入网址", ((TextView) tab.browser_search_rl_bg.findViewById(R.id.search_box_text)).getHint().toString());
        // The QR icon is reported through onRefresh and the text through onSearchClick, which
        // Calls records as "scan" and then "search".
        tab.browser_search_rl_bg.findViewById(R.id.search_qr).performClick();
        tab.browser_search_rl_bg.findViewById(R.id.search_box_text).performClick();
        assertEquals(List.of("scan", "search"), calls);
    }

    @Test
    public void theSmallVideoTabHoldsOnlyItsTwoProviders() throws InterruptedException {
        TN_BaiDuUtil.pages.clear();
        Context context = RuntimeEnvironment.getApplication();
        BookmarkManager.getInstance(context).putString("browser_small_video_data",
                "[{tab_name:'小视频',tab_provider_value:4,tab_value_value:'1001'},{tab_name:'资讯',tab_provider_value:5},{tab_name:'头条',tab_provider_value:9}]");
        BrowserSmallVideoFragment tab = show(new BrowserSmallVideoFragment());

        // Three entries are stored but the tab keeps two pages: a NewsTabFragment2 first and a
        // ToutiaoVideoFragment second.
        assertEquals(2, tab.fragments.size());
        assertEquals(ToutiaoVideoFragment.class, tab.fragments.get(1).getClass());
        NewsTabFragment2 first = (NewsTabFragment2) tab.fragments.get(0);
        Await.until(() -> first.items.size() > 0);
        assertEquals(6, first.viewType);
    }

    @Test
    public void theVideoTabKeepsItsPagesWhenItsViewIsMadeAgain() {
        BrowserVideoFragment tab = show(new BrowserVideoFragment());
        int pages = tab.fragments.size();
        // Detaching and re-attaching destroys and re-creates the view but not the fragment. The
        // page count must stay the same, so a new view does not add the pages again.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(pages, tab.fragments.size());
    }

    /** Swipes through the pager's pages: each Baidu video page lists the videos of its channels. */
    private static int swipeThroughBaiduVideoPages(ViewPager pager, List<Fragment> pages) throws InterruptedException {
        // Selects each page without animation. Only NewsTabFragment3 pages whose news_source
        // argument is 2 are checked: the test waits for hasFirstInit and then requires a first
        // item that is a video, and the failure message names the tab and channel. The count
        // returned lets callers confirm that every expected page was reached.
        int checked = 0;
        for (int i = 0; i < pages.size(); i++) {
            pager.setCurrentItem(i, false);
            if (pages.get(i) instanceof NewsTabFragment3 page && page.requireArguments().getInt("news_source") == 2) {
                Await.until(() -> page.hasFirstInit);
                assertTrue(page.tabName + " " + page.channel, page.items.size() > 0 && page.items.get(0).isVideo());
                checked++;
            }
        }
        return checked;
    }

    @Test
    public void everyBaiduVideoTabOfTheBuiltInListsListsVideos() throws InterruptedException {
        // the page reached of each channel list is kept for the whole app (both screens have a 游戏 1019 tab): each screen starts at the first
        TN_BaiDuUtil.pages.clear();
        BrowserVideoFragment browser = show(new BrowserVideoFragment());
        // The browser screen has twelve such pages. The clear before the main screen resets the
        // page map, so its ten pages again start from their first page.
        assertEquals(12, swipeThroughBaiduVideoPages(browser.videoVp, browser.fragments));
        TN_BaiDuUtil.pages.clear();
        VideoTabFragment main = show(new VideoTabFragment());
        assertEquals(10, swipeThroughBaiduVideoPages(main.viewPager, main.fragments));
    }
}
