/*
 * Each test enters the main process and creates UpdateMonitor so its receiver is registered. It
 * then sends an app-scoped broadcast and drains the main looper so the receiver runs. Finally it
 * searches the started services for UpdateSelfService and reads its startFlag.
 */
package com.tallalix.updateself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The self-update receiver that UpdateMonitor registers: the notice's "update now" starts the
 * download, and a returning network re-checks for an update once the device has been up five
 * minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateSelfReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainProcess.enter(app);
        // The returned instance is discarded; the call is made so the monitor registers the
        // receiver before any broadcast.
        UpdateMonitor.getInstance(app);
    }

    private void broadcast(String action) {
        // setPackage limits delivery to this app's receivers, and idling the main looper delivers
        // the broadcast before the test reads started services.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes started services off the queue until it finds UpdateSelfService, skipping any other
     * service. It returns null when the queue runs out, so each call consumes every entry it
     * reads.
     */
    private Intent startedUpdateService() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (UpdateSelfService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void updateNowStartsTheDownload() {
        broadcast("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        assertEquals(2001, startedUpdateService().getIntExtra("startFlag", 0));
    }

    @Test
    public void aReturningNetworkQueriesOnlyAfterFiveMinutesUp() {
        Util.setQueried(app, true);
        broadcast("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
        // Right after start the device has been up for less than five minutes, so the broadcast is
        // expected to start no service.
        assertNull(startedUpdateService());

        // Advancing the clock six minutes moves uptime past five minutes, so the same broadcast
        // now starts the service with startFlag 1001.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        broadcast("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
        assertEquals(1001, startedUpdateService().getIntExtra("startFlag", 0));
    }
}
