/*
 * Checks that a BottomVoice placed in a live activity sets its offset field back to 0 when the
 * screen-on broadcast arrives. The view is set as content before the broadcast so that the
 * receiver it registers while shown is in place, and offset starts at 120 so that a reset is
 * visible.
 */
package com.android.droi.searchbox.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.android.droi.searchbox.view.BottomVoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The voice bar's receiver (registered while the bar is shown): the screen coming on resets the
 * bar's swipe offset.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkVoiceReceiverTest {
    @Test
    public void screenOnResetsTheVoiceBarsOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomVoice voice = new BottomVoice(activity);
        activity.setContentView(voice);
        voice.offset = 120;

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Robolectric delivers broadcasts through the main looper, so without idling it the
        // receiver has not run yet and offset would still read 120.
        ShadowLooper.idleMainLooper();
        assertEquals(0, voice.offset);
    }
}
