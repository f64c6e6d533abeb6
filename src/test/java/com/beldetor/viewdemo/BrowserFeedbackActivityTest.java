/*
 * Checks BrowserFeedbackActivity's submit path: real text is accepted with a thank-you toast and
 * the screen finishes, while whitespace-only text shows an error toast and the screen stays. Both
 * toasts use a custom layout, so the helper toast reads their text from that layout's toast_text
 * view.
 */
package com.beldetor.viewdemo;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.android.droi.searchbox.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserFeedbackActivityTest {
    @Test
    public void feedbackIsThankedAndTheScreenCloses() throws Exception {
        BrowserFeedbackActivity feedback = Robolectric.buildActivity(BrowserFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("页面打不开");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // Submitting finishes asynchronously, so the test waits for isFinishing before checking
        // the toast.
        Await.until(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.thanks_for_feed_back), toast());
    }

    @Test
    public void blankFeedbackIsRefused() {
        BrowserFeedbackActivity feedback = Robolectric.buildActivity(BrowserFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("   ");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertFalse(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.feedback_error), toast());
        ImageView back = feedback.findViewById(R.id.search_iv_back);
        assertTrue(back.getDrawable() != null);
        // The back icon finishes the screen even when the feedback was refused.
        back.performClick();
        assertTrue(feedback.isFinishing());
    }

    /** The text of the app's own toast layout (SearchLog.showToast). */
    private static String toast() {
        // A toast with a custom view carries its text in that view, so it is read from toast_text
        // rather than from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.android.droi.searchbox.R.id.toast_text)).getText().toString();
    }
}
