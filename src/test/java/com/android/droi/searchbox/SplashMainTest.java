/*
 * Checks Activity_Splash_Main, the second splash, which closes at once unless its switch
 * preference is on, and otherwise stays up for a countdown and records when it was shown. That
 * recorded time makes a second launch close immediately. One test first fetches the served config
 * so that ConfigManager2 reports the ad switch on, which puts an ad in the splash container. The
 * tests grant the phone permissions before launching.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BrowserDataConfig;
import unnamed.ConfigManager2;
import unnamed.SearchBoxPrefs;

/** The second splash (Activity_Splash_Main): shown at most once per configured interval. */
@RunWith(RobolectricTestRunner.class)
public class SplashMainTest {
    /**
     * Answers the config fetch in the second test.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void withItsSwitchOnItShowsOnceAndClosesAfterTheCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        // The splash is shown only with these permissions granted; the switch-off test grants none
        // and closes at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        SearchBoxPrefs.putBoolean(app, "search_box_search_splash_interval_ad_2", true);
        Activity_Splash_Main splash = Robolectric.buildActivity(Activity_Splash_Main.class).setup().get();
        assertFalse(splash.isFinishing());
        // Five seconds on the main looper covers the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        Activity_Splash_Main again = Robolectric.buildActivity(Activity_Splash_Main.class).setup().get();
        // The second launch falls within the interval since the first showing, so the splash
        // finishes during setup.
        assertTrue(again.isFinishing());
    }

    @Test
    public void withTheServedAdSwitchItsAdShowsAndThenItCloses() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // the ad switch the config server serves, fetched as the splash fetches it
        AdPrefs.saveFirstProtocolOk(app, true);
        BrowserDataConfig.fetchAppDataConfig(app, null);
        // Waits until the fetched config has been parsed and the served ad switch reads 1.
        Await.until(() -> ConfigManager2.getInstance(app).getConfig().getSplash_on_off_2() == 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        SearchBoxPrefs.putBoolean(app, "search_box_search_splash_interval_ad_2", true);
        Activity_Splash_Main splash = Robolectric.buildActivity(Activity_Splash_Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The served switch puts exactly one ad view into the container.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        assertFalse(splash.isFinishing());
        // The ad countdown needs six seconds rather than the five used without an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withItsSwitchOffItClosesAtOnce() {
        Activity_Splash_Main splash = Robolectric.buildActivity(Activity_Splash_Main.class).setup().get();
        assertTrue(splash.isFinishing());
        // The show time is stored even when the splash closes without being shown.
        assertTrue(AdPrefs.getSearchSplashTime(RuntimeEnvironment.getApplication()) > 0);
    }
}
