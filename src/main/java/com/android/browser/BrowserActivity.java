/*
 * Runs the main screen of a simple browser, switching between five fragments kept in an indexed
 * list while the bottom bar marks the selected one. onCreate either forwards the launch to a
 * splash activity, or it binds the views, finds or creates the fragments, selects the saved tab
 * (or tab 0 on a fresh start) and records a default tab snapshot. onResume reloads channel data at
 * most once an hour, requests a floating native ad once its stored interval has passed, and acts
 * on one-shot intent extras, clearing each after use. The shared TabWindowManager reports tab
 * picks back through onCreateNewTab and onItemClick, which swap fragments into the list and
 * reselect a tab. Back presses pass through a shortcut check, then an exit dialog or a double
 * press within 3000 ms.
 */
package com.android.browser;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidDisposable;

import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.LastBrowseTips;
import com.android.browser.bottomDialog.MenuBottomDialog;
import com.android.browser.dialog.ExitSearchboxDialog;
import com.android.browser.fragment.BrowserFragment;
import com.android.browser.fragment.BrowserSearchFragment;
import com.android.browser.fragment.BrowserVideoFragment;
import com.android.browser.fragment.DiscoverFragment;
import com.android.browser.fragment.QuickSearchFragment;
import com.android.browser.reponse.BrowserAppDataBean;
import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.databinding.BrowserActivityMainBinding;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.AdConfigHelper;
import com.android.droi.searchbox.utils.BrowserLauncher;
import com.android.droi.searchbox.view.ExitTipDialog;
import com.binioter.guideview.GuideBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.AppStartHelper;
import unnamed.BackPressHelper;
import unnamed.BrowserActionCallback;
import unnamed.BrowserDataRepository;
import unnamed.BrowserTab;
import unnamed.ImageLoader;
import unnamed.InterstitialAdHelper;
import unnamed.MainGuideComponent;
import unnamed.MenuGuideComponent;
import unnamed.PermissionRequester;
import unnamed.PermissionResult;
import unnamed.PhoneCheckHelper;
import unnamed.PrefsHelper;
import unnamed.StatsTracker;
import unnamed.TabSnapshotManager;
import unnamed.TabWindowManager;

