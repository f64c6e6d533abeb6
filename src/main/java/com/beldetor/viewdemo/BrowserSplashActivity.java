/*
 * Decides on each launch whether to show a splash before opening BrowserActivity. If more than one
 * task is active and the last splash falls within the configured number of hours, it updates the
 * timestamp and closes. Otherwise it records the time and either sets up an ad with a countdown or
 * opens the browser at once. goToBrowser is the single exit and does nothing while paused, so
 * onPause marks the screen and onResume calls goToBrowser again. The countdown, the permission
 * callback and the skip controls all end in goToBrowser, and onDestroy cancels the timer, the
 * pending finish and the ad.
 */
package com.beldetor.viewdemo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.AdView;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.BrowserDataConfig;
import unnamed.Config;
import unnamed.ConfigManager2;
import unnamed.SystemInfo;
import unnamed.PermissionChecker;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.BrowserSplashAdListener;
import unnamed.TaskCounter;

public class BrowserSplashActivity extends BrowserBaseActivity implements View.OnClickListener {
    public TextView countdownView;
    public ImageView skipButton;
    public AdView adView;
    public RelativeLayout adContainer;
    public RelativeLayout splashRootLayout;
    /**
     * Format for the countdown text, filled with the remaining whole seconds.
     */
    public String skipFormat;

    public String TAG = BrowserSplashActivity.class.getSimpleName();

    /**
     * Set in onPause and cleared in onResume; goToBrowser skips the launch while it is true.
     */
    public boolean isPaused;

    public SplashCountDownTimer countDownTimer;
    public Handler handler = new Handler();
    /**
     * Countdown length in milliseconds; the timers built from it tick every 1000 ms.
     */
    public int splashDuration = 4000;
    public AppDataBean.SplashBean splashBean;

    /**
     * The same code is checked again in onRequestPermissionsResult.
     */
    public final int requestCode = 303;
    /**
     * Set by onPause so that the next onResume opens the browser; onResume clears it when
     * "scheme_splash_key" is true.
     */
    public boolean shouldShowSplash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Interval in hours with a default of 6; Math.abs turns a negative stored value positive,
        // and a failed read keeps 6.
        float lastSplashTimeIntervals = 6f;
        try {
            lastSplashTimeIntervals = Math.abs(SearchBoxPrefs.getFloat(activityContext, "search_box_search_splash_interval_time_a", 6.0F));
        } catch (Exception e) {
        }

        SearchLog.adsLog(TAG, "getBrowserUiCount:" + TaskCounter.getInstance().getActiveCount() + ",intervals:" + lastSplashTimeIntervals + ", Config.lastBrowserSplashTime :"
                + Config.lastBrowserSplashTime + ",r:" + (System.currentTimeMillis() - Config.lastBrowserSplashTime));

        //默认前2次打开浏览器，都应该要显示闪屏.如果当天设置了时间间隔，判断当前时间是否小于上次显示时间间隔.
        if (TaskCounter.getInstance().getActiveCount() > 1 && Config.lastBrowserSplashTime != -1L
                && Math.abs(System.currentTimeMillis() - Config.lastBrowserSplashTime) <= (lastSplashTimeIntervals * 60 * 60 * 1000)) {
            // With the default of 6 hours the limit is 6 * 60 * 60 * 1000 = 21,600,000 ms, so a
            // second active task opened 2 hours after the last splash lands here. The timestamp
            // still moves to now, so each skipped open restarts the interval.
            Config.lastBrowserSplashTime = System.currentTimeMillis();
            SearchLog.adsLog(TAG, "checkNeedShowSplashUi intervals: " + lastSplashTimeIntervals + ",Config.lastBrowserSplashTime:" + Config.lastBrowserSplashTime);
            if (!isFinishing()) {
                finish();
            }
            return;
        }

