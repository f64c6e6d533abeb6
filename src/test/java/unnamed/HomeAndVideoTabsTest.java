package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.Search_Box_Application;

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

@RunWith(RobolectricTestRunner.class)
public class HomeAndVideoTabsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void theApplicationsContext() {
        Search_Box_Application.appContext = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theHomeTabShowsTheFirstChannelsNewsAndATapOpensIt() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsHomeFragment home = new NewsHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        NewsTabFragment3 first = (NewsTabFragment3) home.tabFragments.get(0);
        await(() -> first.items.size() > 0);

        assertEquals("推荐", home.tabLayout.getTab(0).getText().toString());
        assertEquals("头条", home.tabLayout.getTab(1).getText().toString());
        RecyclerView list = first.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_WebView_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.items.get(0).getUrl(), opened.getStringExtra("url"));
    }

    @Test
    public void anAbChangeToAnotherGroupShowsTheFallbackPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsHomeFragment home = new NewsHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        SearchBoxPrefs.putString(activity, "toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"b\",\"u\": \"\"}");
        activity.sendBroadcast(new Intent("com.android.ACTION_AB_CHANGE"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, home.tabFragments.size());
        assertTrue(home.tabFragments.get(0) instanceof NewsFragment);
        assertEquals(View.GONE, home.headLayout.getVisibility());
    }

    @Test
    public void theVideoTabHasAPagePerChannelAndSwitchesToTheSmallVideos() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoTabFragment videos = new VideoTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();

        assertEquals(videos.tabBeans.size(), videos.viewPager.getAdapter().getCount());
        assertTrue(videos.fragments.get(0) instanceof NewsTabFragment3);
        videos.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        SmallVideoFragment small = (SmallVideoFragment) videos.fragments.get(1);
        await(() -> small.widget != null);
        assertTrue(small.initialized);
    }
}
