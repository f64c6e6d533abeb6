/*
 * Exercises BrowserActivitySetting through its views: entries that open other screens, switch rows
 * that write SwitchConfig, cache clearing and the self-update check. Each test builds a fresh
 * activity with open(), and work that finishes later is waited on with Await.until. The update
 * tests share UpdateManager.instance, which is cleared before use, and they depend on the server
 * rule's answer and on storage permission. With permission, the check offers a download and then
 * starts the installer; without it, the screen requests permission with code 100.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.VersionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServerRule;
import unnamed.SearchBoxPrefs;
import unnamed.SwitchConfig;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivitySettingTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private BrowserActivitySetting open() {
        return Robolectric.buildActivity(BrowserActivitySetting.class).setup().get();
    }

    /**
     * Clicks an entry and returns the class of the activity it started. getNextStartedActivity
     * consumes the intent, so consecutive calls each see their own click. A click that starts
     * nothing makes this throw NullPointerException.
     */
    private String next(BrowserActivitySetting a, int item) {
        a.findViewById(item).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The toast uses a custom view, so its text is read from R.id.toast_text inside that view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.android.droi.searchbox.R.id.toast_text)).getText().toString();
    }

    @Test
    public void eachItemOpensItsScreen() {
        BrowserActivitySetting a = open();
        assertEquals(BrowserHistoryActivity.class.getName(), next(a, R.id.history_entry));
        assertEquals(BrowserFavoriteNewsActivity.class.getName(), next(a, R.id.setting_favorite_entry));
        assertEquals(BrowserDownloadActivity.class.getName(), next(a, R.id.download_entry));
        assertEquals(BrowserFeedbackActivity.class.getName(), next(a, R.id.setting_feedback_entry));
        assertEquals(VersionActivity.class.getName(), next(a, R.id.about_entry));
        a.findViewById(R.id.close_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theSwitchRowsAreLabelledAndKeepTheSwipeSearchSettings() {
        // The first child of the content root is the screen layout. Its children 1 to 3 are the
        // three switch rows, labelled in the order of titles.
        ViewGroup screen = (ViewGroup) ((ViewGroup) open().findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = {"最近应用", "搜索历史", "热搜词"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) screen.getChildAt(i + 1).findViewById(R.id.text_title)).getText().toString());
        }
        // Child 3 is the third switch row. Its stored value is read with true as the default, so
        // only a written false passes.
        screen.getChildAt(3).findViewById(R.id.switch_button_lock).performClick();
        assertFalse(SwitchConfig.getBoolean(app, "hotword_switch", true));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsItsSize() throws Exception {
        BrowserActivitySetting a = open();
        // The file is created only after opening the screen has stored a clean_cache_time, so the
        // file's deletion can be tied to the click below.
        Await.until(() -> SearchBoxPrefs.getLong(app, "clean_cache_time", 0L) > 0);
        File cached = new File(app.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        a.findViewById(R.id.clean_cache_entry).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", toast());
        // The size label is filled in after the toast, so the test waits for any text before
        // comparing it with 0K.
        Await.until(() -> ((TextView) a.findViewById(R.id.cache_size_id)).length() > 0);
        assertEquals("0K", ((TextView) a.findViewById(R.id.cache_size_id)).getText().toString());
    }

    @Test
    public void theUpdateCheckAsksBeforeItDownloadsAndThenInstalls() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers block counts for the download directory, so StatFs queries on it during the
        // download return these figures.
        ShadowStatFs.registerStats(com.tallalix.updateself.helper.Util.getDownloadDir(app), 100000, 100000, 100000);
        // Clearing the shared singleton makes this test use a fresh UpdateManager instead of one
        // left by another test.
        UpdateManager.instance = null;
        BrowserActivitySetting a = open();
        a.findViewById(R.id.update_check_id).performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即下载？", shadowOf(offer).getMessage().toString());
        // Nothing has been started before the positive button is clicked: the download waits for
        // the user's answer.
        assertNull(shadowOf(app).peekNextStartedActivity());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started activity's intent has the APK MIME type, which is the hand-off of the
        // downloaded package to the installer.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void withoutStorageTheUpdateCheckAsksForIt() {
        // No storage permission is granted in this test, so the click requests it with code 100
        // instead of checking for updates.
        BrowserActivitySetting a = open();
        a.findViewById(R.id.update_check_id).performClick();
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        // The denial is delivered by calling the callback directly, and the screen answers it with
        // the toast checked below.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开存储权限,搜索更多内容.", toast());
    }
}
