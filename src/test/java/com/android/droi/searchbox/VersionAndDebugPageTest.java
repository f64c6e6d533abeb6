/*
 * Covers VersionActivity and the debug page it opens. Repeated taps on the version label are
 * counted, and the eleventh opens FenvezoAdActivity and posts one notification. The debug page
 * starts and stops FxService from two buttons and fills its info text when tapped. Both screens
 * finish from the back image in their title bars.
 */
package com.android.droi.searchbox;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.android.droi.searchbox.service.FxService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionAndDebugPageTest {

    @Test
    public void tenTapsOnTheVersionOpenTheDebugPage() {
        VersionActivity a = Robolectric.buildActivity(VersionActivity.class).setup().get();
        TextView version = a.findViewById(R.id.text_ime_version);
        assertEquals("版本 1.0", version.getText().toString());
        // Ten taps are not yet enough.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        // The eleventh tap passes the threshold and opens the debug page.
        version.performClick();
        assertEquals(FenvezoAdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        ImageView back = a.findViewById(R.id.lay_back);
        // A drawable must be set on the back image, or it would show nothing to tap.
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void debugPageStartsAndStopsTheFloatingWindowService() {
        FenvezoAdActivity a = Robolectric.buildActivity(FenvezoAdActivity.class).setup().get();
        a.findViewById(R.id.startService).performClick();
        // Services started through the application are recorded on its shadow, not on the
        // activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FxService.class.getName(), started.getComponent().getClassName());
        a.findViewById(R.id.stopService).performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FxService.class.getName(), stopped.getComponent().getClassName());

        a.findViewById(R.id.infoText).performClick();
        // Tapping the info text replaces it with details that begin with "cid:[".
        assertTrue(((TextView) a.findViewById(R.id.infoText)).getText().toString().startsWith("cid:["));
        ImageView back = a.findViewById(R.id.common_title_bar_back);
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(a.isFinishing());
    }
}
