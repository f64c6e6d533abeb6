package com.android.droi.searchbox.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServerRule;

/** Each news provider gets its items from its feed server's stand-in and parses them with the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class NewsProvidersTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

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

    private static String titles(List<? extends BaseItem> items) {
        StringBuilder s = new StringBuilder();
        for (BaseItem item : items) {
            s.append(item.getTitle()).append('/').append(item.getDisplay()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void yidianPagesItsChannel() throws InterruptedException {
        List<? extends BaseItem> first = fetch(YiDianzixunCallBack.create(context), 1, "hot");
        assertEquals("春运首日客流平稳/2 新能源车销量创新高/1 冬季旅游升温/4", titles(first));
        assertEquals("http://yidian.example/article/1", first.get(0).getUrl());
        assertTrue(fetch(YiDianzixunCallBack.create(context), 2, "hot").isEmpty());
    }

    @Test
    public void ucArticlesBringTheirThumbnails() throws InterruptedException {
        List<? extends BaseItem> items = fetch(UcNewsCallback.create(context), 1, "100");
        assertEquals("城市夜景灯光秀/2 本地天气提醒/1", titles(items));
        assertEquals("http://images.example/u1.jpg", items.get(0).getImages().get(0));
    }

    @Test
    public void baiduMobPlacesItsAdAmongTheNews() throws InterruptedException {
        List<? extends BaseItem> items = fetch(BaiduMobCallBack.initBaidu(context), 1, "1022");
        assertEquals("科技新品发布/12 美食制作视频/12 限时优惠/12", titles(items));
        assertEquals(1, items.get(2).getAdtype());
        assertEquals("01:35", items.get(1).getVideoTime());
    }

    @Test
    public void novelBooksAreNovelRows() throws InterruptedException {
        List<? extends BaseItem> items = fetch(TN_TallalixNovelCallBack.create(context), 1, "wuxia");
        assertEquals("山河长歌/20", titles(items));
    }
}
