/*
 * Robolectric tests of BrowserFragment, the home tab, each shown in a fresh FragmentActivity while
 * the server rule answers its requests. Before any show, setUp stores two news tabs under
 * browser_news_data in BookmarkManager, so the pager builds a NewsTabFragment2 and then a
 * NewsOneTabFragment. Individual tests add website grid data, weather city prefs or the ad flag
 * the same way before showing. Results are read from the fragment's public views and lists.
 * Await.until polls for background work, and looper idling runs work posted to the UI thread.
 * Calls records ReaderEventListener callbacks for this file and BrowserVideoTabsTest.
 */
package com.beldetor.viewdemo.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.beldetor.viewdemo.BrowserChannelSettingsActivity;
import com.beldetor.viewdemo.BrowserWebViewActivity;
import com.beldetor.viewdemo.BrowserWebsiteActivity;
import com.beldetor.viewdemo.R;
import com.beldetor.viewdemo.Utils.DownloadManager;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.FileRoute;
import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BookmarkManager;
import unnamed.BrowserDataConfig;
import unnamed.BrowserTabCache;
import unnamed.NewsOneTabFragment;
import unnamed.NewsTabFragment2;
import unnamed.PathUtils;
import unnamed.ReaderEventListener;
import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The second tab's name carries a "//" suffix. The strip shows only the part before it,
        // which the first test's title check expects.
        BookmarkManager.getInstance(context).putString("browser_news_data",
                "[{tab_name:'热点',tab_provider_value:5,tab_value_value:'hot',tab_sort:1},"
                        + "{tab_name:'头条//__all__',tab_provider_value:11,tab_sort:2}]");
    }

    /**
     * commitNow adds the fragment synchronously, so its views, pages and grid exist when this
     * returns. Each call builds its own activity.
     */
    private static BrowserFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = new BrowserFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theHomeTabShowsATabPerProviderTheCitysWeatherAboveTheSearchBarAndOpensAWebsite() throws InterruptedException {
        BookmarkManager.getInstance(context).putString("browser_web_site_data",
                "[{name:'百度',url:'http://m.baidu.com/',type:1,position:1}]");
        // The city name and code must be stored before show, because the weather request for that
        // code is made while the fragment is created.
        SearchBoxPrefs.putString(context, "pre_weather_city_name", "北京");
        SearchBoxPrefs.putString(context, "pre_weather_city_code", "01010101");

        BrowserFragment fragment = show();
        // The weather arrives asynchronously. The air text is read only once the temperature
        // shows, which marks the response as applied.
        Await.until(() -> "3°".contentEquals(fragment.temp_text.getText()));

        assertEquals("良", fragment.air_text.getText().toString());
        // the weather block shows whole, the search bar right under it
        int[] block = new int[2], weather = new int[2], bar = new int[2];
        fragment.browser_top_head.getLocationInWindow(block);
        fragment.weather_relative.getLocationInWindow(weather);
        fragment.browser_search_rl_bg.getLocationInWindow(bar);
        assertTrue(weather[1] >= block[1]);
        // Exact equality means the bar's top is the head's bottom; any gap or overlap between the
        // head and the bar fails here.
        assertEquals(block[1] + fragment.browser_top_head.getHeight(), bar[1]);
        assertEquals(NewsTabFragment2.class, fragment.fragments.get(0).getClass());
        assertEquals(NewsOneTabFragment.class, fragment.fragments.get(1).getClass());
        // The tab's title text is looked up inside the tab view at index 1.
        TextView title = fragment.smartTabLayout.getTabAt(1).findViewById(R.id.txt_subject);
        assertEquals("头条", title.getText().toString());
        // the title shows inside the strip
        assertTrue(title.getWidth() > 0 && title.getHeight() > 0 && title.getBottom() <= fragment.smartTabLayout.getHeight());
        // the website grid starts below the bar, and a touch on a tile's icon reaches the tile
        int[] grid = new int[2], at = new int[2];
        fragment.websiteLayout.getLocationInWindow(grid);
        // The grid's top must be at or below the bar's bottom edge.
        assertTrue(grid[1] >= bar[1] + fragment.browser_search_rl_bg.getHeight());
        View icon = fragment.gridViews.get(0).getChildAt(0).findViewById(R.id.image_gridview);
        icon.getLocationInWindow(at);
        // The tap is aimed at the centre of the icon and dispatched through the decor view rather
        // than calling performClick on the tile, so a view in between that swallowed the touch
        // would make the next check fail.
        tap(fragment.getActivity(), at[0] + icon.getWidth() / 2f, at[1] + icon.getHeight() / 2f);

        // The tile must open BrowserWebViewActivity with the site's url as the "url" extra.
        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BrowserWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.baidu.com/", opened.getStringExtra("url"));
    }

    /** A finger's tap at the given window coordinates, dispatched through the activity's window. */
    private static void tap(Activity activity, float x, float y) {
        // DOWN then UP at the same point, with zero down and event times and no meta state, form a
        // tap with no movement.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // A view posts its click after ACTION_UP, so the looper is idled to run the click before
        // the caller looks for a started activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNewsTabsAdComesSecondAndReportsItsShowAndClickAsTheBrowsers() throws InterruptedException {
        // The ad flag must be set before show so the first load includes the ad.
        SearchBoxPrefs.putBoolean(context, "search_box_news_native_ad", true);
        NewsTabFragment2 news = (NewsTabFragment2) show().fragments.get(0);
        // Four items with the ad at index 1 mean the ad is placed after the first news item.
        Await.until(() -> news.items.size() == 4);

        assertTrue(news.items.get(1) instanceof TN_NativeAds);
        RecyclerView list = news.recyclerView;
        list.measure(0, 0);
        // The list is measured and laid out by hand at 1080x1920 so that its child rows exist.
        // Idling then runs the posted work before row 1, the ad, is clicked.
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        // MobclickAgent.events holds the logged event strings, and both the show and the click
        // must be there with the browser's AdsType values.
        assertTrue(MobclickAgent.events.contains("event {AdsType=b_Fenvezo_Native_Ad_Show}"));
        assertTrue(MobclickAgent.events.contains("event {AdsType=b_Fenvezo_Native_Ad_Click}"));
    }

    @Test
    public void aGridAppThatIsNotInstalledIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the sites the browser's config server serves, fetched as the browser fetches them
        BrowserDataConfig.fetchBrowserAppDataConfig(context, null);
        // A positive version under key 434 is taken to mean that the fetched config has been
        // saved.
        Await.until(() -> AdPrefs.getVersionControl(context, 434) > 0);
        // A null website keeps the grid as fetched instead of overwriting browser_web_site_data.
        tapGridApp(null, "阅读");
        // the download thread sets COMPLETE before it hands the file to the installer: wait for the installer
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The saved file must hold exactly the bytes the rule serves for that path.
        File apk = new File(PathUtils.getDownloadDir(), "reader.apk");
        assertArrayEquals(FileRoute.bytesOf("/download/reader.apk"), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent is recognised by the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aGridAppMarkedAskIsDownloadedOnlyAfterTheUserConfirms() throws InterruptedException {
        // Tile marked with dask:1; tapping it raises a confirmation dialog instead of starting the
        // download.
        tapGridApp("{name:'地图',type:2,position:1,dpkg:'com.example.map',durl:'http://files.example:8897/download/map.apk',dask:1}", "地图");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("地图"));
        // The dialog names the app, and nothing has started while it is open.
        assertEquals(DownloadManager.DownloadState.IDLE, DownloadManager.getState());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive button starts the download, which then runs until the manager reports
        // COMPLETE.
        Await.until(() -> DownloadManager.getState() == DownloadManager.DownloadState.COMPLETE);
        assertTrue(new File(PathUtils.getDownloadDir(), "map.apk").exists());
    }

    /** A tap on the home tab's grid entry of the given name, an app, with the download manager idle (website: the only site, else those saved). */
    private void tapGridApp(String website, String name) {
        // A mounted external storage state and registered StatFs figures for "/" give the
        // downloader a storage root that reports free blocks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4096, 4096, 4096);
        // OkDownload's content provider is set up before any download can start.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // The manager singleton and its state are static, so both are reset to drop whatever an
        // earlier test left behind.
        DownloadManager.instance = null;
        DownloadManager.setState(DownloadManager.DownloadState.IDLE);
        if (website != null) {
            BookmarkManager.getInstance(context).putString("browser_web_site_data", "[" + website + "]");
        }
        GridView grid = show().gridViews.get(0);
        // Linear search of the adapter by name, with no bound, so the given name must be present
        // in the grid.
        int i = 0;
        while (!name.equals(((BrowserAppDataBean.WebsiteBean) grid.getAdapter().getItem(i)).getName())) {
            i++;
        }
        // getView builds a fresh tile for position i, and clicking it directly needs no layout or
        // touch.
        grid.getAdapter().getView(i, null, grid).performClick();
    }

    @Test
    public void theTemperatureAsksForTheCityPickerAndThePickedCitysWeatherShows() throws InterruptedException {
        SearchBoxPrefs.putString(context, "pre_weather_city_name", "北京");
        SearchBoxPrefs.putString(context, "pre_weather_city_code", "01010101");
        List<String> calls = new ArrayList<>();
        BrowserFragment fragment = show();
        Await.until(() -> "3°".contentEquals(fragment.temp_text.getText()));
        // The recorder is attached only after the weather shows, so the list holds just what the
        // tap reports.
        fragment.setCallback(new Calls(calls));
        fragment.temp_text.performClick();
        // The fragment reports the temperature tap through onClose, which Calls records as "city".
        assertEquals(List.of("city"), calls);

        // Delivers the picker's result directly, with request code 792, RESULT_OK and the picked
        // name and code. The name shows at once, and the weather for the new code is awaited.
        fragment.onActivityResult(792, Activity.RESULT_OK, new Intent().putExtra("cityname", "上海").putExtra("citycode", "01012601"));
        assertEquals("上海", fragment.citiy_text.getText().toString());
        Await.until(() -> "9°".contentEquals(fragment.temp_text.getText()));
        assertEquals("优", fragment.air_text.getText().toString());
    }

    @Test
    public void editedChannelsAndWebsitesComeBackIntoTheHomeTab() throws InterruptedException {
        BookmarkManager.getInstance(context).putString("browser_web_site_data",
                "[{name:'百度',url:'http://m.baidu.com/',type:1,position:1},{name:'京东',url:'http://m.jd.com/',type:1,position:2}]");
        BrowserFragment fragment = show();
        ShadowActivity host = shadowOf(fragment.getActivity());

        // The add-channel button starts BrowserChannelSettingsActivity for a result.
        fragment.searchLlAddChannel.performClick();
        Intent channels = host.getNextStartedActivityForResult().intent;
        assertEquals(BrowserChannelSettingsActivity.class.getName(), channels.getComponent().getClassName());
        // The chosen channels are saved before the result is delivered, because the fragment
        // rebuilds its pages from the saved data when ADDITIONAL_RESULT_CODE arrives. One saved
        // channel leaves one NewsOneTabFragment page.
        BrowserTabCache.saveChannelData(context, "[\"头条//__all__\"]");
        host.receiveResult(channels, BrowserFragment.ADDITIONAL_RESULT_CODE, null);
        Await.until(() -> fragment.fragments.size() == 1);
        assertEquals(NewsOneTabFragment.class, fragment.fragments.get(0).getClass());

        GridView grid = fragment.gridViews.get(0);
        // Position 2 comes after the two saved sites and is the tile that opens
        // BrowserWebsiteActivity.
        grid.getAdapter().getView(2, null, grid).performClick();
        Intent websites = host.getNextStartedActivityForResult().intent;
        assertEquals(BrowserWebsiteActivity.class.getName(), websites.getComponent().getClassName());
        // After only 京东 is saved and WEBSITE_ADD_RESULT_CODE is returned, the adapter count is
        // awaited at two, with 京东 at position 0.
        BrowserTabCache.saveWebsiteData(context, "[\"京东\"]");
        host.receiveResult(websites, BrowserFragment.WEBSITE_ADD_RESULT_CODE, null);
        Await.until(() -> fragment.gridViews.get(0).getAdapter().getCount() == 2);
        assertEquals("京东", ((BrowserAppDataBean.WebsiteBean) fragment.gridViews.get(0).getAdapter().getItem(0)).getName());
    }

    /** The host's side of the tabs' callbacks: what each asked for, in order. */
    static final class Calls implements ReaderEventListener {
        /**
         * Each callback appends a fixed label to the shared list; onError appends its key and
         * onFinish appends nothing. A test therefore sees only the requests the fragment reported,
         * in order.
         */
        private final List<String> calls;

        Calls(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onSearchClick() { calls.add("search"); }
        @Override public void onFinish() { }
        @Override public void onRefresh() { calls.add("scan"); }
        @Override public void onClose() { calls.add("city"); }
        @Override public void onError(String key) { calls.add(key); }
        @Override public void onVoiceClick() { calls.add("voice"); }
    }
}
