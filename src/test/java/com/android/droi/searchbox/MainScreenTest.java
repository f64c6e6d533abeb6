package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.NewsHomeFragment;
import unnamed.VideoTabFragment;

/** The main screen after consent: the home tab, and the bottom bar switching to the video tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void theMainScreenShowsHomeAndTheTabsSwitch() {
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof NewsHomeFragment);
        main.findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof VideoTabFragment);
        assertTrue(main.feedFragment.isVisible());
    }

    @Test
    public void withoutConsentTheMainScreenSendsBackToTheSplash() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("searchvalue", "天气")).create().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Splash.class.getName(), next.getComponent().getClassName());
        assertEquals("天气", next.getStringExtra("searchvalue"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFoldedHomeHeaderUnfoldsToItsFirstLookOnTheHomeTab() {
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewsHomeFragment home = main.homeFragment;
        home.parentView.onNestedPreScroll(home.viewPager, 0, 5000, new int[2]);
        home.parentView.onStopNestedScroll(home.viewPager);
        assertEquals(Color.WHITE, ((ColorDrawable) home.headerBackground.getBackground()).getColor());

        main.findViewById(R.id.home).performClick();
        assertEquals(Color.argb(0, 255, 255, 255), ((ColorDrawable) home.headerBackground.getBackground()).getColor());
    }
}
