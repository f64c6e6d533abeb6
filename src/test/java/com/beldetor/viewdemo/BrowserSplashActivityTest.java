/*
 * Checks the routing of BrowserSplashActivity: it opens BrowserActivity at once when the ad switch
 * is off, shows an ad and opens it after a delay when the switch is on, counts down when phone
 * permissions are refused, and finishes without opening anything when a browser is already active
 * and the last splash was recent. The switch comes from config served through the server rule or
 * written directly into AdPrefs. Time is advanced with the main looper's idleFor, so delays run
 * deterministically. nextScreen skips started intents with no component, since the permission
 * request also appears as a started activity.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.android.droi.searchbox.Await;

import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BrowserDataConfig;
import unnamed.Config;
import unnamed.ConfigManager2;
import unnamed.TaskCounter;

@RunWith(RobolectricTestRunner.class)
public class BrowserSplashActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

    @Before
    public void reset() {
        // TaskCounter and Config.lastBrowserSplashTime are static; resetting them keeps one test's
        // counts and timestamp from skipping another's splash.
        TaskCounter.instance = null;
        Config.lastBrowserSplashTime = -1L;
    }

    private String nextScreen(BrowserSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The permission request is started too; it names no screen.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Returns null when nothing else was started, which the tests use to assert that no screen
        // opened yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withoutTheAdSwitchTheSplashOpensTheBrowserAtOnce() {
        BrowserSplashActivity splash = Robolectric.buildActivity(BrowserSplashActivity.class).setup().get();
        assertEquals(BrowserActivity.class.getName(), nextScreen(splash));
        // Finishing is posted rather than immediate; 100 ms of looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheAdSwitchTheSplashAdShowsAndThenTheBrowserOpens() throws InterruptedException {
        // the switch the config server serves, fetched as the splash fetches it at start
        AdPrefs.saveFirstProtocolOk(app, true);
        // fetchAppDataConfig is asynchronous; the wait on getSplash_on_off_3 ensures the switch is
        // stored before the splash reads it.
        BrowserDataConfig.fetchAppDataConfig(app, null);
        Await.until(() -> ConfigManager2.getInstance(app).getConfig().getSplash_on_off_3() == 1);
        // With phone permissions granted the splash goes straight to the ad, not the countdown
        // path.
        shadowOf(app).grantPermissions(PHONE);
        BrowserSplashActivity splash = Robolectric.buildActivity(BrowserSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One child in adContainer means the ad view was added, and no screen has opened while it
        // shows.
        assertEquals(1, splash.adContainer.getChildCount());
        assertNull(nextScreen(splash));
        // After five seconds of looper time the ad phase is over and the browser is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(BrowserActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void withoutPhonePermissionACountdownOpensTheBrowserOnceAsked() {
        // Writing the config directly turns the switch on without the server; phone permissions
        // stay ungranted, so the splash asks for them.
        AdPrefs.saveServerConfigData(app, "[{\"splash_on_off_3\":1}]");
        BrowserSplashActivity splash = Robolectric.buildActivity(BrowserSplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The test answers the splash's own request, reusing the permissions it asked for with
        // request code 303, and denies all of them.
        splash.onRequestPermissionsResult(303, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Three seconds in, the countdown is still running and nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second brings the label to "跳过 0", and the browser is started at that point.
        assertEquals("跳过 0", ((TextView) splash.findViewById(R.id.splash_countDownView)).getText().toString());
        assertEquals(BrowserActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void withABrowserOpenTheSplashIsSkippedWithinTheInterval() {
        // A browser screen and this splash, as the application counts them once the user agreed.
        TaskCounter.getInstance().incrementActive();
        // Two active counts stand for a browser screen plus this splash; with the last splash 60
        // seconds ago, the splash finishes without starting anything.
        TaskCounter.getInstance().incrementActive();
        Config.lastBrowserSplashTime = System.currentTimeMillis() - 60_000;
        BrowserSplashActivity splash = Robolectric.buildActivity(BrowserSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
    }
}
