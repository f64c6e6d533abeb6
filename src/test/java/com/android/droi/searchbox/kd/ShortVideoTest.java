package com.android.droi.searchbox.kd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.R;
import com.bytedance.sdk.dp.DPSdk;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private static void assertShowsKuaishouFeed(Activity activity, int container) {
        ListView feed = (ListView) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container).getView();
        assertEquals(KsAdSDK.videos.size(), feed.getAdapter().getCount());
        assertEquals(KsAdSDK.videos.get(0), feed.getAdapter().getItem(0));
    }

    @Test
    public void kdActivityShowsTheKuaishouPageByDefault() {
        KdActivity activity = Robolectric.buildActivity(KdActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.kd_activity_relative_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsKuaishouFeed(activity, R.id.content_page);
    }

    @Test
    public void kdActivityTabsFollowTheSettingView() {
        Application app = RuntimeEnvironment.getApplication();
        SearchBoxPrefs.putInt(app, "kd_show_type", 1);
        KdActivity activity = Robolectric.buildActivity(KdActivity.class).setup().get();
        assertEquals(Arrays.asList("快手", "抖音"), activity.titles);

        activity.findViewById(R.id.ks_back_iv).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.ll_mode1).performClick();
        setting.findViewById(R.id.tv_cancel).performClick();

        assertFalse(setting.isShowing());
        assertEquals(1, SearchBoxPrefs.getInt3(app, "kd_fragment_show_type", 2));
        assertEquals(Arrays.asList("抖音"), activity.titles);
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        ListView feed = (ListView) activity.fragments.get(0).getView();
        assertEquals(DPSdk.videos.get(0), feed.getAdapter().getItem(0));
    }

    @Test
    public void ksActivityShowsTheKuaishouContentPage() {
        KsActivity activity = Robolectric.buildActivity(KsActivity.class).setup().get();
        assertShowsKuaishouFeed(activity, R.id.ks_activity_content);
    }

    @Test
    public void ksDoubleFeedActivityShowsTheKuaishouFeed() {
        KsDoubleFeedActivity activity = Robolectric.buildActivity(KsDoubleFeedActivity.class).setup().get();
        assertShowsKuaishouFeed(activity, R.id.fragment_container);
    }
}
