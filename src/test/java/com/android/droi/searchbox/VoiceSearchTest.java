/*
 * Tests VoiceDialogActivity with a test EventManagerFactory whose static spokenText field decides
 * what the recogniser hears. With text set, the dialog returns it under search_result and
 * finishes; with none, it stays open and shows the failure text until closed.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.speech.EventManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The voice dialog (from the search box's microphone): the recognised words go back to the search. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    @After
    public void silence() {
        // spokenText is static, so it is reset after each test to keep one test's words from
        // reaching the next.
        EventManagerFactory.spokenText = null;
    }

    @Test
    public void theSpokenWordsAreHandedBackToTheSearch() throws Exception {
        EventManagerFactory.spokenText = "明天天气";
        VoiceDialogActivity dialog = Robolectric.buildActivity(VoiceDialogActivity.class).setup().get();
        // Recognition finishes off the main thread, so the test polls for the dialog to finish.
        Await.until(dialog::isFinishing);
        // The search screen expects this result code to pick the words up.
        assertEquals(546, shadowOf(dialog).getResultCode());
        assertEquals("明天天气", shadowOf(dialog).getResultIntent().getStringExtra("search_result"));
    }

    @Test
    public void nothingRecognisedKeepsTheDialogOpenWithItsFailureText() throws Exception {
        VoiceDialogActivity dialog = Robolectric.buildActivity(VoiceDialogActivity.class).setup().get();
        // With nothing heard, the test waits until listening stops and the voice layout exists
        // before checking the failure state.
        Await.until(() -> !dialog.listening && dialog.voiceLayout != null);
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.dialog_recognize_failed_text), dialog.statusText.getText().toString());
        assertTrue(dialog.voiceLayout != null);
        assertTrue(dialog.closeButton.getDrawable() != null);
        dialog.closeButton.performClick();
        assertTrue(dialog.isFinishing());
    }
}
