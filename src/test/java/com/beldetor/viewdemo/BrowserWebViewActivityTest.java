/*
 * Checks BrowserWebViewActivity as a news page viewer: loading a page passed from the main app,
 * toggling a favorite, closing a pushed deep link back to the browser, sharing a link, and
 * recording read pages in the history screen. openFromTheMainApp lets BrowserUtils.openNewsPage
 * build the launch intent, takes it from the application shadow and builds the viewer with it, so
 * the tests cover the real launch path. favorites counts provider rows for PAGE after idling the
 * main looper, since the star's write may be posted.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.android.droi.searchbox.Await;

import unnamed.BrowserChromeClient;
import unnamed.BrowserUtils;
import unnamed.BrowserWebViewClient;
import unnamed.HistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class BrowserWebViewActivityTest {
    private static final String PAGE = "http://news.example/a/1.html";
    private final Application app = RuntimeEnvironment.getApplication();

    private BrowserWebViewActivity openFromTheMainApp() {
        DataBean bean = new DataBean();
        bean.setTitle("新闻");
        bean.setUrl(PAGE);
        // The start is issued from the application context, so the intent is read from the
        // application's shadow, not an activity's.
        BrowserUtils.openNewsPage(app, PAGE, false, 1, 1, null, bean, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BrowserWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void aPageOfTheMainAppLoadsInTheBrowserViewer() {
        BrowserWebViewActivity activity = openFromTheMainApp();
        assertEquals(PAGE, shadowOf(BrowserWebViewActivity.getWebView(activity)).getLastLoadedUrl());
        // The viewer installs its own WebViewClient and WebChromeClient; the shadow exposes them
        // for the type checks.
        assertTrue(shadowOf(BrowserWebViewActivity.getWebView(activity)).getWebViewClient() instanceof BrowserWebViewClient);
        assertTrue(shadowOf(BrowserWebViewActivity.getWebView(activity)).getWebChromeClient() instanceof BrowserChromeClient);
    }

    @Test
    public void theStarKeepsAndDropsTheFavorite() {
        BrowserWebViewActivity activity = openFromTheMainApp();
        // The star toggles: the first tap stores a favorite row for PAGE and the second removes
        // it.
        activity.findViewById(R.id.fourth_icon).performClick();
        assertEquals(1, favorites());
        activity.findViewById(R.id.fourth_icon).performClick();
        assertEquals(0, favorites());
    }

    @Test
    public void aPushedPageThatAsksForTheHomePageOpensTheBrowserHostWhenClosed() {
        // Uri.encode keeps the page URL's own slashes and colon inside the single url query value;
        // isPushCall and goToHomePage mark the launch as a push that should fall back to the
        // browser.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("searchbox://page?url=" + Uri.encode(PAGE) + "&isPushCall=1&goToHomePage=1"))
                .setClass(app, BrowserWebViewActivity.class);
        BrowserWebViewActivity page = Robolectric.buildActivity(BrowserWebViewActivity.class, push).setup().get();
        assertEquals(PAGE, shadowOf(BrowserWebViewActivity.getWebView(page)).getLastLoadedUrl());
        android.widget.ImageView close = page.findViewById(R.id.close);
        assertTrue(close.getDrawable() != null);
        close.performClick();
        // Because the push asked for the home page, closing starts BrowserActivity instead of only
        // finishing.
        assertEquals(BrowserActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingToAnAppHandsItTheLink() {
        BrowserWebViewActivity page = openFromTheMainApp();
        android.widget.ImageView share = page.findViewById(R.id.share);
        assertTrue(share.getDrawable() != null);
        // Sharing shows a chooser dialog; the test then picks a target by calling onTargetSelected
        // directly rather than tapping a dialog row.
        share.performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        page.onTargetSelected(new android.content.ComponentName("com.example.notes", "com.example.notes.ShareActivity"));
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text only needs to end with PAGE, so other text may come before the link.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(PAGE));
    }

    private int favorites() {
        // Idling first runs any provider write posted by the star tap before counting.
        ShadowLooper.idleMainLooper();
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.tallalix.searchbox.provider/favorite_news"),
                null, "news_url=?", new String[]{PAGE}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void aReadPageIsListedInTheBrowserHistory() throws Exception {
        BrowserWebViewActivity page = openFromTheMainApp();
        // Feeding page data as if the WebView had read it is what records PAGE in the read
        // history.
        page.onPageDataReceived("", "读过的新闻", "摘要", PAGE);

        BrowserHistoryActivity history = Robolectric.buildActivity(BrowserHistoryActivity.class).setup().get();
        HistoryFragment readTab = (HistoryFragment) history.mFragments.get(0);
        // Each history tab loads its adapter asynchronously, so both are awaited before their
        // items are inspected.
        Await.until(() -> readTab.getAdapter() != null);
        assertTrue(readTab.getAdapter().items.stream().anyMatch(item -> "读过的新闻".equals(item.getTitle())));
        // the second tab is the search history, without the read page
        HistoryFragment searchTab = (HistoryFragment) history.mFragments.get(1);
        Await.until(() -> searchTab.getAdapter() != null);
        assertTrue(searchTab.getAdapter().items.stream().noneMatch(item -> "读过的新闻".equals(item.getTitle())));

        ShadowLooper.idleMainLooper();
        Search_Common_Title_Bar bar = history.findViewById(R.id.history_title_bar);
        assertEquals("历史", bar.titleView.getText().toString());
        assertTrue(((TextView) history.findViewById(R.id.history_cancel)).getCompoundDrawables()[0] != null);
        View edit = history.findViewById(R.id.search_id_iv_icon1);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // Entering edit mode hides the title bar, which gives the selection controls room.
        assertEquals(View.GONE, bar.getVisibility());
        history.findViewById(R.id.history_select_all).performClick();
        history.findViewById(R.id.history_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Select-all followed by history_cancel removes every read item; the idle lets the
        // deletion reach the adapter.
        assertTrue(readTab.getAdapter().items.isEmpty());
    }
}
