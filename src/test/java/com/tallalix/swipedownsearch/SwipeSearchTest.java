/*
 * Runs the search screen end to end against device data from DeviceProvider and a launcher entry
 * for one app. Each test types or submits a word, or opens the start page, then checks result
 * cards, history, recent apps, the switches that hide sources, and the intents that taps start.
 * Results arrive off the main thread, so tests poll with waitFor, which sleeps and drains the main
 * looper until a condition holds. SearchHelper keeps a static instance, which setUp clears so
 * every test loads apps and contacts again.
 */
package com.tallalix.swipedownsearch;

import com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding;
import com.tallalix.swipedownsearch.activity.SettingActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServerRule;

import unnamed.SearchHistoryHelper;
import unnamed.SwitchConfig;

@RunWith(RobolectricTestRunner.class)
public class SwipeSearchTest {
    /**
     * JUnit runs this rule around every test method, so whatever it sets up exists only while a
     * test runs.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's contacts and media store, with one contact and one file. */
    public static class DeviceProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            switch (uri.getPathSegments().isEmpty() ? uri.getAuthority() : uri.getPathSegments().get(0)) {
                case "sms":
                    MatrixCursor sms = new MatrixCursor(new String[]{"thread_id", "person", "address", "date", "body"});
                    // person is null, and the row test below expects the address to appear as the
                    // message's sender name.
                    sms.addRow(new Object[]{"1", null, "95555", "1700000000000", "明天天气晴"});
                    return sms;
                case "contacts":
                    MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "display_name", "lookup", "photo_thumb_uri"});
                    contacts.addRow(new Object[]{7, "天气预报员", "k7", null});
                    return contacts;
                case "data":
                    MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                    // The number is stored with spaces; the dial test expects tel:13800000000,
                    // with the spaces gone.
                    phones.addRow(new Object[]{"138 0000 0000"});
                    return phones;
                default:
                    // The cursor is built from the caller's projection, so the five values must
                    // match the requested columns in count and order; a projection of a different
                    // length makes addRow throw.
                    MatrixCursor files = new MatrixCursor(projection);
                    // The path supplies the displayed name with its extension, and the last value
                    // is the MIME type that the open intent is expected to carry.
                    files.addRow(new Object[]{3, "/sdcard/Documents/天气周报.pdf", "天气周报", "0", "application/pdf"});
                    return files;
            }
        }

        /**
         * Only query returns data; the other overrides return nothing and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void putContactAppAndFileOnTheDevice() {
        // Clears the static singleton so apps and contacts are loaded from this test's providers
        // and not kept from an earlier test.
        SearchHelper.instance = null;
        // The same provider class is registered under the contacts and media authorities. The sms
        // authority is registered only in the row layout test, so every other test has no sms
        // provider at all.
        Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(DeviceProvider.class, "media");
        // Any MAIN/LAUNCHER query now returns the weather app's entry, and the app results are
        // expected to come from it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcherEntry());
    }

    private ResolveInfo launcherEntry() {
        ResolveInfo weather = new ResolveInfo();
        weather.activityInfo = new ActivityInfo();
        weather.activityInfo.packageName = "com.example.weather";
        weather.activityInfo.name = "com.example.weather.Main";
        // Reuses the test app's own ApplicationInfo so the entry has a non-null one without
        // installing a package.
        weather.activityInfo.applicationInfo = app.getApplicationInfo();
        // ResolveInfo.loadLabel returns nonLocalizedLabel when it is set, so this string is the
        // app name the results show.
        weather.nonLocalizedLabel = "天气通";
        return weather;
    }

    /**
     * Polls at most 100 times, 50 ms apart, which is about five seconds. Each round runs queued
     * main-looper tasks so work posted from background threads reaches the views. The final assert
     * fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private SearchLibraryActivity open() throws InterruptedException {
        SearchLibraryActivity activity = Robolectric.buildActivity(SearchLibraryActivity.class).setup().get();
        SearchHelper helper = SearchHelper.getInstance(app);
        // Apps and contacts fill in after setup, so the method waits until both lists in the
        // shared helper are non-empty. Every caller therefore needs at least one app and one
        // contact, which setUp provides.
        waitFor(() -> !helper.apps.isEmpty() && !helper.contacts.isEmpty());
        return activity;
    }

    private static ComplexFragment complexPage(SearchLibraryActivity activity) {
        // The content fragment keeps its pages in its child fragment manager, and the combined
        // page is found by its type, not by its position.
        ContentFragment content = (ContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        for (Fragment page : content.getChildFragmentManager().getFragments()) {
            if (page instanceof ComplexFragment) {
                return (ComplexFragment) page;
            }
        }
        throw new AssertionError("no combined page");
    }

    private ComplexFragment typeAndWaitForContacts() throws InterruptedException {
        SearchLibraryActivity activity = open();
        ((SwipeSearchNewView) activity.searchView).binding.searchEdit.binding.editText.setText("天气");
        // Draining the looper runs the work that setting the text posted; the top card turning
        // visible is then taken as the sign that results have arrived.
        shadowOf(Looper.getMainLooper()).idle();
        ComplexFragment page = complexPage(activity);
        waitFor(() -> page.binding.topCard.getRoot().getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void aTypedWordShowsTheContactTheAppTheFileAndAutocompleteWords() throws InterruptedException {
        ComplexFragment page = typeAndWaitForContacts();
        // Reads each card's first row by view id: the contact's name, the app label from the
        // launcher entry, and the file name with its extension from the provider's path.
        assertEquals("天气预报员", ((TextView) page.binding.topCard.list.getChildAt(0).findViewById(R.id.user)).getText().toString());
        assertEquals("天气通", ((TextView) page.binding.middleCard.list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("天气周报.pdf", ((TextView) page.binding.bottomCard.list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // Autocomplete words arrive on their own, so they get a separate wait for exactly two,
        // with the asserted word first.
        waitFor(() -> page.binding.autoCompleteView.adapter.getItemCount() == 2);
        assertEquals("天气预报", page.binding.autoCompleteView.adapter.getItem(0));
    }

    @Test
    public void theStartPageShowsHotWordsFromTheServerAndTheCopiedText() throws InterruptedException {
        // The clipboard is filled before the activity opens, so the start page already sees it on
        // its first load and shows it in the paste card.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "北京天气"));
        SearchLibraryActivity activity = open();
        SwipeSearchNewView view = (SwipeSearchNewView) activity.searchView;

        // Waits until the animated hint string equals the expected hot word before the hot word
        // card is checked.
        waitFor(() -> "今日天气".contentEquals(view.binding.searchEdit.binding.editText.getAnimHintString()));
        ContentFragment content = (ContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertEquals(View.VISIBLE, content.binding.searchContentViewFirst.hotwordCardView.getRoot().getVisibility());
        assertEquals("北京天气", content.binding.searchContentViewFirst.pasteCardView.text.getText().toString());
        // Tapping the paste card is expected to put its text into the search box, after which the
        // clear icon carries a drawable.
        content.binding.searchContentViewFirst.pasteCardView.getRoot().performClick();
        assertEquals("北京天气", view.binding.searchEdit.binding.editText.getText().toString());
        assertTrue(view.binding.searchEdit.binding.iconClear.getDrawable() != null);
        // The iconVoice view is used as the settings button here: it must have a drawable, and a
        // click must start SettingActivity.
        ImageView settings = view.binding.searchEdit.binding.iconVoice;
        assertTrue(settings.getDrawable() != null);
        settings.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStartPageLeavesOutTheHistoryAndHotWordsWhenTheirSwitchesAreOff() throws InterruptedException {
        // History and both switches are written before the activity opens, so its first page load
        // already sees them.
        SearchHistoryHelper.addHistory(app, "天气");
        SwitchConfig.putBoolean(app, "history_switch", false);
        SwitchConfig.putBoolean(app, "hotword_switch", false);
        SearchLibraryActivity activity = open();
        // When cards stay hidden there is nothing to wait for, so the test sleeps a fixed 300 ms
        // and then drains the looper before checking.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        ContentFragment content = (ContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertEquals(View.GONE, content.binding.searchContentViewFirst.historyCardView.getRoot().getVisibility());
        assertEquals(View.GONE, content.binding.searchContentViewFirst.hotwordCardView.getRoot().getVisibility());
        // With hot words off, the hint is expected to be this fixed text and not an animated hot
        // word.
        assertEquals("搜索或输入网址", ((SwipeSearchNewView) activity.searchView).binding.searchEdit.binding.editText.getHint().toString());
    }

    @Test
    public void aHistoryWordIsRemovedByItsDeleteAndTheCardsIconClearsAll() throws InterruptedException {
        // Two words are added in order. Deleting child 0 leaves only 天气, so the word added last,
        // 新闻, is expected to be shown first.
        SearchHistoryHelper.addHistory(app, "天气");
        SearchHistoryHelper.addHistory(app, "新闻");
        ContentFragment content = (ContentFragment) open().getSupportFragmentManager().findFragmentById(R.id.content_layout);
        HistoryCardViewBinding card = content.binding.searchContentViewFirst.historyCardView;
        View word = card.flexLayout.getChildAt(0);
        // Measures and lays out the word at an exact width of 1080 pixels with unbounded height,
        // so the positions compared next are real. The delete icon must then start at or right of
        // the text's right edge.
        word.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        word.layout(0, 0, 1080, word.getMeasuredHeight());
        ImageView delete = word.findViewById(R.id.delete);
        assertTrue(delete.getDrawable() != null && delete.getLeft() >= word.findViewById(R.id.text).getRight());
        delete.performClick();
        assertEquals(Arrays.asList("天气"), SearchHistoryHelper.getHistory(app));

        assertTrue(card.deleteIcon.getDrawable() != null);
        // The card's delete icon is expected to clear all history and hide the card once it is
        // empty.
        card.deleteIcon.performClick();
        assertTrue(SearchHistoryHelper.getHistory(app).isEmpty());
        assertEquals(View.GONE, card.getRoot().getVisibility());
    }

    private void installWeatherApp() {
        // Installs the package itself and adds a launcher entry limited to it, so the usage stats
        // below refer to an installed app that has a launcher activity.
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        weather.applicationInfo = new ApplicationInfo();
        weather.applicationInfo.packageName = "com.example.weather";
        weather.applicationInfo.nonLocalizedLabel = "天气通";
        shadowOf(app.getPackageManager()).installPackage(weather);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.weather"), launcherEntry());
    }

    @Test
    public void theStartPageShowsTheRecentAppsUntilTheirSwitchIsOff() throws InterruptedException {
        installWeatherApp();
        // All times are in milliseconds: the usage window runs from one hour ago to now, and the
        // app was last used one minute ago.
        UsageStats used = UsageStatsBuilder.newBuilder().setPackageName("com.example.weather")
                .setFirstTimeStamp(System.currentTimeMillis() - 3600000).setLastTimeStamp(System.currentTimeMillis())
                .setLastTimeUsed(System.currentTimeMillis() - 60000).build();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY, used);

        ContentFragment content = (ContentFragment) open().getSupportFragmentManager().findFragmentById(R.id.content_layout);
        BaseNewCardBinding recent = content.binding.searchContentViewFirst.baseCardFirst;
        assertEquals(View.VISIBLE, recent.getRoot().getVisibility());
        assertEquals("天气通", ((TextView) recent.list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        SwitchConfig.putBoolean(app, "recent_switch", false);
        // With the switch stored off, showRecentApps is called directly instead of reopening the
        // page, and it is expected to hide the card.
        content.showRecentApps();
        assertEquals(View.GONE, recent.getRoot().getVisibility());
    }

    @Test
    public void anAppUsedOnTwoDaysIsOneRecentApp() throws InterruptedException {
        installWeatherApp();
        long now = System.currentTimeMillis();
        // Adds one daily record ending now and one ending a day (86400000 ms) earlier for the same
        // package. Only one row is expected, so recent apps are merged by package.
        for (long day : new long[]{0, 86400000}) {
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    UsageStatsBuilder.newBuilder().setPackageName("com.example.weather").setFirstTimeStamp(now - day - 3600000)
                            .setLastTimeStamp(now - day).setLastTimeUsed(now - day - 60000).build());
        }

        ContentFragment content = (ContentFragment) open().getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertEquals(1, content.binding.searchContentViewFirst.baseCardFirst.list.getChildCount());
    }

    @Test
    public void tappingAContactDialsItAndTappingAFileOpensIt() throws InterruptedException {
        ComplexFragment page = typeAndWaitForContacts();

        // The phone icon is expected to start ACTION_DIAL with the spaces removed: 138 0000 0000
        // becomes tel:13800000000.
        page.binding.topCard.list.getChildAt(0).findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        page.binding.bottomCard.list.getChildAt(0).performClick();
        // Opening the file is expected to use a content URI under the same share authority that
        // the upgrade test checks, typed with the media row's MIME type.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.android.droi.searchbox.share", view.getData().getAuthority());
    }

    @Test
    public void localResultRowsShowTheIconThenTheNameAboveItsTextAndTheActionsAtTheEnd() throws InterruptedException {
        // Registering the sms authority gives the search a message to find, which is expected in
        // secondNewCard.
        Robolectric.setupContentProvider(DeviceProvider.class, "sms");
        // Files are switched off, so the file card is filled below by hand with a known row
        // instead of by the search.
        SwitchConfig.putBoolean(app, "file_switch", false);
        ComplexFragment page = typeAndWaitForContacts();
        waitFor(() -> page.binding.secondNewCard.getRoot().getVisibility() == View.VISIBLE);
        View contact = page.binding.topCard.list.getChildAt(0);
        View message = page.binding.secondNewCard.list.getChildAt(0);
        assertEquals("95555", ((TextView) message.findViewById(R.id.user)).getText().toString());
        assertEquals("明天天气晴", ((TextView) message.findViewById(R.id.text)).getText().toString());
        LocalFile file = new LocalFile();
        file.setFileName("天气周报.pdf");
        // update takes the items and the query word, so the file and setting rows can be filled
        // without running a search.
        page.fileView.update(Arrays.<Object>asList(file), "天气");
        Settings setting = new Settings();
        setting.setSettingName("天气提醒");
        page.settingView.update(Arrays.<Object>asList(setting), "天气");

        // Checks four kinds of row: contact, message, file and setting. Each is laid out at 1080
        // pixels wide, and the text must start at or right of the icon. Where a user line exists,
        // it must also start right of the icon, with the text below it.
        for (View row : new View[]{contact, message, page.binding.bottomCard.list.getChildAt(0), page.binding.firstNewCard.list.getChildAt(0)}) {
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            row.layout(0, 0, 1080, row.getMeasuredHeight());
            ImageView icon = row.findViewById(R.id.icon);
            View text = row.findViewById(R.id.text);
            View user = row.findViewById(R.id.user);
            assertTrue(icon.getDrawable() != null && text.getLeft() >= icon.getRight());
            assertTrue(user == null || user.getLeft() >= icon.getRight() && text.getTop() >= user.getBottom());
        }
        ImageView sms = contact.findViewById(R.id.sms);
        ImageView phone = contact.findViewById(R.id.phone);
        assertTrue(sms.getDrawable() != null && phone.getDrawable() != null);
        // In the contact row the name must end before the sms icon, and the sms icon before the
        // phone icon.
        assertTrue(contact.findViewById(R.id.user).getRight() <= sms.getLeft() && sms.getRight() <= phone.getLeft());
    }

    @Test
    public void aSourceSwitchedOffIsLeftOut() throws InterruptedException {
        // With contacts off, the test waits for the app card to become visible, so results have
        // arrived before the hidden top card is checked.
        SwitchConfig.putBoolean(app, "contact_switch", false);
        SearchLibraryActivity activity = open();
        ((SwipeSearchNewView) activity.searchView).binding.searchEdit.binding.editText.setText("天气");
        shadowOf(Looper.getMainLooper()).idle();
        ComplexFragment page = complexPage(activity);

        waitFor(() -> page.binding.middleCard.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.binding.topCard.getRoot().getVisibility());
    }

    @Test
    public void aSearchedWordLoadsTheWebResultAndAppStoreResultsAndIsKept() throws InterruptedException {
        SearchLibraryActivity activity = open();
        SwipeSearchNewView view = (SwipeSearchNewView) activity.searchView;
        view.binding.searchEdit.binding.editText.setText("天气");
        // Calls the editor action directly, the way the keyboard would, to submit the typed word.
        view.binding.searchEdit.binding.editText.onEditorAction(3);
        shadowOf(Looper.getMainLooper()).idle();

        // The keyword parameter holds the typed word percent-encoded as UTF-8; the other
        // parameters are fixed.
        assertEquals("https://so.toutiao.com/search?pd=synthesis&traffic_source=YOUR_TRAFFIC_SOURCE&original_source=2&source=client&keyword=%E5%A4%A9%E6%B0%94",
                shadowOf(complexPage(activity).binding.webview).getLastLoadedUrl());
        // The submitted word is expected to become the first history entry.
        assertEquals("天气", SearchHistoryHelper.getHistory(app).get(0));
        WebView web = complexPage(activity).binding.webview;
        // The WebView client is called directly. A link leaving the results page is expected to
        // start a separate browser action that carries the address as its url extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/1.html");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("search.intent.browser.Activity_WebView_Activity", opened.getAction());
        assertEquals("https://news.example/1.html", opened.getStringExtra("url"));
        // A download started from the results page is expected to open the download activity, with
        // the address passed as downloadUrl.
        shadowOf(web).getDownloadListener()
                .onDownloadStart("http://apps.example/weather.apk", "", "", "application/vnd.android.package-archive", 10);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.droi.searchbox.TN_DownloadActivity", download.getComponent().getClassName());
        assertEquals("http://apps.example/weather.apk", download.getStringExtra("downloadUrl"));
        ComplexFragment page = complexPage(activity);
        // App store results load on their own, so the test waits for exactly one before reading
        // its name.
        waitFor(() -> page.appAdapter.getItemCount() == 1);
        assertEquals("天气通", page.appAdapter.getItem(0).getAppName());
    }
}
