/*
 * Tests BrowserSearchFragment on its own inside a bare AppCompatActivity, with requests answered
 * by the server rule. open adds the fragment with a key and type 1 and commits it at once. loaded
 * reads the WebView shadow's last requested URL, and row lays out a RecyclerView so that a row can
 * be clicked. Searches, history, suggestions and hot words all end in a URL passed to the
 * fragment's WebView, either SEARCH plus the encoded word or an address. History is kept in
 * storage, so it survives into a second fragment opened in the same test.
 */
package com.beldetor.viewdemo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.download.DownloadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;

import standin.FileRoute;
import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.SearchBoxPrefs;
import unnamed.TabManager;

/** The browser's search tab as BrowserActivity.showSearch adds it (arguments key and type). */
@RunWith(RobolectricTestRunner.class)
public class BrowserSearchFragmentTest {
    /**
     * Each test gets its own server rule. Suggestion, hot-word and image-size requests go to it.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    /**
     * A word is URL-encoded in UTF-8 and appended to this prefix. BrowserActivityTest expects the
     * same prefix for its searches.
     */
    public static final String SEARCH = "http://m.baidu.com/s?from=BAIDU_AB_FROM_ID&word=";

    @Before
    public void reset() {
        // The host opens the window list first, with the application (BrowserActivity.onCreate).
        TabManager.instance = null;
        // Recreates the singleton with the application before any fragment looks it up.
        TabManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A null key opens the tab empty; any other key is searched, or loaded if it is an address, as
     * soon as the fragment's view is built.
     */
    static BrowserSearchFragment open(String key) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity host = controller.get();
        // The theme is set before setup, because AppCompat checks for its theme when the activity
        // is created.
        host.setTheme(R.style.AppTheme);
        controller.setup();
        BrowserSearchFragment fragment = new BrowserSearchFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("type", 1);
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's views and WebView exist when
        // open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String loaded(BrowserSearchFragment fragment) {
        return shadowOf((WebView) fragment.webView).getLastLoadedUrl();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates row views only during layout; without it
        // findViewHolderForAdapterPosition returns null. measure(0, 0) passes UNSPECIFIED specs,
        // and the layout gives a 1080 by 1920 area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTypedWordLoadsTheChannelSearchAndIsListedInTheHistoryNextTime() throws Exception {
        BrowserSearchFragment fragment = open(null);
        fragment.searchEdit.setText("天气");
        fragment.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SEARCH + URLEncoder.encode("天气", "UTF-8"), loaded(fragment));

