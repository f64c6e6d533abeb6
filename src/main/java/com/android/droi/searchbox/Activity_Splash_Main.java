/*
 * Shows a second launch screen that first checks SystemInfo.shouldShowSplash and finishes at once,
 * after a report, when the check fails. Otherwise the app-data flag getSplash_on_off_2 picks an ad
 * layout, loaded into a container with a SplashAdListener2, or a local image with a countdown. The
 * countdown end, the permission result and a resume after any pause all call navigateToMain, which
 * here only finishes the activity after 150 ms and starts no other screen. The fields and
 * lifecycle handling mirror the other splash screen.
 */
package com.android.droi.searchbox;

import android.Manifest;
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

import unnamed.AdPrefs;
import unnamed.ImageLoaderHelper;
import unnamed.SearchLog;
import unnamed.PermissionChecker;
import unnamed.BrowserDataConfig;
import unnamed.SkipSkipListener;
import unnamed.SplashAdListener2;
import unnamed.Analytics;
import unnamed.ConfigManager2;
import unnamed.AdConfig;
import unnamed.SystemInfo;

public class Activity_Splash_Main extends Search_BaseActivity implements View.OnClickListener {

    public String TAG = Activity_Splash_Main.class.getSimpleName();
    public TextView skipText;
    public SkipCountDownTimer skipTimer;
    public String skipFormat;
    public ImageView splashImage;
    public RelativeLayout adContainer;
    public AdView adView;
    public RelativeLayout adBottomContainer;
    public Handler handler = new Handler();
    public int splashDuration = 4000;
    public AppDataBean.SplashBean splashBean;
    public final int permissionRequestCode = 303;
    public boolean isOpenAdState = false;
    public boolean isPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before the time is saved, and the time is saved whether or not the check
        // passes.
        boolean doubleCheckTimeIsOk = SystemInfo.shouldShowSplash(context,true);
        AdPrefs.saveSearchSplashTime(context,System.currentTimeMillis());
        if (!doubleCheckTimeIsOk) {
            // Different report keys tell a skipped entry apart from a shown one.
            McpReportManager.commonEnterKeyReport(context,"notification_hot_word_time_not_ok");
            SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>doubleCheckTimeIsOk is not ok will skip.");
            if (!isFinishing()) {
                finish();
            }
            return;
        }else {
            McpReportManager.commonEnterKeyReport(context,"notification_hot_word");
        }

        // Only the value 1 selects the ad layout and ad path; any other value uses the default
        // layout and image.
        boolean splashV2IsOpen = ConfigManager2.getInstance(context).getAppData().getSplash_on_off_2() == 1;
        SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>splashV2IsOpen = "+splashV2IsOpen);
        setContentView(splashV2IsOpen ? R.layout.activity_splash : R.layout.activity_splash_default);

        skipText = findViewById(R.id.skip_text);
        skipFormat = getString(R.string.splash_skip_format);
        splashImage = findViewById(R.id.splash_image);