        // Recorded before any UI is built, so later launches measure from this one even if the ad
        // never loads.
        Config.lastBrowserSplashTime = System.currentTimeMillis();
        McpReportManager.commonEnterKeyReport(activityContext, "browser");

        //check server data
        boolean hasSplashAd = ConfigManager2.getInstance(activityContext).getAppData().getSplash_on_off_3() == 1;
        SearchLog.adsLog(TAG, "Browser>>>>>>>>>>>>>>>>>getSplash_on_off hasSplashAd = " + hasSplashAd);

        // The layout is set on both paths below; on the ad path the skip button and countdown
        // start hidden.
        setContentView(R.layout.splash_layout);
        countdownView = (TextView) findViewById(R.id.splash_countDownView);
        skipFormat = getString(R.string.skip_ad);

        skipButton = findViewById(R.id.imgbtn_skip);

        // The ad path needs the server flag to equal 1 and a usable network; otherwise the browser
        // opens at once.
        if (hasSplashAd && SystemInfo.isNetworkUsable(this)) {
            SearchLog.adsLog(TAG, "Browser>>>>>>>>>>>>>>>>>load ad = ");
            try {
                skipButton.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                splashRootLayout = findViewById(R.id.showSplashContainer);
                if (splashRootLayout != null) {
                    // Keeps the ad below the status bar, with 2 extra pixels.
                    splashRootLayout.setPadding(0, SystemInfo.getStatusBarHeight(activityContext) + 2, 0, 0);
                }
                adContainer = findViewById(R.id.splash_container);

                // The request times out after 3000 ms, the two splash timeouts are 3500 ms, and
                // the ad is sized 1080 x 1920 px inside adContainer.
                AdRequestConfig config = new AdRequestConfig.Builder()
                        .AdSize(20151019)
                        .slotId(AdConfig.splashSlotId)
                        .requestTimeOutMillis(3000L)
                        .gdtSplashTimeoutMillis(3500)
                        .toutiaoSplashTimeoutMillis(3500)
                        .widthPX(1080)
                        .heightPX(1920)
                        .splashContainer(adContainer)
                        .build();
                adView = new AdView(this, config);

                Map<String, Object> splashEventMap = new HashMap<>();
                splashEventMap.put("AdsType", "Browser_Fenvezo_Splash_Ad_Request");
                Analytics.reportAdEvent(this, splashEventMap);
                // Ad callbacks go through BrowserSplashAdListener, which is attached after the
                // request event is reported.
                setAdListener();
            } catch (Exception e) {
                SearchLog.adsLog(TAG, "server data hasSplashAd:" + hasSplashAd + ",err:" + e.toString());
                // A failure during setup clears hasSplashAd, so the fallback countdown below
                // starts when the phone permissions are present.
                hasSplashAd = false;
            }
            // 有电话相关权限时按条件启动倒计时，否则申请权限
            if (hasPhonePermission()) {
                // Both conditions were true when this branch was entered, so this timer starts
                // only if the ad setup failed or the network check now returns false.
                if (!hasSplashAd || !SystemInfo.isNetworkUsable(BrowserSplashActivity.this)) {
                    countDownTimer = new SplashCountDownTimer(splashDuration, 1000);
                    countDownTimer.start();
                }
            } else {
                // The return value is not used here; after the request, onRequestPermissionsResult
                // starts the countdown.
                checkAndRequestPermissions();
            }
            countdownView.setOnClickListener(view -> {
                // The view is disabled at once so that repeated taps cannot launch the browser
                // again.
                view.setEnabled(false);
                if (splashBean != null) {
                    Map<String, Object> skipMap = new HashMap<>();
                    skipMap.put("SplashType", splashBean.getSplash_name() + "_click");
                    Analytics.reportSplashEvent(activityContext, skipMap);
                }
                goToBrowser(true);
            });

            // Fetches the browser config with a null callback, whether or not ad setup succeeded.
            BrowserDataConfig.fetchBrowserAppDataConfig(activityContext, null);
        } else {
            goToBrowser(false);
        }
    }


    public void goToBrowser(boolean fromClick) {
        SearchLog.adsLog(TAG, "Browser>>>splash>>>>>>>>>>>>skip =,iAmPause:" + isPaused);
        // Nothing happens while paused; onPause has set shouldShowSplash, so onResume retries.
        if (!isPaused) {
            Intent launcherIntent = new Intent(this, BrowserActivity.class);

            // Splash extras are attached only for a click and only when splashBean is set.
            if (fromClick && null != splashBean) {
                launcherIntent.putExtra("splash_name", splashBean.getSplash_name());
                launcherIntent.putExtra("splash_icon", splashBean.getSplash_bg_url());
                launcherIntent.putExtra("splash_ad_click_url", splashBean.getSplash_ad_click_url());
            }
            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launcherIntent);
            // finish is posted 100 ms after the browser starts; if the activity is destroyed
            // first, onDestroy removes this post along with the handler's other callbacks.
            handler.postDelayed(() -> {
                if (!isFinishing()) {
                    finish();
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        boolean browserschemeKey = SearchBoxPrefs.getBoolean(this, "scheme_splash_key", false);
        SearchLog.adsLog(TAG, "onResume browserschemeKey:" + browserschemeKey);
        if (browserschemeKey) {
            shouldShowSplash = false;
        }
        SearchLog.adsLog(TAG, "onResume isOpenAdState:" + shouldShowSplash);
        // On the first resume shouldShowSplash is still false, so this fires only after a pause.
        if (shouldShowSplash) {
            goToBrowser(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is ignored, and then no countdown starts.
        if (permissions == null || permissions.length <= 0) return;
        if (requestCode == this.requestCode) {
            // Both branches start the same 4000 ms countdown; a missing phone permission only adds
            // a log line.
            if (!hasPhonePermission()) {
                SearchLog.adsLog(TAG, "请打开电话权限，否侧可能获取不到新闻..");

                countDownTimer = new SplashCountDownTimer(splashDuration, 1000);
                countDownTimer.start();

                return;
            } else {
                countDownTimer = new SplashCountDownTimer(splashDuration, 1000);
                countDownTimer.start();

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        shouldShowSplash = true;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps onFinish from calling goToBrowser after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SearchLog.adsLog("search_ad", ">>>>>>>>>>>>>>onDestroy =====");
        if (null != adView) {
            adView.onDestroyAd();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgbtn_skip) {
            v.setEnabled(false);
            // The skip button navigates only when splashBean is set; otherwise it stays disabled
            // and the countdown or the ad ends the splash.
            if (splashBean != null) {
                Map<String, Object> skipMap = new HashMap<>();
                skipMap.put("SplashType", splashBean.getSplash_name() + "_click");
                Analytics.reportSplashEvent(activityContext, skipMap);
                goToBrowser(true);
            }
        }
    }

    class SplashCountDownTimer extends CountDownTimer {
        public SplashCountDownTimer(long millisInFuture,
                                    long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows 0 before leaving, because the last onTick can report a value above zero.
            countdownView.setText(String.format(skipFormat, 0));
            goToBrowser(false);
        }

        @Override
        public void onTick(long arg0) {
            // Integer division truncates, so 2500 ms left shows as 2 seconds.
            countdownView.setText(String.format(skipFormat, arg0 / 1000));
        }
    }

    public final boolean checkAndRequestPermissions() {
        // Requests two phone and two storage permissions; hasPhonePermission checks only the phone
        // pair.
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.requestPermissions(this, requestCode, perms)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasPhonePermission() {
        return PermissionChecker.checkPermissions(this, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});

    }

    public final void setAdListener() {
        // adView is null when the ad path was not taken or AdView construction threw.
        if (null != adView) {
            adView.setListener(new BrowserSplashAdListener(BrowserSplashActivity.this));
        }
    }
}