        // A second fragment reads the history from storage rather than from the first fragment's
        // memory.
        BrowserSearchFragment next = open(null);
        assertEquals(List.of("天气"), next.historyList);
        row(next.historyView, 0).performClick();
        assertEquals(SEARCH + URLEncoder.encode("天气", "UTF-8"), loaded(next));
    }

    @Test
    public void typingShowsTheSuggestionServersWordsAndATapSearchesOne() throws Exception {
        BrowserSearchFragment fragment = open(null);
        fragment.searchEdit.setText("天气");
        // Suggestions arrive from a background fetch, so the test waits until the adapter holds
        // the three words the server sends.
        Await.until(() -> fragment.suggestionAdapter.getItemCount() == 3);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            words.add(fragment.suggestionAdapter.items.get(i).getText());
        }
        assertEquals(List.of("天气预报", "天气预报15天", "天气怎么样"), words);
        // Position 1 is the second suggestion, so its word is the one that gets searched.
        row(fragment.suggestionList, 1).performClick();
        assertEquals(SEARCH + URLEncoder.encode("天气预报15天", "UTF-8"), loaded(fragment));
    }

    @Test
    public void aSubmittedWordShowsItsResultsWithoutSuggestionsOverThem() throws Exception {
        BrowserSearchFragment fragment = open("天气");
        java.util.concurrent.ThreadPoolExecutor fetches = (java.util.concurrent.ThreadPoolExecutor) unnamed.ThreadPoolManager.getInstance().getExecutor();
        // The wait lasts until every task given to the shared pool has completed, including the
        // suggestion fetch the key started. Only then is the empty adapter a real result.
        Await.until(() -> fetches.getCompletedTaskCount() == fetches.getTaskCount());
        assertEquals(0, fragment.suggestionAdapter.getItemCount());
    }

    @Test
    public void hotWordsComeFromTheHotWordServerAndATapSearchesTheWordOrOpensItsLink() throws Exception {
        BrowserSearchFragment fragment = open(null);
        Await.until(() -> fragment.hotWordAdapter.getItemCount() == 3);
        // The first hot word has no link, so it is searched.
        row(fragment.hotWordList, 0).performClick();
        assertEquals(SEARCH + URLEncoder.encode("春节放假安排", "UTF-8"), loaded(fragment));
        // The second hot word has a link, which is loaded as it is instead of being searched.
        row(fragment.hotWordList, 1).performClick();
        assertEquals("http://news.example/oil", loaded(fragment));
    }

    @Test
    public void addressesLoadAsTheyAreAndWithoutAChannelTheConfiguredSearchIsUsed() {
        BrowserSearchFragment fragment = open("http://news.example/a.html");
        assertEquals("http://news.example/a.html", loaded(fragment));
        fragment.search("192.168.1.1", null, 0);
        assertEquals("http://192.168.1.1", loaded(fragment));
        SearchBoxPrefs.putString(RuntimeEnvironment.getApplication(), "search_box_jump_ab_channel_code", "{\"ch\":\"b\"}");
        AdPrefs.saveServerConfigData(RuntimeEnvironment.getApplication(), "[{\"search_url\":\"http://search.example/s?q=\"}]");
        // With no channel passed, the search_url from the stored server config is used. The one
        // character is encoded as %E9%9B%A8 after its q= prefix.
        fragment.search("雨", null, 0);
        assertEquals("http://search.example/s?q=%E9%9B%A8", loaded(fragment));
    }

    @Test
    public void theHistoryKeepsTheTenLatestWordsOnceEach() {
        BrowserSearchFragment fragment = open(null);
        // Twelve searches, 词0 to 词11, fill the history past its ten slots and push out 词0 and 词1.
        for (int i = 0; i < 12; i++) {
            fragment.search("词" + i, null, 0);
        }
        // Repeating 词5 moves it to the front instead of adding a second entry. That leaves 词5,
        // then 词11 down to 词6, then 词4 down to 词2.
        fragment.search("词5", null, 0);
        assertEquals(List.of("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), open(null).historyList);
    }

    @Test
    public void aLongPressOnAnImageOffersToDownloadItWithItsSize() throws Exception {
        BrowserSearchFragment fragment = open("天气");
        String image = "http://files.example:8897/download/cat.jpg";
        shadowOf((WebView) fragment.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // WebView hands a long press to its listener through its engine, which Robolectric does not have.
        shadowOf((View) fragment.webView).getOnLongClickListener().onLongClick(fragment.webView);
        // The dialog appears only after a background request, so the test waits until it is
        // showing.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertEquals(image, dialog.downloadUrl);
        // The size shown is the byte length of the file the server serves at that path. It is
        // fetched, not read from the URL.
        assertEquals(FileRoute.bytesOf("/download/cat.jpg").length, dialog.fileSize);
    }

    @Test
    public void theBottomBarGoesBackAndForwardThroughThePages() throws Exception {
        BrowserSearchFragment fragment = open("天气");
        String result = loaded(fragment);
        // The pages the engine has shown: the result page, then a link on it.
        shadowOf((WebView) fragment.webView).pushEntryToHistory(result);
        shadowOf((WebView) fragment.webView).pushEntryToHistory("http://news.example/a.html");
        for (View button : new View[]{fragment.backButton, fragment.forwardButton, fragment.menuButton, fragment.closeButton}) {
            assertNotNull(((android.widget.ImageView) button).getDrawable());
        }
        fragment.backButton.performClick();
        // Back returns to the result page. Forward afterwards goes to the linked page again.
        assertEquals(result, fragment.webView.getUrl());
        fragment.forwardButton.performClick();
        assertEquals("http://news.example/a.html", fragment.webView.getUrl());
    }

    @Test
    public void aFailedPageShowsTheRetryViewWhoseButtonLoadsItAgain() {
        BrowserSearchFragment fragment = open("天气");
        WebView web = fragment.webView;
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The error shows the retry view and remembers the
        // failed URL.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", loaded(fragment));
        assertEquals(View.VISIBLE, fragment.searchResultLayout.getVisibility());
        String failed = loaded(fragment);
        // Loading a blank page first shows that the button loads the failed URL again, rather than
        // that the URL was simply still the last one loaded.
        web.loadUrl("about:blank");
        fragment.goButton.performClick();
        assertEquals(failed, loaded(fragment));
    }

    @Test
    public void aPagesFullScreenVideoFillsTheScreenAndThePageIsToldWhenItCloses() {
        BrowserSearchFragment fragment = open("天气");
        WebChromeClient client = shadowOf((WebView) fragment.webView).getWebChromeClient();
        View video = new View(fragment.context);
        boolean[] told = {false};
        // The callback records whether the page was told that its custom view closed.
        client.onShowCustomView(video, () -> told[0] = true);
        // The fragment's root is measured and laid out as a 1920 by 1080 screen. The video view
        // gets the whole area, so its width times its height equals 1920 × 1080.
        fragment.mView.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        fragment.mView.layout(0, 0, 1920, 1080);
        assertEquals(1920 * 1080, video.getWidth() * video.getHeight());
        // Hiding removes the video view from its parent and calls the page's callback.
        client.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(told[0]);
    }
}
