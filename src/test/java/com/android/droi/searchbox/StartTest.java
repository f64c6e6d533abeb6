/*
 * Tests the launcher splash on a fresh install, where Activity_Splash shows a consent dialog
 * before anything else. Agreeing stores the consent flag in AdPrefs, dismisses the dialog and
 * starts MainActivity; disagreeing finishes the splash and stores nothing. The agreement text
 * holds two clickable spans, each starting ProtocolActivity with its page URL in the protocolUrl
 * extra.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServerRule;
import unnamed.AdPrefs;

/** The launcher splash on a fresh install: the consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Serves the requests the app starts after consent is given.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private Activity_Splash launch() {
        // Launched with ACTION_MAIN, as the launcher starts it.
        return Robolectric.buildActivity(Activity_Splash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    @Test
    public void agreeingSavesConsentAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Activity_Splash splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        // The main screen is started from a posted task, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdPrefs.isFirstProtocolOk(app));
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesWithoutConsent() {
        Activity_Splash splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Refusing consent leaves the flag unset, so the dialog shows again on the next launch.
        assertFalse(AdPrefs.isFirstProtocolOk(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theTwoProtocolLinksOpenTheirPages() {
        Activity_Splash splash = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The spans come back in text order: the user agreement first, then the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent user = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("http://docs.example/policy/searchbox/agree_zy_sl.html", user.getStringExtra("protocolUrl"));
        // Each click starts a new activity, so this second read gets the privacy intent rather
        // than the first one again.
        links[1].onClick(text);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals("http://privacy.example/policy/privacy.html", privacy.getStringExtra("protocolUrl"));
    }
}
