/*
 * Starts the splash with a VIEW intent whose url query parameter is percent-encoded. The test then
 * expects the next started intent to carry the decoded url under the "url" extra, and the splash
 * to be finishing.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.droi.searchbox.educate.EduSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deep-link splash: it opens the link's url in the app's page viewer. */
@RunWith(RobolectricTestRunner.class)
public class EduSplashTest {
    @Test
    public void opensTheLinksUrlInThePageViewer() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("searchbox://edu?url=http%3A%2F%2Fedu.example%2Fcourse"));
        EduSplashActivity splash = Robolectric.buildActivity(EduSplashActivity.class, link).setup().get();
        // The forward may be posted instead of run at once; idling the main looper lets it run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("search.intent.browser.Activity_WebView_Activity", next.getAction());
        assertEquals("http://edu.example/course", next.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }
}
