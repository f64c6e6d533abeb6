/*
 * Shows the app's launch screen and then opens MainActivity. onCreate may finish at once when more
 * than one task is pending and the last splash fell inside a configured interval. Otherwise, once
 * the protocol is accepted, it either loads a full-screen ad into a container, with callbacks
 * going to a SplashAdListener, or shows a local image with a countdown. If the protocol is not
 * accepted, it shows an agreement dialog with clickable links instead. The countdown end, the
 * image click and a resume after a pause all reach navigateToMain, which is gated by isPaused and
 * forwards the search extras taken from the launching intent.
 */
package com.android.droi.searchbox;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import unnamed.SearchBoxPrefs;
import unnamed.PermissionChecker;
import unnamed.BrowserDataConfig;
import unnamed.SplashDialogClickListener;
import unnamed.DialogCancelListener;
import unnamed.UserAgreementSpan;
import unnamed.PrivacySpan;
import unnamed.SkipClickListener;
import unnamed.TaskCounter;
import unnamed.SplashAdListener;
import unnamed.Analytics;
import unnamed.AdConfig;
import unnamed.SystemInfo;

public class Activity_Splash extends Search_BaseActivity implements View.OnClickListener {

    public String TAG = Activity_Splash.class.getSimpleName();
    public TextView skipText;
    /**
     * Created only when the countdown is used; onDestroy cancels it if it exists.
     */
    public SkipCountDownTimer skipTimer;
    /**
     * Format string that takes one number, the seconds left, and is shown in skipText.
     */
    public String skipFormat;
    public ImageView splashImage;
    public RelativeLayout adContainer;
    public AdView adView;
    public RelativeLayout adBottomContainer;
    /**
     * Runs the delayed finish after navigation; onDestroy drops all of its pending callbacks.
     */
    public Handler handler = new Handler();
    /**
     * Countdown length in ms; with a 1000 ms tick and integer division, about 3999 ms left shows
     * as 3, and onFinish writes 0.
     */
    public int splashDuration = 4000;
    /**
     * Read only when non-null, by onClick and navigateToMain.
     */
    public AppDataBean.SplashBean splashBean;
    /**
     * Passed to requestAllPermissions so that onRequestPermissionsResult can recognise its own
     * answer.
     */
    public final int permissionRequestCode = 303;
    /**
     * Set true on every pause so the next resume goes on to the main screen, unless the
     * scheme_splash_key preference clears it first.
     */
    public boolean isOpenAdState = false;
    /**
     * While true, navigateToMain does nothing, so a countdown that ends in the background starts
     * no activity.
     */
    public boolean isPaused = false;
    public TextView agreementText;
    /**
     * isSearch, searchFlag and searchValue come from the launching intent and are forwarded only
     * when isSearch is "1".
     */
    public String isSearch = "-1";
    public int searchFlag = 0;
    public String searchValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchLog.oldDataLog(TAG, ">>>>>>>>>Activity_Splash onCreate time = " + System.currentTimeMillis());

        // The enter report is sent only after the first protocol has been accepted.
        if (AdPrefs.isFirstProtocolOk(Activity_Splash.this.getApplication())) {
            McpReportManager.commonEnterKeyReport(context,"splash");
        }

