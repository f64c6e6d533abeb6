/*
 * Opens ProtocolActivity with a title and a URL extra and checks that its WebView loads that URL
 * with a time parameter appended as ?time=. The assertion message is the loaded URL, so a failure
 * shows what was loaded instead.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The protocol pages that the consent dialog's and the settings' links open. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {
    @Test
    public void opensTheGivenProtocolPage() {
        Intent intent = new Intent().putExtra("protocolTitle", "用户协议")
                .putExtra("protocolUrl", "http://docs.example/policy/searchbox/agree_zy_sl.html");
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        String loaded = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://docs.example/policy/searchbox/agree_zy_sl.html?time="));
    }
}
