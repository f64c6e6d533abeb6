/*
 * Runs the game download path end to end under Robolectric against a local HTTP server that sends
 * the APK in two halves and holds the second half back until the test lets it go. The latch
 * handedToBadge ties the two threads together. The server thread blocks on it after the first
 * half, and the first test counts it down only after the download screen has been sent to the
 * background. That test then checks that the file arrived whole, that the task is marked
 * downloaded, and that a notification at 100% was posted. The second test calls the badge
 * listener's error callback directly and checks that a later error shows its own message in the
 * error dialog.
 */
package com.pelnefen.sandbox.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.pelnefen.sandbox.download.dialog.GameLoadedDialog;
import com.pelnefen.sandbox.download.view.DownloadFloatView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh server from serveApk and a fresh latch, because JUnit creates a new
 * instance for every test method.
 */
@RunWith(RobolectricTestRunner.class)
public class LetoDownloadTest {
    /**
     * 64 * 1024 = 65536 bytes, sent as two halves of 32768. The last test step compares the saved
     * file to this array byte for byte.
     */
    private final byte[] apk = new byte[64 * 1024];
    /**
     * Count 1: a single countDown releases the server thread waiting in the /game.apk handler.
     */
    private final CountDownLatch handedToBadge = new CountDownLatch(1);
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The game's APK host (apps.example, stubs/hosts); it holds back the second half until the test lets it go. */
    @Before
    public void serveApk() throws Exception {
        // mounted external storage: downloads go to the test's own folder, not to the host's /data
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Port 0 lets the system choose a free port, which getAddress().getPort() reads back
        // later. Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", exchange -> {
            // The length declared here is the full 65536 bytes, so the client keeps waiting after
            // the first half instead of treating the response as complete.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk, 0, apk.length / 2);
            exchange.getResponseBody().flush();
            try {
                // The await result is ignored. If no countDown comes within 5 seconds, the handler
                // still sends the second half, and the test can only fail on its own assertions.
                handedToBadge.await(5, TimeUnit.SECONDS); // the rest comes once the user sent the download to the background
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interruption is wrapped in
                // one.
                throw new IOException(e);
            }
            // The offset and length are both apk.length / 2, i.e. bytes 32768 to 65535. This
            // covers the whole array only because the length is even.
            exchange.getResponseBody().write(apk, apk.length / 2, apk.length / 2);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void startDownloadRunsToAFinishedTaskWithBadgeAndNotice() throws Exception {
        GameModel game = new GameModel();
        game.setId(7);
        game.setName("消消乐");
        game.setPackagename("com.game.xxl");
        game.setPackageurl("http://apps.example:" + server.getAddress().getPort() + "/game.apk");
        // the SDK sets the add-on up, shows its badge over its screen and asks for the download
        LetoDownloader.init(app);
        // Notifications are enabled here so that the final assertions can read the posted
        // notification.
        LetoDownloader.setEnableNotification(true);
        Activity sdkScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // The test later waits for GameLoadedDialog after the screen goes to the background, and
        // expects it to come by way of the badge created here over sdkScreen.
        LetoDownloader.newDownloadFloat(sdkScreen);
        LetoDownloader.startDownload(app, game);

        // Robolectric only records the started activity, so the test builds
        // LetoGameDownloadActivity itself from the recorded intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LetoGameDownloadActivity.class.getName(), next.getComponent().getClassName());
        LetoGameDownloadActivity screen = Robolectric.buildActivity(LetoGameDownloadActivity.class, next).setup().get();
        // The service start is also only recorded. Creating the service and calling startCommand
        // with flags 0 and startId 1 is what makes it run.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        int id = DownloadTaskManager2.getInstance().getTaskId(game.getPackageurl());
        // The download has to be registered in FileDownloadList before the background click.
        // Otherwise the server would never have started streaming.
        waitFor(() -> FileDownloadList.getImpl().get(id) != null); // the download runs
        // The click comes before countDown, so the second half is sent only after the screen is
        // finishing.
        screen.backgroundButton.performClick();
        assertTrue(screen.isFinishing());
        handedToBadge.countDown();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GameLoadedDialog);

        // The task model is looked up by the game id as a string, "7" for setId(7), while
        // getTaskId above is keyed by the URL.
        TasksManagerModel task = DownloadTaskManager2.getInstance().getTaskModel("7");
        assertArrayEquals(apk, Files.readAllBytes(new File(task.getPath()).toPath()));
        assertTrue(TasksManager.getInstance().isDownloaded("7"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the task's id.
        Notification notice = shadowOf(nm).getNotification(task.getId());
        assertEquals("消消乐", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(100, notice.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void aLaterDownloadErrorShowsItsOwnExplanation() throws Exception {
        LetoDownloader.init(app);
        // The cast is needed to reach gDownloadListener and mErrDialog, which the test reads
        // directly.
        DownloadFloatView badge = (DownloadFloatView) LetoDownloader.newDownloadFloat(Robolectric.buildActivity(Activity.class).setup().get());
        // The method is looked up on FileDownloadListener and invoked on the badge's listener, so
        // the call dispatches to that listener's override. No network request is made, because
        // each error is injected directly.
        Method error = FileDownloadListener.class.getDeclaredMethod("error", BaseDownloadTask.class, Throwable.class);
        error.setAccessible(true); // the downloader's callbacks are protected
        GameModel unreachable = game(21, "http://apps.example:1/game.apk");
        badge.addGameMode(unreachable);
        for (int i = 0; i < 3; i++) { // two silent retries, then the dialog
            error.invoke(badge.gDownloadListener, FileDownloader.getImpl().create(unreachable.getPackageurl()).setTag(unreachable), new ConnectException("Connection refused"));
        }
        // The dialog is shown through the main looper, so it has to be idled before dismissing.
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog is dismissed so that isShowing below can only be true for the dialog
        // raised by the 404 error.
        badge.mErrDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        GameModel missing = game(22, "http://apps.example/missing.apk");
        badge.addGameMode(missing);
        error.invoke(badge.gDownloadListener, FileDownloader.getImpl().create(missing.getPackageurl()).setTag(missing), new IOException("response code error: 404"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(badge.mErrDialog.isShowing());
        ArrayList<View> shown = new ArrayList<>();
        badge.mErrDialog.getWindow().getDecorView().findViewsWithText(shown, "包校验失败", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the dialog must hold this text, which the test takes as the message
        // for the 404 error rather than the earlier connection error.
        assertEquals(1, shown.size());
        badge.destroy();
    }

    private static GameModel game(int id, String url) {
        GameModel game = new GameModel();
        game.setId(id);
        game.setName("连连看");
        // The id is appended so that games 21 and 22 get different package names.
        game.setPackagename("com.game.llk" + id);
        game.setPackageurl(url);
        return game;
    }

    /**
     * Polls up to 200 rounds of 25 ms, about 5 seconds. Each round sleeps in real time for the
     * download threads and advances the main looper's clock by 25 ms to run posted callbacks. If
     * the condition never holds, the final assertTrue fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }
}