/**简易浏览器主界面*/
public class BrowserActivity extends BrowserBaseActivity implements
        View.OnClickListener, View.OnLongClickListener,
        BrowserActionCallback,
        TabWindowManager.OnTabChangeListener  {
    /**
     * Each list index is the tab number given to selectTab: onCreate fills 0 browser, 1 video, 2
     * search, 3 quick search, 4 discover. The tab callbacks replace entries in place, so the list
     * must keep five entries for those indices to stay valid.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab has been selected yet. onSaveInstanceState stores this value under
     * "mCurrentTab" and onCreate reads it back.
     */
    public int currentTab = -1; //记录当前tab 标识
    /**
     * Static, so the flag is shared by every instance of this activity. The first back press sets
     * it and exitHandler clears it 3000 ms later.
     */
    public static boolean exitPending = false;

    /**
     * The main-tab fragment now shown in the tab container. The search fragment is shown over it
     * without replacing this field, so hideSearchPage can bring the last tab back.
     */
    public Fragment currentFragment;
    /**
     * These fields may be replaced by onCreateNewTab with new instances, so callers read them
     * again on each use instead of caching them.
     */
    public BrowserFragment browserFragment;
    public BrowserVideoFragment videoFragment;
    public BrowserSearchFragment searchFragment;
    public QuickSearchFragment quickSearchFragment;
    public DiscoverFragment discoverFragment;
    /**多窗口标签管理*/
    public TabWindowManager adManager;
    /**标签管理*/
    public TabSnapshotManager tabManager;
    /**频道数据上次加载时间*/
    public long lastChannelLoadTime = -1;
    /**浮动广告，是否处于显示位置*/
    public boolean toolbarVisible = true;
    /**主页，是搜索进入标识*/
    public boolean fromSearchIntent = false;
    /**引导dialog结束标识*/
    public boolean guideDismissed = false;
    /**原生广告*/
    public NativeAd nativeAd;
    /**原生广告响应对象*/
    public NativeAdsResponse nativeAdsResponse;

    //region dataBinding 获取控件，变量
    /**主页面，数据绑定对象，代替findViewById*/
    public BrowserActivityMainBinding binding;
    //endregion
    /**页面是否已暂停*/
    public boolean isPaused;
    /** 双击退出时，延时重置退出标记 */
    public Handler exitHandler = new Handler() {
        // Clears the flag for any message it receives. Only handleBackPress posts to this handler.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs 3000 ms after the first back press, so a later press begins a new double-press
            // cycle instead of exiting.
            exitPending = false;
        }
    };
    /**插屏广告*/
    public InterstitialAdHelper interstitialAd;
    //region 浮动广告显示，隐藏
    /**浮动广告，隐藏动画效果*/
    public ObjectAnimator hideAnimator;
    /**浮动广告，显示动画效果*/
    public ObjectAnimator showAnimator;

    /**
     * Called from refreshChannelData on an io thread; it only loads and logs, and the main-thread
     * work is left to handleChannelData.
     */
    private BrowserAppDataBean loadChannelData() throws Throwable {
        BrowserAppDataBean braAppData = BrowserDataRepository.loadBrowserAppData(appContext.getApplicationContext());
        AppLogger.log("loadBrowserChannelData call browserAppDataBean:" + braAppData);
        return braAppData;
    }
    /**
     * Runs on the main thread. Each of the three lists triggers only its own refresh, and only
     * when that list is non-empty and the target fragment exists. Example: a result with 3
     * websites, an empty news list and 2 videos refreshes the websites and the video channels, but
     * not the news.
     */
    private void handleChannelData(BrowserAppDataBean appDataBeans) throws Throwable{
        AppLogger.log("loadBrowserChannelData accept appDataBeans:" + appDataBeans);
        if (appDataBeans != null) {
            if (appDataBeans.getWebsite() != null && appDataBeans.getWebsite().size() > 0) {
                //浏览器网址频道数据刷新
                if (browserFragment != null) {
                    browserFragment.refreshWebsites(true);
                }
            }

            if (appDataBeans.getTab_news() != null && appDataBeans.getTab_news().size() > 0) {
                //news展示,
                if (browserFragment != null) {
                    browserFragment.refreshNews();
                }
            }

            if (appDataBeans.getTab_video() != null && appDataBeans.getTab_video().size() > 0) {
                //video 频道刷新
                if (videoFragment != null) {
                    videoFragment.refreshVideoChannels();
                }
            }
        }
    }
    /**
     * Errors are only logged. lastChannelLoadTime was already updated before the request, so a
     * failed load is not retried until an hour has passed.
     */
    private static void handleChannelError(Throwable throwable) throws Throwable{
        AppLogger.error("loadBrowserChannelData >>>>response throwable = " + throwable);
    }
    //endregion

    //region 主界面响应
    private void defaultBackPress() {
        // Calls the base class back handling directly, skipping this class's onBackPressed
        // override. The exit dialog uses it as its confirm action so that confirming really
        // leaves.
        super.onBackPressed();
    }
    /**
     * Called once, just before tabLayout5 is next drawn. If its window x position is zero the
     * guide is skipped and the preference is left unchanged, so the check runs again on a later
     * launch. Example: an x of 540 shows the menu guide and stores false so it does not show
     * again.
     */
    private void showGuideIfVisible() {
        int[] out = new int[2];
        binding.tabLayout5.getLocationInWindow(out);
        if (out[0] != 0) {
            showMenuGuide();
            PrefsHelper.putBoolean(BrowserActivity.this, "key_search_box_show_guide", false);
        }
    }
    /**
     * When granted, opens the capture screen with request code 278. onActivityResult matches that
     * code and reads "codedContent" from the result.
     */
    private void onCameraPermissionResult(PermissionResult result) {
        if (result.isGranted()) {
            BrowserCaptureActivity.start(this, 278);
        } else {
          AppLogger.showToast(BrowserActivity.this, "请打开相机权限再使用.", Gravity.BOTTOM);
        }
    }
    /**
     * false marks the voice dialog as opened from a permission grant, not from a long press.
     */
    private void onRecordPermissionResult(PermissionResult result) {
        if (result.isGranted()) {
            startVoiceDialog(false);
        } else {
            AppLogger.showToast(BrowserActivity.this, "请打开录音权限再使用.", Gravity.BOTTOM);
        }
    }
    /**加载原生广告*/
    public final void loadNativeAd(){
        // Builds a request for one ad with a 5000 ms timeout. Its size comes from two dimension
        // resources, and the same pixel values are passed as both the dp and the px sizes. Each
        // call creates a new NativeAd and overwrites the field, and onDestroy destroys only the
        // instance the field holds at that time.
        AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>appid = " + AppConstants.APP_ID + ">>id = " + AppConstants.NATIVE_AD_ID);
        int pixelOffset = getResources().getDimensionPixelOffset(2131166602);
        int pixelOffset2 = getResources().getDimensionPixelOffset(2131166601);
        AdRequestConfig build = new AdRequestConfig.Builder()
                .slotId(AppConstants.MAIN_NATIVE_AD_SLOT_ID)
                .widthDp(pixelOffset)
                .heightDp(pixelOffset2)
                .widthPX(pixelOffset)
                .heightPX(pixelOffset2)
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .requestCount(1)
                .requestTimeOutMillis(5000L)
                .showConfirmDownloadNoWifi(PrefsHelper.getBoolean(BrowserActivity.this, "search_box_gdt_network_type", false))
                .build();
        // The request is counted before the ad is created, so every call records a request event
        // whatever happens next.
        Map<String, Object> map = new HashMap<>();
        map.put("AdsType", "Main_Native_Ad_Request");
        StatsTracker.trackAdEvent(BrowserActivity.this, map);
        nativeAd = new NativeAd(BrowserActivity.this, build);
        nativeAd.setListener(new NativeAdsListener() {
            @Override
            public void onAdFailed(String str) {
                AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdFailed : s = " + str);
                Map<String, Object> map = new HashMap<>();
                map.put("AdsType", "Main_Native_Ad_Failed");
                StatsTracker.trackAdEvent(BrowserActivity.this, map);
                // 8 is the platform value of View.GONE, so a failed load hides the floating ad
                // container.
                binding.adContainer.setVisibility(8);
            }

            @Override
            public void onAdReady(List<NativeAdsResponse> arrayList) {
                AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdReady : arrayList = " + arrayList);
                // Only the first response is used, which matches the requestCount of 1 in the
                // request.
                if (arrayList != null && arrayList.size() > 0) {
                    AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdReady : s = " + arrayList);
                    nativeAdsResponse = arrayList.get(0);
                    AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isExpressAd() = " + nativeAdsResponse.isExpressAd());
                    // Express ads and self-render media type 2 both leave the container hidden.
                    // Any other self-render type loads the logo into micIcon, shows the container
                    // and makes it the clickable view for the ad.
                    if (!nativeAdsResponse.isExpressAd()) {
                        AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdReady : nativeAdsResponse.isVideoType() = " + nativeAdsResponse.getSelfRenderAdMediaType());
                        if (nativeAdsResponse.getSelfRenderAdMediaType() != 2) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdReady : title = " + nativeAdsResponse.getTitle());
                            ImageLoader.loadImage(appContext.getApplicationContext(),
                                    nativeAdsResponse.getLogoUrl(),
                                    binding.micIcon);
                            binding.adContainer.setVisibility(View.VISIBLE);
                            nativeAdsResponse.registerNativeClickableView(binding.adContainer, BrowserActivity.this, binding.adContainer);
                        } else {
                            binding.adContainer.setVisibility(View.GONE);
                        }
                    } else {
                        binding.adContainer.setVisibility(View.GONE);
                    }
                    // The action listener is attached whenever a response arrived, even when the
                    // container was hidden above.
                    nativeAdsResponse.setNativeActionListener(new NativeAdsResponse.NativeActionListener() {
                        @Override
                        public void onExpressRenderFail(String str) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onExpressRenderFail  s = " + str);
                        }

                        @Override
                        public void onExpressRenderTimeout() {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onExpressRenderTimeout  = ");
                        }

                        @Override
                        public void onAdClick(String str) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdClick  = " );
                            Map<String, Object> map = new HashMap<>();
                            map.put("AdsType", "Main_Native_Ad_Click");
                            StatsTracker.trackAdEvent(BrowserActivity.this, map);
                            // A click counts the event and then requests a new ad at once. That
                            // request overwrites nativeAd and, once it returns, nativeAdsResponse.
                            loadNativeAd();
                        }

                        @Override
                        public void onDownloadConfirmDialogDismissed() {
                        }

                        @Override
                        public void onError(String str) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onError  s = " + str);
                        }

                        @Override
                        public void onAdShow() {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdShow  = " );
                            // Shows the container again when the ad reports that it is displayed,
                            // even if an earlier step hid it.
                            binding.adContainer.setVisibility(View.VISIBLE);
                            Map<String, Object> map = new HashMap<>();
                            map.put("AdsType", "Main_Native_Ad_Show");
                            StatsTracker.trackAdEvent(BrowserActivity.this, map);
                        }

                        @Override
                        public void onExpressRenderSuccess(View view, float width, float height) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onExpressRenderSuccess  = " );
                        }

                        @Override
                        public void onDislikeDialogShow() {
                        }

                        @Override
                        public void onAdClose(String str) {
                            AppLogger.info("BrowserActivity", ">>m>>>>native>>>>>>>>>onAdClose  s = " + str);
                            // Closing hides the container. It stays hidden until a later onAdReady
                            // or onAdShow makes it visible again.
                            binding.adContainer.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A null or empty response list is handled like a failure, but no failure
                    // event is counted.
                    binding.adContainer.setVisibility(View.GONE);
                }
            }
        });
    }
    /**刷新channel数据*/
    public final void refreshChannelData() {
        // Reloads only when the last load is at least 3600000 ms away in either direction, since
        // Math.abs is taken. Example: 1800000 ms after a load the call is skipped, and 3660000 ms
        // after it the data loads again. The starting value of -1 makes the first call always
        // load.
        long runTime = System.currentTimeMillis();
        // 距上次加载超过一小时才重新加载
        boolean loadServerDataTimeOk = Math.abs(runTime - lastChannelLoadTime) < 3600000L ? false : true;
        AppLogger.log("loadBrowserChannelData loadServerDataTimeOk:" + loadServerDataTimeOk + " startTime:" + lastChannelLoadTime);
        if (loadServerDataTimeOk) {
            // The time is stored before the request starts, so another resume within the hour does
            // not start a second load, even if this one is still running or fails.
            lastChannelLoadTime = runTime;
            // The supplier runs on the io scheduler and both callbacks run on the main thread. The
            // subscription is added to the container returned by AndroidDisposable.from(this).
            Single.fromSupplier(() -> loadChannelData()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appData -> handleChannelData(appData), throwable -> handleChannelError(throwable),
                            AndroidDisposable.from(this));
        }
    }
    @Override
    public void hideSearchPage() {
        // Used by onCreateNewTab and onItemClick before they return to a main tab. The search
        // fragment is hidden only when it exists.
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        if (searchFragment != null) {
            transaction1.hide(searchFragment).commitAllowingStateLoss();
        }
        //保留上次tab位置
        if (currentFragment != null) {
            transaction1.show(currentFragment);
        }
    }
    /**打开多开标签查看界面*/
    public void openMultiWindow() {
        // Stores a fresh main-page snapshot first, so the multi-window screen can list the current
        // main page as a tab.
        saveDefaultTab();
        Intent intent = new Intent();
        intent.setClass(BrowserActivity.this.getApplication(), MultiWindowActivity.class);
        startActivity(intent);
    }
    /**保存搜索页标签后，打开多开标签查看界面*/
    public void openMultiWindowAndSave() {
        // Same as openMultiWindow, but the snapshot records the search page and its keyword
        // instead of the main page.
        saveSearchTab();
        Intent intent = new Intent();
        intent.setClass(BrowserActivity.this.getApplication(), MultiWindowActivity.class);
        startActivity(intent);
    }
    /**
     * 按状态显示或隐藏浮动广告：0 显示，1、2 隐藏
     * */
    public void updateBottomBarVisibility(int i) {
        // Acts only while the floating ad container is VISIBLE. State 0 slides it back in; states
        // 1 and 2 slide it 100 px along X, and any other value is ignored. toolbarVisible follows
        // each start. Example: state 1 while shown and idle starts the 400 ms hide and sets the
        // flag false, and a later state 0 starts the show.
        if (binding.adContainer.getVisibility() == View.VISIBLE) {
            if (i == 0) {
                if (!toolbarVisible) {
                    showAnimator.setDuration(400);
                    showAnimator.start();
                    toolbarVisible = !toolbarVisible;
                }
            } else if (i == 1 || i == 2) {
                // The hide waits while either animator is running, so it never starts part way
                // through a show.
                if (toolbarVisible && !hideAnimator.isRunning() && !showAnimator.isRunning()) {
                    hideAnimator.setDuration(400);
                    hideAnimator.start();
                    toolbarVisible = !toolbarVisible;
                }
            }
        }
    }
    public final void handleExitRequest() {
        // The "not_remind_key" preference defaults to false, which shows the exit dialog; its
        // confirm uses defaultBackPress. Once the preference is true, the double-press path in
        // handleBackPress runs instead.
        boolean remind = PrefsHelper.getBoolean(appContext, "not_remind_key", false);
        AppLogger.debug("zhaoming", ">>>>>>>>>>>>isRemind = " + remind);
        if (!remind) {
            new ExitSearchboxDialog(this, () -> defaultBackPress()).show();
            return;
        }
        handleBackPress();
    }
    public final void showInterstitialIfDue(){
        // The switch defaults to true. A show also needs the stored interval to have passed since
        // the last show time, the interval preference to be enabled, a launch that did not come
        // from a search intent, and the guide to be dismissed. Called from onResume and when the
        // main guide is dismissed.
        if (!PrefsHelper.getBoolean(this, "browser_ad_switch_key", true)) {
            return;
        }
        if (InterstitialAdHelper.isIntervalElapsed(this, "main_intersital_save_lastupdate_time",
                Math.abs(PrefsHelper.getLong(this, "search_box_search_main_interval_time")))
                && PrefsHelper.isEnabled(this, "search_box_main_interval_ad")
                && !fromSearchIntent && guideDismissed) {
            // The show time is stored before the ad is requested, so calls within the interval are
            // skipped even if the ad fails to show.
            PrefsHelper.putLong(this, "main_intersital_save_lastupdate_time", System.currentTimeMillis());
            showInterstitialAd();
        }
    }
    /**显示主页引导界面*/
    public void showMainGuide() {
        // Dismissing this guide sets guideDismissed and checks the interstitial again, since
        // showInterstitialIfDue does nothing until that flag is true.
        GuideBuilder builder = new GuideBuilder();
        builder.i(binding.tabLayout2).c(150).d(20).e(0);
        builder.h(new GuideBuilder.b() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                guideDismissed = true;
                showInterstitialIfDue();
            }
        });
        builder.a(new MainGuideComponent());
        builder.b().k(this);
    }
    public final void showSearchBoxGuideIfNeeded() {
        // When the guide preference is false or the launch came from a search intent, the guide is
        // treated as dismissed at once so interstitials are not held back. onCreate sets
        // fromSearchIntent before calling this, and that order matters.
        if (!PrefsHelper.getBoolean(this, "key_search_box_show_guide", true) || fromSearchIntent) {
            guideDismissed = true;
        } else {
            // The position check is put off until tabLayout5 is about to draw, because
            // showGuideIfVisible reads its window location.
            OneShotPreDrawListener.add(binding.tabLayout5, this::showGuideIfVisible);
        }
    }
    public final void showMenuGuide() {
        // On dismiss, returns to tab 0 when another tab is selected and then notifies
        // browserFragment.
        GuideBuilder builder = new GuideBuilder();
        builder.i(binding.tabLayout5).c(150).d(20).e(0);
        builder.h(new GuideBuilder.b() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                if (currentTab != 0) {
                    selectTab(0);
                }
                browserFragment.onGuideDismissed();
            }
        });
        builder.a(new MenuGuideComponent());
        builder.b().k(this);
    }
    /**根据条件搜索信息*/
    public void searchWithFlag(String text, int searchFlag) {
        // The flag is passed to the search fragment unchanged. Callers in this class use 0 for a
        // plain search, 1 and 4 for voice dialog results and 5 for capture results.
        showSearchFragment(text, searchFlag);
    }
    /**搜索内容*/
    @Override
    public void search(String query) {
        // Callback entry from the fragments; it always searches with flag 0.
        searchWith(query);
    }
    /**搜索信息*/
    public void searchWith(String text) {
        showSearchFragment(text, 0);
    }
    /**搜索跳转页面，显示*/
    public void showSearchFragment(String query, int searchFlag) {
        // The first call passes the query, type 1 and the flag as arguments and adds the fragment
        // to its own container. executePendingTransactions runs that commit right away, so the
        // fragment is attached before markFromSearchIntent below. Later calls only show it and
        // pass the new query through updateSearch. currentFragment is hidden but left unchanged.
        FragmentTransaction transaction1 =getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction1.hide(currentFragment);
        }
        if (!searchFragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("key", query);
            bundle.putInt("type", 1);
            bundle.putInt("search_flag", searchFlag);
            searchFragment.setArguments(bundle);
            transaction1.add(2131297126, searchFragment, searchFragment.getClass().getName()).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            transaction1.show(searchFragment).commitAllowingStateLoss();
            searchFragment.updateSearch(query, null, 1, searchFlag);
        }
        if (fromSearchIntent) {
            // Applied on every search while fromSearchIntent is true, not only on the first one.
            searchFragment.markFromSearchIntent();
        }
    }
    /**打开语音输入界面*/
    public final void startVoiceDialog(boolean longClick) {
        // Does nothing while isPaused is true; onPause sets the flag and onResume clears it.
        // Request code 273 starts the dialog, and onActivityResult tells its results apart by
        // result codes 1 and 2.
        if (!isPaused) {
            Intent intent = new Intent(BrowserActivity.this, BrowserVoiceDialogActivity.class);
            intent.putExtra("isLong", longClick);
            startActivityForResult(intent, 273);
            overridePendingTransition(2130772129, 2130772128);
        }
    }
    /**切换tab主页面*/
    public final void selectTab(int tabIndex) {
        // tabIndex must lie between 0 and 4 for fragments.get. Styles change only when the tab
        // changes; selecting the shown fragment again does no transaction. Example: moving from 0
        // to 1 hides the browser fragment, adds the video fragment on first use (or shows it
        // later), and makes it currentFragment.
        if (currentTab != tabIndex) {
            updateTabStyles(tabIndex);
        }
        currentTab = tabIndex;
        //显示，即将显示的tab主页面
        Fragment newFragment = fragments.get(tabIndex);
        if (newFragment != currentFragment) {
            FragmentTransaction transaction1 =getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction1.hide(currentFragment);
            }
            if (!newFragment.isAdded()) {
                // The class-name tag is the key findOrCreateFragment uses in onCreate, so a
                // recreated activity finds this instance instead of building a duplicate.
                transaction1.add(2131297119, newFragment, newFragment.getClass().getName()).commitAllowingStateLoss();
            } else {
                transaction1.show(newFragment).commitAllowingStateLoss();
            }
            currentFragment = newFragment;
        }
    }
    /** 更新底部tab样式*/
    public void updateTabStyles(int selectedTab) {
        // Each branch sets all four icons and labels, giving the selected one the second resource
        // pair. Tab 0 highlights icon 1, tab 1 icon 4, tab 3 icon 3 and tab 4 icon 2. Any other
        // value, including 2, leaves the bar unchanged.
        if (selectedTab == 0) {
            binding.bottomIcon1.setBackgroundResource(2131231105);
            binding.label1.setTextColor(getResources().getColor(2131101366));
            binding.bottomIcon4.setBackgroundResource(2131231106);
            binding.label4.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon2.setBackgroundResource(2131231096);
            binding.label2.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon3.setBackgroundResource(2131231101);
            binding.label3.setTextColor(getResources().getColor(2131101367));
        } else if (selectedTab == 1) {
            binding.bottomIcon1.setBackgroundResource(2131231104);
            binding.label1.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon4.setBackgroundResource(2131231107);
            binding.label4.setTextColor(getResources().getColor(2131101366));
            binding.bottomIcon2.setBackgroundResource(2131231096);
            binding.label2.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon3.setBackgroundResource(2131231101);
            binding.label3.setTextColor(getResources().getColor(2131101367));
        } else if (selectedTab == 3) {
            binding.bottomIcon1.setBackgroundResource(2131231104);
            binding.label1.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon4.setBackgroundResource(2131231106);
            binding.label4.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon3.setBackgroundResource(2131231102);
            binding.label3.setTextColor(getResources().getColor(2131101366));
            binding.bottomIcon2.setBackgroundResource(2131231096);
            binding.label2.setTextColor(getResources().getColor(2131101367));
        } else if (selectedTab == 4) {
            binding.bottomIcon1.setBackgroundResource(2131231104);
            binding.label1.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon4.setBackgroundResource(2131231106);
            binding.label4.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon3.setBackgroundResource(2131231101);
            binding.label3.setTextColor(getResources().getColor(2131101367));
            binding.bottomIcon2.setBackgroundResource(2131231097);
            binding.label2.setTextColor(getResources().getColor(2131101366));
        }
    }
    /**保存主页标签*/
    public void saveMainTab() {
        // Rewrites the tab record the window manager holds as current. The old snapshot is removed
        // under the old URL before setUrl replaces it; reversing these steps would leave the stale
        // snapshot stored.
        BrowserTab tab = adManager.getCurrentTab();
        tabManager.removeSnapshot(tab.getUrl());
        tab.setUrl("content://tab/main");
        tab.setTitle(getString(2131887007));
        tab.setFragment(currentFragment);
        tab.setPosition(currentTab);
        tabManager.saveSnapshot(tab, binding.contentLayout);
        tab.setSearchKey(null);
        adManager.saveTab(tab);
    }
    public final void saveSearchTab() {
        BrowserTab tab = adManager.getCurrentTab();
        tabManager.removeSnapshot(tab.getUrl());
        tab.setUrl("content://tab/main/search?key=" + searchFragment.getSearchKey());
        tab.setTitle(searchFragment.getSearchKey());
        tab.setFragment(null);
        tabManager.saveSnapshot(tab, binding.contentLayout);
        tab.setSearchKey(searchFragment.getSearchKey());
        adManager.saveTab(tab);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    /**新建并保存主页标签*/
    public void saveDefaultTab() {
        // Unlike saveMainTab, this builds a new tab record. Removing the snapshot under the main
        // URL first drops any earlier main-page snapshot before the new one is stored.
        BrowserTab tab = new BrowserTab();
        tab.setUrl("content://tab/main");
        tab.setTitle(getString(2131887007));
        tabManager.removeSnapshot(tab.getUrl());
        tab.setFragment(currentFragment);
        tab.setPosition(currentTab);
        tabManager.saveSnapshot(tab, binding.contentLayout);
        tab.setSearchKey(null);
        adManager.saveTab(tab);
    }
    public final void handleBackPress(){
        // Example: a press at 0 ms sets the flag, shows the toast, refreshes news and posts the
        // reset for 3000 ms. A press at 2000 ms exits, while a press at 4000 ms starts the cycle
        // again. onDestroy removes the pending reset.
        if (!exitPending) {
            exitPending = true; // 记录下一次返回键按下
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            if (browserFragment != null) {
                browserFragment.refreshNews();
            }
            exitHandler.sendEmptyMessageDelayed(0, 3000);
        } else {
            // Calls the base implementation, skipping this class's override so its checks do not
            // run again.
            super.onBackPressed();
        }
    }

    //endregion

    //region 主函数响应区域
    /**直接跳转到搜索界面*/
    @Override
    public void openSearchPage() {
        // Opens the search page with an empty query and flag 0.
        searchWith("");
    }
    /**声音搜索*/
    @Override
    public void startVoiceSearch() {
        // Asks for RECORD_AUDIO with a rationale and sends the result to onRecordPermissionResult.
        BrowserActivity activity = this;
        PermissionRequester.with(this).permission("android.permission.RECORD_AUDIO").rationale("使用语音搜索功能需要使用录音权限")
                .request(fr -> activity.onRecordPermissionResult(fr));
    }
    @Override
    public void startScan() {
        // Asks for CAMERA with a rationale and sends the result to onCameraPermissionResult.
        BrowserActivity activity = this;
        PermissionRequester.with(this).permission("android.permission.CAMERA").rationale("使用扫一扫功能需要使用相机权限")
                .request(fr -> activity.onCameraPermissionResult(fr));
    }
    /**刷新当前tab页面*/
    @Override
    public void reloadCurrentTab(){
        // Reads from the list at currentTab. Only the browser and video fragments reload; the
        // other tabs do nothing.
        Fragment currentFragment = fragments.get(currentTab);
        if (currentFragment instanceof BrowserFragment) {
            ((BrowserFragment) currentFragment).reload();
        } else if (currentFragment instanceof BrowserVideoFragment) {
            ((BrowserVideoFragment) currentFragment).reload();
        }
    }
    //endregion

    //region 生命周期函数
    @Override
    public void onResume() {
        // Order of work: channel refresh, callback wiring, native ad check, intent extras, then
        // the interstitial check. The callbacks are set again on each resume because
        // onCreateNewTab may have replaced browserFragment or videoFragment with new instances.
        super.onResume();
        // 更新通道数据
        refreshChannelData();
        //region 页面内容数据转载
        searchFragment.setActionCallback(this);
        browserFragment.setActionCallback(this);
        videoFragment.setActionCallback(BrowserActivity.this);
        //endregion
        //region 主页原生广告，触发数据获取
        AdConfigHelper.refreshConfig(appContext);
        // Here the interval comes before the stored-time key, unlike
        // InterstitialAdHelper.isIntervalElapsed, which takes the key first.
        boolean loadServerDataTimeOk = AdConfigHelper.isIntervalElapsed(this,
                Math.abs(PrefsHelper.getLong(this, "search_box_main_float_native_ad_value")),
                "main_float_native_lastUpdateTime");
        boolean mainNativeOk = PrefsHelper.isEnabled(this, "search_box_main_float_native_ad");
        AppLogger.info("BrowserActivity", ">>>>onResume>>>>>>>main native ad = " + mainNativeOk +">>>timeOK = " + loadServerDataTimeOk);
        if (mainNativeOk && loadServerDataTimeOk){
            // The time is stored before the ad is requested, so resumes within the interval skip
            // it even if the request fails.
            PrefsHelper.putLong(BrowserActivity.this, "main_float_native_lastUpdateTime", System.currentTimeMillis());
            loadNativeAd();
        }
        if (nativeAdsResponse != null) {
            AppLogger.info("BrowserActivity", ">>>>>>>>>>>>>>>onResume : getGDTSelfRenderAdResponse resume= ");
            // Passed on to the last response on every resume, whether or not a new ad was
            // requested above.
            nativeAdsResponse.onResume();
        }
        // Cleared before the intent extras below are handled, because startVoiceDialog does
        // nothing while the flag is true.
        isPaused = false;
        //endregion
        //region 智能跳转，搜索内容；扫一扫二维码；语音搜索；热点新闻；
        if (getIntent() != null) {
            // Only the string "1" starts a search. The extra is then set to "0" so a later resume
            // with the same intent does not search again.
            String s = getIntent().getStringExtra("isSearch");
            boolean isSearch = "1".equals(s);
            if (isSearch) {
                searchWithFlag(getIntent().getStringExtra("searchvalue"), getIntent().getIntExtra("search_flag", 0));
                getIntent().putExtra("isSearch", "0");
            }
            // Scan, voice and hot news are exclusive, with scan first. Each flag is cleared after
            // use. Hot news is cleared only when browserFragment exists, so otherwise it is tried
            // again on the next resume.
            if (getIntent().getBooleanExtra("isScan", false)) {
                startScan();
                getIntent().putExtra("isScan", false);
            } else if (getIntent().getBooleanExtra("isVoice", false)) {
                startVoiceSearch();
                getIntent().putExtra("isVoice", false);
            } else if (getIntent().getBooleanExtra("isHotNews", false)) {
                if (browserFragment != null) {
                    browserFragment.showHotNews();
                    getIntent().putExtra("isHotNews", false);
                }
            }
            AppLogger.debug("onResume", "isSearch :" + isSearch);
        }
        //endregion
        showInterstitialIfDue();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //region 未完成启动流程时，转到启动页
        super.onCreate(savedInstanceState);
        // Before app start-up is done, the search extras are copied to the splash intent and this
        // activity finishes without binding views. onDestroy's null checks cover this early exit,
        // where adManager and the ad fields stay unset.
        if (!AppStartHelper.isInitialized(getApplication())) {
            Intent splashIntent = new Intent(this, Activity_Splash.class);
            if (getIntent() != null) {
                // Copied even when absent, so the splash intent may carry a null "isSearch" value.
                splashIntent.putExtra("isSearch", getIntent().getStringExtra("isSearch"));
                String searchValue = getIntent().getStringExtra("searchvalue");
                if (!TextUtils.isEmpty(searchValue)) {
                    splashIntent.putExtra("searchvalue", searchValue);
                }
                splashIntent.putExtra("search_flag", getIntent().getIntExtra("search_flag", 0));
            }
            // FLAG_ACTIVITY_NEW_TASK starts the splash in a new task, as requested by this flag.
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(splashIntent);
            finish();
            return;
        }
        //endregion

        //region (通用页面信息赋值，各类监听赋值）
        binding = BrowserActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        McpReportManager.commonEnterKeyReport(appContext, "browser_main_activity");
        //多窗口标签管理，监听标签变化
        adManager =  TabWindowManager.getInstance(getApplication());
        adManager.setOnTabChangeListener(BrowserActivity.this);
        tabManager = TabSnapshotManager.getInstance(getApplication());
        binding.searchIcon.setOnClickListener(BrowserActivity.this);
        binding.tabLayout1.setOnClickListener(BrowserActivity.this);
        binding.tabLayout2.setOnClickListener(BrowserActivity.this);
        binding.tabLayout3.setOnClickListener(BrowserActivity.this);
        binding.tabLayout4.setOnClickListener(BrowserActivity.this);
        binding.tabLayout5.setOnClickListener(BrowserActivity.this);
        //endregion

        //region 按类名查找或新建fragment，重新填充列表
        browserFragment = findOrCreateFragment(BrowserFragment.class.getName(), BrowserFragment.class);
        videoFragment = findOrCreateFragment(BrowserVideoFragment.class.getName(), BrowserVideoFragment.class);
        searchFragment = findOrCreateFragment(BrowserSearchFragment.class.getName(), BrowserSearchFragment.class);
        discoverFragment = findOrCreateFragment(DiscoverFragment.class.getName(), DiscoverFragment.class);
        quickSearchFragment = findOrCreateFragment(QuickSearchFragment.class.getName(), QuickSearchFragment.class);
        // The list is cleared before refilling, and the order of the adds fixes the tab indices
        // used across this class.
        fragments.clear();
        fragments.add(browserFragment);
        fragments.add(videoFragment);
        fragments.add(searchFragment);
        fragments.add(quickSearchFragment);
        fragments.add(discoverFragment);
        // A restored value of -1 selects no tab, so currentFragment stays null until a tab is
        // chosen.
        if (savedInstanceState != null) {
            int lastTab = savedInstanceState.getInt("mCurrentTab", -1);
            if (lastTab != -1) {
                selectTab(lastTab);
            }
        } else {
            selectTab(0);
        }
        //endregion

        saveDefaultTab();

        //region splash 页面广告，打开广告链接
        try {
            // The link is opened only when all three splash extras are non-empty; any one missing
            // skips the launch.
            if (getIntent() != null) {
                String title = getIntent().getStringExtra("splash_name");
                String icon = getIntent().getStringExtra("splash_icon");
                String linkurl = getIntent().getStringExtra("splash_ad_click_url");

                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(linkurl) && !TextUtils.isEmpty(icon)) {
                    DataBean dataItem = new DataBean();
                    dataItem.setTitle(title);
                    dataItem.setUrl(linkurl);
                    dataItem.setIcon(icon);
                    BrowserLauncher.openUrl(appContext, linkurl, false, -1, 1, "needshowtitle", dataItem);
                    AppLogger.log("splash start xxxxxxxxxxxxx ok:");
                }

                // Only the presence of the key matters; a value such as "0" still marks the launch
                // as coming from search.
                if (getIntent().hasExtra("isSearch")) {
                    fromSearchIntent = true;
                }
            }
            // Runs inside the same try block, so an exception in the splash block above skips the
            // VIEW handling.
            handleViewIntent();
        } catch (Exception e) {
            AppLogger.error("splash start err: " + e.toString());
        }
        //endregion

        //region 浮动广告显示，隐藏动画
        hideAnimator = ObjectAnimator.ofFloat(binding.adContainer, "translationX", 0F, 100F);
        // Hiding moves adContainer 100 px along X and showing moves it back to 0.
        // updateBottomBarVisibility starts these and sets their durations.
        showAnimator = ObjectAnimator.ofFloat(binding.adContainer, "translationX", 100F, 0F);
        //endregion

        //region 引导动画
        showSearchBoxGuideIfNeeded();
        // The last-browse tips are shown unless their switch preference has been turned off; it
        // defaults to true.
        if (PrefsHelper.getBoolean(this, "open_last_page_tips_switch_key", true)) {
            new LastBrowseTips(this).show();
        }
        //endregion

        PhoneCheckHelper.checkIfDue(this, "checkPhonePerTimeSp", 48L);

    }
    //region 应用在后台，被回收，声明周期
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The saved tab index is read back in onCreate to reselect the same tab.
        super.onSaveInstanceState(outState);
        outState.putInt("mCurrentTab", currentTab);
    }
    @Nullable
    public final <T extends Fragment> T findOrCreateFragment(String tag, Class<T> clazz) {
        // Returns the fragment already held under the tag, otherwise a new instance from the
        // no-argument constructor. If that construction throws, the error is printed and null is
        // returned. The cast is unchecked, so a tag held by a fragment of another class fails only
        // when the caller assigns the result.
        Fragment newInstance = getSupportFragmentManager().findFragmentByTag(tag);
        if (newInstance == null) {
            try {
                newInstance = clazz.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
                newInstance = null;
            }
        }
        return (T) newInstance;
    }
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes handleViewIntent and the next onResume read the new extras. onResume
        // follows onNewIntent, so the one-shot extras are handled there as well.
        super.onNewIntent(intent);
        setIntent(intent);
        AppLogger.debug("onNewIntent",":" + intent);
        handleViewIntent();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Read by startVoiceDialog, which skips opening the dialog while this is true.
        isPaused = true;
    }
    @Override
    public void onDestroy() {
        // Removing the handler's messages stops a pending exit-flag reset from running after the
        // activity is gone.
        super.onDestroy();
        if (exitHandler != null) {
            exitHandler.removeCallbacksAndMessages(null);
        }
        if (adManager != null) {
            adManager.release();
        }
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        AppLogger.log("Activity onDestroy...." + hashCode());
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The voice dialog's result codes are checked first: 1 searches with flag 1, and 2
        // searches with flag 4 unless the text is empty. Otherwise request code 278 searches the
        // capture text with flag 5. The result is then passed on to the browser and video
        // fragments in every case.
        if (resultCode == 1) {
            String result = data.getStringExtra("search_result");
            showSearchFragment(result, 1);
        } else if (resultCode == 2) {
            String url = data.getStringExtra("search_result");
            if (!TextUtils.isEmpty(url)) {
                showSearchFragment(url, 4);
            }
        } else if (requestCode == 278) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                showSearchFragment(result, 5);
            }
        }
        browserFragment.onActivityResult(requestCode, resultCode, data);
        videoFragment.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // BackPressHelper handles the press first. Otherwise, if the shortcut check returns true
        // (which includes any case it cannot determine), the exit path runs. If the shortcut is
        // missing, the exit tip dialog is shown.
        if (BackPressHelper.handleBackPressed(this)) {
            return;
        }
        boolean checked = isShortcutInstalled(appContext);
        if (checked) {
            handleExitRequest();
        } else {
            new ExitTipDialog(this, new ExitTipDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Calls the base implementation from inside the listener, so confirming leaves
                    // without running this override again. The exit is then counted as a shortcut
                    // event.
                    BrowserActivity.super.onBackPressed();
                    Map<String, Object> map = new HashMap<>();
                    map.put("ShortcutType", "shortcut_send_create_exit");
                    StatsTracker.trackShortcutEvent(BrowserActivity.this.appContext, map);
                }
            }).show();
        }
    }
    @Override
    public boolean onLongClick(View v) {
        // A long press opens the voice dialog with isLong true and consumes the event.
        startVoiceDialog(true);
        return true;
    }
    @Override
    public void onClick(View v) {
        // needReload is read before selectTab changes currentTab. Example: on tab 0, tapping home
        // again makes selectTab do nothing and reloads browserFragment, while from tab 1 it only
        // switches.
        if (v.getId() == 2131296672) {
            // 已在主页时再次点击则刷新
            boolean needReload = currentTab == 0;
            selectTab(0);
            if (needReload && browserFragment != null) {
                browserFragment.reload();
            }
            binding.bottomIcon1.playAnimation();

            Map<String, Object> map = new HashMap();
            map.put("tabClickHomeEvent", "bottom_tab_home_click");
            StatsTracker.trackHomeTabClick(BrowserActivity.this, map);
        } else if (v.getId() == 2131296676) {
            boolean needReload = currentTab == 1;
            selectTab(1);
            if (needReload && videoFragment != null) {
                videoFragment.reload();
            }
            binding.bottomIcon4.playAnimation();

            Map<String, Object> map = new HashMap();
            map.put("tabClickVideoEvent", "bottom_tab_video_click");
            StatsTracker.trackVideoTabClick(BrowserActivity.this, map);
        } else if (v.getId() == 2131296674) {
            // Quick search and discover only switch tabs; they do not reload when tapped again.
            selectTab(3);
            binding.bottomIcon3.playAnimation();
            StatsTracker.getInstance().trackEvent(BrowserActivity.this, "quick_search");
        } else if (v.getId() == 2131296673) {
            selectTab(4);
            binding.bottomIcon2.playAnimation();

            Map<String, Object> map = new HashMap();
            map.put("tabClickDiscoverEvent", "bottom_tab_discover_click");
            StatsTracker.trackDiscoverTabClick(BrowserActivity.this, map);
        } else if (v.getId() == 2131296675) {
            // Stores the main page as the current tab before the menu opens, so the menu's tab
            // actions see an up-to-date snapshot. The menu's exit action goes through
            // handleExitRequest.
            saveMainTab();
            MenuBottomDialog menuBottomDialog = new MenuBottomDialog(appContext);
            menuBottomDialog.setActionCallback(BrowserActivity.this);
            menuBottomDialog.setOnExitListener(() -> handleExitRequest());
            menuBottomDialog.show();

            Map<String, Object> map = new HashMap();
            map.put("tabClickMenuEvent", "bottom_tab_menu_click");
            StatsTracker.trackMenuTabClick(BrowserActivity.this, map);
        } else if (v.getId() == 2131296396) {
            // Once hidden here, updateBottomBarVisibility ignores the container until an ad
            // callback shows it again.
            binding.adContainer.setVisibility(View.GONE);
        }
    }
    //endregion

    //region 主界面
    @Override
    public void onCreateNewTab(BrowserTab tabItem) {
        // For a tab with a fragment, the list entry at the stored position is replaced: the
        // browser and video kinds get new instances, and discover and quick search get the
        // existing fields. Tab 0 is then selected and a default tab saved. Example: a video tab at
        // position 1 puts a new BrowserVideoFragment at index 1. If the list lacks the fragment,
        // only the browser and video fields change.
        if (tabItem.getFragment() != null) {
            int seletedPosition =tabItem.getPosition();
            Fragment seletedFragment =tabItem.getFragment();
            AppLogger.warn("browser_tab", "onCreateNewTab : seletedPosition=" + seletedPosition + ", " + tabItem.getFragment() + ", " +tabItem.getTitle());
            if (seletedFragment instanceof BrowserFragment) {
                // The new instance is not added to the fragment manager here; selectTab adds it
                // when its index is selected.
                browserFragment = new BrowserFragment();
                browserFragment.setActionCallback(BrowserActivity.this);
                if (fragments.contains(seletedFragment)) {
                    AppLogger.warn("browser_tab", "onCreateNewTab : seletedPosition contains");
                    fragments.remove(tabItem.getFragment());
                    fragments.add(seletedPosition, browserFragment);
                    selectTab(0);
                    saveDefaultTab();
                }
            } else if (seletedFragment instanceof BrowserVideoFragment) {
                videoFragment = new BrowserVideoFragment();
                videoFragment.setActionCallback(BrowserActivity.this);
                if (fragments.contains(tabItem.getFragment())) {
                    AppLogger.warn("browser_tab", "onCreateNewTab : seletedPosition contains");
                    fragments.remove(tabItem.getFragment());
                    fragments.add(seletedPosition, videoFragment);
                    selectTab(0);
                    saveDefaultTab();
                }
            } else if (seletedFragment instanceof DiscoverFragment) {
                if (fragments.contains(tabItem.getFragment())) {
                    AppLogger.warn("browser_tab", "onCreateNewTab : seletedPosition contains");
                    fragments.remove(tabItem.getFragment());
                    fragments.add(seletedPosition, discoverFragment);
                    selectTab(0);
                    saveDefaultTab();
                }
            } else if (seletedFragment instanceof QuickSearchFragment) {
                if (fragments.contains(tabItem.getFragment())) {
                    AppLogger.warn("browser_tab", "onCreateNewTab : seletedPosition contains");
                    fragments.remove(tabItem.getFragment());
                    fragments.add(seletedPosition, quickSearchFragment);
                    selectTab(0);
                    saveDefaultTab();
                }
            }
        } else    {
            // A tab without a fragment is acted on only when it is a search tab: the search page
            // is hidden and the main page is shown and saved again.
            if (!TextUtils.isEmpty(tabItem.getUrl()) &&tabItem.getUrl().startsWith("content://tab/main/search")) {
                hideSearchPage();
                selectTab(0);
                saveDefaultTab();
            }
        }
    }
    @Override
    public void onItemClick(BrowserTab tabItem) {
        // The stored position must be between 0 and 4. Example: a fragment at position 1 that is
        // not in the list replaces index 1 and is then selected. A search tab without a fragment
        // clears the search text when its key is empty and then searches with that key.
        Fragment seletedFragment =tabItem.getFragment();
        int seletedPosition =tabItem.getPosition();
        AppLogger.debug("browser_tab", "onItemClick fragment = " +seletedFragment + ", " + seletedPosition + ", searchKey=" + tabItem.getSearchKey());
        if (seletedFragment != null) {
            hideSearchPage();
            if (fragments.contains(seletedFragment)) {
                selectTab(seletedPosition);
            } else {
                fragments.remove(seletedPosition);
                fragments.add(seletedPosition, seletedFragment);
                selectTab(seletedPosition);
            }
        } else    {
            if (!TextUtils.isEmpty(tabItem.getUrl()) && tabItem.getUrl().startsWith("content://tab/main/search")) {
                if (TextUtils.isEmpty(tabItem.getSearchKey())) {
                    searchFragment.clearSearchText();
                }
                searchWith(tabItem.getSearchKey());
            }
        }
    }
    /** 处理外部 VIEW 跳转：搜索关键字或打开链接 */
    public void handleViewIntent() {
        // Acts only on ACTION_VIEW intents with data. A query parameter isSearch of "1" searches
        // its "searchvalue" parameter. Any other URI is passed whole as the query. Example:
        // "?isSearch=1&searchvalue=abc" searches "abc". Exceptions are logged.
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri contentUri = getIntent().getData();
                if (contentUri != null) {
                    String isSearch = contentUri.getQueryParameter("isSearch");
                    boolean isSearchValue = "1".equals(isSearch);
                    String searchvalue = "";
                    if (isSearchValue) {
                        searchvalue = contentUri.getQueryParameter("searchvalue");
                        search(searchvalue);
                    } else {
                        String openNewsUrl = contentUri.toString();
                        search(openNewsUrl);
                        AppLogger.debug("handleScheme", "openNewsUrl :" + openNewsUrl);
                    }
                    AppLogger.debug("handleScheme", "isSearch :" + isSearchValue + ",searchValue:" + searchvalue + ",uri:" + contentUri);
                }
            }
        } catch (Exception e) {
            AppLogger.debug("handleScheme", "splash start err: " + e.toString());
        }
    }

    /** 检查默认桌面上是否已有本应用的快捷方式 */
    public boolean isShortcutInstalled(Context context) {
        // The result starts as true, so an exception or a home app outside the three listed
        // packages counts as installed. Only for those packages are the home app's favorites
        // queried, and only that query can return false.
        Cursor c = null;
        boolean isInstalled = true;
        try {
            //在手机桌面中获取目前默认的桌面应用
            PackageManager mPackageManager = getPackageManager();
            List<ComponentName> preferredActivities = new ArrayList<>();
            // getHomeActivities is found by reflection at runtime. If the lookup or the call
            // throws, the catch block keeps the true result.
            ComponentName currentDefaultHome = (ComponentName) mPackageManager.getClass().getMethod("getHomeActivities", List.class)
                    .invoke(mPackageManager, preferredActivities);
            AppLogger.debug("home_packge","changeLauncher: currentDefaultHome = " + currentDefaultHome);
            ContentResolver cr = context.getContentResolver();
            Uri CONTENT_URI;
            String currentHomePackage="";
            // Matches favorites rows whose intent text names either splash activity, or the
            // shortcut id, for the listed item types.
            String where = "(itemType=1 and (intent like '%com.android.droi.searchbox.Main_Activity_Splash%' or intent like '%com.android.droi.searchbox.Activity_Splash%'))  or "+
                    "(itemType=6 and intent like '%S.shortcut_id=com.tallalix.searchbox%') "+
                    " or (itemType=1 and intent like '%com.android.droi.searchbox/.Main_Activity_Splash%') "+
                    " or (itemType=0 and intent like '%com.android.droi.searchbox/.Main_Activity_Splash%') " +
                    " or (itemType=1 and intent like '%com.android.droi.searchbox/.Activity_Splash%') "+
                    " or (itemType=0 and intent like '%com.android.droi.searchbox/.Activity_Splash%') "+
                    " or (itemType=0 and intent like '%com.android.droi.searchbox.Main_Activity_Splash%')";
            //获取默认桌面包名
            if (currentDefaultHome == null) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(i, 0);
                // When no home activity resolves, the package is "", which matches no listed
                // package, so the method returns true.
                currentHomePackage = (resolveInfo != null) ? resolveInfo.activityInfo.packageName:"";
            } else {
                currentHomePackage = currentDefaultHome.getPackageName();
            }
            AppLogger.debug("home_packge","changeLauncher: currentHomePackage = " + currentHomePackage);
            String authority = "";
            // The provider authority depends on which package is the home app, and then on SDK
            // level 30 or a version code of at least 40034.
            if("com.tallalix.freemelite.odm".equals(currentHomePackage) ||
                    "com.tallalix.launcher".equals(currentHomePackage)||
                    "com.tallalix.freemelite.big.odm".equals(currentHomePackage)) {
                if("com.tallalix.launcher".equals(currentHomePackage)) {
                    if(Build.VERSION.SDK_INT >= 30){
                        authority = "com.tallalix.launcher"+".settings";
                    } else {
                        authority = "com.tallalix.launcher"+".settings_V2";
                    }
                } else if("com.tallalix.freemelite.odm".equals(currentHomePackage)) {
                    int versionCode = AdConfigHelper.getVersionCode(appContext,currentHomePackage);
                    AppLogger.debug("home_packge","versionCode:" + versionCode);
                    if (versionCode >= 40034) {
                        authority = "com.tallalix.freemelite" + ".odm" + ".settings_V2";
                    } else {
                        authority = "com.tallalix.launcher" + ".settings";
                    }
                } else {
                    authority = "com.tallalix.launcher"+".big.settings";
                }
                // 查寻favorites表中对应的该应用的桌面快捷方式
                CONTENT_URI = Uri.parse("content://" + authority + "/favorites?notify=true");
                // The cursor is closed in the finally block, whether or not the query returned
                // rows.
                c = cr.query(CONTENT_URI, null, where, null, null);
                AppLogger.debug("home_packge","authority:"+authority +","+appContext.getPackageName()+ ", c:" + c);
                // 存在于favorites表中,查询有结果
                if (c != null && c.getCount() > 0) {
                    isInstalled = true;
                    Map<String, Object> map = new HashMap();
                    map.put("ShortcutType", "shortcut_has_create");
                    StatsTracker.trackShortcutEvent(appContext, map);
                    StatsTracker.trackShortcutCreated(appContext);
                } else {
                    isInstalled = false;
                }
            }

            AppLogger.debug("home_packge","isInstallShortCut:" + isInstalled);
        } catch (Exception e) {
            AppLogger.warn("home_packge", "err  :" + e.toString());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return  isInstalled;
    }
    //endregion

    //region 其他函数调用
    public final void showInterstitialAd(){
        // The helper is created once, on the first show, with the activity's lifecycle, and then
        // reused. onDestroy destroys it if it exists.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAdHelper(appContext, getLifecycle());
        }
        // The preference chooses between the full-screen and the interstitial format. The
        // interstitial gets a close-time setting that defaults to 7.
        if (PrefsHelper.isEnabled(this, "search_box_main_interstial_ad_type")){
            interstitialAd.showFullScreenAd(BrowserActivity.this, AppConstants.MAIN_INTERSITIAL_FULLSCREEN_AD_ID, "main_page");
        } else {
            interstitialAd.showInterstitialAd(false,
                    AppConstants.MAIN_INTERSITIAL_AD_ID,
                    "main_page",
                    PrefsHelper.getInt(appContext, "search_box_main_interstial_ad_close_time", 7));
        }
    }
    //endregion

}
