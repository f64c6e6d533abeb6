/*
 * Tests the play-time limit timers, using a plain Activity as the game. A PlayLimitTimer whose
 * time has run out shows the workday notice, and its positive button finishes the game. A
 * ScheduledPlayTimer whose allowed window contains no time of day shows the message configured
 * under play_time. Each test starts a timer and advances the main looper's clock so the timer
 * fires.
 */
package com.pelnefen.game.fcm.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.pelnefen.game.fcm.R;
import com.pelnefen.game.fcm.model.FcmConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayTimerTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void usedUpPlayTimeShowsTheNoticeThatClosesTheGame() {
        new PlayLimitTimer(game, 2000, 1000, true).start();
        // Advancing the clock four seconds lets the timer run past its 2000 and 1000 arguments and
        // show the notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.leto_fcm_content_workday), shadowOf(notice).getMessage());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button runs the work it posted, which finishes the game
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void playOutsideTheAllowedHoursShowsTheConfiguredNotice() {
        FcmConfig config = new FcmConfig();
        config.start_time = "240000"; // no time of day is allowed
        config.end_time = "240000";
        config.messages = Collections.singletonMap("play_time", "现在不能玩游戏");
        ScheduledPlayTimer timer = new ScheduledPlayTimer(game, true, 60000, 1000, config);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notice is already shown after one second; cancelling keeps the timer from ticking on
        // through the rest of its 60000.
        timer.cancel();

        assertEquals("现在不能玩游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