        // Interval in hours with a default of 0.2; Math.abs turns a negative setting into a
        // positive window.
        float intervals = SearchBoxPrefs.getFloat(context,"search_box_search_splash_interval_time_a", 0.2f);
        intervals = (float) Math.abs(intervals);
        int size = TaskCounter.getInstance().getPendingCount();
        long currentTime = System.currentTimeMillis();
        SearchLog.adsLog(TAG, "getUiCount:" + size + ",intervals:" + intervals+", Config.lastSplashTime :"+AdPrefs.searchSplashCache+",r:"+(System.currentTimeMillis() - AdPrefs.searchSplashCache));
        // close right away when the splash was shown within the configured number of hours
        if ( size > 1) {
            // -1 means no earlier splash time; with intervals 0.2 the window is 0.2*60*60*1000 =
            // 720000 ms, so a splash 300000 ms ago closes this one without showing any UI.
            if (AdPrefs.searchSplashCache != -1 && Math.abs(currentTime - AdPrefs.searchSplashCache) <= (intervals * 60 * 60 * 1000)) {
                // The timestamp is refreshed even on this early exit, so repeated launches keep
                // moving the window forward.
                AdPrefs.searchSplashCache = System.currentTimeMillis();
                SearchLog.adsLog(TAG, "checkNeedShowSplashUi intervals: " + intervals + ",Config.lastSplashTime:" + AdPrefs.searchSplashCache);
                if (!isFinishing()) {
                    finish();
                }
                return;
            }
        }

        // Stored before any UI is built, so the next launch measures its interval from this one.
        AdPrefs.searchSplashCache = System.currentTimeMillis();
        if (getIntent()!=null){
            // getStringExtra gives null when the extra is absent; navigateToMain compares with
            // "1".equals, which accepts null.
            isSearch = getIntent().getStringExtra("isSearch");
            searchFlag = getIntent().getIntExtra("search_flag",0);
            searchValue = getIntent().getStringExtra("searchvalue");
        }
        // This one preference picks both the layout and whether the ad path is tried.
        boolean hasSplashAd = SearchBoxPrefs.getBoolean(Activity_Splash.this,"search_box_news_splash_ad");
        SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>hasSplashAd = "+hasSplashAd);
        setContentView(hasSplashAd ? R.layout.activity_splash : R.layout.activity_splash_default);

