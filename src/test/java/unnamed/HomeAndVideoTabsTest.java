package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.MainActivity;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.request.BaiduSdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.request.TN_BaiDuUtil;
import com.android.droi.searchbox.request.ToutiaoNewsCallBack_V2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServerRule;

/** The home and video tabs inside the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndVideoTabsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void setUp() {
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        // singletons of the test JVM: the news sources and the pages they reached, the config, the
        // header's scroll listeners of earlier screens
        SdkCallBackFactory.callBackMap.clear();
        BaiduSdkCallBack.mCallback = null;
        TN_BaiDuUtil.pages.clear();
        ToutiaoNewsCallBack_V2.mCallback = null;
        ToutiaoNewsCallBack_V2.min_behot_time = -10;
        ConfigManager2.instance = null;
        AdCallbackRegistry.listeners.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static NewsTabFragment3 firstPage(NewsHomeFragment home) {
        return (NewsTabFragment3) home.tabFragments.get(0);
    }

    @Test
    public void theHomeTabShowsTheFirstChannelsNewsAndATapOpensIt() throws InterruptedException {
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        await(() -> home.tabNews.size() == 2 && firstPage(home).items.size() > 0);

        assertEquals("推荐", home.tabLayout.getTab(0).getText().toString());
        assertEquals("头条", home.tabLayout.getTab(1).getText().toString());
        RecyclerView list = firstPage(home).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_WebView_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(firstPage(home).items.get(0).getUrl(), opened.getStringExtra("url"));
    }

    @Test
    public void anAbChangeToAnotherGroupShowsTheFallbackPage() throws InterruptedException {
        MainActivity main = mainScreen();
        NewsHomeFragment home = main.homeFragment;
        await(() -> home.tabNews.size() == 2);

        SearchBoxPrefs.putString(main, "toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"b\",\"u\": \"\"}");
        main.sendBroadcast(new Intent("com.android.ACTION_AB_CHANGE"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, home.tabFragments.size());
        assertTrue(home.tabFragments.get(0) instanceof NewsFragment);
        assertEquals(View.GONE, home.headLayout.getVisibility());
    }

    @Test
    public void theVideoTabHasAPagePerChannelAndSwitchesToTheSmallVideos() throws InterruptedException {
        MainActivity main = mainScreen();
        main.findViewById(R.id.video).performClick();
        ShadowLooper.idleMainLooper();
        VideoTabFragment videos = main.feedFragment;

        assertEquals(videos.tabBeans.size(), videos.viewPager.getAdapter().getCount());
        assertTrue(videos.fragments.get(0) instanceof NewsTabFragment3);
        videos.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        SmallVideoFragment small = (SmallVideoFragment) videos.fragments.get(1);
        await(() -> small.widget != null);
        assertTrue(small.initialized);
    }
}
