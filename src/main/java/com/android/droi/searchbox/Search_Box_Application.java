/*
 * Sets up the app process. It stores static handles to itself and its context, and skips all setup
 * in processes whose name ends with :remote. Otherwise, once the first protocol is accepted, it
 * starts analytics, downloads, the update monitor, scheduled jobs, the push service and the ad
 * SDKs. When running as com.tallalix.searchbox with system setting cp_searchbox_data_flag still 0,
 * it launches SchemeActivity in com.android.droi.searchbox, starts a resolver task, binds that
 * package's aidl service and sets the flag to 1 so this runs once. As lifecycle callbacks, it
 * forwards resume and pause to analytics and keeps TaskCounter's counts in step with activity
 * creation and destruction.
 */
package com.android.droi.searchbox;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.fenvezo.polyunion.view.AdView;
import com.fenvezo.polyunion.view.InitSDKConfig;
import com.android.droi.searchbox.push.TN_PushService;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.tallalix.updateself.update.UpdateMonitor;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.IHiAd;
import com.beldetor.viewdemo.BrowserBaseActivity;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.AppOpsHelper;
import unnamed.ThreadPoolManager;
import unnamed.BackgroundInitTask;
import unnamed.ConfigManager2;
import unnamed.DPWidgetHelper;
import unnamed.SpDataService;
import unnamed.DownloadTaskManager;
import unnamed.DpInitListener;
import unnamed.JobScheduleHelper;
import unnamed.ResolverInitTask;
import unnamed.SearchBoxPrefs;
import unnamed.SearchBoxServiceConnection;
import unnamed.SearchLog;
import unnamed.SystemInfo;
import unnamed.TaskCounter;

