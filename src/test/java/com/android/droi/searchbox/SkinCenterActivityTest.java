/*
 * Drives the skin-picker screen through Robolectric and checks that a chosen skin is written to
 * both BookmarkManager and AdPrefs, marks the tile as used, and reaches the home screen. Each test
 * builds the activity, forces the grid to lay out so its tiles exist as child views, and clicks a
 * tile's layout. Two tests first fetch the served config, because the served skin list supplies
 * the second tile and its images. The last two build MainActivity before the picker, so its home
 * fragment is alive to receive the choice.
 */
package com.android.droi.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BookmarkManager;
import unnamed.NewsHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class SkinCenterActivityTest {
    /**
     * Serves the config and image requests the activity and BrowserDataConfig make during these
     * tests.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void aChosenSkinIsSavedAndTheHomeScreenComesBack() {
        SkinCenterActivity activity = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcvw_skin_center);
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        View second = grid.getChildAt(1);
        assertEquals("经典皮肤", ((TextView) grid.getChildAt(0).findViewById(R.id.skin_name)).getText().toString());
        // On a fresh start the first tile is the one marked in use.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.skin_used_badge).getVisibility());

        second.findViewById(R.id.skin_rlayout).performClick();
        // The expected value is read from the activity's own list, so the assertions hold whatever
        // background path the list holds.
        String bg = activity.skinList.get(1).getBg();
        assertEquals(bg, BookmarkManager.getInstance(activity).getSkinPath());
        assertEquals(bg, AdPrefs.getPreSkinCenterBg(activity));
        assertTrue(activity.skinList.get(1).isUsed());

        // Reopening the main screen is posted to the main looper, so nothing is started until the
        // clock advances; 500 ms is enough here.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("com.android.droi.searchbox.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSkinChosenAfterTheClassicOneIsTheOneKept() {
        SkinCenterActivity activity = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcvw_skin_center);
        // Only layout is called here; the tiles still exist afterwards.
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.skin_rlayout).performClick();
        // Choosing the first tile leaves no skin path stored, so the later click is the only
        // source of a non-empty value.
        assertEquals("", BookmarkManager.getInstance(activity).getSkinPath());
        grid.getChildAt(1).findViewById(R.id.skin_rlayout).performClick();
        assertEquals(activity.skinList.get(1).getBg(), BookmarkManager.getInstance(activity).getSkinPath());
    }

    @Test
    public void theServedSkinShowsItsThumbnailAndOnceChosenItsBackgroundOnTheHomeScreen() throws Exception {
        // The consent flag is set first; the fetch below runs only after it.
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        unnamed.BrowserDataConfig.fetchAppDataConfig(RuntimeEnvironment.getApplication(), null);
        // Waits for the background fetch until the saved skin data holds the served skin's name.
        com.android.droi.searchbox.Await.until(() -> AdPrefs.getServerSkinData(RuntimeEnvironment.getApplication()).contains("星空"));
        // Built before the picker so its home fragment exists when the choice is broadcast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SkinCenterActivity center = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        RecyclerView grid = center.findViewById(R.id.rcvw_skin_center);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        android.widget.ImageView thumbnail = grid.getChildAt(1).findViewById(R.id.skin_thumbnail);
        // The thumbnail is loaded off the main thread, so the test polls until a bitmap arrives.
        com.android.droi.searchbox.Await.until(() -> thumbnail.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(thumbnail.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        grid.getChildAt(1).findViewById(R.id.skin_rlayout).performClick();
        android.widget.ImageView background = main.homeFragment.bgImageView;
        // Choosing the skin loads its background into the already-open home fragment, again
        // asynchronously.
        com.android.droi.searchbox.Await.until(() -> background.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(background.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void theOpenHomeScreenTakesTheChosenSkin() {
        AdPrefs.saveFirstProtocolOk(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen finish its posted start-up work before the picker opens.
        ShadowLooper.idleMainLooper();
        SkinCenterActivity center = Robolectric.buildActivity(SkinCenterActivity.class).setup().get();
        RecyclerView grid = center.findViewById(R.id.rcvw_skin_center);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).findViewById(R.id.skin_rlayout).performClick();
        // Delivers the change to the open home fragment, which then records the path and its skin
        // flag.
        ShadowLooper.idleMainLooper();
        NewsHomeFragment home = main.homeFragment;
        assertEquals(center.skinList.get(1).getBg(), home.skinPath);
        assertTrue(home.hasSkin);
    }
}
