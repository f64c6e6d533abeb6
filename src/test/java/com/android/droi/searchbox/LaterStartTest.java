/*
 * Covers the launcher splash after consent in three cases. With the ad switch applied, an ad view
 * is added and MainActivity opens once the ad's show time has passed. Without the ad, the default
 * image shows and the skip text counts down; a tap on it forwards the search extras to
 * MainActivity. A repeat splash finishes without starting anything. The @Before resets static
 * state and records consent and permissions, so each case starts the same way.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.droi.searchbox.push.TN_PushService;
import com.fenvezo.polyunion.view.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FunctionsSwitchRoute;
import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.TaskCounter;

/** The launcher splash after consent: the splash ad, or the default image with its countdown and skip. */
@RunWith(RobolectricTestRunner.class)
public class LaterStartTest {
    /**
     * The rule's routes also supply the switch payload that the first test reads through
     * route(FunctionsSwitchRoute.class).
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void consentGiven() {
        // Both fields are static and survive between tests in one JVM, so without this reset the
        // counter and the timestamp set by the repeat-splash test would leak into later tests.
        TaskCounter.instance = null;
        AdPrefs.searchSplashCache = -1;
        AdPrefs.saveFirstProtocolOk(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theSplashAdShowsThenTheMainScreenOpens() {
        // the ad switch as the switch server serves it, applied as the push service applies it
        TN_PushService.applyInterstitialConfig(app, server.route(FunctionsSwitchRoute.class).switches);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // After one idle the ad must be in the container with nothing started yet; only moving the
        // clock past AdView.SHOW_MILLIS may start MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdView.SHOW_MILLIS + 100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheAdTheDefaultImageCountsDownAndSkipOpensTheSearch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("isSearch", "1")
                .putExtra("searchvalue", "天气").putExtra("search_flag", 2);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, intent).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_image).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView skip = splash.findViewById(R.id.skip_text);
        assertEquals("跳过 2", skip.getText().toString());
        // Skip does not wait for the countdown to end: the click forwards at once and copies
        // isSearch, searchvalue and search_flag unchanged.
        skip.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isSearch"));
        assertEquals("天气", next.getStringExtra("searchvalue"));
        assertEquals(2, next.getIntExtra("search_flag", 0));
    }

    @Test
    public void aSecondSplashWithinTheIntervalClosesAtOnce() {
        // Two pending tasks and a splash timestamp of now are set before creation; under these
        // conditions the splash must finish during setup without starting any activity.
        TaskCounter.getInstance().incrementPending();
        TaskCounter.getInstance().incrementPending();
        AdPrefs.searchSplashCache = System.currentTimeMillis();
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
