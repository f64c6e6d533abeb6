package com.beldetor.viewdemo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.Await;
import com.beldetor.viewdemo.BrowserWebViewActivity;
import com.beldetor.viewdemo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;
import unnamed.BookmarkManager;
import unnamed.NewsOneTabFragment;
import unnamed.NewsTabFragment2;
import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private static BrowserFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = new BrowserFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theHomeTabShowsATabPerProviderTheCitysWeatherAndOpensAWebsite() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        BookmarkManager.getInstance(context).putString("browser_news_data",
                "[{tab_name:'热点',tab_provider_value:5,tab_value_value:'hot',tab_fixed:1,tab_sort:1},"
                        + "{tab_name:'头条//__all__',tab_provider_value:11,tab_fixed:1,tab_sort:2}]");
        BookmarkManager.getInstance(context).putString("browser_web_site_data",
                "[{name:'百度',url:'http://m.baidu.com/',type:1,position:1}]");
        SearchBoxPrefs.putString(context, "pre_weather_city_name", "北京");
        SearchBoxPrefs.putString(context, "pre_weather_city_code", "01010101");

        BrowserFragment fragment = show();
        Await.until(() -> "3°".contentEquals(fragment.temp_text.getText()));

        assertEquals("良", fragment.air_text.getText().toString());
        assertEquals(NewsTabFragment2.class, fragment.fragments.get(0).getClass());
        assertEquals(NewsOneTabFragment.class, fragment.fragments.get(1).getClass());
        assertEquals("头条", ((TextView) fragment.smartTabLayout.getTabAt(1).findViewById(R.id.txt_subject)).getText().toString());
        fragment.gridViews.get(0).getAdapter().getView(0, null, fragment.gridViews.get(0)).performClick();

        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BrowserWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.baidu.com/", opened.getStringExtra("url"));
    }
}
