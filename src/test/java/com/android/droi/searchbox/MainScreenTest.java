/*
 * Starts MainActivity and SearchMainActivity under Robolectric, with or without the consent flag
 * saved through AdPrefs, and checks the screens they show and the intents they fire. Most tests
 * keep one order: save consent, build and set up the activity, and idle the main looper so posted
 * fragment transactions run. Then they click or press back and inspect currentFragment, the
 * fragments, ShadowDialog or the next started activity. Search tests clear the static
 * SearchManager2.instance first, so nothing from an earlier test carries over. Whether
 * homeIsALauncherWithoutTheShortcut registered its launcher decides whether back offers the
 * shortcut dialog or exits at once.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.McpCollectorRoute;
import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.NewsHomeFragment;
import unnamed.SearchManager2;
import unnamed.ShortcutDialog;
import unnamed.VideoTabFragment;

/**
 * The main screen after consent: the home tab, the bottom bar switching to the video tab, the search
 * extras and links, back, and search mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainScreenShowsHomeAndTheTabsSwitch() {
        // Consent must be saved before the activity is built; without it MainActivity goes to the
        // splash, as the next test shows.
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment transactions are posted, so currentFragment is only set after the looper has
        // run them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof NewsHomeFragment);
        main.findViewById(R.id.video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof VideoTabFragment);
        // Switching to the video tab must also leave the feed fragment visible, not only change
        // currentFragment.
        assertTrue(main.feedFragment.isVisible());
    }

    @Test
    public void withoutConsentTheMainScreenSendsBackToTheSplash() {
        // Only create() is run; that is enough for the redirect to be started and for finish to be
        // called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("searchvalue", "天气")).create().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Splash.class.getName(), next.getComponent().getClassName());
        // The search word given to MainActivity is passed on to the splash unchanged.
        assertEquals("天气", next.getStringExtra("searchvalue"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFoldedHomeHeaderUnfoldsToItsFirstLookOnTheHomeTab() {
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewsHomeFragment home = main.homeFragment;
        // A pre-scroll of 5000 px is more than the header can take, so the header folds fully;
        // stopping the nested scroll ends the gesture, and the header then has its folded white
        // background.
        home.parentView.onNestedPreScroll(home.viewPager, 0, 5000, new int[2]);
        home.parentView.onStopNestedScroll(home.viewPager);
        assertEquals(Color.WHITE, ((ColorDrawable) home.headerBackground.getBackground()).getColor());

        main.findViewById(R.id.home).performClick();
        // Color.argb(0, 255, 255, 255) is 0x00FFFFFF, which differs from Color.WHITE (0xFFFFFFFF)
        // only in alpha, so the click must restore the transparent first look.
        assertEquals(Color.argb(0, 255, 255, 255), ((ColorDrawable) home.headerBackground.getBackground()).getColor());
    }


    /**
     * Reads the URL of the last loadUrl call on the search page's WebView, as recorded by its
     * shadow; null if nothing was loaded.
     */
    private static String searched(MainActivity main) {
        return shadowOf((WebView) main.searchFragment.searchWebView).getLastLoadedUrl();
    }

    /** A launcher whose favorites the app reads as home screen; they hold no shortcut of this app. */
    private void homeIsALauncherWithoutTheShortcut() {
        // Registered as the answer to the MAIN/HOME intent, so the package manager reports this
        // package as the home app.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.tallalix.freemelite.odm";
        home.activityInfo.name = "com.tallalix.freemelite.odm.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    @Test
    public void theSearchExtrasOpenTheSearchPage() throws Exception {
        SearchManager2.instance = null;
        AdPrefs.saveFirstProtocolOk(app, true);
        // isSearch "1" asks for a search, searchvalue is the word and search_flag 2 is handed on
        // with it.
        Intent intent = new Intent().putExtra("isSearch", "1").putExtra("searchvalue", "天气").putExtra("search_flag", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The word reaches the URL encoded as UTF-8 percent escapes after word=.
        assertTrue(searched(main).endsWith("word=" + URLEncoder.encode("天气", "UTF-8")));
        // After searching, MainActivity rewrites isSearch to "0" on its own intent.
        assertEquals("0", main.getIntent().getStringExtra("isSearch"));

        // back closes the search page and shows the home tab again
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back hides the search page and shows home again instead of leaving the
        // activity.
        assertTrue(main.searchFragment.isHidden());
        assertTrue(main.homeFragment.isVisible());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aViewLinkOpensTheSearchPage() throws Exception {
        SearchManager2.instance = null;
        AdPrefs.saveFirstProtocolOk(app, true);
        // A VIEW link carries the same isSearch and searchvalue values as query parameters instead
        // of extras.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("searchbox://main?isSearch=1&searchvalue=" + Uri.encode("天气")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertTrue(searched(main).endsWith("word=" + URLEncoder.encode("天气", "UTF-8")));
    }

    @Test
    public void backOffersTheShortcutWhenTheLauncherHasNoneAndConfirmPinsItThenExits() {
        AdPrefs.saveFirstProtocolOk(app, true);
        homeIsALauncherWithoutTheShortcut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With that launcher as home and no shortcut of this app, back shows the ShortcutDialog
        // and keeps the activity alive until the dialog is answered.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShortcutDialog && dialog.isShowing());
        assertFalse(main.isFinishing());
        // Confirm dismisses the dialog, finishes the activity and pins exactly one shortcut, which
        // targets Activity_Splash.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(Activity_Splash.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }

    @Test
    public void backExitsAtOnceOnAnotherLauncher() {
        AdPrefs.saveFirstProtocolOk(app, true);
        // No home resolve entry is registered here, so back finishes at once and no dialog is ever
        // created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void inSearchModeTheHomeTabIsHotNewsItsSettingsKnowAndBackExits() throws Exception {
        AdPrefs.saveFirstProtocolOk(app, true);
        // The shortcut-less launcher is installed here too, so the dialog-free exit at the end
        // shows that search mode never offers the shortcut.
        homeIsALauncherWithoutTheShortcut();
        SearchMainActivity main = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        // In search mode the home tab's label changes to the hot-news text.
        assertEquals("热点", ((TextView) main.findViewById(R.id.home_tv)).getText().toString());
        main.homeFragment.getView().findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySetting.class.getName(), settings.getComponent().getClassName());
        // Settings opened from search mode is told so through the isSearchMainActivity extra.
        assertTrue(settings.getBooleanExtra("isSearchMainActivity", false));
        McpCollectorRoute collector = server.route(McpCollectorRoute.class);
        // Reads the reports under the route's monitor, the same lock the other tests hold while
        // reading.
        BooleanSupplier reported = () -> {
            synchronized (collector) {
                return collector.reports.stream().anyMatch(r -> "bdenter".equals(r.get("enter_type").getAsString()));
            }
        };
        Await.until(reported);
        // Checked again after the wait, so the test fails if the wait ended without a bdenter
        // report.
        assertTrue(reported.getAsBoolean());
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void releasingTheFingerWhileTheVoiceDialogIsUpReachesThatDialog() throws Exception {
        AdPrefs.saveFirstProtocolOk(app, true);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity is paused before the touch, as it would be while the voice dialog covers
        // it.
        main.pause();
        // An ACTION_UP at time 0 and point (0, 0) with no meta state; the activity forwards it as
        // an intent carrying isUp.
        main.get().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));

        Intent up = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(up.getBooleanExtra("isUp", false));
        // singleTop means an instance already on top receives the intent through onNewIntent, so
        // the release reaches the open dialog instead of starting a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(up.getComponent(), 0).launchMode);
    }
}
