/*
 * Checks that BrowserVoiceDialogActivity returns recognized speech to its caller: the text placed
 * in EventManagerFactory.spokenText before the dialog starts comes back in search_result once the
 * dialog finishes by itself.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.droi.searchbox.Await;
import com.baidu.speech.EventManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserVoiceDialogActivityTest {
    @After
    public void silence() {
        // spokenText is static, so it is cleared after each test to keep later tests from
        // receiving speech.
        EventManagerFactory.spokenText = null;
    }

    @Test
    public void theSpokenWordsGoBackToTheBrowserAsASearch() throws Exception {
        // Set before the activity is built so the recognizer sees it as soon as the dialog starts
        // listening.
        EventManagerFactory.spokenText = "今天新闻";
        BrowserVoiceDialogActivity dialog = Robolectric.buildActivity(BrowserVoiceDialogActivity.class).setup().get();
        Await.until(dialog::isFinishing);
        // The result code is 1, not Activity.RESULT_OK (-1), so a caller must check for 1.
        assertEquals(1, shadowOf(dialog).getResultCode());
        assertEquals("今天新闻", shadowOf(dialog).getResultIntent().getStringExtra("search_result"));
    }
}
