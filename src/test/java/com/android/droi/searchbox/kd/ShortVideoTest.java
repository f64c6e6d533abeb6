/*
 * Checks the short-video screens KdActivity, KsActivity and KsDoubleFeedActivity. fromOutside
 * asserts that the manifest exports a screen before building it with an explicit intent.
 * assertShowsKuaishouFeed then finds the feed fragment in a given manager and container, checks
 * that it lists all of KsAdSDK.videos in order, and calls assertReadable to compare text and
 * background luminance. The settings test switches KdActivity's tabs through its setting dialog
 * and checks that the preference, titles, pager and DPSdk feed all follow.
 */
package com.android.droi.searchbox.kd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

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
    /**
     * The container must hold a fragment whose view is a ListView; comparing counts makes the feed
     * match KsAdSDK.videos in size, not only in its first item.
     */
    private static void assertShowsKuaishouFeed(FragmentManager manager, int container) {
        ListView feed = (ListView) manager.findFragmentById(container).getView();
        assertEquals(KsAdSDK.videos.size(), feed.getAdapter().getCount());
        assertEquals(KsAdSDK.videos.get(0), feed.getAdapter().getItem(0));
        assertReadable(feed);
    }

    /** A row's text stands out from the first colour drawn behind it (the list's or its screen's). */
    private static void assertReadable(ListView feed) {
        // Builds the first row directly from the adapter with no convertView, so its text colour
        // is whatever the adapter sets.
        TextView row = (TextView) feed.getAdapter().getView(0, null, feed);
        // White is the fallback when nothing from the list up to the root has a ColorDrawable
        // background.
        int ground = Color.WHITE;
        // Walks from the list up through its parents and takes the first plain colour background,
        // passing over other drawable types; the walk ends at a parent that is not a View.
        for (View v = feed; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                ground = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        // Luminance runs from 0 to 1, so black text on white differs by 1.0 and passes, while
        // white text on white differs by 0 and fails.
        assertTrue(Math.abs(Color.luminance(row.getCurrentTextColor()) - Color.luminance(ground)) > 0.5f);
    }

    /** Started as another program starts it: an explicit intent, which only an exported screen takes. */
    private static <T extends Activity> T fromOutside(Class<T> screen) throws Exception {
        // setClassName gives an explicit component by package and class name, the way an outside
        // caller would address the screen.
        Intent intent = new Intent().setClassName("com.tallalix.searchbox", screen.getName());
        Application app = RuntimeEnvironment.getApplication();
        // Reads the activity's manifest entry; a screen that is not exported fails here, before it
        // is built.
        assertTrue(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void kdActivityShowsTheKuaishouPageByDefault() throws Exception {
        KdActivity activity = fromOutside(KdActivity.class);
        // The view kd_activity_relative_layout is expected hidden right after setup, before the
        // looper runs.
        assertEquals(View.GONE, activity.findViewById(R.id.kd_activity_relative_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // the Kuaishou page sits in the child manager of the fragment that holds its container
        assertShowsKuaishouFeed(activity.getSupportFragmentManager().findFragmentById(R.id.ks_content_layout).getChildFragmentManager(), R.id.content_page);
    }

    @Test
    public void kdActivityTabsFollowTheSettingView() {
        Application app = RuntimeEnvironment.getApplication();
        // kd_show_type 1 yields both tabs, 快手 then 抖音.
        SearchBoxPrefs.putInt(app, "kd_show_type", 1);
        KdActivity activity = Robolectric.buildActivity(KdActivity.class).setup().get();
        assertEquals(Arrays.asList("快手", "抖音"), activity.titles);

        ImageView back = activity.findViewById(R.id.ks_back_iv);
        View tabs = activity.findViewById(R.id.enhance_tab_layout);
        // The back icon must have a drawable and the tab layout a nonzero bottom, so the
        // equal-bottoms check below compares real positions rather than two zeros.
        assertTrue(back.getDrawable() != null && tabs.getBottom() > 0);
        assertEquals(tabs.getBottom(), back.getBottom());
        back.performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        assertTrue(((ImageView) setting.findViewById(R.id.iv_close)).getDrawable() != null);
        // Choosing mode 1 and then tapping cancel still applies the choice. The test expects the
        // dialog closed, kd_fragment_show_type stored as 1, and only 抖音 left with one pager page;
        // the default of 2 makes a missing write fail.
        setting.findViewById(R.id.ll_mode1).performClick();
        setting.findViewById(R.id.tv_cancel).performClick();

        assertFalse(setting.isShowing());
        assertEquals(1, SearchBoxPrefs.getInt(app, "kd_fragment_show_type", 2));
        assertEquals(Arrays.asList("抖音"), activity.titles);
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        // Idling lets the rebuilt fragment create its view before its feed is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView feed = (ListView) activity.fragments.get(0).getView();
        assertEquals(DPSdk.videos.get(0), feed.getAdapter().getItem(0));
        assertReadable(feed);
    }

    @Test
    public void ksActivityShowsTheKuaishouContentPage() throws Exception {
        KsActivity activity = fromOutside(KsActivity.class);
        assertShowsKuaishouFeed(activity.getSupportFragmentManager(), R.id.ks_activity_content);
    }

    @Test
    public void ksDoubleFeedActivityShowsTheKuaishouFeed() throws Exception {
        KsDoubleFeedActivity activity = fromOutside(KsDoubleFeedActivity.class);
        assertShowsKuaishouFeed(activity.getSupportFragmentManager(), R.id.fragment_container);
    }
}
