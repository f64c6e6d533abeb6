package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.android.droi.searchbox.provider.DataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import unnamed.BrowserUtils;
import unnamed.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Serves config, stay-time and page-related requests the viewer makes during each test.
     */
    @org.junit.Rule
    public final standin.StandInServerRule server = new standin.StandInServerRule();
    private static final String PAGE = "http://news.example/a/1.html";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent a news item opens the viewer with (BrowserUtils.openNewsPage). */
    private Intent newsIntent() {
        // The helper builds the real start intent, so the test follows the same extras a news item
        // sends.
        DataBean bean = new DataBean();
        bean.setTitle("新闻");
        bean.setUrl(PAGE);
        BrowserUtils.openNewsPage(app, PAGE, false, 1, 1, null, bean);
        // openNewsPage starts the viewer from the application context, so the intent is taken from
        // the application's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Activity_WebView_Activity open(Intent intent) {
        ActivityController<Activity_WebView_Activity> c = Robolectric.buildActivity(Activity_WebView_Activity.class, intent);
        return c.setup().get();
    }

    private static String loaded(Activity_WebView_Activity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    /**
     * Queries a whole table of the app's provider; callers close the cursor with
     * try-with-resources.
     */
    private Cursor rows(String table) {
        return app.getContentResolver().query(Uri.parse("content://com.tallalix.searchbox.provider/" + table), null, null, null, null);
    }

    @Test
    public void newsPageIntentLoadsItsUrlWithThePageClients() {
        Activity_WebView_Activity a = open(newsIntent());
        assertEquals(PAGE, loaded(a));
        assertTrue(shadowOf(a.webView).getWebViewClient() instanceof unnamed.PageWebViewClient);
        assertTrue(shadowOf(a.webView).getWebChromeClient() instanceof unnamed.PageChromeClient);
    }

    @Test
    public void openUrlGoesThroughTheBrowserActionToTheViewer() {
        // The URL has no scheme; the viewer loads it as PAGE, so the http prefix is added on the
        // way.
        BrowserUtils.openUrl(app, "news.example/a/1.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("search.intent.browser.Activity_WebView_Activity", intent.getAction());
        assertEquals(Activity_WebView_Activity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity_WebView_Activity a = open(intent);
        assertEquals(PAGE, loaded(a));
        // A page opened this way keeps its title bar shown.
        assertTrue(Activity_WebView_Activity.isAlwaysShowTitle(a));
    }

    @Test
    public void pushLinkLoadsItsUrlAndBackGoesToTheMainScreen() {
        // goToHomePage=1 makes back start MainActivity, and isPushCall=1 marks the link as a push.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("searchbox://webview?url="
                + Uri.encode(PAGE) + "&isPushCall=1&goToHomePage=1"));
        assertEquals(Activity_WebView_Activity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity_WebView_Activity a = open(intent);
        assertEquals(PAGE, loaded(a));

        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals("com.android.droi.searchbox.MainActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushForTheOpenViewerLoadsItsPageThere() {
        ActivityController<Activity_WebView_Activity> c = Robolectric.buildActivity(Activity_WebView_Activity.class, newsIntent()).setup();
        String next = "http://news.example/a/2.html";
        // The open viewer gets the new URL through onNewIntent and loads it in place rather than
        // opening another viewer.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("searchbox://webview?isPushCall=1&url=" + Uri.encode(next))));
        assertEquals(next, loaded(c.get()));
    }

    @Test
    public void blockedScriptsAreNotLoadedAndOtherSchemesGoToTheirApp() throws Exception {
        // the block list the config server serves, fetched as the splash fetches it
        unnamed.AdPrefs.saveFirstProtocolOk(app, true);
        unnamed.BrowserDataConfig.fetchAppDataConfig(app, null);
        // Waits until the fetched config holds a value under key 431, which carries the block
        // list.
        Await.until(() -> unnamed.AdPrefs.getVersionControl(app, 431) > 0);
        Activity_WebView_Activity a = open(newsIntent());
        WebResourceRequest request = new FakeRequest("http://adroi.bj.bcebos.com/ad.js");
        WebResourceResponse response = shadowOf(a.webView).getWebViewClient().shouldInterceptRequest(a.webView, request);
        assertNotNull(response);
        // A blocked request gets a response with no data, so the WebView loads nothing for it.
        assertNull(response.getData());
        // A null return lets the WebView fetch the request itself; the page and its stylesheet are
        // not on the block list.
        assertNull(shadowOf(a.webView).getWebViewClient().shouldInterceptRequest(a.webView, new FakeRequest(PAGE)));
        assertNull(shadowOf(a.webView).getWebViewClient().shouldInterceptRequest(a.webView, new FakeRequest("http://news.example/a/page.css")));

        // Non-web schemes are always consumed; a scheme with an installed handler starts it with
        // the URL as its data.
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, "tel:10086"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse("tel:10086"), dial.getData());
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, "unknownapp://open"));
        // With no app for the scheme, the link is still consumed but nothing is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loadErrorShowsTheErrorViewAndRetryLoadsAgain() {
        Activity_WebView_Activity a = open(newsIntent());
        shadowOf(a.webView).getWebViewClient().onReceivedError(a.webView, -2, "offline", PAGE);
        assertEquals(android.view.View.VISIBLE, a.errorLayout.getVisibility());
        // Loads another page so the last loaded URL changes and the retry below must load PAGE
        // again.
        a.webView.loadUrl("about:blank");
        // The retry goes ahead only with a connected network.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        a.retryButton.performClick();
        assertEquals(PAGE, loaded(a));
    }

    @Test
    public void theStarAddsAndRemovesTheFavorite() {
        Activity_WebView_Activity a = open(newsIntent());
        // The first tap inserts the favorite row and shows the favorite dialog; the second deletes
        // the row.
        a.favoriteButton.performClick();
        try (Cursor c = rows("favorite_news")) {
            assertTrue(c.moveToFirst());
            assertEquals(PAGE, c.getString(c.getColumnIndexOrThrow("news_url")));
        }
        assertTrue(a.favoriteDialog.isShowing());

        a.favoriteButton.performClick();
        try (Cursor c = rows("favorite_news")) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void aReadPageIsRecordedInTheHistory() {
        Activity_WebView_Activity a = open(newsIntent());
        // Clears rows left by opening the page, so only the row written below is counted.
        app.getContentResolver().delete(Uri.parse("content://com.tallalix.searchbox.provider/browser_history"), null, null);
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, PAGE);
        // The page's script reports its data through this bridge once loading has finished.
        JsBridge bridge = (JsBridge) shadowOf(a.webView).getJavascriptInterface(JsBridge.NAME);
        bridge.onPageData("http://news.example/i.png", "一条新闻", "摘要", PAGE);
        // The history row is written from a posted task, so the looper is idled before querying.
        ShadowLooper.idleMainLooper();
        try (Cursor c = rows("browser_history")) {
            assertTrue(c.moveToFirst());
            assertEquals("一条新闻", c.getString(c.getColumnIndexOrThrow("history_title")));
            assertEquals(PAGE, c.getString(c.getColumnIndexOrThrow("history_url")));
        }
    }

    @Test
    public void readHistoryOffWritesNoRow() {
        // With read history turned off, the same bridge call writes nothing.
        unnamed.SearchBoxPrefs.putBoolean(app, "read_switch_key", false);
        Activity_WebView_Activity a = open(newsIntent());
        ((JsBridge) shadowOf(a.webView).getJavascriptInterface(JsBridge.NAME)).onPageData("", "一条新闻", "", PAGE);
        ShadowLooper.idleMainLooper();
        try (Cursor c = rows("browser_history")) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void theBarsBackButtonClosesThePage() {
        Activity_WebView_Activity a = open(newsIntent());
        android.widget.ImageView back = a.findViewById(R.id.common_title_bar_back);
        assertNotNull(back.getDrawable());
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharingToAnAppHandsItTheLink() {
        Activity_WebView_Activity a = open(newsIntent());
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.common_title_bar_share)).getDrawable());
        a.findViewById(R.id.common_title_bar_share).performClick();
        assertTrue(a.shareDialog.isShowing());
        // Chosen targets get an ACTION_SEND intent aimed at their component, with the page URL at
        // the end of the shared text.
        a.onTargetSelected(new ComponentName("com.example.notes", "com.example.notes.ShareActivity"));
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.notes", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(PAGE));
    }

    @Test
    public void sharingToWeChatGoesToTheWeChatSdkNotTheSystem() {
        Activity_WebView_Activity a = open(newsIntent());
        a.onTargetSelected(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        // This package is handed to the share manager, whose api is set up, instead of receiving a
        // system intent.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(unnamed.WeChatShareManager.getInstance(a).api);
    }

    @Test
    public void copyLinkPutsThePageOnTheClipboard() {
        Activity_WebView_Activity a = open(newsIntent());
        // The share dialog exists before it is shown, so its buttons can be clicked directly.
        a.shareDialog.findViewById(R.id.share_copy_link).performClick();
        android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aScreenshotGoesToTheSystemChooser() {
        // Saving the screenshot needs storage permission; it is shared as an image stream inside a
        // chooser.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity_WebView_Activity a = open(newsIntent());
        a.shareDialog.findViewById(R.id.share_screenshot).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** FileProvider keeps the roots of each authority (this test's folders) for the whole JVM. */
    @org.junit.After
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so reflection is the only way to empty it.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aDownloadFromThePageGoesToTheDownloadManager() {
        Activity_WebView_Activity a = open(newsIntent());
        // A download is handed to TN_DownloadActivity with its URL in downloadUrl rather than
        // loaded in the page.
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://apps.example/a.apk", "ua", "", "application/vnd.android.package-archive", 10);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.droi.searchbox.TN_DownloadActivity", next.getComponent().getClassName());
        assertEquals("http://apps.example/a.apk", next.getStringExtra("downloadUrl"));
    }

    @Test
    public void leavingAFeedPageReportsItsStayTime() throws Exception {
        java.util.HashMap<String, Long> longs = new java.util.HashMap<>();
        // group_id is passed as a long extra; the stay-time report carries it as a query
        // parameter.
        longs.put("group_id", 42L);
        BrowserUtils.openBrowserWithData(app, PAGE, false, null, null, longs, new DataBean(), false);
        ActivityController<Activity_WebView_Activity> c = Robolectric.buildActivity(Activity_WebView_Activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Pausing the viewer sends the report in the background, so the test polls the route's
        // recorded requests.
        c.pause();
        standin.StayTimeRoute log = server.route(standin.StayTimeRoute.class);
        Await.until(() -> !log.reports.isEmpty());
        assertTrue(log.reports.get(0).contains("group_id=42&"));
        assertTrue(log.reports.get(0).contains("&stay_time="));
    }

    @Test
    public void theInterstitialShowsWhenSwitchedOnAndDue() {
        // The switch alone is not enough; a finished page load must also find the interstitial
        // due.
        unnamed.SearchBoxPrefs.putBoolean(app, "search_box_news_interstitial_ad", true);
        Activity_WebView_Activity a = open(newsIntent());
        shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, PAGE);
        ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A minimal request carrying only a URL, so shouldInterceptRequest can be called directly.
     */
    static final class FakeRequest implements WebResourceRequest {
        private final Uri url;

        FakeRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return false; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        /**
         * No headers are given.
         */
        @Override public Map<String, String> getRequestHeaders() { return null; }
    }
}
