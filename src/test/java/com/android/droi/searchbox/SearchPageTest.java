/*
 * Opens the search fragment in a bare AppCompatActivity under Robolectric and checks what its web
 * view loads, what its suggestion and hot-word lists show, and what it writes to the history
 * provider and the collector. Each test opens the page through open, acts on its views or calls
 * its methods, and reads results back through loaded and rows. reset clears the search manager's
 * static instance first, so no test sees another's. Replies that arrive off the main thread are
 * waited for with Await.until, and delayed main-thread work is run by idling the main looper.
 */
package com.android.droi.searchbox;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.view.BottomVoice;
import com.baidu.speech.EventManagerFactory;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.McpCollectorRoute;
import standin.StandInServerRule;
import unnamed.SearchFragment;
import unnamed.SearchManager2;

/** The search page (SearchFragment) as MainActivity shows it: typed, suggested, hot-word and scanned searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    /**
     * The server rule hands out the collector route, whose reports list receives what the page
     * sends for a typed search.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    /**
     * Expected prefix of a search URL; tests append the word URL-encoded in UTF-8, as URLEncoder
     * does.
     */
    static final String SEARCH = "http://m.baidu.com/s?from=YOUR_AB_PARTNER_ID&word=";
    /**
     * Rows of the history provider; history_tag 0 marks searches, which are the rows the page
     * lists and its footer clears.
     */
    static final Uri HISTORY = Uri.parse("content://com.tallalix.searchbox.provider/browser_history");
    /**
     * Set by open so tests can query the content resolver, read started activities and reach the
     * clipboard.
     */
    AppCompatActivity host;

    @Before
    public void reset() {
        // Drops the static singleton so each test's page builds its own search manager.
        SearchManager2.instance = null;
    }

    /** MainActivity.showSearchResult: the search page with its arguments (none: an empty page). */
    SearchFragment open(Bundle args) {
        // A plain activity hosts the fragment; setup takes it through create, start and resume
        // before the fragment is added.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        // The theme must be set before setup, which creates the activity and its views.
        host.setTheme(R.style.AppTheme);
        controller.setup();
        SearchFragment fragment = new SearchFragment();
        // Null arguments and an empty bundle both open the page with no word; a key in the bundle
        // is loaded at once.
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String loaded(SearchFragment fragment) {
        // The shadow records the last URL given to loadUrl; it stays null until the page loads
        // something.
        return shadowOf((WebView) fragment.searchWebView).getLastLoadedUrl();
    }

    /**
     * Titles of the suggestion adapter in display order, so a whole list compares in one
     * assertEquals.
     */
    static List<String> rows(SearchFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.suggestionAdapter.getItemCount(); i++) {
            titles.add(String.valueOf(fragment.suggestionAdapter.getDataByPosition(i).getTitle()));
        }
        return titles;
    }

    /**
     * Pressing the IME search action on the box runs the search with the typed word URL-encoded
     * after word=.
     */
    @Test
    public void aTypedWordLoadsTheSearchUrlAndIsKeptInTheSearchHistory() throws Exception {
        SearchFragment fragment = open(new Bundle());
        EditText box = fragment.searchEditText;
        box.setText("天气");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SEARCH + URLEncoder.encode("天气", "UTF-8"), loaded(fragment));
        // The typed word is reported to the collector (flag 1: typed).
        McpCollectorRoute collector = server.route(McpCollectorRoute.class);
        // The report is read under the route's lock, because it is added while the request arrives
        // on another thread.
        Await.until(() -> {
            synchronized (collector) {
                return !collector.reports.isEmpty();
            }
        });
        assertEquals("天气", collector.reports.get(0).get("key").getAsString());
        assertEquals(1, collector.reports.get(0).get("search_flag").getAsInt());

        // The page's title arrives: the visited result page is kept as a search (tag 0).
        WebView web = fragment.searchWebView;
        // Robolectric does not load pages, so the title callback is fired by hand; only after it
        // is a history row expected.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "天气 - 搜索");
        // Only tag 0 rows are read, so the check proves the page was kept as a search.
        try (Cursor c = host.getContentResolver().query(HISTORY, null, "history_tag=0", null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("天气 - 搜索", c.getString(c.getColumnIndexOrThrow("history_title")));
        }
    }

    @Test
    public void urlsAndAddressesAreLoadedAsTheyAreAndAnEmptyChannelUsesTheConfiguredSearch() {
        // A word handed over by MainActivity.showSearchResult (key, type, search_flag).
        Bundle args = new Bundle();
        // A full URL as the key with type 0 is loaded unchanged as soon as the page opens.
        args.putString("key", "http://news.example/a");
        args.putInt("type", 0);
        args.putInt("search_flag", 0);
        SearchFragment fragment = open(args);
        assertEquals("http://news.example/a", loaded(fragment));
        fragment.doSearch("192.168.1.1", null, 0, 1);
        assertEquals("http://192.168.1.1", loaded(fragment));
        // An address that already has a scheme is loaded as given.
        fragment.doSearch("http://192.168.1.10/a", null, 0, 1);
        assertEquals("http://192.168.1.10/a", loaded(fragment));
        // With the channel code preference empty, the from parameter of the search URL becomes
        // PARTNER_FROM_ID instead of the prefix's value.
        unnamed.SearchBoxPrefs.putString(host, "search_box_jump_ab_channel_code", "");
        fragment.doSearch("雪", null, 0, 1);
        assertEquals("http://m.baidu.com/s?from=PARTNER_FROM_ID&word=%E9%9B%AA", loaded(fragment));
    }

    @Test
    public void typingShowsTheSuggestedWordsOfTheSuggestionServer() throws Exception {
        // Typing into the box is what asks for suggestions; nothing else is called.
        SearchFragment fragment = open(new Bundle());
        fragment.searchEditText.setText("天气");
        // Moves the main looper's clock 305 ms ahead so work the text change posted with a delay
        // runs; the reply still comes asynchronously, hence the wait for the last expected row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(305));
        Await.until(() -> rows(fragment).contains("天气怎么样"));
        // Exactly these three words, in this order.
        assertEquals(List.of("天气预报", "天气预报15天", "天气怎么样"), rows(fragment));

        // A suggested word is searched when tapped.
        RecyclerView list = fragment.suggestionRecyclerView;
        // measure and layout give the RecyclerView its child views, without which
        // findViewHolderForAdapterPosition finds no holder; measure(0, 0) passes UNSPECIFIED
        // specs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second suggestion, 天气预报15天, which loads the same search URL a typed
        // word would.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SEARCH + URLEncoder.encode("天气预报15天", "UTF-8"), loaded(fragment));
    }

    @Test
    public void theEmptyHistoryGroupShowsAllTheWordsItIsGivenLater() {
        SearchFragment fragment = open(new Bundle());
        ArrayList<DataBean> words = new ArrayList<>();
        for (String title : new String[]{"天气预报", "天气怎么样"}) {
            DataBean word = new DataBean();
            word.setTitle(title);
            words.add(word);
        }
        // The given words replace the empty page's rows: both show and no footer row is added.
        fragment.suggestionAdapter.setGroupData(words, 6, false, null, false, false, false);
        assertEquals(List.of("天气预报", "天气怎么样"), rows(fragment));
    }

    @Test
    public void theSearchPageListsTheFiveLastSearchesAndItsFooterClearsThem() throws Exception {
        // Six searches with rising times 1000 to 1005, so 词5 is the newest.
        for (int i = 0; i < 6; i++) {
            ContentValues row = new ContentValues();
            row.put("history_title", "词" + i);
            row.put("history_url", SEARCH + i);
            row.put("history_tag", 0);
            row.put("history_time", 1000L + i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(HISTORY, row);
        }
        SearchFragment fragment = open(null);
        // Newest first and at most five searches: 词0, the oldest, is left out, and the sixth row
        // is the clear footer.
        assertEquals(List.of("词5", "词4", "词3", "词2", "词1", "清空搜索历史"), rows(fragment));

        RecyclerView list = fragment.suggestionRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 5 is the footer; tapping it empties the list and deletes every tag 0 history
        // row.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(0, fragment.suggestionAdapter.getItemCount());
        try (Cursor c = host.getContentResolver().query(HISTORY, null, "history_tag=0", null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void hotWordsComeFromTheHotWordServerAndATapSearchesTheWordOrOpensItsLink() throws Exception {
        SearchFragment fragment = open(new Bundle());
        // The hot words arrive asynchronously; the grid is ready once all three are in the
        // adapter.
        Await.until(() -> fragment.hotWordAdapter.getItemCount() == 3);
        RecyclerView grid = fragment.hotWordRecyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        // A tap on the first hot word searches its text.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SEARCH + URLEncoder.encode("春节放假安排", "UTF-8"), loaded(fragment));
        // With a link, onItemClick loads the link itself instead of a search URL.
        fragment.onItemClick("今日油价", "http://news.example/oil");
        assertEquals("http://news.example/oil", loaded(fragment));
    }

    @Test
    public void theMoreButtonListsAllHotWordsAndARowOpensTheWebPageViewer() throws Exception {
        SearchFragment fragment = open(new Bundle());
        // The more button starts MoreHotWordActivity; the started intent is then used to build
        // that activity for real.
        fragment.rootView.findViewById(R.id.ll_more_hotword).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(com.android.droi.searchbox.hotword.MoreHotWordActivity.class.getName(), next.getComponent().getClassName());

        com.android.droi.searchbox.hotword.MoreHotWordActivity more =
                Robolectric.buildActivity(com.android.droi.searchbox.hotword.MoreHotWordActivity.class, next).setup().get();
        // The more list loads its three hot words asynchronously as well.
        Await.until(() -> more.adapter.getItemCount() == 3);
        RecyclerView list = more.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 starts the web page viewer by action, with the row's link in the url extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals("search.intent.browser.Activity_WebView_Activity", page.getAction());
        assertEquals("http://news.example/oil", page.getStringExtra("url"));
        // The back arrow must have an icon, and tapping it finishes the more list.
        ImageView back = more.findViewById(R.id.more_hotword_return);
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void theShareSheetsCopyPutsTheOpenPageOnTheClipboard() {
        SearchFragment fragment = open(new Bundle());
        // Opens a page by its link and gives it a title, as the web view would after loading it.
        fragment.onItemClick("今日油价", "http://news.example/oil");
        WebView page = (WebView) fragment.searchWebView;
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "今日油价");
        // Share opens the share dialog; its copy item puts the page's URL, not its title, on the
        // clipboard.
        fragment.rootView.findViewById(R.id.searchbox_share_btn).performClick();
        fragment.shareDialog.findViewById(R.id.share_copy_link).performClick();
        android.content.ClipboardManager clipboard = host.getSystemService(android.content.ClipboardManager.class);
        assertEquals("http://news.example/oil", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aScannedCodeIsSearched() {
        // Camera and storage are granted before the page opens; the scan tap is then expected to
        // start the scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SearchFragment fragment = open(new Bundle());
        // Each toolbar button must show an icon drawable.
        for (int id : new int[]{R.id.searchbox_back_btn, R.id.search_minimize_btn, R.id.search_do_clear_btn, R.id.search_do_scan_btn,
                R.id.searchbox_share_btn, R.id.searchbox_menu_btn}) {
            assertNotNull(((ImageView) fragment.rootView.findViewById(id)).getDrawable());
        }
        fragment.rootView.findViewById(R.id.search_do_scan_btn).performClick();
        // The scanner is started for a result, so its answer returns to the host activity.
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The scanner reads this static code while it is set up, so it must be set before the
        // build; setup then leaves a result intent behind.
        CaptureActivity.codeInView = "http://qr.example/menu";
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        Intent result = shadowOf(scanner).getResultIntent();
        assertNotNull(result);
        // Delivers the scanner's result to the host, which passes it on to the fragment; the
        // scanned URL is loaded as it is.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, result);
        assertEquals("http://qr.example/menu", loaded(fragment));
    }

    @Test
    public void theVoiceBarOverTheKeyboardSearchesTheSpokenWords() throws Exception {
        SearchFragment fragment = open(new Bundle());
        BottomVoice bar = fragment.bottomVoice;
        // Shows the voice bar as the keyboard would before the bar can be touched.
        bar.viewListener.onVoiceStart(600);
        // Static text the speech library reports as heard; reset in finally so no later test hears
        // it.
        EventManagerFactory.spokenText = "附近的餐厅";
        try {
            // Press, idle the main looper so the recognizer's messages reach the bar, then
            // release; the release ends recognition and the words are searched.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
            Await.until(() -> loaded(fragment) != null);
        } finally {
            EventManagerFactory.spokenText = null;
        }
        assertEquals(SEARCH + URLEncoder.encode("附近的餐厅", "UTF-8"), loaded(fragment));
    }

    @Test
    public void aSpokenNumberFillsTheBoxWhileTheVoiceBarIsHeld() {
        SearchFragment fragment = open(new Bundle());
        fragment.bottomVoice.viewListener.onVoiceStart(600);
        EventManagerFactory.spokenText = "12306";
        try {
            fragment.bottomVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventManagerFactory.spokenText = null;
        }
        assertEquals("12306", fragment.searchEditText.getText().toString());
    }
}
