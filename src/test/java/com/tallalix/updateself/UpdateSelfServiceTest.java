/*
 * Drives UpdateSelfService under Robolectric by starting it with a startFlag extra, then waits on
 * the state Util saves while the service talks to the StandInServerRule's update and file routes.
 * The first test checks that a newer offered version is saved, posted as notification 88766 and
 * opened as a dialog whose button starts the service again with flag 2001. The second sets the
 * offered version to 1 and expects none of that. The Wi-Fi test runs flag 1001 and then 2001, and
 * compares the saved and installed bytes with what the file route serves. The last opens the check
 * dialog after a query and clicks its update button.
 */
package com.tallalix.updateself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.droi.searchbox.R;
import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import com.android.droi.searchbox.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;

import standin.FileRoute;
import standin.StandInServerRule;
import standin.UpdateRoute;
import unnamed.UpdateTaskInfo;

/**
 * The background self-update: UpdateSelfService started with its startFlag, asking the stand-in
 * update route, downloading the offered APK and handing it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateSelfServiceTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainProcess.enter(app);
        // room on the storage: okdownload sets a file's known length aside before it writes
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4096, 4096, 4096);
    }

    /**
     * Each call builds a new service instance and runs onCreate and then one onStartCommand (flags
     * 0, start id 1). Nothing here stops or destroys the service, so the caller must wait for any
     * work it hands to other threads.
     */
    private void start(int flag) {
        Intent intent = new Intent(app, UpdateSelfService.class).putExtra("startFlag", flag);
        Robolectric.buildService(UpdateSelfService.class, intent).create().startCommand(0, 1);
    }


    @Test
    public void aNewerVersionIsSavedNotifiedAndOffered() throws Exception {
        start(1001);
        // The query runs off the test thread, so the asserts below would race it without this
        // wait.
        Await.until(() -> Util.isQueried(app));

        // The update info saved after the query must hold versionCode 2 and updateFrequency 12.
        assertEquals(2, Util.getUpdateInfo(app).versionCode);
        assertEquals(12, Util.getUpdateInfo(app).updateFrequency);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow gives null for an id that was never posted, so a non-null result shows the
        // offer was notified under 88766.
        assertNotNull(shadowOf(nm).getNotification(88766));
        // The service starts the dialog itself: the first started activity must carry the alert
        // action and dialog extra 5, and the next step builds UpdateDialogActivity from that same
        // intent.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tallalix.updateself.action.AlertActivity", dialog.getAction());
        assertEquals(5, dialog.getIntExtra("alert.extra.dialog", 0));

        // the offer's "update" button downloads (on Wi-Fi)
        UpdateDialogActivity offer = Robolectric.buildActivity(UpdateDialogActivity.class, dialog).setup().get();
        // button1 is the framework's positive-button id. The looper is idled so anything the click
        // posts runs before the started services are read.
        offer.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(app).getNextStartedService();
        // Robolectric queues every service start, including start(1001) above, so the loop drains
        // the queue until it finds flag 2001. Null means no such start was queued, and the assert
        // below fails.
        while (download != null && download.getIntExtra("startFlag", 0) != 2001) {
            download = shadowOf(app).getNextStartedService();
        }
        assertNotNull(download);
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        // Offering version 1: the asserts below expect that offer to be treated as no update at
        // all.
        server.route(UpdateRoute.class).offeredVersion = 1;
        start(1001);
        Await.until(() -> Util.isQueried(app));

        // No saved info, no notification and no started activity: each path the newer-version test
        // checks stays quiet.
        assertNull(Util.getUpdateInfo(app));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(88766));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onWifiTheOfferedApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Android creates the library's provider at start-up (as the manifest says); it hands okdownload its context.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        // A connected Wi-Fi NetworkInfo is made the active network before either start, so the
        // download runs under the Wi-Fi condition this test is named for.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The 1001 run is awaited to the end before 2001 starts, so the second start finds the
        // saved update info in place.
        start(1001);
        Await.until(() -> Util.isQueried(app));
        start(2001);
        // Waits until the saved download info reports status 4; only then are the file and the
        // install intent checked.
        Await.until(() -> Util.getDownloadInfo(app).status == 4);

        UpdateTaskInfo done = Util.getDownloadInfo(app);
        // Byte for byte: the file the info points at must equal what the file route serves at
        // /download/update.apk.
        assertArrayEquals(FileRoute.bytesOf("/download/update.apk"), Files.readAllBytes(done.getApkFile(app).toPath()));
        // The installer is started with the APK MIME type and a content URI. Reading that URI
        // through the resolver must give the same bytes, so it has to resolve to the downloaded
        // file.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(FileRoute.bytesOf("/download/update.apk"), app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void theCheckDialogsUpdateButtonDownloadsTheOfferedVersion() throws Exception {
        start(1001);
        Await.until(() -> Util.isQueried(app));
        // Drops the 1001 start from the queue, so getNextStartedService below returns the start
        // made by the button.
        shadowOf(app).clearStartedServices();
        // show only starts the activity. The started intent is then fed to buildActivity to get a
        // live dialog that can be clicked.
        UpdateCheckDialogActivity.show(app, "1.0");
        UpdateCheckDialogActivity check = Robolectric.buildActivity(UpdateCheckDialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        check.findViewById(R.id.update).performClick();

        // One click must both start the service with flag 2001 and finish the check dialog.
        assertEquals(2001, shadowOf(app).getNextStartedService().getIntExtra("startFlag", 0));
        assertTrue(check.isFinishing());
    }
}
