/*
 * Robolectric tests for XyDetailActivity, which is opened with an sp_name key and an xy_url page.
 * The tests check that the WebView is asked to load the page, and that tapping the agree text
 * saves agreement under that key in XyPreferences and finishes the activity. They also check that
 * a new intent switches both the page and the key, and that disagreeing through the more menu and
 * its confirmation dialog clears the flag, calls the static callback's onConfirm and finishes. The
 * helper click presses a view by its exact visible text.
 */
package com.tallalix.commonxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallalix.commonxy.activity.XyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.XyPreferences;

@RunWith(RobolectricTestRunner.class)
public class XyDetailActivityTest {
    private static final String URL = "http://docs.example/policy/searchbox/agree_zy_sl.html";

    /**
     * setup() runs create, start and resume, so the page has been loaded by the time this returns.
     */
    private XyDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XyDetailActivity.class)
                .putExtra("sp_name", "xy_test").putExtra("xy_url", URL);
        return Robolectric.buildActivity(XyDetailActivity.class, intent).setup().get();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the given text. For example,
     * searching "同意" also finds "不同意". The exact comparison below picks only the view whose whole
     * text equals the argument. If nothing matches, nothing is clicked and the later assertions
     * fail.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
    }

    @Test
    public void agreeIsSavedAndClosesThePage() {
        XyDetailActivity activity = open();
        // The shadow WebView loads nothing. It only records the last URL passed to it.
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        click(activity.getWindow().getDecorView(), "同意");

        assertTrue(XyPreferences.getInstance(activity).isAgreed("xy_test"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewIntentShowsItsPageAndRecordsItsKey() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), XyDetailActivity.class)
                .putExtra("sp_name", "xy_test").putExtra("xy_url", URL);
        ActivityController<XyDetailActivity> controller = Robolectric.buildActivity(XyDetailActivity.class, first).setup();
        String other = "http://docs.example/policy/searchbox/policy_zy_sl2.html";
        // The new intent copies the first one and then overwrites both extras, so only the key and
        // the page differ.
        controller.newIntent(new Intent(first).putExtra("sp_name", "xy_other").putExtra("xy_url", other));
        XyDetailActivity activity = controller.get();
        assertEquals(other, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        click(activity.getWindow().getDecorView(), "同意");

        assertTrue(XyPreferences.getInstance(activity).isAgreed("xy_other"));
        // The old key stays unagreed, which shows that agreement is saved under the key from the
        // latest intent.
        assertFalse(XyPreferences.getInstance(activity).isAgreed("xy_test"));
    }

    @Test
    public void disagreeAfterAgreeIsSavedAndHandedBack() {
        // The key is marked agreed before opening, because the test expects the more button to be
        // visible in that state.
        XyPreferences.getInstance(RuntimeEnvironment.getApplication()).setAgreed(true, "xy_test");
        final boolean[] confirmed = {false};
        // callback is a static field, so it is set before open() for the activity to find it.
        XyDetailActivity.callback = new XyDetailActivity.Callback() {
            public void onConfirm() { confirmed[0] = true; }
            public void cancel() { }
        };
        XyDetailActivity activity = open();
        View more = activity.findViewById(R.id.more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The search is limited to smview, the view the more click reveals.
        click(activity.findViewById(R.id.smview), "不同意");

        // Disagreeing raises a confirmation dialog. Only its ok button saves the change and calls
        // onConfirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();

        assertFalse(XyPreferences.getInstance(activity).isAgreed("xy_test"));
        assertTrue(confirmed[0]);
        assertTrue(activity.isFinishing());
    }
}
