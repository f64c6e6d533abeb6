/*
 * Opens the activity loaded by name and checks both answers to the consent dialog it shows at
 * start-up. The class is looked up with Class.forName in a @Before step, and when that fails,
 * Assume reports every test as skipped rather than failed. Agreeing must record consent, dismiss
 * the dialog and put a ContentFragment into R.id.content_layout. Cancelling must leave consent
 * unrecorded and finish the activity.
 */
package com.android.droi.searchbox.searchlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.newview.ContentFragment;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStartHelper;

/**
 * The swipe search behind the start-up consent. SearchLibraryActivity comes into the build with
 * Search_Box_Application (stay-out.txt); until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLibraryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Class<? extends Activity> host;

    @Before
    public void theHostIsInTheBuild() {
        try {
            host = Class.forName("com.android.droi.searchbox.searchlibrary.SearchLibraryActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("SearchLibraryActivity waits for Search_Box_Application", e);
        }
    }

    @Test
    public void theSwipeSearchOpensAfterConsent() {
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(host).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // While the dialog is up, the view with id root is not in the activity yet; it appears
        // only after the agree click.
        assertNull(activity.findViewById(R.id.root));

        consent.findViewById(R.id.agree).performClick();

        assertTrue(AppStartHelper.isAgreed(app));
        assertFalse(consent.isShowing());
        // The exact class is compared, so a subclass of ContentFragment in content_layout would
        // fail this check.
        assertEquals(ContentFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content_layout).getClass());
    }

    @Test
    public void declinedConsentClosesTheSearch() {
        Activity activity = Robolectric.buildActivity(host).setup().get();

        // Cancel is clicked without keeping the dialog reference, since only the stored consent
        // and the activity's finishing are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertFalse(AppStartHelper.isAgreed(app));
        assertTrue(activity.isFinishing());
    }
}