        skipText = findViewById(R.id.skip_text);
        skipFormat = getString(R.string.splash_skip_format);
        splashImage = findViewById(R.id.splash_image);
        if (AdPrefs.isFirstProtocolOk(Activity_Splash.this.getApplication())) {
            AdPrefs.saveSplashTime(context, System.currentTimeMillis());

            if (hasSplashAd && SystemInfo.isNetworkUsable(Activity_Splash.this)) {
                SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>load ad and set splash time.");
                try{
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("AdsType", "Fenvezo_Splash_Ad_Request");
                    Analytics.reportAdsEvent(Activity_Splash.this, params);
                    // The local image and countdown label stay hidden while the ad owns the
                    // screen.
                    splashImage.setVisibility(View.GONE);
                    skipText.setVisibility(View.GONE);
                    adBottomContainer = (RelativeLayout) findViewById(R.id.bottom_container);
                    if (adBottomContainer != null) {
                        // Pushes the bottom area below the status bar, plus 2 px.
                        adBottomContainer.setPadding(
                                0, SystemInfo.getStatusBarHeight(context) + 2, 0, 0);
                    }
                    adContainer = (RelativeLayout) findViewById(R.id.splash_ad_container);

                    // Request settings: 3000 ms request timeout, 3500 ms splash timeouts for two
                    // networks, a 1080x1920 px size, rendering into adContainer; the no-Wi-Fi
                    // download confirmation follows a preference, default false.
                    AdRequestConfig reqConfig = new AdRequestConfig.Builder()
                            .AdSize(20151019)
                            .slotId(AdConfig.splashSlotId)
                            .requestTimeOutMillis(3000)
                            .gdtSplashTimeoutMillis(3500)
                            .toutiaoSplashTimeoutMillis(3500)
                            .widthPX(1080)
                            .heightPX(1920)
                            .splashContainer(adContainer)
                            .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                            .showDownloadConfirmDialog(true)
                            .showConfirmDownloadNoWifi(SearchBoxPrefs.getBoolean(Activity_Splash.this,"search_box_gdt_network_type", false))
                            .build();
                    SearchLog.adsLog(TAG, ">>>splash>>>>>>>>>>>>AdRequest SlotId = " + AdConfig.splashSlotId);
                    adView = new AdView(Activity_Splash.this, reqConfig);
                    // Must follow the AdView construction, because setAdListener does nothing
                    // while adView is null.
                    setAdListener();
                }catch (Exception e){
                    // Any failure while building the ad is logged, and onCreate carries on.
                    SearchLog.adsLog(TAG,"server data hasSplashAd:"+hasSplashAd+",err:"+e.toString());
                    // Fall back to the local image and countdown when the ad cannot be set up.
                    hasSplashAd = false;
                    splashImage.setVisibility(View.VISIBLE);
                    skipText.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadImageResource(Activity_Splash.this,R.mipmap.default_splash_image,splashImage);
                }

            } else {
                SearchLog.adsLog(TAG, ">>>>>>>>>>>>>>>>>not load ad = ");
                splashImage.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImageResource(Activity_Splash.this,R.mipmap.default_splash_image,splashImage);
            }

            // With phone permissions, the countdown starts only when the ad path was not taken or
            // failed; after a failed ad setup hasSplashAd is false, so the fallback image also
            // counts down.
            if (hasPhonePermissions()) {
                if(!hasSplashAd || !SystemInfo.isNetworkUsable(Activity_Splash.this)){
                    skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                    skipTimer.start();
                }

            } else {
                // Without phone permissions, the countdown is started later in
                // onRequestPermissionsResult.
                requestAllPermissions();
            }
        } else {
            // Non-cancelable, centered, full-width dialog with no background; the agree and
            // disagree buttons are handled by outside listeners that receive the dialog.
            LayoutInflater inflater = LayoutInflater.from(this);
            View layout = inflater.inflate(R.layout.custom_dialog, null);
            Dialog dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawable(null);
            window.setAttributes(lp);
            // The search splash time is saved when the dialog is shown, before the user chooses.
            AdPrefs.saveSearchSplashTime(context,System.currentTimeMillis());
            layout.findViewById(R.id.btn_agree).setOnClickListener(new SplashDialogClickListener(Activity_Splash.this, dialog));
            layout.findViewById(R.id.btn_disagree).setOnClickListener(new DialogCancelListener(Activity_Splash.this, dialog));

            agreementText = layout.findViewById(R.id.agreement_text);

            // Builds " label1 和 label2" in agreementText, with each label fully covered by its own
            // clickable span.
            SpannableString userAgreementText = new SpannableString("[用户协议]");
            UserAgreementSpan userAgreementSpan = new UserAgreementSpan(Activity_Splash.this);
            userAgreementText.setSpan(userAgreementSpan, 0, userAgreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.append(" ");
            agreementText.append(userAgreementText);

            agreementText.append(" 和 ");

            SpannableString privacyText = new SpannableString("[隐私协议]");
            PrivacySpan privacySpan = new PrivacySpan(Activity_Splash.this);
            privacyText.setSpan(privacySpan, 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.append(privacyText);

            // LinkMovementMethod lets the spans receive taps, and the transparent highlight
            // removes the tap flash.
            agreementText.setHighlightColor(Color.TRANSPARENT);
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Set in both branches; on the ad path the label is hidden, so the listener only matters
        // when the local image is shown.
        skipText.setOnClickListener(new SkipClickListener(Activity_Splash.this));

        // Fetches app data config with no callback.
        BrowserDataConfig.fetchAppDataConfig(context,null);
    }

    /**
     * Back presses are ignored, so the splash ends only through navigation or the dialog buttons.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Updates the label on each tick and calls navigateToMain(false) when the time runs out.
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
     * Asks for two phone and two storage permissions under permissionRequestCode and returns
     * PermissionChecker's answer; onCreate does not use the return value.
     */
    public final boolean requestAllPermissions() {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (PermissionChecker.requestPermissions(Activity_Splash.this, permissionRequestCode, permissions)) {
            return true;
        }
        return false;
    }

    /**
     * Only these two phone permissions decide whether onCreate starts the countdown or requests
     * permissions.
     */
    public boolean hasPhonePermissions() {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        return PermissionChecker.checkPermissions(Activity_Splash.this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Reacts only to its own request code and a non-empty permissions array.
        if (permissions != null && permissions.length > 0 && requestCode == permissionRequestCode) {
            // Both branches start the same countdown; a missing phone permission is only logged.
            if (!hasPhonePermissions()) {
                SearchLog.adsLog(TAG,"请打开电话权限，否侧可能获取不到新闻..");
                skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                skipTimer.start();
            } else {
                skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                skipTimer.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        SearchLog.oldDataLog(TAG, ">>>>>>>>>Activity_Splash onResume time = " + System.currentTimeMillis());

        // When this preference is true, the pause flag is cleared, so this resume does not
        // navigate.
        boolean schemeKey = SearchBoxPrefs.getBoolean(Activity_Splash.this,"scheme_splash_key", false);
        SearchLog.adsLog(TAG, "onResume schemeKey:" + schemeKey);
        if (schemeKey) {
            isOpenAdState = false;
        }
        SearchLog.adsLog(TAG, "onResume isOpenAdState:" + isOpenAdState);
        // Navigates only after an earlier pause and once the protocol is accepted, so a dialog on
        // screen does not lead to navigation.
        if (isOpenAdState && AdPrefs.isFirstProtocolOk(Activity_Splash.this.getApplication())) {
            navigateToMain(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks navigateToMain while in the background and marks that the next resume should move
        // on.
        isPaused = true;
        isOpenAdState = true;
        SearchLog.adsLog(TAG, "onPause isOpenAdState:" + isOpenAdState);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.splash_image) {
            // Disabled first so repeated taps send no second report; without splashBean the image
            // stays disabled and nothing else happens.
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
            adView.setListener(new SplashAdListener(Activity_Splash.this));
        }
    }

    /**
     * Starts MainActivity in a new task, then finishes this screen 100 ms later through handler;
     * the isFinishing check keeps several callers from finishing twice.
     */
    public void navigateToMain(boolean isNeedParseSplashJson) {
        SearchLog.adsLog(TAG, ">>>splash>>>>>>>>>>>>skip =iAmPause:" + isPaused);
        if (!isPaused) {
            Intent intent = new Intent(Activity_Splash.this, MainActivity.class);
            // Splash extras are added only when the caller asks for them and splashBean is set.
            if (isNeedParseSplashJson) {
                if (splashBean != null) {
                    intent.putExtra("splash_name",splashBean.getSplash_name());
                    intent.putExtra("splash_icon",splashBean.getSplash_bg_url());
                    intent.putExtra("splash_ad_click_url",splashBean.getSplash_ad_click_url());
                }
            }

            SearchLog.v(TAG,"isSearch111 :"+isSearch);
            if ("1".equals(isSearch)){
                intent.putExtra("isSearch",isSearch);
                SearchLog.v(TAG,"searchValue111 :"+searchValue);
                // searchValue is forwarded only when it is neither null nor empty; search_flag is
                // always sent, default 0.
                if (!TextUtils.isEmpty(searchValue)){
                    intent.putExtra("searchvalue",searchValue);
                }
                SearchLog.v(TAG,"search_flag111 :"+searchFlag);
                intent.putExtra("search_flag",searchFlag);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            handler.postDelayed(() -> {
                if (!Activity_Splash.this.isFinishing()) {
                    Activity_Splash.this.finish();
                }
            }, 100);
        }
    }

    /**
     * Static accessors let outside listener classes read and set this activity's state; setPaused
     * returns the value it stored.
     */
    public static boolean setPaused(Activity_Splash splash, boolean paused) {
        splash.isPaused = paused;
        return paused;
    }

    public static boolean isOpenAdState(Activity_Splash splash) {
        return splash.isOpenAdState;
    }

    public static String getSkipFormat(Activity_Splash splash) {
        return splash.skipFormat;
    }
}
