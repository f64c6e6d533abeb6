/*
 * Runs as a started Android service that decides when to fetch a news item and post a
 * notification, reacts to that notification's click and dismiss intents, and refreshes remote
 * feature switches when connectivity changes. onCreate starts a background PushServiceTask,
 * registers a package-added receiver and a network/screen receiver, resets the notification state
 * to IDLE and makes a first notification attempt. The network path runs through
 * handleNetworkIntent: it refreshes switches, retries the notification gate, starts an update
 * check and restarts paused downloads. State is shared through SearchBoxPrefs keys and
 * TN_NotificationManager's state, where DOING blocks new sends. The PendingIntents built here come
 * back to onStartCommand with ACTION 10 or 11.
 */
package com.android.droi.searchbox.push;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.droi.searchbox.data.Ab_Channel_Data;
import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.download.NewFileDownloadModel;
import com.android.droi.searchbox.manager.TN_NotificationManager;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.SdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AbChannelResolver;
import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.ThreadPoolManager;
import unnamed.BrowserDataConfig;
import unnamed.BrowserUtils;
import unnamed.ConfigManager2;
import unnamed.DownloadDao;
import unnamed.DownloadTaskManager;
import unnamed.FunctionsSwitchCache;
import unnamed.PackageAddedTask;
import unnamed.PushDataCallback;
import unnamed.PushServiceTask;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.SystemInfo;
import unnamed.TaskExecutor;
import unnamed.UpdateCheckTask;
import unnamed.ConnectivityTask;

public class TN_PushService extends Service {

    /**
     * Shared log tag; switch-refresh logs prefix it with "Server_", and it is also passed to
     * AbChannelResolver.select.
     */
    public static String logTag = "search_Box";
    /**
     * Null until onCreate assigns the service itself, so every method that reads it needs onCreate
     * to have run first.
     */
    public Context appContext = null;
    /**
     * Both receivers are built with the instance, registered in registerReceivers and unregistered
     * in onDestroy.
     */
    public PackageAddedReceiver packageReceiver = new PackageAddedReceiver();
    public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before restoreIds and showNotificationIfReady below, which both read
        // appContext.
        this.appContext = this;

        // The startup task gets this service and runs on the shared pool rather than the main
        // thread.
        ThreadPoolManager.getInstance().getExecutor().execute(new PushServiceTask(this));

        registerReceivers();
        TN_NotificationManager.restoreIds(appContext);
        // Forcing IDLE here means the DOING check in shouldShowNotification cannot block the
        // attempt just below.
        TN_NotificationManager.setState(TN_NotificationManager.STATE.IDLE);

