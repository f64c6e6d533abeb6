package com.android.droi.searchbox.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.droi.searchbox.Await;
import com.android.droi.searchbox.manager.TN_NotificationManager;
import com.android.droi.searchbox.manualupdate.UpdateManger;
import com.android.droi.searchbox.request.BaiduSdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.request.TN_BaiDuUtil;
import com.android.droi.searchbox.response.TN_NativeAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import standin.FileRoute;
import standin.StandInServerRule;
import unnamed.AdPrefs;
import unnamed.BrowserDataConfig;
import unnamed.ConfigManager2;
import unnamed.DownloadTaskManager;
import unnamed.PushDataCallback;
import unnamed.TaskExecutor;
import unnamed.UpdateController;
import unnamed.ThreadPoolManager;
import unnamed.SearchBoxPrefs;

/**
 * The push service: when its rules allow (notices on, the server's interval set, inside its hours,
 * the first of the day, else once the interval is over) it posts a notice with a news item it
 * fetched, otherwise none; a tap on the notice opens the item's page; a returning network fetches
 * the server's switches and, on Wi-Fi, the offered update.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();
    private Application app;
    private NotificationManager notices;

    private TN_PushService start() {
        return Robolectric.buildService(TN_PushService.class).create().get();
    }

    @Before
    public void setUp() throws InterruptedException {
        // each test has its own stand-in server: no kept-alive connection to an earlier one
        System.setProperty("http.keepAlive", "false");
        app = RuntimeEnvironment.getApplication();
        notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AdPrefs.saveFirstProtocolOk(app, true);
        // singletons of the test JVM: notice ids, the news sources (and the page they reached), the config
        TN_NotificationManager.notificationIds.clear();
        SdkCallBackFactory.callBackMap.clear();
        BaiduSdkCallBack.mCallback = null;
        TN_BaiDuUtil.pages.clear();
        ConfigManager2.instance = null;
        // the server's config, fetched as the splash fetches it at start: a notice at most every
        // 4 hours, at any hour
        BrowserDataConfig.fetchAppDataConfig(app, null);
        Await.until(() -> ConfigManager2.getInstance(app).getConfig().getPush_interval_time() == 4);
        // what the Application does at start: the download engine's context (a returning network
        // resumes paused downloads)
        DownloadTaskManager.getInstance().init(app);
    }

    @After
    public void tearDown() throws InterruptedException {
        // the service's background work (config fetches, update check) ends first; then later tests
        // get singletons of their own, not ones bound to this test's app
        ThreadPoolExecutor[] pools = {(ThreadPoolExecutor) ThreadPoolManager.getInstance().getExecutor(),
                (ThreadPoolExecutor) TaskExecutor.getInstance().get()};
        for (ThreadPoolExecutor pool : pools) {
            for (int i = 0; i < 100 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
                Thread.sleep(50);
            }
        }
        SdkCallBackFactory.callBackMap.clear();
        BaiduSdkCallBack.mCallback = null;
        ConfigManager2.instance = null;
    }

    @Test
    public void withNoticesOnTheServicePostsAFetchedItem() throws Exception {
        SearchBoxPrefs.putBoolean(app, "search_box_notification", true);
        TN_PushService service = start();
        Await.until(() -> !shadowOf(notices).getAllNotifications().isEmpty());

        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        // the title is the item's own (its ticker), and not empty
        assertTrue(String.valueOf(notice.tickerText).length() > 0);
        assertEquals(String.valueOf(notice.tickerText), String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(10, tap.getIntExtra("ACTION", 0));
        service.onStartCommand(tap, 0, 1);
        assertEquals(tap.getStringExtra("MSG"), shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFetchOfOnlyAdsPostsNothingAndEnds() throws Exception {
        TN_PushService service = start();
        TN_NativeAds ad = new TN_NativeAds();
        ad.setAdtype(1);
        Thread fetched = new Thread(() -> new PushDataCallback(service).updateData(Collections.singletonList(ad)));
        fetched.setDaemon(true);
        fetched.start();
        fetched.join(2000);

        assertFalse(fetched.isAlive());
        assertTrue(shadowOf(notices).getAllNotifications().isEmpty());
    }

    @Test
    public void withNoticesOffNothingIsPosted() throws Exception {
        SearchBoxPrefs.putBoolean(app, "search_box_notification", false);
        start();
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(notices).getAllNotifications().isEmpty());
    }

    @Test
    public void aSecondNoticeTheSameDayWaitsForTheInterval() throws Exception {
        SearchBoxPrefs.putBoolean(app, "search_box_notification", true);
        Calendar now = Calendar.getInstance();
        SearchBoxPrefs.putInt(app, "push_time_year", now.get(Calendar.YEAR));
        SearchBoxPrefs.putInt(app, "push_time_month", now.get(Calendar.MONTH) + 1);
        SearchBoxPrefs.putInt(app, "push_time_day", now.get(Calendar.DAY_OF_MONTH));
        SearchBoxPrefs.putLong(app, "push_time_mills", System.currentTimeMillis() - 60 * 60 * 1000L);
        TN_PushService service = start();

        assertFalse(service.shouldShowNotification());
        SearchBoxPrefs.putLong(app, "push_time_mills", System.currentTimeMillis() - 5 * 60 * 60 * 1000L);
        assertTrue(service.shouldShowNotification());
    }

    @Test
    public void aReturningNetworkFetchesTheServerSwitchesAndTheUpdate() throws Exception {
        // the update check's download: mounted storage with room, okdownload's provider; singletons of the test JVM
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4096, 4096, 4096);
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        UpdateManger.instance = null;
        UpdateController.instance = null;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // the switches are stored one by one off the main thread
        Await.until(() -> SearchBoxPrefs.getBoolean(app, "search_box_notification", false)
                && SearchBoxPrefs.getBoolean(app, "search_box_news_splash_ad", false)
                && !SearchBoxPrefs.getBoolean(app, "download_center_native_ad", true));

        assertTrue(SearchBoxPrefs.getBoolean(app, "search_box_notification", false));
        assertTrue(SearchBoxPrefs.getBoolean(app, "search_box_news_splash_ad", false));
        assertFalse(SearchBoxPrefs.getBoolean(app, "download_center_native_ad", true));
        // with notices switched on, the same network change posts one
        Await.until(() -> !shadowOf(notices).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notices).getAllNotifications().size());
        // on Wi-Fi the update check downloads the offered APK and hands it to the installer
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(FileRoute.bytesOf("/download/update.apk"), app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }
}
