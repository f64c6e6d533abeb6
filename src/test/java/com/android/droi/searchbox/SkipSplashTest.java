/*
 * Checks the splash activity shown before another app opens: the starter intent carries the target
 * package, its title, and its launch intent as an android-app URI. On a first start for that app
 * the activity opens the target straight away and finishes. When the stored last showing is older
 * than the configured interval, it first shows the caller's icon, an ad and the title, and opens
 * the target only after a delay.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IRemoteData;
import unnamed.SearchBoxPrefs;

/** The splash shown before another app opens (SkipBrowserSplashActivity). */
@RunWith(RobolectricTestRunner.class)
public class SkipSplashTest {
    private static final ComponentName TARGET = new ComponentName("com.example.browser", "com.example.browser.Main");

    private Intent starter() {
        // Registers the target activity so its launch intent resolves in Robolectric's package
        // manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(TARGET);
        return new Intent().putExtra("origin_p", TARGET.getPackageName()).putExtra("origin_t", "浏览器")
                .putExtra("origin_i", new Intent(Intent.ACTION_MAIN).setPackage(TARGET.getPackageName()).setComponent(TARGET).toUri(Intent.URI_ANDROID_APP_SCHEME));
    }

    @Test
    public void firstStartForAnAppGoesStraightToIt() {
        // No stored last showing for the package: the target opens once the main looper is idle,
        // and the splash finishes.
        SkipBrowserSplashActivity activity = Robolectric.buildActivity(SkipBrowserSplashActivity.class, starter()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TARGET, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheIntervalAnAdShowsAndThenTheAppOpens() {
        // An interval of 1 and a stored last showing two hours back make the ad due.
        SearchBoxPrefs.putFloat(RuntimeEnvironment.getApplication(), "search_box_skip_splash_interval_ad", 1f);
        SearchBoxPrefs.putString(RuntimeEnvironment.getApplication(), "skip_" + TARGET.getPackageName(),
                "{\"pkg\":\"skip_com.example.browser\",\"lastTime\":" + (System.currentTimeMillis() - 2 * 3600 * 1000) + "}");
        // the calling app hands its icon over a binder
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bundle remote = new Bundle();
        // The calling app's icon comes through the IRemoteData binder under MyRemoteData;
        // assertSame proves the splash shows that very bitmap.
        remote.putBinder("MyRemoteData", new IRemoteData.Stub() {
            @Override
            public Bitmap getIcon() {
                return icon;
            }
        });
        SkipBrowserSplashActivity activity = Robolectric.buildActivity(SkipBrowserSplashActivity.class, starter().putExtras(remote)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(icon, ((BitmapDrawable) activity.splashImageView.getDrawable()).getBitmap());
        assertEquals(1, activity.adLayout.getChildCount());
        assertTrue(MobclickAgent.events.contains("event {AdsType=Skip_Fenvezo_Splash_Ad_Show}"));
        assertEquals("浏览器", activity.splashTextView.getText().toString());
        // Nothing is started while the ad shows; six more seconds on the main looper's clock let
        // the delayed launch run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(TARGET, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
