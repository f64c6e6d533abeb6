/*
 * Covers two screens. Feedback must reject an empty text with a toast and stay open, then accept a
 * text padded with spaces, finish and thank the user. With no active network, the protocol page
 * must show its offline layout, load no url and close from its back button.
 */
package com.android.droi.searchbox;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndProtocolTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The text of the app's own toast layout (SearchLog.showToast). */
    static String toastText() {
        // Assumes the latest toast exists and has a custom view holding R.id.toast_text; any other
        // toast makes this lookup fail.
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndThanksForAText() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入您的反馈内容", toastText());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.feedback_content)).setText("  搜索很好用  ");
        a.findViewById(R.id.feedback_submit).performClick();
        // The submission ends asynchronously, so the test waits for the activity to finish before
        // reading the thanks toast.
        Await.until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("提交成功，感谢您的反馈", toastText());
    }

    @Test
    public void protocolPageWithoutNetworkShowsTheOfflineView() {
        // A null active network info is the no-connection state the page must detect while it is
        // created.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.offlineLayout.getVisibility());
        assertNull(shadowOf(a.webView).getLastLoadedUrl());
        ImageView back = a.findViewById(R.id.btn_back);
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(a.isFinishing());
    }
}
