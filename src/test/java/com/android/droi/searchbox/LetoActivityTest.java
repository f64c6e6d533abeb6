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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStartHelper;

@RunWith(RobolectricTestRunner.class)
public class LetoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        GameModel game = new GameModel();
        game.setId(7);
        game.setName("消消乐");
        Leto.games.add(game);
    }

    @After
    public void tearDown() {
        Leto.games.clear();
    }

    /** The home screen is the launcher whose favorites LetoActivity asks; it has no game icon yet. */
    private void homeIsTheLauncher() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.tallalix.launcher";
        home.activityInfo.name = "com.tallalix.launcher.Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    private static ListView gameList(LetoActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void theGameCentreShowsTheGamesAndOffersTheHomeScreenIcon() {
        AppStartHelper.setPrivacyAgreed(app, true);
        homeIsTheLauncher();
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class).setup().get();
        assertEquals("消消乐", gameList(activity).getAdapter().getItem(0));

        activity.findViewById(R.id.add_shortcut_text).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.create).performClick();

        assertFalse(offer.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.add_shortcut_text).getVisibility());
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals(new ComponentName(app, LetoActivity.class), shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent());
    }

    @Test
    public void theGameCentreOpensOnlyAfterConsent() {
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class).setup().get();
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();

        assertTrue(AppStartHelper.isPrivacyAgreed(app));
        assertEquals("消消乐", gameList(activity).getAdapter().getItem(0));
    }

    @Test
    public void backFromAGameOpensTheBrowser() {
        AppStartHelper.setPrivacyAgreed(app, true);
        Intent fromGame = new Intent(app, LetoActivity.class).putExtra("game_source_screen", "1");
        LetoActivity activity = Robolectric.buildActivity(LetoActivity.class, fromGame).setup().get();

        activity.onBackPressed();

        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
