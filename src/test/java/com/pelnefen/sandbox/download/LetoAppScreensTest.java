/*
 * Robolectric tests of the game download screens. They cover the manager list and its task menu,
 * the detail page filled from the game centre server, the notification click activity, the tag row
 * adapter and the custom seek bar. setUp gives the shared GameModel id 7 and a package URL, and
 * initialises LetoDownloader with the application. The manager helper saves the game and adds a
 * download task under the id "7" before it starts the screen. tearDown empties the static
 * Leto.games list, which the notification click looks games up in.
 */
package com.pelnefen.sandbox.download;

import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ledong.lib.leto.Leto;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.utils.GameUtil;
import com.pelnefen.sandbox.download.adapters.GameDialogTagAdapter;
import com.pelnefen.sandbox.download.beans.GameDetail;
import com.pelnefen.sandbox.download.ui.LetoApkGameDetailActivity;
import com.pelnefen.sandbox.download.view.SelfSeekBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.StandInServerRule;

/**
 * Every test uses the same application and the game that setUp fills in.
 */
@RunWith(RobolectricTestRunner.class)
public class LetoAppScreensTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The id 7 matches the "7" used for the download task and for the notification's app_id extra.
     */
    private final GameModel game = new GameModel();

    @Before
    public void setUp() {
        game.setId(7);
        game.setName("消消乐");
        game.setPackagename("com.game.xxl");
        game.setPackageurl("http://apps.example/xxl.apk");
        // Called before any screen starts, so the downloader has the application context.
        LetoDownloader.init(app);
    }

    @After
    public void tearDown() {
        // Leto.games is static. Clearing it keeps a game added by one test from being found by
        // later tests.
        Leto.games.clear();
    }

    @Test
    public void managerListsTheGamesThatHaveADownloadTask() {
        GameModel other = new GameModel();
        other.setId(8);
        // This second game is saved but gets no download task, so the manager must leave it out of
        // the list.
        GameUtil.saveGame(app, "guest", 50, other);
        LetoAppManagerActivity screen = managerWithATaskOfTheGame();
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("消消乐", ((TextView) list.getChildAt(0).findViewById(R.id.leto_game_name)).getText().toString());
    }

    @Test
    public void menuOfAnUnfinishedTaskOffersToCancelIt() {
        LetoAppManagerActivity screen = managerWithATaskOfTheGame();
        ((RecyclerView) screen.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.leto_operate).performClick();

        TextView operate = screen.adapter.menuView.findViewById(R.id.leto_menu_operate);
        // The game's task has just been added and has not finished, so the menu offers to cancel
        // it.
        assertEquals("取消任务", operate.getText().toString());
        ImageView back = screen.findViewById(R.id.iv_back);
        assertTrue(back.getDrawable() != null);
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    private LetoAppManagerActivity managerWithATaskOfTheGame() {
        GameUtil.saveGame(app, "guest", 50, game);
        // The task id is the game id as a string. That is how the manager matches tasks to saved
        // games.
        DownloadTaskManager2.getInstance().addTask("7", game.getName(), null, game.getPackageurl());
        LetoAppManagerActivity screen = Robolectric.buildActivity(LetoAppManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // The list is measured and laid out at 480 by 800 so that its first row exists for
        // getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return screen;
    }

    @Test
    public void detailPageShowsWhatTheGameCentreServerSends() throws Exception {
        Intent intent = new Intent(app, LetoApkGameDetailActivity.class).putExtra("GAME_MODE", game);
        LetoApkGameDetailActivity screen = Robolectric.buildActivity(LetoApkGameDetailActivity.class, intent).setup().get();
        // The detail arrives from a background request and is posted to the main looper. The loop
        // waits up to 200 × 25 ms, 5 seconds, idling the looper each time, until the other-games
        // adapter has been created.
        for (int i = 0; i < 200 && screen.otherGameAdapter == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("消消乐", screen.gameNameView.getText().toString());
        assertEquals("4.5", screen.gameGradeView.getText().toString());
        assertEquals("休闲", ((TextView) screen.tagLayout.getChildAt(0)).getText().toString());
        assertEquals(1, screen.otherGameAdapter.getItemCount());
        assertTrue(screen.returnView.getDrawable() != null);
        screen.returnView.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailPageOfAGameTheServerDoesNotKnowStaysEmpty() throws Exception {
        game.setId(99);
        Intent intent = new Intent(app, LetoApkGameDetailActivity.class).putExtra("GAME_MODE", game);
        LetoApkGameDetailActivity screen = Robolectric.buildActivity(LetoApkGameDetailActivity.class, intent).setup().get();
        // Nothing appears when the game is unknown, so there is no condition to wait on. The loop
        // gives the request a fixed 40 × 25 ms, 1 second, and then checks that no field was
        // filled.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(screen.gameDetail);
        assertEquals("", screen.gameNameView.getText().toString());
        assertNull(screen.otherGameAdapter);
    }

    @Test
    public void notificationClickWithoutAGameOnlyCloses() {
        // With no extras there is no game to open, so the activity finishes during setup without
        // starting anything.
        LetoDownloadNotificationActivity screen = Robolectric.buildActivity(LetoDownloadNotificationActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationClickOpensTheGameAndClearsTheNotice() {
        Leto.games.add(game);
        // app_id names the game to open, and ID is the number of the notification to cancel.
        Intent click = new Intent(app, LetoDownloadNotificationActivity.class).putExtra("app_id", "7").putExtra("ID", 5);
        LetoDownloadNotificationActivity screen = Robolectric.buildActivity(LetoDownloadNotificationActivity.class, click).setup().get();

        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LetoGameDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("app_id"));
        // Notification 5 is gone from the shadow manager once the click has been handled.
        assertNull(shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(5));
    }

    @Test
    public void aTagRowReusedForATagWithoutDescriptionsShowsNone() {
        GameDetail.GameTagsBean described = new GameDetail.GameTagsBean();
        described.setTagText("即点即玩");
        described.setTagDesc(Arrays.asList("无需下载", "秒开"));
        GameDetail.GameTagsBean plain = new GameDetail.GameTagsBean();
        plain.setTagText("休闲");
        GameDialogTagAdapter adapter = new GameDialogTagAdapter(app, Arrays.asList(described, plain));
        GameDialogTagAdapter.TagViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // The same row is bound first to the tag that has two descriptions, then to the tag with
        // none.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("休闲", row.tagNameView.getText().toString());
        // Rebinding must clear the two description views left over from the first bind.
        assertEquals(0, row.tagDescLayout.getChildCount());
    }

    @Test
    public void aLaidOutSeekBarMovesItsFillWithEachProgress() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SelfSeekBarView bar = new SelfSeekBarView(screen);
        // The thumb's width is added to the view's width, so the fill has a 500 px track.
        int width = 500 + SelfSeekBarView.getThumbWidth(bar); // a 500 px track
        screen.setContentView(bar, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Idling lets the layout pass run, so the bar knows its width before any progress is set.
        shadowOf(Looper.getMainLooper()).idle();
        bar.setProgress(50);
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 50 gives a fill of 250 px and progress 100 gives 500 px, so the fill is the
        // track width scaled by progress out of 100.
        assertEquals(250, SelfSeekBarView.getProgressWidth(bar));
        bar.setProgress(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, SelfSeekBarView.getProgressWidth(bar));
        assertEquals(100, bar.getProgress());
    }
}
