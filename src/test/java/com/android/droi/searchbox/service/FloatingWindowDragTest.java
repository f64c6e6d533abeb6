/*
 * Checks that a drag on FxService's overlay view moves its window by the finger's travel. Overlay
 * permission is granted before the service is created. The events are sent straight to rootView,
 * and the result is read from the service's layoutParams.
 */
package com.android.droi.searchbox.service;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowDragTest {

    @Test
    public void theFloatingWindowFollowsTheFinger() {
        ShadowSettings.setCanDrawOverlays(true);
        FxService service = Robolectric.buildService(FxService.class).create().get();
        long t = SystemClock.uptimeMillis();
        service.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 90, 0));
        // The finger goes down at (10,10) and moves to (60,90), so the asserted position is the
        // travel itself: 60 − 10 = 50 and 90 − 10 = 80.
        assertEquals(50, service.layoutParams.x);
        assertEquals(80, service.layoutParams.y);
    }
}
