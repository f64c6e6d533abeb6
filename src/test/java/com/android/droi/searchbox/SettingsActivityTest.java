/*
 * Opens ActivitySetting under Robolectric and checks each setting row. The three switches are
 * saved into SearchBoxPrefs, and other rows start their screens. Cache cleaning also empties
 * browser history, and the update check offers a download and then installs a package served by
 * the `server` rule. Tests that wait on background work use Await.until and then check files,
 * provider rows, toasts, dialogs or started activities.
 */
package com.android.droi.searchbox;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Switch;

import com.android.droi.searchbox.download.DownloadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import standin.StandInServerRule;
import unnamed.SearchBoxPrefs;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the full create-start-resume setup, so the rows and their listeners exist.
     */
    private ActivitySetting open() {
        return Robolectric.buildActivity(ActivitySetting.class).setup().get();
    }

    /**
     * Clicks a row and returns the class name of the activity it started; getNextStartedActivity
     * consumes that intent, so each call sees only its own click.
     */
    private String next(ActivitySetting a, int item) {
        a.findViewById(item).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSwitchesAreSavedAndTheFestivalSwitchAsksForANewSkin() {
        ActivitySetting a = open();
        ((Switch) a.findViewById(R.id.news_read_switch)).setChecked(false);
        // The read default is true, so false here proves the switch's listener wrote the value.
        assertFalse(SearchBoxPrefs.getBoolean(app, "read_switch_key", true));
        ((Switch) a.findViewById(R.id.news_search_switch)).setChecked(false);
        assertFalse(SearchBoxPrefs.getBoolean(app, "search_switch_key", true));
        ((Switch) a.findViewById(R.id.news_festival_switch)).setChecked(false);
        assertFalse(SearchBoxPrefs.getBoolean(app, "festival_switch_key", true));
        // The festival switch also sets the activity's result code, and the test expects 2457.
        assertEquals(2457, shadowOf(a).getResultCode());
        ImageView back = a.findViewById(R.id.back);
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachItemOpensItsScreen() {
        ActivitySetting a = open();
        assertEquals("com.android.droi.searchbox.SkinCenterActivity", next(a, R.id.item_setting_skin_center));
        assertEquals("com.android.droi.searchbox.HistoryActivity", next(a, R.id.item_setting_history));
        assertEquals("com.android.droi.searchbox.FavoriteNewsActivity", next(a, R.id.itemFavorite));
        assertEquals(DownloadActivity.class.getName(), next(a, R.id.itemDownload));
        assertEquals(FeedbackActivity.class.getName(), next(a, R.id.item_feedback));
        assertEquals(VersionActivity.class.getName(), next(a, R.id.item_version));
        a.findViewById(R.id.item_user_protocol).performClick();
        Intent user = shadowOf(a).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), user.getComponent().getClassName());
        // The protocol rows start ProtocolActivity with the page URL as the protocolUrl extra; the
        // privacy row's URL differs from the user row's.
        assertEquals("http://docs.example/policy/searchbox/agree_zy_sl.html", user.getStringExtra("protocolUrl"));
        a.findViewById(R.id.item_privacy_protocol).performClick();
        assertEquals("http://docs.example/policy/searchbox/policy_zy_sl2.html",
                shadowOf(a).getNextStartedActivity().getStringExtra("protocolUrl"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheHistory() throws Exception {
        ActivitySetting a = open();
        // Waits until a positive clean_cache_time has been saved after open, so the file and row
        // below are added only after that write.
        Await.until(() -> SearchBoxPrefs.getLong(app, "clean_cache_time", 0L) > 0);
        File cached = new File(app.getCacheDir(), "page.html");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        ContentValues row = new ContentValues();
        row.put("history_title", "一条新闻");
        // Tag 1 is not a search row; the clean must still remove it, since the check counts the
        // whole table.
        row.put("history_tag", 1);
        Uri history = Uri.parse("content://com.tallalix.searchbox.provider/browser_history");
        app.getContentResolver().insert(history, row);

        a.findViewById(R.id.item_clean_cache).performClick();
        // The toast is the sign that cleaning has finished, so the file and row checks come only
        // after it appears.
        Await.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(cached.exists());
        assertEquals(0, rows(history));
        assertEquals("缓存已清除", FeedbackAndProtocolTest.toastText());
    }

    @Test
    public void theUpdateCheckOffersTheNewVersionAndInstallsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers 100000 total, free and available blocks for the download directory, so a
        // free-space check on it passes.
        ShadowStatFs.registerStats(com.tallalix.updateself.helper.Util.getDownloadDir(app), 100000, 100000, 100000);
        // The static singleton is reset, so an update state from an earlier test does not carry
        // over.
        UpdateManager.instance = null;
        ActivitySetting a = open();
        // The update check starts from the row with id itemClearCache.
        a.findViewById(R.id.itemClearCache).performClick();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否立即下载？", shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install intent is started from the application context, so the test polls the
        // application shadow for it.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    /**
     * Counts every row at the URI, with no selection, whatever its tag.
     */
    private int rows(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }
}
