/*
 * Launches LauncherKdActivity with a kdvideo_show_flag extra and inspects it once the main looper
 * is idle. With consent given, flag 1 gives tabs with the KsAdSDK feed first and the DPSdk feed
 * second, and flag 2 gives the DPSdk feed alone. Flag 0, with two preference switches on, shows an
 * interstitial dialog. Without consent no fragment is added, and cancelling the consent dialog
 * finishes the screen. Consent and switches are stored before launch, because the activity is set
 * up inside launch.
 */
package com.android.droi.searchbox.kd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.droi.searchbox.R;
import com.bytedance.sdk.dp.DPSdk;
import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStartHelper;
import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class LauncherKdActivityTest {
    private static LauncherKdActivity launch(int showFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherKdActivity.class).putExtra("kdvideo_show_flag", showFlag);
        LauncherKdActivity activity = Robolectric.buildActivity(LauncherKdActivity.class, intent).setup().get();
        // Idling runs fragment transactions and posted work, so fragments and feed adapters exist
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheKuaishouFeedFirstInTabs() {
        AppStartHelper.setAgreed(RuntimeEnvironment.getApplication(), true);
        LauncherKdActivity activity = launch(1);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("快手", ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals("抖音", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        Fragment ksTab = activity.getSupportFragmentManager().getFragments().get(0);
        ListView feed = (ListView) ksTab.getChildFragmentManager().findFragmentById(R.id.container).getView();
        // The feed's first item is the very first entry of KsAdSDK.videos.
        assertEquals(KsAdSDK.videos.get(0), feed.getAdapter().getItem(0));
    }

    @Test
    public void showFlagTwoShowsTheByteDanceFeedAlone() {
        AppStartHelper.setAgreed(RuntimeEnvironment.getApplication(), true);
        LauncherKdActivity activity = launch(2);

        ListView feed = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.show_dp_fragment).getView();
        assertEquals(DPSdk.videos.get(0), feed.getAdapter().getItem(0));
    }

    @Test
    public void interstitialShowsWhenSwitchedOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppStartHelper.setAgreed(app, true);
        SearchBoxPrefs.putBoolean(app, "search_box_kd_interval_ad", true);
        SearchBoxPrefs.putBoolean(app, "search_box_kd_interstial_ad_type", true);
        launch(0);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing the interstitial also records a time under kd_intersital_save_lastupdate_time;
        // the default of 0 makes a missing write fail.
        assertTrue(SearchBoxPrefs.getLong(app, "kd_intersital_save_lastupdate_time", 0) > 0);
    }

    @Test
    public void declinedConsentClosesTheScreen() {
        // setAgreed is not called, so this test's fresh application has no consent and the latest
        // dialog is the consent one.
        LauncherKdActivity activity = launch(1);
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
