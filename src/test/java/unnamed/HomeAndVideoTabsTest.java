/*
 * Builds the app's MainActivity under Robolectric against the StandInServerRule's routes. It
 * checks what the home tab shows and opens: the NewsHomeFragment header, its tabs and its
 * NewsTabFragment3 pages. It does the same for the video tab. Fetches finish on the app's
 * TaskExecutor pool, so each test uses await, which sleeps and moves the main looper's clock on
 * until a condition holds. setUp resets the static state the app keeps across tests in one JVM,
 * and noFestival undoes the one table a test edits; without both, one test's pages, callbacks or
 * config would show in the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.MainActivity;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.cities.PickCityActivity;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.BaiduSdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.request.TN_BaiDuUtil;
import com.android.droi.searchbox.request.ToutiaoNewsCallBack_V2;
import com.android.droi.searchbox.response.TN_NativeAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServerRule;

/** The home tab (its header and its news pages) and the video tab inside the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndVideoTabsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp() throws InterruptedException {
        // Saved before any screen is built, so every MainActivity in these tests starts with
        // AdPrefs' first-protocol flag already true.
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        // the feed fetches an earlier main screen left running or queued end first: they would move the pages on past the clear below
        ThreadPoolExecutor fetches = (ThreadPoolExecutor) TaskExecutor.getInstance().get();
        // Up to 250 waits of 20 ms, about five seconds. A pool still busy after that is not
        // reported; setUp goes on to the clears regardless.
        for (int i = 0; i < 250 && (fetches.getActiveCount() > 0 || !fetches.getQueue().isEmpty()); i++) {
            Thread.sleep(20);
        }
        // singletons of the test JVM: the news sources and the pages they reached, the config, the
        // header's scroll listeners of earlier screens
        SdkCallBackFactory.callBackMap.clear();
        BaiduSdkCallBack.mCallback = null;
        TN_BaiDuUtil.pages.clear();
        ToutiaoNewsCallBack_V2.mCallback = null;
        // The paging window goes back to its start bounds: min_behot_time -10 and max_behot_time
        // now. The Toutiao pull-up test relies on this when its first pull-up asks for items older
        // than now.
        ToutiaoNewsCallBack_V2.min_behot_time = -10;
        ToutiaoNewsCallBack_V2.max_behot_time = System.currentTimeMillis();
        ConfigManager2.instance = null;
        AdCallbackRegistry.listeners.clear();
    }

    @After
    public void noFestival() {
        // the festival table as it was (the festival test makes today New Year's Day)
        FestivalUtil.FESTIVALS[0] = new String[]{"01-01", "元旦"};
    }

    /**
     * Up to 250 rounds of a 20 ms sleep followed by a 20 ms step of the main looper's clock, about
     * five seconds in all. It returns silently on timeout, so the asserts that follow are what
     * report a condition that never came true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the clock moves on, so the frames draw
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible. The extra idle runs what those
     * steps posted, so the fragments exist when the caller reads homeFragment.
     */
    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * getLocationInWindow fills x then y, so at[1] is the view's top edge in window pixels; the
     * layout asserts add heights to these tops.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Casts index 0 without a check. Callers use it only once the home tab holds news pages; with
     * NewsFragment first, as in the AB tests, it would throw ClassCastException.
     */
    private static NewsTabFragment3 firstPage(NewsHomeFragment home) {
        return (NewsTabFragment3) home.tabFragments.get(0);
    }

    @Test
    public void theHomeTabShowsTheFirstChannelsNewsAndATapOpensIt() throws InterruptedException {
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        // Both tabs must be in and the first page must have laid out rows, because the tap below
        // needs a row to click.
        await(() -> home.tabNews.size() == 2 && firstPage(home).recyclerView.getChildCount() > 0);

        assertEquals("推荐", home.tabLayout.getTab(0).getText().toString());
        assertEquals("头条", home.tabLayout.getTab(1).getText().toString());
        // the header takes its own height: under the search box, the tabs and the first row are on the screen
        assertEquals("搜索或输入网址", home.searchBoxText.getHint().toString());
        assertNotNull(home.searchBoxText.getBackground());
        RecyclerView list = firstPage(home).recyclerView;
        // The home view's lower edge in window pixels; the first row must start above it, that is,
        // on the screen.
        int bottom = top(home.getView()) + home.getView().getHeight();
        assertTrue(top(home.searchBoxText) + home.searchBoxText.getHeight() <= top(home.tabLayout));
        // <= lets the row touch the tabs' bottom edge, while < bottom requires at least the row's
        // top pixel to be visible.
        assertTrue(top(home.tabLayout) + home.tabLayout.getHeight() <= top(list.getChildAt(0)) && top(list.getChildAt(0)) < bottom);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView_Activity.class.getName(), opened.getComponent().getClassName());
        // The opened page gets the tapped item's own URL as its url extra.
        assertEquals(firstPage(home).items.get(0).getUrl(), opened.getStringExtra("url"));
    }

    @Test
    public void twoPullUpsInTheToutiaoTabListTheOlderItemsWithTheVideosCover() throws InterruptedException {
        NewsHomeFragment home = mainScreen().homeFragment;
        // tabFragments.size() is checked first, so get(1) cannot throw while the pages are still
        // being made; hasFirstInit on the second page ends the wait.
        await(() -> home.tabFragments.size() == 2 && ((NewsTabFragment3) home.tabFragments.get(1)).hasFirstInit);
        NewsTabFragment3 page = (NewsTabFragment3) home.tabFragments.get(1);
        // The list counts as idle once its refresh layout is back in RefreshState.None after a
        // pull or a load-more.
        BooleanSupplier idle = () -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None;
        home.tabLayout.getTab(1).performClick(); // picking a tab pulls its list down first
        for (int pull = 0; pull < 2; pull++) {
            await(idle);
            // Each pull-up waits for idle first, and the assert requires autoLoadMore to report
            // that the load actually started.
            assertTrue(page.refreshLayout.autoLoadMore());
        }
        await(idle);

        // the first pull-up asks for the items older than now, the second for those older than the page it brought
        int video = page.items.size() - 1;
        // After two pull-ups the video item is the last one, at index size - 1.
        assertEquals("赛事精彩回放", page.items.get(video).getTitle());
        RecyclerView list = page.recyclerView;
        // Scrolled, then measured and laid out by hand at 1080x1920, so the last item's row is
        // bound. findViewHolderForAdapterPosition gives null for a position without an attached
        // row.
        list.scrollToPosition(video);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The cast is part of the check: the last item must be bound as a VideoTimeHolder.
        FeedAdapter.VideoTimeHolder row = (FeedAdapter.VideoTimeHolder) list.findViewHolderForAdapterPosition(video);
        assertEquals("http://images.example/t1.jpg", page.items.get(video).getImages().get(0));
        assertNotNull(FeedAdapter.VideoTimeHolder.getImageView(row).getDrawable());
    }

    @Test
    public void theBuiltInTabsOfOtherProvidersListTheirItems() throws InterruptedException {
        // the served tab list is no newer than the one held, so the screen keeps its built-in tabs
        AdPrefs.saveVersionControl(RuntimeEnvironment.getApplication(), 433, 99);
        NewsHomeFragment home = mainScreen().homeFragment;
        // Each pair is a tab-name prefix and the title that tab's first item must have.
        String[][] tabs = {{"头条", "社区图书馆延长开放时间"}, {"小视频", "小猫追蝴蝶"}, {"小说", "星海归途"}, {"美图", "雪后古镇"}};
        // i is declared outside the loop so that, after the last pair, it still holds the index of
        // the 美图 tab, which the image-row check below reuses.
        int i = 0;
        for (String[] tab : tabs) {
            // Reset per tab, i walks tabNews until a name starts with the prefix. A tab that is
            // missing runs i past the end, and get throws IndexOutOfBoundsException.
            i = 0;
            while (!home.tabNews.get(i).getTab_name().startsWith(tab[0])) {
                i++;
            }
            home.tabLayout.getTab(i).performClick();
            NewsTabFragment3 page = (NewsTabFragment3) home.tabFragments.get(i);
            await(() -> !page.items.isEmpty());
            // The tab name is the assert message. An empty page yields null here rather than
            // throwing on get(0).
            assertEquals(tab[0], tab[1], page.items.isEmpty() ? null : page.items.get(0).getTitle());
        }
        // 美图's image set shows as the image-count row: its first picture and its picture count
        NewsTabFragment3 images = (NewsTabFragment3) home.tabFragments.get(i);
        RecyclerView list = images.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        FeedAdapter.MultiImageCountHolder row = (FeedAdapter.MultiImageCountHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("http://images.example/bi1.jpg", images.items.get(0).getImages().get(0));
        assertNotNull(row.imageView.getDrawable());
        assertEquals("3图", row.imageCountView.getText().toString());
    }

    @Test
    public void aTabThatGetsNoPageLeavesTheNextTabsTitleOnItsPage() throws InterruptedException {
        // the held tabs: a novel tab not named 小说, which gets no page, then a news tab
        AdPrefs.saveVersionControl(RuntimeEnvironment.getApplication(), 433, 99);
        // Written before the screen is built, together with the version pair above, so these two
        // tabs are the list the screen builds its pages from.
        BookmarkManager.getInstance(RuntimeEnvironment.getApplication()).putString("channel_news_data",
                "[{\"tab_name\":\"读书\",\"tab_provider_value\":12,\"tab_sort\":10,\"tab_fixed\":1},"
                        + "{\"tab_name\":\"推荐\",\"tab_provider_value\":1,\"tab_sort\":20,\"tab_fixed\":1,\"tab_value_value\":\"1001\"}]");
        NewsHomeFragment home = mainScreen().homeFragment;
        await(() -> !home.tabFragments.isEmpty());

        // Only 推荐 gets a page, and the first tab's title is 推荐. The tab without a page has not
        // pushed titles onto the wrong pages.
        assertEquals(1, home.tabFragments.size());
        assertEquals("推荐", home.tabLayout.getTab(0).getText().toString());
    }

    @Test
    public void withNewsAdsOnTheAdUnionsAdIsSecondAmongTheFetchedItems() throws InterruptedException {
        // The news native-ad switch is turned on before the screen is built, so the first page's
        // fetch already runs with it.
        SearchBoxPrefs.putBoolean(RuntimeEnvironment.getApplication(), "search_box_news_native_ad", true);
        NewsHomeFragment home = mainScreen().homeFragment;
        // Three items: the fetched news plus the ad, which the assert below expects at index 1.
        await(() -> home.tabNews.size() == 2 && firstPage(home).items.size() == 3);

        NewsTabFragment3 page = firstPage(home);
        assertTrue(page.items.get(1) instanceof TN_NativeAds);
        RecyclerView list = page.recyclerView;
        // Measured and laid out by hand, so getChildAt(1) is the ad's row and its title and source
        // views hold their bound text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View ad = list.getChildAt(1);
        assertEquals("广告", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("广告内容", ((TextView) ad.findViewById(R.id.native_ad_source)).getText().toString());
    }

    @Test
    public void anAbChangeToAnotherGroupShowsTheFallbackPage() throws InterruptedException {
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        await(() -> home.tabNews.size() == 2);

        // The new AB value is saved first; the broadcast then makes the screen react to it.
        // Robolectric delivers the broadcast through the main looper, so the looper is idled
        // before the asserts.
        SearchBoxPrefs.putString(main, "toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"b\",\"u\": \"\"}");
        main.sendBroadcast(new Intent("com.android.ACTION_AB_CHANGE"));
        ShadowLooper.idleMainLooper();

        // The news tabs give way to a single NewsFragment, and the header is GONE, taking no
        // space.
        assertEquals(1, home.tabFragments.size());
        assertTrue(home.tabFragments.get(0) instanceof NewsFragment);
        assertEquals(View.GONE, home.headLayout.getVisibility());
    }

    @Test
    public void inAnotherAbGroupTheConfigsTabsLeaveTheFallbackPage() throws InterruptedException {
        // Set before the screen is built, unlike the broadcast test above, so the screen starts
        // out in the other AB group.
        SearchBoxPrefs.putString(RuntimeEnvironment.getApplication(), "toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"b\",\"u\": \"\"}");
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        // The wait ends once the config's video channels are saved. The 200 ms sleep and the idle
        // let the work that follows reach the screen, so the asserts see it after the config
        // arrived, when its tabs could have replaced the fallback page.
        await(() -> BookmarkManager.getInstance(main).getString("channel_video_data") != null);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals(1, home.tabFragments.size());
        assertTrue(home.tabFragments.get(0) instanceof NewsFragment);
    }

    @Test
    public void theVideoTabHasAPagePerChannelAndSwitchesToTheSmallVideos() throws InterruptedException {
        MainActivity main = mainScreen();
        // the video tab takes its channels from the config the start fetches (the video channel 1057)
        await(() -> BrowserDataConfig.getChannelVideoJson(main).contains("1057"));
        // Clicking the video button and idling shows the video tab, which is then read through
        // main.feedFragment.
        main.findViewById(R.id.video).performClick();
        ShadowLooper.idleMainLooper();
        VideoTabFragment videos = main.feedFragment;

        // One pager page per channel bean: the adapter count must equal tabBeans.size().
        assertEquals(videos.tabBeans.size(), videos.viewPager.getAdapter().getCount());
        // the first channel's videos show as video rows, under the tabs and on the screen
        NewsTabFragment3 page = (NewsTabFragment3) videos.fragments.get(0);
        await(() -> page.recyclerView.getChildCount() > 0);
        // await returns silently on timeout, so this repeats its check with the item count in the
        // message; that tells no fetched items apart from items that drew no rows.
        assertTrue("rows of the " + page.items.size() + " items fetched", page.recyclerView.getChildCount() > 0);
        View row = page.recyclerView.getChildAt(0);
        assertEquals("02:08", ((TextView) row.findViewById(R.id.native_ad_duration)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_play_icon).getVisibility());
        // The same on-screen rule as the home tab: the row starts at or below the tabs' bottom
        // edge and above the view's bottom.
        assertTrue(top(videos.tabLayout) + videos.tabLayout.getHeight() <= top(row) && top(row) < top(videos.getView()) + videos.getView().getHeight());
        // Moving to page 1 builds the small-video fragment. widget being set ends the wait, and
        // initialized must already be true by then.
        videos.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        SmallVideoFragment small = (SmallVideoFragment) videos.fragments.get(1);
        await(() -> small.widget != null);
        assertTrue(small.initialized);
    }

    @Test
    public void theHeaderShowsTheLocatedCitysWeatherAndThenThePickedOnes() throws Exception {
        // Both location permissions are granted before the screen is built; the header must then
        // show 北京 with 3°.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        await(() -> "3°".equals(home.temperatureText.getText().toString()));
        assertEquals("北京", home.cityText.getText().toString());

        // The add button must start PickCityActivity for a result. receiveResult calls
        // onActivityResult directly with cityname and citycode extras, without running the picker;
        // the header must then show that city's weather.
        main.findViewById(R.id.search_column_add_new).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PickCityActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("cityname", "深圳").putExtra("citycode", "01010715"));
        await(() -> "24°".equals(home.temperatureText.getText().toString()));
        assertEquals("深圳", home.cityText.getText().toString());
        assertEquals("30", home.aqiText.getText().toString());
    }

    @Test
    public void theSearchBoxsScanButtonSearchesTheScannedCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mainScreen();
        android.widget.ImageView scan = main.findViewById(R.id.search_box_qrcode);
        assertNotNull(scan.getDrawable());
        scan.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(com.yzq.zxinglibrary.android.CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        // receiveResult hands back codedContent without running CaptureActivity. The search
        // WebView must then load the search URL with that text URL-encoded as UTF-8.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "扫到的字"));
        assertEquals("http://m.baidu.com/s?from=YOUR_AB_PARTNER_ID&word=" + URLEncoder.encode("扫到的字", "UTF-8"),
                shadowOf(main.searchFragment.searchWebView).getLastLoadedUrl());
    }

    @Test
    public void aTapOnTheWeatherSearchesItOrOpensTheWeatherAppAsTheConfigSays() throws Exception {
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        // the located city's weather is in and the config has come
        await(() -> "3°".equals(home.temperatureText.getText().toString()) && home.tabNews.size() == 2);

        // Before the config saved below, a tap on the temperature must search 北京的天气 in the search
        // fragment's WebView.
        home.temperatureText.performClick();
        WebView page = main.searchFragment.searchWebView;
        assertEquals("http://m.baidu.com/s?from=YOUR_AB_PARTNER_ID&word=" + URLEncoder.encode("北京的天气", "UTF-8"),
                shadowOf(page).getLastLoadedUrl());

        // With weather_click 1 saved as the server config, a tap on the icon must launch the
        // weather app by its action and package instead.
        AdPrefs.saveServerConfigData(main, "[{\"weather_click\":1}]");
        home.weatherIcon.performClick();
        Intent weather = shadowOf(main).getNextStartedActivity();
        assertEquals("com.icoolme.android.weather.action.launcher", weather.getAction());
        assertEquals("com.icoolme.android.weather", weather.getPackage());
    }

    @Test
    public void onAFestivalTheServersSkinForItBecomesTheHeadersBackground() {
        // Entry 0 takes today's date from its sixth character on, the same key form as the 01-01
        // it replaces, so today counts as New Year's Day; noFestival puts it back.
        FestivalUtil.FESTIVALS[0] = new String[]{FestivalUtil.getToday().substring(5), "元旦"};
        String bg = "http://assets.example:8899/upload/yuandan.jpg";
        // The skin list is saved before the screen is built, and its abc name matches the festival
        // name in entry 0.
        AdPrefs.saveServerSkinData(RuntimeEnvironment.getApplication(),
                "[{\"_id\":7,\"abc\":\"元旦\",\"bg\":\"" + bg + "\"}]");
        NewsHomeFragment home = mainScreen().homeFragment;

        // No waiting: the skin must be picked up while the screen is built, so hasSkin, the saved
        // background URL and the festival name hold right after mainScreen().
        assertTrue(home.hasSkin);
        assertEquals(bg, AdPrefs.getPreSkinCenterBg(home.context));
        assertEquals("元旦", SearchBoxPrefs.getString(home.context, "loaded_festival_bg"));
    }
}
