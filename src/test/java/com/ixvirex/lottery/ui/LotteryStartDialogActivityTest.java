/*
 * Tests LotteryStartDialogActivity, the lottery's entry dialog, with the server rule and
 * LotteryTestHost. A new user sees a start button and the recent-winner line, and joining starts
 * the enter action. A device the server already knows gets a continue label instead. A count-down
 * extra opens the lottery by itself after three seconds. When a home launcher with a settings
 * provider that reports the lottery setting as on is installed, joining goes to that launcher.
 * Each test builds the activity, waits for the server-driven layout, and reads the next started
 * activity from the shadow application.
 */
package com.ixvirex.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirex.lottery.LotteryTestHost;
import com.ixvirex.lottery.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class LotteryStartDialogActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    @Rule
    public final LotteryTestHost host = new LotteryTestHost();

    @Test
    public void aNewUserSeesTheGuideAndJoinsTheLottery() throws Exception {
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), LotteryStartDialogActivity.class);
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class, launcher).setup().get();
        // The start button is inflated only after the server's answer about the user arrives, so
        // the test polls for it.
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);

        Button join = activity.findViewById(R.id.bt_start);
        assertEquals("立即开始", join.getText().toString());
        // The winner line shows the phone number with its middle digits masked.
        assertEquals("138****1234 抽中 5 元", ((TextView) activity.findViewById(R.id.ast_winners)).getText().toString());
        join.performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent enter = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixvirex.lottery.enter", enter.getAction());
        // Resolving the started intent through the package manager shows that the enter action
        // maps to LotteryActivity.
        assertEquals(LotteryActivity.class.getName(),
                app.getPackageManager().resolveActivity(enter, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
        assertTrue(host.events.contains("lotteryNewUserPageJoinNowKey"));
    }

    @Test
    public void aReturningUserIsAskedToContinue() throws Exception {
        // Adding device-1, the host's vaid, to the known users makes the server treat this device
        // as returning.
        LotteryTestHost.lottery(server).knownUsers.add("device-1");
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class).setup().get();
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);

        assertEquals("继续参与", ((Button) activity.findViewById(R.id.bt_start)).getText().toString());
    }

    @Test
    public void theCountDownOpensTheLotteryAfterThreeSeconds() {
        // No server wait is needed here. The count-down extra starts the lottery from a timer, so
        // advancing the looper clock three seconds is enough.
        Intent intent = new Intent().putExtra("lottery_count_down", true);
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals("com.ixvirex.lottery.enter", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** The launcher's setting provider: the lottery setting reads 1. */
    public static class LauncherSettings extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle value = new Bundle();
            // Answers 1 only for the get_integer_setting method with the lottery setting's name as
            // its argument, and -1 for anything else. The number is always put under the key
            // "value".
            value.putInt("value", "get_integer_setting".equals(method) && "tallalix_lottery".equals(arg) ? 1 : -1);
            return value;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The test only uses call(); the other provider operations return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void joinGoesToTheLauncherWhereItsLotterySettingIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tallalix.launcher";
        launcher.activityInfo.name = "com.tallalix.launcher.Launcher";
        // Registers a resolve info for the home intent, so the package manager reports this
        // package as the launcher.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        ProviderInfo settings = new ProviderInfo();
        settings.authority = "com.tallalix.launcher.common.setting";
        // Creating the provider with this authority registers it, so calls to that authority reach
        // LauncherSettings.
        Robolectric.buildContentProvider(LauncherSettings.class).create(settings);

        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class).setup().get();
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);
        activity.findViewById(R.id.bt_start).performClick();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.tallalix.launcher", home.getPackage());
        assertTrue(home.getBooleanExtra("start_lottery", false));
        assertTrue(home.getBooleanExtra("lottery_new_user", false));
        // No second started activity is queued: joining went to the launcher instead of also
        // starting the enter action.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
