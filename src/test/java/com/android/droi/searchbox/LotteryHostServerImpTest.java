/*
 * Drives the lottery screens under Robolectric against the `server` rule and checks what reaches
 * it and what leaves the app. The first test sets the secure ANDROID_ID and opens the start
 * dialog. It expects the route from LotteryTestHost.lottery to know that id, and the collector
 * route to hold the show and join-now events. The second opens the rule page in the lottery's web
 * view and hands a non-http URL to that page's WebViewClient, expecting an ACTION_VIEW intent for
 * it. Both screens fill in only after server answers, so every check first waits with
 * LotteryTestHost.await.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.ixvirex.lottery.LotteryTestHost;
import com.ixvirex.lottery.R;
import com.ixvirex.lottery.ui.LotteryActivity;
import com.ixvirex.lottery.ui.LotteryStartDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.McpCollectorRoute;
import standin.StandInServerRule;

/** The lottery on the main app's host: its device id, its reports and its way out to other apps. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHostServerImpTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * True only if the first report whose event_name matches has souluo_lottery as its source;
     * later reports with the same name are never looked at. The loop holds the route's monitor, so
     * other code that locks the same route cannot add to the list during the scan.
     */
    private boolean reported(String eventName) {
        McpCollectorRoute collector = server.route(McpCollectorRoute.class);
        synchronized (collector) {
            for (JsonObject report : collector.reports) {
                if (report.has("event_name") && eventName.equals(report.get("event_name").getAsString())) {
                    return "souluo_lottery".equals(report.get("source").getAsString());
                }
            }
        }
        return false;
    }

    @Test
    public void theLotteryAsksWithTheDeviceIdAndReportsToTheCollector() throws Exception {
        // Set before the activity is built, so any read of ANDROID_ID during setup sees a1b2c3.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class).setup().get();
        // The start button exists only once the dialog has its layout, so clicking earlier would
        // fail with a null view.
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);

        assertTrue(LotteryTestHost.lottery(server).knownUsers.contains("a1b2c3"));
        activity.findViewById(R.id.bt_start).performClick();
        // Waits for the join-now event, which only the click can cause; the show event is asserted
        // only after that wait.
        LotteryTestHost.await(() -> reported("lotteryNewUserPageJoinNowKey"));

        assertTrue(reported("lotteryNewUserPageShowKey"));
        assertTrue(reported("lotteryNewUserPageJoinNowKey"));
    }

    @Test
    public void aLinkThatIsNotHttpOpensTheAppThatTakesIt() throws Exception {
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        // A non-empty balance text means the lottery's first server answer has been shown, so the
        // rule button is ready to act.
        LotteryTestHost.await(() -> ((android.widget.TextView) activity.findViewById(R.id.tv_balance)).length() > 0);
        activity.findViewById(R.id.tv_rule).performClick();
        // The rule click navigates through the nav host, and the test waits until the web fragment
        // is the current destination before looking for its view.
        LotteryTestHost.await(() -> Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId() == R.id.webFragment);
        // The Robolectric shadow works on the platform WebView, so the library view is unwrapped
        // with getView first.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web_view)).getView();

        // The client is called directly, because the shadow never loads pages and would not route
        // the URL through the client itself.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/business");
        // Runs work the client posted to the main looper, such as the startActivity call, before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The activity is started from the application context, so the application shadow records
        // the intent.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());
    }
}