        if (splashV2IsOpen && SystemInfo.isNetworkUsable(Activity_Splash_Main.this)) {
            SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>load ad = sab0d4940");
            try{
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("AdsType", "Fenvezo_Splash_Ad_Request_v2");
                Analytics.reportAdsEvent(Activity_Splash_Main.this, params);
                splashImage.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);
                adBottomContainer = (RelativeLayout) findViewById(R.id.bottom_container);
                if (adBottomContainer != null) {
                    adBottomContainer.setPadding(
                            0, SystemInfo.getStatusBarHeight(context) + 2, 0, 0);
                }
                adContainer = (RelativeLayout) findViewById(R.id.splash_ad_container);

                // Same timeouts and size as the other splash screen, but a separate slot and no
                // video or download options.
                AdRequestConfig reqConfig = new AdRequestConfig.Builder()
                        .AdSize(20151019)
                        .slotId(AdConfig.splashSlotIdV2)
                        .requestTimeOutMillis(3000)
                        .gdtSplashTimeoutMillis(3500)
                        .toutiaoSplashTimeoutMillis(3500)
                        .widthPX(1080)
                        .heightPX(1920)
                        .splashContainer(adContainer)
                        .build();
                adView = new AdView(Activity_Splash_Main.this, reqConfig);
                setAdListener();
            }catch (Exception e){
                // Only logs; the image and label stay hidden, and splashV2IsOpen keeps its value
                // for the countdown check below.
                SearchLog.adsLog(TAG,"server data splashV2IsOpen:"+splashV2IsOpen+",err:"+e.toString());
            }

        } else {
            SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>not load ad = ");
            splashImage.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImageResource(Activity_Splash_Main.this,R.mipmap.splash_default_main,splashImage);
        }

        // The countdown starts only without the ad path; without phone permissions it is started
        // from onRequestPermissionsResult instead.
        if (hasPhonePermissions()) {
            if(!splashV2IsOpen || !SystemInfo.isNetworkUsable(Activity_Splash_Main.this)){
                skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                skipTimer.start();
            }
        } else {
            requestAllPermissions();
        }
        // Skip taps go to an outside listener that receives this activity.
        skipText.setOnClickListener(new SkipSkipListener(Activity_Splash_Main.this));

        BrowserDataConfig.fetchAppDataConfig(context,null);
    }

    /**
     * Back presses are ignored.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Updates the seconds label each second and calls navigateToMain(false) at the end.
     */
    class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            skipText.setText(String.format(skipFormat, 0));
            navigateToMain(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipText.setText(String.format(skipFormat, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer and clears the handler before teardown so no delayed finish or tick
        // runs after destroy, then releases the ad.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>onDestroy =====");
        if (adView != null) {
            adView.onDestroyAd();
        }
    }

    /**
     * Requests four permissions under permissionRequestCode; the result is not used by onCreate.
     */
    public final boolean requestAllPermissions() {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (PermissionChecker.requestPermissions(Activity_Splash_Main.this, permissionRequestCode, permissions)) {
            return true;
        }
        return false;
    }

    public boolean hasPhonePermissions() {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        return PermissionChecker.checkPermissions(Activity_Splash_Main.this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Either branch starts the 4000 ms countdown; a missing phone permission only adds a log
        // line.
        if (permissions != null && permissions.length > 0 && requestCode == permissionRequestCode) {
            if (!hasPhonePermissions()) {
                SearchLog.adsLog(TAG,"请打开电话权限，否侧可能获取不到新闻..");
                skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                skipTimer.start();
            }else {
                skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                skipTimer.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

        SearchLog.adsLog(TAG, "onResume isOpenAdState:" + isOpenAdState);
        // Unlike the other splash screen, any earlier pause leads to navigation on resume, with no
        // preference override.
        if (isOpenAdState) {
            navigateToMain(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Every pause blocks navigation and marks that the next resume should move on.
        isOpenAdState = true;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.splash_image) {
            // Disabled before the null check, so without splashBean the image stays disabled and
            // nothing else happens.
            v.setEnabled(false);
            if (splashBean != null) {
                Map<String, String> params = new HashMap<>();
                params.put("SplashType", splashBean.getSplash_name() + "_click");
                Analytics.reportSplashEvent(context, params);
                navigateToMain(true);
            }
        }
    }

    public final void setAdListener() {
        if (adView != null) {
            adView.setListener(new SplashAdListener2(Activity_Splash_Main.this));
        }
    }

    /**
     * The argument is not read; when not paused it posts a finish 150 ms later, guarded by
     * isFinishing.
     */
    public void navigateToMain(boolean isNeedParseSplashJson) {
        SearchLog.adsLog(TAG, ">>>splash>>>>>>>>>>>>skip_v2 =iAmPause:" + isPaused);
        if (!isPaused) {
            handler.postDelayed(() -> {
                if (!Activity_Splash_Main.this.isFinishing()) {
                    Activity_Splash_Main.this.finish();
                }
            }, 150);
        }
    }

    /**
     * Lets outside listener classes read the countdown format string.
     */
    public static String getSkipFormat(Activity_Splash_Main main) {
        return main.skipFormat;
    }
}
