/*
 * Robolectric tests that drive BrowserActivity through intents, tab clicks, a scan result and
 * touch events, then check which fragment is current or visible and what the search fragment's
 * WebView last loaded. open takes an activity through setup, meaning create, start and resume.
 * searched reads the last loaded URL from the activity's mSearchFragment, so it only works once
 * that fragment has been created. reset clears the TabManager singleton before every test, and
 * each test gets a server rule of its own. The search URL prefix SEARCH is shared with
 * BrowserSearchFragmentTest, so both classes expect the same query form.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertNotNull;
import android.widget.TextView;
import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.beldetor.viewdemo.fragment.BrowserSearchFragmentTest.SEARCH;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.android.droi.searchbox.Await;
import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;
import com.beldetor.viewdemo.fragment.BrowserSmallVideoFragment;
import com.beldetor.viewdemo.fragment.BrowserVideoFragment;
import com.beldetor.viewdemo.view.BottomIconView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLEncoder;

import standin.StandInServerRule;
import unnamed.TabManager;

/**
 * Most tests start the real activity. The last test builds a BottomIconView on its own, without an
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * The rule runs for each test and answers the requests the activity and its fragments make
     * while they load.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Runs before each test, so no tab list is carried over from an earlier test in the same JVM.
     */
    @Before
    public void reset() {
        // TabManager is a static singleton that outlives a single test. Nulling it makes the next
        // getInstance build a fresh one bound to this test's application.
        TabManager.instance = null;
    }

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and makes the activity visible.
     * Any search an intent asks for has therefore already run when this returns.
     */
    static BrowserActivity open(Intent intent) {
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    /**
     * ShadowWebView records loadUrl calls without rendering, so this reads the URL that was asked
     * for, not a page that actually loaded.
     */
    static String searched(BrowserActivity activity) {
        return shadowOf((WebView) activity.mSearchFragment.webView).getLastLoadedUrl();
    }

    @Test
    public void theTabsShowTheHomeVideoAndSmallVideoPagesAndTheSearchBarOpensTheSearchTab() {
        BrowserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        assertTrue(activity.mCurrentFragment instanceof BrowserFragment);
        activity.findViewById(R.id.tab_video).performClick();
        assertTrue(activity.mCurrentFragment instanceof BrowserVideoFragment);
        activity.findViewById(R.id.tab_small_video).performClick();
        assertTrue(activity.mCurrentFragment instanceof BrowserSmallVideoFragment);
        // Fragment transactions are posted to the main looper. isVisible only becomes true after
        // the looper is idled and the commit has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mCurrentFragment.isVisible());

        activity.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the three search-bar icons on the home tab must have a drawable loaded, not an
        // empty ImageView.
        for (int id : new int[]{R.id.searchbox_tab_fg_entry_yuyin, R.id.search_voice, R.id.search_qr}) {
            assertNotNull(((ImageView) activity.mCurrentFragment.getView().findViewById(id)).getDrawable());
        }
        assertEquals("搜索或输入网址", ((TextView) activity.mCurrentFragment.getView().findViewById(R.id.search_box_text)).getHint().toString());
        // A tap on the search text does not type into it. It switches to the search tab, which
        // starts with an empty edit field and the cancel label on its action button.
        activity.findViewById(R.id.search_box_text).performClick();
        BrowserSearchFragment search = activity.mSearchFragment;
        assertTrue(search.isVisible());
        assertTrue(search.searchEdit.getText().toString().isEmpty());
        assertEquals("取消", search.actionText.getText().toString());
    }

    @Test
    public void aRecreatedBrowserShowsOnlyTheTabItWasOn() {
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class).setup();
        browser.get().findViewById(R.id.tab_video).performClick();
        // recreate destroys the activity and builds a new one from its saved state. Idling lets
        // the restored fragment transactions finish before the checks.
        browser.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity activity = browser.get();
        assertTrue(activity.mCurrentFragment instanceof BrowserVideoFragment);
        assertTrue(activity.mCurrentFragment.isVisible());
        // After restore, only the video tab is shown. The home fragment is still attached but
        // hidden rather than shown on top of it.
        assertTrue(activity.mBrowserFragment.isHidden());
    }

    @Test
    public void theSearchExtrasSearchTheirValueOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("isSearch", "1").putExtra("searchvalue", "天气");
        BrowserActivity activity = open(intent);
        // The value is URL-encoded in UTF-8 and appended to SEARCH. For example, the two
        // characters become %E5%A4%A9%E6%B0%94.
        assertEquals(SEARCH + URLEncoder.encode("天气", "UTF-8"), searched(activity));
        // The activity rewrites isSearch in its own intent to "0". Reading the intent again later
        // therefore does not run the same search a second time.
        assertEquals("0", activity.getIntent().getStringExtra("isSearch"));
    }

    @Test
    public void aViewedAddressIsSearchedAsTheQuery() {
        // An ACTION_VIEW intent carries its address as data, not extras. The address is loaded
        // unchanged instead of being appended to SEARCH.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://news.example/a.html"))
                .setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity activity = open(intent);
        assertEquals("http://news.example/a.html", searched(activity));
    }

    @Test
    public void theScanButtonOpensTheScannerAndItsTextIsSearched() {
        // Both permissions are granted up front, so the scan button starts the scanner directly
        // instead of asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        BrowserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BrowserCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // receiveResult hands the activity's onActivityResult a successful result whose
        // codedContent extra is an address. After idling, that address is loaded as it is.
        shadowOf(activity).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://news.example/qr.html"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://news.example/qr.html", searched(activity));
    }

    @Test
    public void releasingTheFingerWhileTheVoiceDialogIsUpReachesThatDialog() throws Exception {
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class).setup();
        // Pausing stands for the time the voice dialog activity is in front. The ACTION_UP that
        // follows is then forwarded instead of being handled by the paused browser.
        browser.pause();
        // The arguments are downTime 0, eventTime 0, action ACTION_UP, x 0, y 0 and metaState 0.
        browser.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        Intent up = shadowOf(browser.get()).getNextStartedActivity();
        assertTrue(up.getBooleanExtra("isUp", false));
        // The forwarded intent is marked isUp. Its target is declared singleTop, so the dialog
        // that is already on top receives it through onNewIntent rather than as a new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                browser.get().getPackageManager().getActivityInfo(up.getComponent(), 0).launchMode);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes like a device: text is no bitmap
    public void aBottomIconWhoseNextIconsFailToLoadStillDraws() throws Exception {
        BottomIconView icon = new BottomIconView(RuntimeEnvironment.getApplication());
        // The first call succeeds and sets the icons the view draws with.
        icon.loadIcons(R.drawable.comsearch_box, R.drawable.comsearch_box);
        assertThrows(Exception.class, () -> icon.loadIcons(R.raw.initial_websites, R.drawable.comsearch_box)); // not an image
        // The failed second load must leave the view able to draw. A 48 by 48 ARGB bitmap is
        // enough for the draw call to run.
        icon.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }
}
