/*
 * Drives each provider that SdkCallBackFactory.create returns through fetNewsList and checks the
 * items it parses. fetch is the common path: it starts one request, idles the main looper until
 * the result callback has fired, and insists on exactly one delivery. Provider instances and
 * paging state are shared statics, so reset puts them back before every test. Tests that fetch
 * twice depend on the order of their calls.
 */
package com.android.droi.searchbox.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.droi.searchbox.response.AppDataBean;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServerRule;
import unnamed.BrowserDataConfig;
import unnamed.BrowserTabCache;
import unnamed.ChannelManager;

/** Each news provider the factory picks gets its items from its feed server's stand-in and parses them with the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class NewsProvidersTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The Toutiao paging cursors are static: another screen's feed may have moved them.
        ToutiaoNewsCallBack_V2.min_behot_time = -10;
        ToutiaoNewsCallBack_V2.max_behot_time = System.currentTimeMillis();
        // So is the Mobads provider's one instance, whose page moves on with every fetch.
        ((BaiduMobCallBack) SdkCallBackFactory.create(context, SdkCallBackFactory.BaiduMobSDK)).mPageIndex = 1;
        // So are the pages the Baidu content feed reached, per channels and content type.
        TN_BaiDuUtil.pages.clear();
    }

    /**
     * Returns the single list that a provider delivers for one request. The loop waits up to 250 ×
     * 20 ms and idles the main looper so that callbacks posted there run. The size check fails
     * both when nothing arrived and when the provider called back more than once.
     */
    private List<? extends BaseItem> fetch(SdkCallBack provider, int refreshType, String channel) throws InterruptedException {
        List<List<? extends BaseItem>> got = new ArrayList<>();
        provider.fetNewsList(context, context, refreshType, channel, 0, got::add);
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, got.size());
        return got.get(0);
    }

    /**
     * Builds a one-line fingerprint of the items as title/display pairs separated by spaces. For
     * example, two items with display values 2 and 1 give "A/2 B/1", so a single string comparison
     * checks order, titles and display values together.
     */
    private static String titles(List<? extends BaseItem> items) {
        StringBuilder s = new StringBuilder();
        for (BaseItem item : items) {
            s.append(item.getTitle()).append('/').append(item.getDisplay()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void yidianPagesItsChannel() throws InterruptedException {
        // refreshType 1 is the first load of channel "hot"; the three items must come back in the
        // server's order.
        List<? extends BaseItem> first = fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.YidianZixunNewSdk), 1, "hot");
        assertEquals("春运首日客流平稳/2 新能源车销量创新高/1 冬季旅游升温/4", titles(first));
        assertEquals("http://o.go2yd.com/article/1", first.get(0).getUrl());
        // A refreshType 2 request on the same channel returns an empty list, so paging past the
        // first load of "hot" yields nothing more.
        assertTrue(fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.YidianZixunNewSdk), 2, "hot").isEmpty());
    }

    @Test
    public void toutiaoRegistersThenPagesByBehotTime() throws InterruptedException {
        SdkCallBack toutiao = SdkCallBackFactory.create(context, SdkCallBackFactory.ToutiaoNewsSDK_V2);
        // This first load must come before the load-more calls below, because they page from the
        // cursor it leaves.
        List<? extends BaseItem> first = fetch(toutiao, 1, "__all__");
        assertEquals("早高峰地铁加开班次/2 周末音乐节开票/1", titles(first));
        assertEquals("http://toutiao.example/a/4", first.get(0).getUrl());
        fetch(toutiao, 2, "__all__"); // the load-more cursor starts at class-load time and moves past the oldest item shown
        assertEquals("秋冬养生指南/4 赛事精彩回放/12", titles(fetch(toutiao, 2, "__all__")));
    }

    @Test
    public void aSecondToutiaoCategoryListsItsOwnNewestItems() throws InterruptedException {
        SdkCallBack toutiao = SdkCallBackFactory.create(context, SdkCallBackFactory.ToutiaoNewsSDK_V2);
        fetch(toutiao, 1, "__all__");
        // The __all__ load runs first, yet category 137 still gets its own newest items rather
        // than paging on from __all__'s cursor.
        assertEquals("社区图书馆延长开放时间/2 春季花展本周开幕/1", titles(fetch(toutiao, 1, "137")));
    }

    @Test
    public void baiduContentComesAsTypedItems() throws InterruptedException {
        // refreshType 0 with two comma-joined channel ids returns one merged list of three items.
        List<? extends BaseItem> items = fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.BaiduNewSourceSDK), 0, "1001,1002");
        assertEquals("高铁新线开通/2 科普：雪是怎样形成的/1 社区篮球联赛开赛/1", titles(items));
        assertEquals("http://cpu.baidu.example/n/1", items.get(0).getUrl());
    }

    @Test
    public void everyBaiduNewsTabOfTheBuiltInListsListsItems() throws InterruptedException {
        // the channels of all the built-in Baidu news tabs, the shown and the hidden ones, of the browser home and the main screen
        Set<String> channels = new LinkedHashSet<>();
        // Called for its effect on BrowserTabCache.currentTabNews, which the loop reads right
        // after. getChannelNewsTabs and ChannelManager.allTabs below follow the same pattern.
        BrowserDataConfig.getNewsTabs(context);
        for (BrowserAppDataBean.TabNewsBean tab : BrowserTabCache.currentTabNews) {
            if (tab.getTab_provider_value() == SdkCallBackFactory.BaiduNewSourceSDK) {
                channels.add(tab.getTab_value_value());
            }
        }
        BrowserDataConfig.getChannelNewsTabs(context);
        for (AppDataBean.TabNewsBean tab : ChannelManager.allTabs) {
            if (tab.getTab_provider_value() == SdkCallBackFactory.BaiduNewSourceSDK) {
                channels.add(tab.getTab_value_value());
            }
        }
        // The LinkedHashSet drops any channel that both tab lists share, so 29 counts distinct
        // channel strings, not tabs.
        assertEquals(29, channels.size());
        // each tab's first load, as its page asks it: the news of its channels
        for (String channel : channels) {
            // The channel string is the assertion message, so a failure names the channel whose
            // list came back empty. Each pass uses a fresh factory call with refreshType 1.
            assertFalse(channel, fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.BaiduNewSourceSDK), 1, channel).isEmpty());
        }
    }

    @Test
    public void ucArticlesBringTheirThumbnails() throws InterruptedException {
        List<? extends BaseItem> items = fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.UCNewsSourceSDK), 1, "100");
        assertEquals("城市夜景灯光秀/2 本地天气提醒/1", titles(items));
        assertEquals("http://images.example/u1.jpg", items.get(0).getImages().get(0));
    }

    @Test
    public void baiduMobPlacesItsAdAmongTheNews() throws InterruptedException {
        List<? extends BaseItem> items = fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.BaiduMobSDK), 1, "1022");
        // All three items have display 12. The third is the ad and is told apart only by getAdtype
        // returning 1; the second carries a video duration.
        assertEquals("科技新品发布/12 美食制作视频/12 限时优惠/12", titles(items));
        assertEquals(1, items.get(2).getAdtype());
        assertEquals("01:35", items.get(1).getVideoTime());
    }

    @Test
    public void novelBooksAreNovelRows() throws InterruptedException {
        List<? extends BaseItem> items = fetch(SdkCallBackFactory.create(context, SdkCallBackFactory.TallalixNovel), 1, "wuxia");
        // Channel "wuxia" returns a single book with display 20.
        assertEquals("山河长歌/20", titles(items));
    }
}
