package com.ixvirex.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
    private final LotteryTestHost host = new LotteryTestHost();

    @Test
    public void aNewUserSeesTheGuideAndJoinsTheLottery() throws Exception {
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), LotteryStartDialogActivity.class);
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class, launcher).setup().get();
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);

        Button join = activity.findViewById(R.id.bt_start);
        assertEquals("立即开始", join.getText().toString());
        assertEquals("138****1234 抽中 5 元", ((TextView) activity.findViewById(R.id.ast_winners)).getText().toString());
        join.performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent enter = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixvirex.lottery.enter", enter.getAction());
        assertEquals(LotteryActivity.class.getName(),
                app.getPackageManager().resolveActivity(enter, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
        assertTrue(host.events.contains("lotteryNewUserPageJoinNowKey"));
    }

    @Test
    public void aReturningUserIsAskedToContinue() throws Exception {
        LotteryTestHost.lottery(server).knownUsers.add("device-1");
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class).setup().get();
        LotteryTestHost.await(() -> activity.findViewById(R.id.bt_start) != null);

        assertEquals("继续参与", ((Button) activity.findViewById(R.id.bt_start)).getText().toString());
    }

    @Test
    public void theCountDownOpensTheLotteryAfterThreeSeconds() {
        Intent intent = new Intent().putExtra("lottery_count_down", true);
        LotteryStartDialogActivity activity = Robolectric.buildActivity(LotteryStartDialogActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals("com.ixvirex.lottery.enter", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
