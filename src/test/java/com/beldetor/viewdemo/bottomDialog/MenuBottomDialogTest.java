/*
 * Robolectric tests of MenuBottomDialog shown inside a BottomDialog over a plain activity. Menu
 * entries fall into three kinds: some start a screen and dismiss the dialog, clear empties the
 * cache directory and shows a toast, and mode, home and reload are forwarded to the listener set
 * on the menu. The host, menu and dialog are instance fields, so JUnit builds a fresh set of all
 * three for every test method.
 */
package com.beldetor.viewdemo.bottomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.android.droi.searchbox.Await;
import com.beldetor.viewdemo.BrowserActivitySetting;
import com.beldetor.viewdemo.BrowserDownloadActivity;
import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;
import com.beldetor.viewdemo.BrowserFeedbackActivity;
import com.beldetor.viewdemo.BrowserHistoryActivity;
import com.beldetor.viewdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.BottomDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuBottomDialogTest {
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final MenuBottomDialog menu = new MenuBottomDialog(host);
    private final BottomDialog dialog = new BottomDialog(host, menu);

    /**
     * Shows the dialog, clicks the entry with the given id, then advances the main looper by a
     * second so any delayed dismissal or start has run. Returns the class name of the next started
     * activity. getNextStartedActivity consumes the intent it returns, so repeated calls in one
     * test read each click's start in turn. A click that starts nothing leaves a null intent, and
     * the call chain then fails.
     */
    private String click(int item) {
        dialog.show();
        menu.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachItemOpensItsScreenAndTheMenuCloses() {
        // Each call reopens the same dialog, so the check that it closed applies to every entry
        // separately.
        assertEquals(BrowserActivitySetting.class.getName(), click(R.id.settings));
        assertEquals(BrowserFavoriteNewsActivity.class.getName(), click(R.id.bookmarksContainer));
        assertEquals(BrowserHistoryActivity.class.getName(), click(R.id.historyContainer));
        assertEquals(BrowserDownloadActivity.class.getName(), click(R.id.downloadsContainer));
        assertEquals(BrowserFeedbackActivity.class.getName(), click(R.id.feedback));
    }

    @Test
    public void clearEmptiesTheCache() throws Exception {
        File cached = new File(host.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        dialog.show();
        menu.findViewById(R.id.clear).performClick();
        // The clear reports back through a toast, so the wait ends as soon as any toast exists,
        // and the file and text checks run only after that report.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertFalse(cached.exists());
        // The toast uses a custom layout, so its text is read from the toast_text view of that
        // layout rather than from the toast itself.
        assertEquals("已清除缓存", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.android.droi.searchbox.R.id.toast_text)).getText().toString());
    }

    @Test
    public void theBrowserHostGetsHomeReloadAndNightMode() {
        StringBuilder calls = new StringBuilder();
        menu.setOnMenuClickListener(new MenuBottomDialog.OnMenuClickListener() {
            public void onNightModeToggled(boolean nightMode) { calls.append("night:").append(nightMode).append(' '); }
            public void onHomeClick() { calls.append("home "); }
            public void onReloadClick() { calls.append("reload"); }
        });
        menu.findViewById(R.id.modeContainer).performClick();
        menu.findViewById(R.id.home).performClick();
        menu.findViewById(R.id.reload).performClick();
        // The order of the string proves one callback per click, in click order; the first toggle
        // on a fresh menu reports true.
        assertEquals("night:true home reload", calls.toString());
        // After that toggle the mode label shows the night string resource.
        assertEquals(host.getString(R.string.night), ((TextView) menu.findViewById(R.id.modeText)).getText().toString());
    }
}
