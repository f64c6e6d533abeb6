package com.tallalix.updateself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import unnamed.UpdateTaskInfo;

/**
 * The background self-update: UpdateSelfService started with its startFlag, asking the update
 * route of a stand-in server on update.example (hosts file), downloading and installing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateSelfServiceTest {
    private static final byte[] APK = "stand-in apk bytes".getBytes();
    private HttpServer server;
    private int offeredVersion;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8898), 0);
        server.createContext("/updateself/query", exchange -> {
            byte[] body = ("{\"head\":{},\"body\":{\"errorCode\":0,\"title\":\"新版本\",\"content\":\"修复问题\",\"policy\":1,"
                    + "\"ver\":" + offeredVersion + ",\"fileUrl\":\"http://update.example:8898/files/update.apk\","
                    + "\"md5\":\"x\",\"totalSize\":" + APK.length + ",\"timeInterval\":12}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/files/update.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        UpdateMonitor.sInstance = null;
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.processName = app.getPackageName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void start(int flag) {
        Intent intent = new Intent(app, UpdateSelfService.class).putExtra("startFlag", flag);
        Robolectric.buildService(UpdateSelfService.class, intent).create().startCommand(0, 1);
    }

    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewerVersionIsSavedNotifiedAndOffered() throws Exception {
        offeredVersion = 2;
        start(1001);
        runUntil(() -> Util.isQueried(app));

        assertEquals(2, Util.getUpdateInfo(app).versionCode);
        assertEquals(12, Util.getUpdateInfo(app).updateFrequency);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(88766));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tallalix.updateself.action.AlertActivity", dialog.getAction());
        assertEquals(5, dialog.getIntExtra("alert.extra.dialog", 0));
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        offeredVersion = 1;
        start(1001);
        runUntil(() -> Util.isQueried(app));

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
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offeredVersion = 2;
        start(1001);
        runUntil(() -> Util.isQueried(app));
        start(2001);
        runUntil(() -> Util.getDownloadInfo(app).status == 4);

        UpdateTaskInfo done = Util.getDownloadInfo(app);
        assertArrayEquals(APK, Files.readAllBytes(done.getApkFile(app).toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }
}
