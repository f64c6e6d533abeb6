/*
 * Drives the game centre activity with the StandInServerRule running. With consent stored, it
 * lists the games and pins a home-screen shortcut. Without consent, it attaches no fragment until
 * the dialog's agree button is tapped; it then lists two games, and tapping one starts the
 * download activity. Opened from a game, back goes to the browser. Leto.games is static and is
 * cleared after each test so that one test's list cannot leak into the next.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.beldetor.viewdemo.BrowserActivity;
import com.ledong.lib.leto.Leto;
import com.mgc.leto.game.base.bean.GameModel;
import com.pelnefen.sandbox.download.LetoGameDownloadActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServerRule;
import unnamed.AppStartHelper;

@RunWith(RobolectricTestRunner.class)
public class LetoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @After
    public void tearDown() {
        Leto.games.clear();
    }

    /** The home screen is the launcher whose favorites LetoActivity asks; it has no game icon yet. */
    private void homeIsTheLauncher() {
        // Registers the only answer to a HOME-category MAIN query, so the package manager resolves
        // the home screen to this one activity.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.tallalix.launcher";
        home.activityInfo.name = "com.tallalix.launcher.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    /** The game centre's list, once the games came from the game-centre server. */
    private static ListView gameList(LetoActivity activity) throws InterruptedException {
        // The list view exists after the first idle but fills later. The loop therefore idles
        // again every 25 ms, at most 200 times (5 s), and returns the list even if it is still
        // empty, so the caller's assertion reports the failure.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        for (int i = 0; i < 200 && list.getCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void theGameCentreShowsTheGamesAndOffersTheHomeScreenIcon() throws Exception {
        // Consent is stored before creation, so the list is built at once with no consent dialog.
        AppStartHelper.setPrivacyAgreed(app, true);
        homeIsTheLauncher();
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class).setup().get();
        assertEquals("消消乐", gameList(activity).getAdapter().getItem(0));

        // The offer dialog's create button must close the dialog, hide the offer text and pin a
        // shortcut whose intent targets LetoActivity.
        activity.findViewById(R.id.add_shortcut_text).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.create).performClick();

        assertFalse(offer.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.add_shortcut_text).getVisibility());
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals(new ComponentName(app, LetoActivity.class), shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent());
    }

    @Test
    public void theGameCentreOpensOnlyAfterConsentAndATapStartsTheGamesDownload() throws Exception {
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class).setup().get();
        // Without stored consent, no fragment is attached at creation, and the latest dialog is
        // the consent dialog; its agree button must both store consent and load the list.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();

        assertTrue(AppStartHelper.isPrivacyAgreed(app));
        ListView list = gameList(activity);
        assertEquals(2, list.getCount());
        assertEquals("连连看", list.getAdapter().getItem(1));
        // performItemClick needs a row view, so getView without a convertView builds one for
        // position 1, and the id passed is 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(LetoGameDownloadActivity.class.getName(), download.getComponent().getClassName());
        // The "model" extra is a serialized GameModel, and its package url must be the one the
        // server gave for the tapped game.
        assertEquals("http://files.example:8897/download/llk.apk", ((GameModel) download.getSerializableExtra("model")).getPackageurl());
    }

    @Test
    public void backFromAGameOpensTheBrowser() {
        AppStartHelper.setPrivacyAgreed(app, true);
        // This extra is the only difference from the other launches, so it alone selects the path
        // where back opens BrowserActivity.
        Intent fromGame = new Intent(app, LetoActivity.class).putExtra("game_source_screen", "1");
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class, fromGame).setup().get();

        activity.onBackPressed();

        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
