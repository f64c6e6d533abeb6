/*
 * Checks that two built-in list pages fill their items from the server rule's responses, comparing
 * each list's first title: the home screen's second page and the small-video screen's first page,
 * both NewsTabFragment2. Both fragments are shown through BrowserVideoTabsTest.show.
 */
package com.beldetor.viewdemo.fragment;

import static org.junit.Assert.assertEquals;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.request.TN_BaiDuUtil;
import com.android.droi.searchbox.request.ToutiaoNewsCallBack_V2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServerRule;
import unnamed.NewsTabFragment2;

/** The browser's built-in tab lists: the home's 头条 tab and the 小视频 tab list their providers' items. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBuiltInFeedTabsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void theHomesToutiaoTabAndTheSmallVideoTabListTheirItems() throws InterruptedException {
        // the feeds' paging state is static: an earlier screen may have moved it
        ToutiaoNewsCallBack_V2.min_behot_time = -10;
        // Clearing the shared page map makes the small-video list start from its first page.
        TN_BaiDuUtil.pages.clear();
        NewsTabFragment2 toutiao = (NewsTabFragment2) BrowserVideoTabsTest.show(new BrowserFragment()).fragments.get(1);
        NewsTabFragment2 small = (NewsTabFragment2) BrowserVideoTabsTest.show(new BrowserSmallVideoFragment()).fragments.get(0);
        // Both lists load concurrently, so a single wait covers both before either title is read.
        Await.until(() -> !toutiao.items.isEmpty() && !small.items.isEmpty());

        assertEquals("社区图书馆延长开放时间", toutiao.items.get(0).getTitle());
        assertEquals("小猫追蝴蝶", small.items.get(0).getTitle());
    }
}