        showNotificationIfReady();
    }

    /**
     * Static accessor for another instance's context; it yields null if that instance has not gone
     * through onCreate.
     */
    public static Context getAppContext(TN_PushService tnPushService) {
        return tnPushService.appContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receivers registered in onCreate.
        unregisterReceivers();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The system can restart a service with a null intent; then no extras are read and only
        // super is called.
        if (intent != null) {
            String action = intent.getAction();

            SearchLog.e(logTag, "onStartCommand: action=" + action);
            // Stays 0 if reading the extra throws, and becomes -1 when "ACTION" is absent; neither
            // value matches a case below.
            int pushAction = 0;
            try {
                pushAction = intent.getIntExtra("ACTION", -1);
            } catch (Exception e) {
                SearchLog.e(logTag, "pushAction param is err: " + e.toString());
            }
            String msg = intent.getStringExtra("MSG");
            SearchLog.e(logTag, "onStartCommand: pushAction=" + pushAction);
            // 10 comes from getClickPendingIntent and 11 from getDismissPendingIntent, both
            // carrying the item URL in "MSG".
            switch (pushAction) {
                case 10:
                    SearchLog.e(logTag, "click notification url:" + msg);
                    // A null or empty URL skips both opening the browser and the click analytics
                    // event.
                    if (!TextUtils.isEmpty(msg)) {
                        // These fixed values are passed straight to BrowserUtils.openBrowser,
                        // which decides what they mean.
                        HashMap<String, Integer> params = new HashMap<>();
                        params.put("type", -1);
                        params.put("newsSource", 0);
                        BrowserUtils.openBrowser(appContext, msg, false, params);
                        Analytics.onNotificationClick(appContext);
                    }
                    break;
                case 11:
                    SearchLog.e(logTag, "dismiss notification url is " + msg);
                    Analytics.onNotificationDismiss(appContext);
                    break;
            }

        }
        // The start mode is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the filters for the two receivers. The "package" data scheme is required because
     * package-added broadcasts carry a package: URI, and a filter without a scheme would not match
     * them.
     */
    public final void registerReceivers() {
        // the 1st intentFilter Only to install packageStr added...
        final IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter1.addDataScheme("package");
        intentFilter1.setPriority(Integer.MAX_VALUE);
        // the 2nd
        IntentFilter intentFilter2 = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter2.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter2.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter2.setPriority(Integer.MAX_VALUE);
        intentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        final IntentFilter intentFilter3 = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter3.setPriority(Integer.MAX_VALUE);

        // Both registrations share one try, so if the first throws, the package receiver is never
        // registered and the error is only printed.
        try {
            registerReceiver(connectivityReceiver, intentFilter2);
            registerReceiver(packageReceiver, intentFilter1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterReceivers() {
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * The request code is the current time truncated to int, so separate calls normally get
     * distinct codes. FLAG_CANCEL_CURRENT replaces any matching older PendingIntent, and the item
     * must be non-null because its URL is read.
     */
    public PendingIntent getClickPendingIntent(Context context, BaseItem item) {
        Intent pushServiceIntent = new Intent();
        pushServiceIntent.setClass(context, TN_PushService.class);
        SearchLog.e(logTag, "getClickPendingIntent item is " + item);
        pushServiceIntent.putExtra("MSG", item.getUrl());
        pushServiceIntent.putExtra("ACTION", 10);
        return PendingIntent.getService(context
                , (int) System.currentTimeMillis()
                , pushServiceIntent
                , PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    public PendingIntent getDismissPendingIntent(Context context, BaseItem item) {
        Intent pushServiceIntent = new Intent();
        pushServiceIntent.setClass(context, TN_PushService.class);
        pushServiceIntent.putExtra("MSG", item.getUrl());
        SearchLog.e(logTag, "getDismissPendingIntent item is " + item);
        pushServiceIntent.putExtra("ACTION", 11);
        return PendingIntent.getService(context
                , (int) System.currentTimeMillis() + 1
                , pushServiceIntent
                , PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Parses a JSON array of objects keyed by "n" and stores each known name in SearchBoxPrefs.
     * "f" is an int flag where nonzero means true; "t", "t_a" and "t_ab" are float strings; "c"
     * and "v" are ints. For example {"n":"search_box_native_ad","f":1,"t":"0.5"} stores true under
     * the name and 0.5f under search_box_native_ad_value. Unknown names are ignored. Any missing
     * key or bad number ends the whole loop in the catch, and writes from earlier items stay.
     */
    public static void applyInterstitialConfig(Context context, String value) {
        try {
            SearchLog.v(logTag, "Interstitial value value:" + value);
            JSONArray list = new JSONArray(value);
            JSONObject item;
            String name;
            for (int i = 0; i < list.length(); i++) {
                item = list.getJSONObject(i);
                name = item.getString("n");
                if ("search_box_notification".equals(name)) {
                    // An "f" of 2 or -1 also stores true, because only 0 counts as off.
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchLog.v("Server_" + logTag, "Server state search_box_notification:" + (item.getInt("f") != 0));
                } else if ("search_box_download_url_notification".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchLog.v("Server_" + logTag, "Server state search_box_download_url_notification:" + (item.getInt("f") != 0));
                } else if ("search_box_news_native_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchLog.v("Server_" + logTag, "Server state search_box_news_native_ad:" + (item.getInt("f") != 0));
                } else if ("search_box_news_splash_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchLog.v("Server_" + logTag, "Server state search_box_news_splash_ad:" + (item.getInt("f") != 0));
                } else if ("search_box_news_banner_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    // "t" is read as a string and parsed, so a non-numeric value throws
                    // NumberFormatException and stops the remaining items.
                    SearchBoxPrefs.putFloat(context, "search_box_news_banner_ad_value", Float.parseFloat(item.getString("t")));
                } else if (name.equals("search_box_news_interstitial_ad")) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "search_box_news_interstitial_ad_value", Float.parseFloat(item.getString("t")));
                    // The close time is stored under a separate key; if "c" is missing, the flag
                    // and float above are already written.
                    SearchBoxPrefs.putInt(context, "news_detail_interstial_ad_close_time", item.getInt("c"));
                } else if (name.equals("search_box_search_interstitial_ad")) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "search_box_search_interstitial_ad_value", Float.parseFloat(item.getString("t")));
                    SearchBoxPrefs.putInt(context, "search_box_interstial_ad_close_time", item.getInt("c"));
                } else if ("search_box_skip_splash_interval_ad".equals(name)) {
                    // value = -1 关闭功能
                    SearchBoxPrefs.putFloat(context, "search_box_skip_splash_interval_ad", item.getInt("f") != 0 ? Float.parseFloat(item.getString("t")) : -1);
                } else if ("search_box_toutiao_network_type".equals(name)) {
                    // This entry is the only one read from "v", and the raw int is stored.
                    SearchBoxPrefs.putInt(context, name, item.getInt("v"));
                } else if ("search_box_gdt_network_type".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                } else if ("search_box_search_splash_interval_ad_2".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    // All three interval floats must be present; a missing "t_ab" leaves the flag
                    // and the first two floats written.
                    SearchBoxPrefs.putFloat(context, "search_box_search_splash_interval_time_b", Float.parseFloat(item.getString("t")));
                    SearchBoxPrefs.putFloat(context, "search_box_search_splash_interval_time_a", Float.parseFloat(item.getString("t_a")));
                    SearchBoxPrefs.putFloat(context, "search_box_search_splash_interval_time_ab", Float.parseFloat(item.getString("t_ab")));
                } else if ("search_box_native_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "search_box_native_ad_value", Float.parseFloat(item.getString("t")));
                } else if ("download_center_native_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "download_center_native_ad_value", Float.parseFloat(item.getString("t")));
                } else if ("search_box_first_protocol".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                } else if (name.equals("toutiao_news_detail_interstitial_ad")) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "toutiao_news_detail_interstitial_ad_value", Float.parseFloat(item.getString("t")));
                    SearchBoxPrefs.putInt(context, "toutiao_news_detail_interstial_ad_close_time", item.getInt("c"));
                } else if ("search_box_main_float_native_ad".equals(name)) {
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                    SearchBoxPrefs.putFloat(context, "search_box_main_float_native_ad_value", Float.parseFloat(item.getString("t")));
                }else if ("search_box_hot_word_flag".equals(name)){
                    SearchBoxPrefs.putBoolean(context, name, item.getInt("f") != 0);
                }else if ("kd_show_type".equals(name)){
                    // The raw "f" value is kept as an int here, not turned into a boolean.
                    SearchBoxPrefs.putInt(context, "kd_show_type", item.getInt("f"));
                }

            }
        } catch (Exception e) {
            SearchLog.e("Interstitial", "err:" + e);
        }
    }

    /**
     * Reacts only to package-added broadcasts and moves the handling off the main thread.
     */
    public class PackageAddedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            SearchLog.e("PackageAppBroadcastReceiver : " + intent.getAction());
            if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) return;
            // The package name is the scheme-specific part of the URI, e.g.
            // "package:com.example.app" gives "com.example.app"; a missing or empty part drops the
            // broadcast.
            if (intent.getData() != null && !TextUtils.isEmpty(intent.getData().getSchemeSpecificPart())) {
                final String packageStr = intent.getData().getSchemeSpecificPart();
                // PackageAddedTask gets this receiver, the package name and the receiving context.
                ThreadPoolManager.getInstance().getExecutor().submit(new PackageAddedTask(this, packageStr, context));
            }
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * Exposes the outer service to code that is handed this receiver.
         */
        public final TN_PushService service = TN_PushService.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Every non-null broadcast, including screen on/off, is handed to a ConnectivityTask
            // on TaskExecutor instead of being handled in onReceive.
            TaskExecutor.getInstance().get().submit(new ConnectivityTask(ConnectivityReceiver.this, context, intent));
        }

    }

    /**
     * Synchronized on the service, so broadcasts are handled one at a time.
     * showNotificationIfReady uses the same monitor and can be re-entered from here.
     */
    public synchronized void handleNetworkIntent(final Context context, Intent intent) {
        if(intent == null){
            return;
        }
        final String action = intent.getAction();
        try{
            // A failure while refreshing switches is logged and does not stop the notification and
            // download steps below.
            handleConnectivityChange(intent, action);
        }catch (Exception e){
            SearchLog.e("init getPushControl err:" + e.toString() + ",action:" + action);
        }
        // Usability is checked after the switch refresh, so that refresh runs based on its own
        // network check in getAvailableNetworkType.
        boolean netWorkIsOk = SystemInfo.isNetworkUsable(context);
        SearchLog.v(logTag, "ConnectivityReceiver : network netWorkIsOk:" + netWorkIsOk);

        if (netWorkIsOk) {
            SearchLog.v(logTag, "ConnectivityReceiver : network connected");
            // Connectivity and screen-on both retry the notification gate and start an update
            // check; screen-off reaches here but triggers nothing.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                    || Intent.ACTION_SCREEN_ON.equals(action)) {
                showNotificationIfReady();
                try{
                    TaskExecutor.getInstance().get().execute(new UpdateCheckTask(this, context));
                }catch (Exception e){
                    SearchLog.e(logTag, "init download_updateSelf err:" + e.toString());
                }
            }

            // Only connectivity changes resume paused downloads.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {


                List downloadModelList = DownloadDao.getInstance().getPausedModels();
                SearchLog.e(logTag, "ConnectivityReceiver app_xb downloadModelList :" + downloadModelList);
                if (downloadModelList != null) {
                    Iterator downloadModelIterator = downloadModelList.iterator();
                    while (downloadModelIterator.hasNext()) {
                        // Each element is cast to DownloadModel, so the list must hold only
                        // DownloadModel instances.
                        NewFileDownloadModel newFileDownloadModel = (DownloadModel) downloadModelIterator.next();
                        SearchLog.e(logTag, "downloadModelList id = " + newFileDownloadModel.getTaskId());
                        // A paused task is restarted from its stored URL, file name and
                        // wash-package data, with null as the last argument.
                        DownloadTaskManager.getInstance().startDownload(
                                newFileDownloadModel.getUrl(),
                                newFileDownloadModel.getFilename(),
                                newFileDownloadModel.getWashPkgData(),
                                null);
                    }
                }
            }
        }
    }

    /**
     * Sets DOING before the fetch so that shouldShowNotification skips new attempts while it runs;
     * nothing in this method sets the state back.
     */
    public final void showNotification() {
        TN_NotificationManager.setState(TN_NotificationManager.STATE.DOING);
        int provider = ConfigManager2.getInstance(appContext).getConfig().getPush_provider_v2_value();
        String resourceChannel = ConfigManager2.getInstance(appContext).getConfig().getPush_channel_v2_value();
        SearchLog.v(logTag, "tn_push showNotification  provider is " + provider + ",resourceChannel : " + resourceChannel);
        SdkCallBack sdkCallBack = SdkCallBackFactory.create(appContext, provider);
        // If the factory has no callback for the configured provider, the fallback provider is
        // used and the channel is replaced with "1001" to match it.
        if (sdkCallBack == null) {
            sdkCallBack = SdkCallBackFactory.create(appContext, SdkCallBackFactory.BaiduNewSourceSDK);
            resourceChannel = "1001";
        }
        // For the YidianZixunNewSdk provider, a fixed channel name literal is sent instead of the
        // configured channel. The result goes to a PushDataCallback holding this service.
        sdkCallBack.fetNewsList(appContext, appContext, 0,
                provider == SdkCallBackFactory.YidianZixunNewSdk ? "推荐" : resourceChannel, 0, new PushDataCallback(this));
    }

    /**
     * Checks run in order: user preference, interval not -1, no send in progress, hour window,
     * then date and interval. The first call on a new day returns true whatever the interval, and
     * records that date as a side effect.
     */
    public final boolean shouldShowNotification() {
        // preference
        boolean pushState = SearchBoxPrefs.getBoolean(appContext, "search_box_notification", false);
        if (!pushState) {// 没开
            SearchLog.e(logTag, "skip notification. !pushState:" + !pushState);
            return false;
        }

        // 看是否关闭
        long interval = ConfigManager2.getInstance(appContext).getConfig().getPush_interval_time();
        // A configured interval of -1 turns notifications off entirely.
        if (interval == -1) {
            SearchLog.e(logTag, "push interval is -1,skip the notification. ");
            return false;
        }

        // now Sending now...
        if (TN_NotificationManager.getState() == TN_NotificationManager.STATE.DOING) {
            SearchLog.e(logTag, "it is Sending notification,skip the notification. ");
            return false;
        }

        // 起止时间
        Calendar calendar = Calendar.getInstance();
        int hour = 0;
        // Builds a 0-23 hour from the 0-11 HOUR field: at 3 PM HOUR is 3 and PM adds 12, giving
        // 15.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            hour = calendar.get(Calendar.HOUR);
        } else {
            hour = calendar.get(Calendar.HOUR) + 12;
        }
        int beginTimeConfig = ConfigManager2.getInstance(appContext).getConfig().getPush_start_time();
        int endTimeConfig = ConfigManager2.getInstance(appContext).getConfig().getPush_end_time();
        SearchLog.v(logTag, "shouldShowNotification hour is " + hour + ", startTime=" + beginTimeConfig + ", endTime=" + endTimeConfig);
        // Both bounds are inclusive on the hour: with start 8 and end 22, 22:59 passes and 23:00
        // is refused.
        if (hour < beginTimeConfig || hour > endTimeConfig) {
            // not in from begin time to end time...
            return false;
        }

        // has showed?
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int oldYear = SearchBoxPrefs.getInt(appContext, "push_time_year", 0);
        SearchLog.v(logTag, "shouldShowNotification year is " + year + ":" + oldYear);
        // A new year rewrites all three stored date parts so the month and day checks start fresh.
        if (year != oldYear) {
            SearchBoxPrefs.putInt(appContext, "push_time_year", year);
            SearchBoxPrefs.putInt(appContext, "push_time_month", month);
            SearchBoxPrefs.putInt(appContext, "push_time_day", day);
            return true;
        }

        // Reached only within the same stored year; a new month also rewrites the day.
        int oldMonth = SearchBoxPrefs.getInt(appContext, "push_time_month", 0);
        SearchLog.v(logTag, "shouldShowNotification month is " + month + ":" + oldMonth);
        if (month != oldMonth) {
            SearchBoxPrefs.putInt(appContext, "push_time_month", month);
            SearchBoxPrefs.putInt(appContext, "push_time_day", day);
            return true;
        }

        // A new calendar day allows one notification even if the interval has not passed.
        int oldDay = SearchBoxPrefs.getInt(appContext, "push_time_day", 0);
        SearchLog.v(logTag, "shouldShowNotification day is " + day + ":" + oldDay);
        if (day != oldDay) {
            SearchBoxPrefs.putInt(appContext, "push_time_day", day);
            return true;
        }

        // time interval ok?
        long preTime = SearchBoxPrefs.getLong(appContext, "push_time_mills", 0L);
        SearchLog.v(logTag, "shouldShowNotification last time is " + preTime + ", interval Time is " + interval);
        if ((System.currentTimeMillis() - preTime) > interval * 60 * 60 * 1000) {
            return true;
        }

        SearchLog.v(logTag, "time is too short, during in interval time");

        return false;
    }

    /**
     * shouldShowNotification is evaluated before the protocol flag, so its date bookkeeping still
     * happens when the first protocol is not accepted, and no notification is sent.
     */
    public final synchronized void showNotificationIfReady() {
        boolean protocolOk = AdPrefs.isFirstProtocolOk(getApplication());
        SearchLog.v(logTag, "tn_push showNotificationWrap protocolIsOK = " + protocolOk);
        if (!shouldShowNotification() || !protocolOk) {
            return;
        }

        showNotification();

    }

    /**
     * True when no time is stored (-1), when at least 3 hours (10,800,000 ms) have passed, or when
     * the stored time is in the future, e.g. after the clock was moved back.
     */
    public final boolean isTimeToUpdate(Context context) {
        long lastUpdateTime = SearchBoxPrefs.getLong(context, "lastUpdateTime", -1);
        return lastUpdateTime == -1 || System.currentTimeMillis() - lastUpdateTime >= 3 * 60 * 60 * 1000 || lastUpdateTime - System.currentTimeMillis() > 0;

    }

    /**
     * Acts only on connectivity broadcasts whose network is Wi-Fi or mobile, and only when
     * isTimeToUpdate allows. It fetches the switch JSON, then reads the cached string and parses
     * it with Gson.
     */
    public void handleConnectivityChange(Intent intent, String action) {

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            int availableNetworkType = getAvailableNetworkType(appContext, intent);

            boolean b = isTimeToUpdate(appContext);
            SearchLog.v("Server_" + logTag, ">>>>>>>>>>>functionsSwitch ConnectivityReceiver :  result = " + availableNetworkType + ", timeOK = " + b);
            // The value is a ConnectivityManager network type; -1 means no matching connected network.
            if ((availableNetworkType == ConnectivityManager.TYPE_WIFI || availableNetworkType == ConnectivityManager.TYPE_MOBILE) && b) {
                SearchLog.v("Server_" + logTag, ">>>>>>>>>>>functionsSwitch fetch data start");
                FunctionsSwitchCache.fetch(appContext);
                Gson gson = new Gson();

                String functionsSwitchStr = FunctionsSwitchCache.getCached(appContext);
                SearchLog.v("Server_" + logTag, "functionsSwitchStr:" + functionsSwitchStr);
                try {
                    TN_FunctionsSwitchBean functionsSwitch = gson.fromJson(functionsSwitchStr, TN_FunctionsSwitchBean.class);
                    SearchLog.v("Server_" + logTag, "functionsSwitch:" + functionsSwitch);
                    // A null parse returns early, which also skips the two data-config fetches
                    // below and leaves lastUpdateTime unchanged.
                    if (functionsSwitch == null) {
                        return;
                    }
                    if (functionsSwitch.isSuccess()) {
                        applySwitchItems(functionsSwitch.getData());
                    }
                    // Written even when isSuccess is false, so a failed response still waits 3
                    // hours before the next refresh; an exception above skips this write.
                    SearchBoxPrefs.putLong(appContext, "lastUpdateTime", System.currentTimeMillis());
                } catch (Exception e) {
                    SearchLog.e("Server_" + logTag, "fetch data...err:" + e.toString());
                }
                SearchLog.v("Server_" + logTag, "fetch data end");
                SearchLog.v("Server_" + logTag, "fetch loadChannelData start");
                // Runs whether or not parsing threw, but not after the null-bean return above.
                BrowserDataConfig.fetchAppDataConfig(appContext, null);
                BrowserDataConfig.fetchBrowserAppDataConfig(appContext, null);
                SearchLog.v("Server_" + logTag, "fetch loadChannelData end");

            }
        }
    }

    /**
     * Each entry is checked against three keys independently. The outer catch ends processing of
     * the remaining entries on any uncaught error.
     */
    public final void applySwitchItems(List<TN_FunctionsSwitchBean.DataBean> data) {
        SearchLog.v("Server_" + logTag, " xxxx  data:" + data);
        if (data != null && data.size() != 0) {
            try {
                for (int i = 0; i < data.size(); i++) {
                    TN_FunctionsSwitchBean.DataBean dataBean = data.get(i);
                    if ("search_box_switch".equals(dataBean.getKey())) {
                        applyInterstitialConfig(appContext, dataBean.getValue());
                    }
                    if ("search_box_jump_ab_channel".equals(dataBean.getKey())) {
                        // Only a flag of exactly 1 counts as on; any other value resets the stored
                        // code to the fixed default below.
                        boolean jump_ab_channel_flag = dataBean.getFlag()==1 ? true : false;
                        SearchLog.v("Server_" + logTag, ">>>>>>>>>jump_ab_channel flag:" + jump_ab_channel_flag);
                        if(jump_ab_channel_flag){
                            String jump_ab_channel_value = dataBean.getValue();
                            try {
                                Gson gson = new Gson();
                                Ab_Channel_Data ab_channel_data = gson.fromJson(jump_ab_channel_value, Ab_Channel_Data.class);
                                if(ab_channel_data!=null){
                                    // A channel is chosen only when the server version differs
                                    // from the stored one. The chosen entry is stored as JSON, and
                                    // a null choice leaves the old code in place.
                                    if(ab_channel_data.getV() != SearchBoxPrefs.getInt(getApplication(),"search_box_jump_ab_channel_version")){
                                        Ab_Channel_Data.DBean dBean = AbChannelResolver.select(logTag,ab_channel_data.getD());

                                        if(dBean != null){
                                            SearchLog.v("Server_" + logTag, ">>>>>>>>>jump_ab_channel dBean:" + gson.toJson(dBean));
                                            SearchBoxPrefs.putString(getApplication(),"search_box_jump_ab_channel_code", gson.toJson(dBean));
                                        }
                                    }
                                    // The version is saved even when no entry was chosen, so the
                                    // same version is not re-evaluated.
                                    SearchBoxPrefs.putInt(getApplication(), "search_box_jump_ab_channel_version", ab_channel_data.getV());
                                }
                            } catch (Exception e) {
                                SearchLog.v(logTag, "jump_ab_channel e:"+e);
                                SearchLog.v("Server_" + logTag, ">>>>>>>>>jump_ab_channel:"+e);
                            }
                        } else {
                            // A flag that is off overwrites the stored code with a fixed default
                            // record, without touching the stored version.
                            SearchBoxPrefs.putString(getApplication(),"search_box_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"a\",\"u\": \"http://m.baidu.com/s?from=YOUR_PARTNER_ID&word=\"}");
                        }
                    }
                    if ("toutiao_news_jump_ab_channel".equals(dataBean.getKey())) {
                        boolean jump_ab_channel_flag = dataBean.getFlag()==1 ? true : false;
                        SearchLog.v("Server_" + logTag, ">>>>>>>>>toutiao_news_ab_channel flag:" + jump_ab_channel_flag);
                        if(jump_ab_channel_flag){
                            String jump_ab_channel_value = dataBean.getValue();
                            // An empty value stores a default record with an empty "u" and skips
                            // to the next entry, leaving the version unchanged.
                            if(TextUtils.isEmpty(jump_ab_channel_value)){
                                SearchBoxPrefs.putString(getApplication(),"toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"a\",\"u\": \"\"}");
                                continue;
                            }
                            try {
                                Gson gson = new Gson();
                                Ab_Channel_Data ab_channel_data = gson.fromJson(jump_ab_channel_value, Ab_Channel_Data.class);
                                if(ab_channel_data!=null){
                                    // As above, the pick is redone only when the server version
                                    // differs from the stored one.
                                    if(ab_channel_data.getV() != SearchBoxPrefs.getInt(getApplication(),"toutiao_news_jump_ab_channel_version")){
                                        Ab_Channel_Data.DBean dBean = AbChannelResolver.select(logTag,ab_channel_data.getD());

                                        if(dBean != null){
                                            SearchLog.v("Server_" + logTag, ">>>>>>>>>toutiao_news_ab_channel dBean:" + gson.toJson(dBean));
                                            SearchBoxPrefs.putString(getApplication(),"toutiao_news_jump_ab_channel_code", gson.toJson(dBean));
                                        }
                                        SearchLog.v("Server_" + logTag, ">>>>>>>>>toutiao_news_ab_channel send:com.android.ACTION_AB_CHANGE");
                                        // The change broadcast goes out whenever the version
                                        // differed, even if no entry was chosen. setPackage limits
                                        // delivery to this app.
                                        Intent intent = new Intent();
                                        intent.setAction("com.android.ACTION_AB_CHANGE");
                                        intent.setPackage(appContext.getPackageName());
                                        sendBroadcast(intent);
                                    }
                                    // The version is recorded after any broadcast, so the next
                                    // refresh with the same version sends nothing.
                                    SearchBoxPrefs.putInt(getApplication(), "toutiao_news_jump_ab_channel_version", ab_channel_data.getV());
                                }
                            } catch (Exception e) {
                                SearchLog.v(logTag, "toutiao_news_ab_channel e:"+e);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                SearchLog.e("Server_" + logTag, "err:" + e);
            }
        }
    }

    // 获取当前可用网络类型
    public int getAvailableNetworkType(Context context, Intent intent) {
        // Returns the active network's type only if the broadcast's own network is CONNECTED, the
        // active network is available and connected, and both types match; otherwise -1. Missing
        // extras or a null "networkInfo" throw here and also end in -1.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Bundle bundle = intent.getExtras();
            NetworkInfo netWorkInfo = (NetworkInfo) bundle.get("networkInfo");
            boolean isConnected = netWorkInfo.getState() == NetworkInfo.State.CONNECTED ? true : false;
            NetworkInfo currentnetWorkInfo = cm.getActiveNetworkInfo();
            boolean isAvailable = currentnetWorkInfo != null && currentnetWorkInfo.isAvailable() && currentnetWorkInfo.isConnected() ? true : false;
            // Example: a broadcast about mobile data connecting while Wi-Fi is active gives
            // mismatched types, so the result is -1 and the switch refresh skips that broadcast.
            boolean judge = isConnected && isAvailable && (netWorkInfo.getType() == currentnetWorkInfo.getType()) ? true : false;
            if (judge) {
                return currentnetWorkInfo.getType();
            }
        } catch (Exception e) {
            SearchLog.e(logTag, "getAvailableNetworkType :" + e.toString());
        }
        return -1;
    }
}