public class Search_Box_Application extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, and null until the Application has been created.
     */
    public static Search_Box_Application instance;
    public static Context appContext;

    /**
     * Read and written only through the static getDataManager and setDataManager helpers.
     */
    public SpDataService dataManager;
    /**
     * Used by both bindAidlService and doUnbindAidl; unbinding must pass this same instance.
     */
    public ServiceConnection serviceConnection = new SearchBoxServiceConnection(this);

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        // If the lookup fails, pname is null, the :remote check below does not apply, and full
        // setup runs.
        String pname = getProcessName(android.os.Process.myPid());
        SearchLog.v("search_box", "Search_Box_Application onCreate. processName:" + pname);
        // Processes named *:remote return here, so neither the SDKs nor the handoff below start in
        // them.
        if (!TextUtils.isEmpty(pname) && pname.endsWith(":remote")) {
            SearchLog.v("search_box", "Search_Box_Application skip onCreate :" + pname + "," + android.os.Process.myPid());
            return;
        }
        initApplicationData();
        SearchLog.oldDataLog("search_box", ">>>>>>>>getPackageName() = " + getPackageName());
        // A value of 0, including a missing setting, means the one-time handoff has not happened
        // yet.
        boolean isEnable = (Settings.System.getInt(getContentResolver(), "cp_searchbox_data_flag", 0) == 0);
        SearchLog.oldDataLog("search_box", ">>>>>>>>>skip 1ma isEnable = " + isEnable);

        if ("com.tallalix.searchbox".equals(getPackageName())) {
            if (isEnable) {
                try {
                    boolean isInstall = SystemInfo.isPackageInstalled(appContext, "com.android.droi.searchbox");
                    SearchLog.oldDataLog("search_box", ">>>>>>>>>isInstalled = " + isInstall);
                    if (isInstall) {
                        SearchLog.oldDataLog("search_box", ">>>>>>>>>start time = " + System.currentTimeMillis());
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.droi.searchbox", "com.android.droi.searchbox.SchemeActivity"));
                        intent.putExtra("schemeFlag", 1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from an
                        // Application context rather than an activity.
                        startActivity(intent);
                        startBackgroundInit();

                        bindAidlService();
                        // Written only after the start and bind calls return. If anything above
                        // throws, the catch leaves the flag at 0, and the handoff is tried again
                        // on the next process start.
                        Settings.System.putInt(getContentResolver(), "cp_searchbox_data_flag", 1);
                        SearchLog.oldDataLog("search_box", ">>>>>>>>>end time = " + System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    SearchLog.oldDataLog("search_box", "application start scheme err :" + e);
                }
            }
        }
    }

    /**
     * Submits ResolverInitTask to the shared pool so onCreate does not wait for it.
     */
    public final void startBackgroundInit() {
        ThreadPoolManager.getInstance().getExecutor().submit(new ResolverInitTask(this));
    }

    public final void bindAidlService() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.droi.searchbox.aidl");
            intent.setPackage("com.android.droi.searchbox");
            // BIND_AUTO_CREATE creates the service if it is not running. Exceptions are logged,
            // not rethrown.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            SearchLog.oldDataLog("search_box", ">>>>>>>>Exception err =" + e);
        }

    }
    public final void doUnbindAidl(){
        try {
            SearchLog.oldDataLog("search_box", ">>>>>>>>>unbindService ========");
            // unbindService throws when this connection is not bound; that case is caught and
            // logged.
            unbindService(serviceConnection);
        } catch (Exception e) {
            SearchLog.oldDataLog("search_box", ">>>>>>>>unbindService err =" + e);
        }
    }

    /**
     * Does nothing until AdPrefs reports the first protocol as accepted. The update monitor, job
     * scheduler and push service each start in their own try, so a failure in one is logged and
     * the next still runs.
     */
    public void initApplicationData() {
        SearchLog.e("search_box", "Search_Box_Application initApplicationData.");
        SearchLog.e("search_box", ">>>>>>>>> Config.getFirstProtocolIsOK(this) = " + AdPrefs
                .isFirstProtocolOk(this));
        if (AdPrefs.isFirstProtocolOk(this)) {
            Analytics.getInstance().init(this);
            DownloadTaskManager.getInstance().init(this);
            try {
                UpdateMonitor.Builder.create(this).withApplication(this).withAutoDownload(false).withNotificationIcon(2131624040).build();
                SearchLog.e("search_box", "Search_Box_Application UpdateMonitor start ok.");
            } catch (Exception e) {
                SearchLog.e("search_box", "Search_Box_Application UpdateMonitor err : " + e.toString());
            }

            try {
                JobScheduleHelper.scheduleSyncJob(this);
                SearchLog.e("search_box", "Search_Box MyJobScheduler start ok.");
            } catch (Exception e) {
                SearchLog.e("search_box", "Search_Box MyJobScheduler err : " + e.toString());
            }

            // Because registration happens here, the lifecycle callbacks below are active only
            // when the protocol has been accepted.
            this.registerActivityLifecycleCallbacks(this);
            try {
                startPushService();
                SearchLog.e("search_box", "NewsPageApplication startPushService ok.");
            } catch (Exception e) {
                SearchLog.e("search_box", "NewsPageApplication startPushService err :" + e);
            }
            // BackgroundInitTask runs on the shared pool, not on the main thread.
            ThreadPoolManager.getInstance().getExecutor().execute(new BackgroundInitTask(this));
            AppOpsHelper.getInstance().checkSystemAlertWindow(appContext);
            initFenvezoAd(appContext);
            // The app id given to BDAdConfig comes from the config that ConfigManager2 holds.
            String app_id = ConfigManager2.getInstance(appContext).getConfig().getBaidu_sdk_appid();
            new BDAdConfig.Builder().setAppsid(app_id).build(this)
                    .init();


        }
    }

    public final void initHiAd() {
        IHiAd hiAd = HiAd.getInstance(appContext);
        hiAd.enableUserInfo(true);
        hiAd.initLog(true, Log.INFO);
    }

    /**
     * These static accessors take the application explicitly instead of reading instance.
     */
    public static SpDataService getDataManager(Search_Box_Application application) {
        return application.dataManager;
    }

    public static SpDataService setDataManager(Search_Box_Application application, SpDataService dataManager) {
        application.dataManager = dataManager;
        return dataManager;
    }

    public static void unbindAidlService(Search_Box_Application application) {
        application.doUnbindAidl();
    }

    /**
     * Builds the DPSdk config from DPWidgetHelper's constants with app-log init turned off.
     * DpInitListener receives the init result.
     */
    public static void initDpSdk(Context context) {
        final DPSdkConfig config = new DPSdkConfig.Builder()
                .needInitAppLog(false)
                .partner(DPWidgetHelper.sdkName)
                .secureKey(DPWidgetHelper.appKey)
                .appId(DPWidgetHelper.appId)
                .initListener(new DpInitListener())
                .build();
        DPSdk.init(context, config);
    }

    public final void initFenvezoAd(Context application){

        initHiAd();
        // Defaults to 1 when the preference is unset.
        int networkType = SearchBoxPrefs.getInt(appContext, "search_box_toutiao_network_type", 1);
        SearchLog.adsLog("search_box", ">>>>>>>>initFenvezoAd networkType = " + networkType+"  id = "+Binder.getCallingPid());

        // Download network types for the ad SDK: a stored networkType of 0 narrows the list to the
        // single type 4, and any other value keeps all five.
        int[] arrayid = new int[]{4, 5, 3, 2, 1};
        if (networkType == 0) {
            arrayid = new int[]{4};
        }

        AdView.initSDK(application,
                new InitSDKConfig.Builder().AppId(AdConfig.appId).TTAppName("搜啰").setHwAppName("搜啰").TTAdLoadingPageTheme(0).TTAllowDownloadNetworkTypes(arrayid).build());
    }
    /**
     * Scans the running processes for the pid and returns the matching name. It returns null when
     * nothing matches or the lookup throws, and onCreate then treats the process as the main one.
     */
    public final String getProcessName(int pid) {
        List<ActivityManager.RunningAppProcessInfo> l = null;
        try {
            ActivityManager am = ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE));
            l = am.getRunningAppProcesses();
            if (l == null && l.size() == 0) {
                return null;
            }

            for (ActivityManager.RunningAppProcessInfo info : l) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static Search_Box_Application getInstance() {
        return instance;
    }

    public static Context getSharedContext() {
        return appContext;
    }

    /**
     * Starts through the application context and does nothing before onCreate has set appContext.
     */
    public void startPushService() {
        if (appContext != null) {
            Intent i = new Intent();
            ComponentName component = new ComponentName(appContext, TN_PushService.class);
            i.setComponent(component);
            appContext.startService(i);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * SearchMainActivity, SchemeActivity, BrowserBaseActivity and SkipBrowserSplashActivity are
     * not counted as pending, and of these only BrowserBaseActivity raises the active count. For
     * example, creating any other activity adds 1 pending, and creating a BrowserBaseActivity adds
     * 1 active.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!(activity instanceof SearchMainActivity) && !(activity instanceof SchemeActivity) && !(activity instanceof BrowserBaseActivity) && !(activity instanceof SkipBrowserSplashActivity)) {
            TaskCounter.getInstance().incrementPending();
        } else if (activity instanceof BrowserBaseActivity) {
            TaskCounter.getInstance().incrementActive();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Reports each resumed activity under its class name. A reporting failure is logged and does
     * not affect the activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {

        Analytics.getInstance().onResume(activity);

        try {
            Analytics.reportPage(activity, activity.getComponentName().getClassName());
        } catch (Exception e) {
            SearchLog.e("search_box", ">>>>>>>>>onActivityResumed>>e = " + e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Analytics.getInstance().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    /**
     * Uses the same type checks as onActivityCreated, so each matching create and destroy pair
     * leaves both counts unchanged.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!(activity instanceof SearchMainActivity) && !(activity instanceof SchemeActivity) && !(activity instanceof BrowserBaseActivity) && !(activity instanceof SkipBrowserSplashActivity)) {
            TaskCounter.getInstance().decrementPending();
        } else if (activity instanceof BrowserBaseActivity) {
            TaskCounter.getInstance().decrementActive();
        }
    }
}
