/*
 * Acts as the main screen of the search box. Until AdPrefs reports that the first protocol was
 * accepted, it forwards to Activity_Splash; after that it hosts three fragments (news home, video
 * feed and search) in one container and shows one at a time. The bottom tabs call switchTab, which
 * hides the current fragment and then adds or shows the chosen one. Search requests from the home
 * listener, voice results, scheme intents and launch extras all end in showSearchResult, which
 * lays the search fragment over the current one until onSearchClosed hides it. onResume may load a
 * floating native ad on an interval kept in SearchBoxPrefs, and the static accessors expose the ad
 * state, the ad views and the default back handling to code outside the class.
 */
package com.android.droi.searchbox;

import android.Manifest;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.view.BottomImageView;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityGuard;
import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.AppOpsHelper;
import unnamed.BrowserUtils;
import unnamed.NativeAdListener;
import unnamed.NewsHomeFragment;
import unnamed.PermissionChecker;
import unnamed.SearchBoxPrefs;
import unnamed.SearchFragment;
import unnamed.SearchLog;
import unnamed.ShortcutDialog;
import unnamed.ShortcutExitListener;
import unnamed.SystemInfo;
import unnamed.VideoTabFragment;

public class MainActivity extends Search_BaseActivity implements View.OnClickListener
        , View.OnLongClickListener, NewsHomeFragment.HomeListener, SearchFragment.FavoriteNewsListener {
    /**
     * Request code for VoiceDialogActivity. onActivityResult reads the spoken text only when this
     * code comes back together with searchResultCode.
     */
    public final int voiceRequestCode = 273;
    /**
     * Result code the voice dialog returns when its data carries a "search_result" extra to search
     * for.
     */
    public final int searchResultCode = 546;
    /**
     * The four permission request codes are passed to PermissionChecker, and
     * onRequestPermissionsResult uses them to pick the reaction to a denial.
     */
    public final int RECORD_PERMISSION_CODE = 300;
    public final int LOCATION_PERMISSION_CODE = 301;
    public final int STORAGE_PERMISSION_CODE = 302;
    public final int PHONE_PERMISSION_CODE = 303;
    public BottomImageView homeTab;
    public BottomImageView feedTab;
    public TextView homeLabel;
    public TextView feedLabel;
    /**
     * The tab fragment that is currently visible. switchTab compares against it to skip redundant
     * transactions, and showSearchResult and onSearchClosed hide it and show it again around the
     * search fragment.
     */
    public Fragment currentFragment;

    /**
     * Indexed by tab number: 0 is home, 1 is the video feed and 2 is search. switchTab calls
     * fragments.get(tab), so the add order in onCreate fixes these indices.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public NewsHomeFragment homeFragment;
    public VideoTabFragment feedFragment;
    public SearchFragment searchFragment;
    /**
     * -1 means no tab has been chosen yet, so the first switchTab(0) always applies the tab
     * styling.
     */
    public int selectedTab = -1;
    /**
     * Set only by enableSearchMode. onCreate reads it for the home fragment's arguments and label,
     * so it affects those only if it is set before onCreate runs. When true, back press skips the
     * shortcut check.
     */
    public boolean searchMode;
    /**
     * True between onPause and onResume. While it is set, startVoiceDialog returns early and a
     * touch release opens VoiceDialogActivity with "isUp".
     */
    public boolean paused;
    /**
     * Created by loadNativeAd and released in onDestroy.
     */
    public NativeAd nativeAd;
    /**
     * Assigned only through setNativeAdsResponse; onResume forwards the resume to it when it is
     * present.
     */
    public NativeAdsResponse nativeAdsResponse;
    public NativeSelfRenderAdContainer adContainer;
    public ImageView topIcon;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the protocol is accepted, the search extras are copied to the splash intent so
        // that a pending search survives the detour. The activity then finishes without inflating
        // any layout.
        if (!AdPrefs.isFirstProtocolOk(getApplication())) {
            Intent intent = new Intent(this, Activity_Splash.class);
            if (getIntent() != null) {
                intent.putExtra("isSearch", getIntent().getStringExtra("isSearch"));
                String search = getIntent().getStringExtra("searchvalue");
                if (!TextUtils.isEmpty(search)) {
                    intent.putExtra("searchvalue", search);
                }
                // Defaults to 0 when the launch intent has no flag.
                intent.putExtra("search_flag", getIntent().getIntExtra("search_flag", 0));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        AppOpsHelper.getInstance().checkSystemAlertWindow(getApplicationContext());
        McpReportManager.commonEnterKeyReport(context, "main_activity");
        // After recreation the FragmentManager may already hold the fragments under their
        // class-name tags. They are fetched and hidden so that none is visible until switchTab(0)
        // shows home.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = (NewsHomeFragment) fm.findFragmentByTag(NewsHomeFragment.class.getName());
            Bundle arguments = new Bundle();
            // searchMode is still false here unless something set it before onCreate.
            arguments.putBoolean("isSearchMainActivity", searchMode);
            if (homeFragment != null) {
                homeFragment.setArguments(arguments);
            }

            feedFragment = (VideoTabFragment) fm.findFragmentByTag(VideoTabFragment.class.getName());
            searchFragment = (SearchFragment) fm
                    .findFragmentByTag(SearchFragment.class.getName());
            SearchLog.v("Activity savedInstanceState not null.mSelectPosition ="
                    + selectedTab);
            FragmentTransaction tansaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : new Fragment[]{homeFragment, feedFragment, searchFragment}) {
                if (restored != null) {
                    tansaction.hide(restored);
                }
            }
            tansaction.commitAllowingStateLoss();
        } else {
            // On a fresh start, a tagged fragment is reused if one exists; otherwise one is built
            // reflectively. findOrCreateFragment returns null when that fails, which the fallbacks
            // below cover.
            homeFragment = findOrCreateFragment(NewsHomeFragment.class.getName(), NewsHomeFragment.class);
            feedFragment = findOrCreateFragment(VideoTabFragment.class.getName(), VideoTabFragment.class);
            searchFragment = findOrCreateFragment(SearchFragment.class.getName(), SearchFragment.class);
        }

        // These fallbacks guarantee that all three fragments exist before they get listeners and
        // go into the tab list.
        if (homeFragment == null) {
            homeFragment = new NewsHomeFragment();
        }
        if (feedFragment == null) {
            feedFragment = new VideoTabFragment();
        }
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
        }
        searchFragment.setFavoriteNewsListener(this);
        homeFragment.setHomeListener(this);
        // The add order sets the tab indices that switchTab relies on: home 0, feed 1, search 2.
        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(feedFragment);
        fragments.add(searchFragment);
        homeTab = (BottomImageView) findViewById(2131298974);
        feedTab = (BottomImageView) findViewById(2131298981);
        homeLabel = (TextView) findViewById(R.id.home_tv);
        feedLabel = (TextView) findViewById(R.id.video_tv);
        adContainer = (NativeSelfRenderAdContainer) findViewById(R.id.ad_container);
        topIcon = (ImageView) findViewById(R.id.top_ico);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        // The arguments are set again because fragments created just above have none. The flag
        // mirrors searchMode at this point.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isSearchMainActivity", searchMode);
        homeFragment.setArguments(arguments);
        homeLabel.setText(getString(searchMode ? R.string.hot_news : R.string.home_label));
        // Tab 0 is shown before any launch extras or scheme intent can put a search on top of it.
        switchTab(0);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.video).setOnClickListener(this);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.search_voice).setOnClickListener(this);
        findViewById(R.id.search_voice).setOnLongClickListener(this);

        // The splash ad target opens in a news page only when the name, icon and click URL extras
        // are all non-empty. An exception here or in handleSchemeIntent is logged, and startup
        // continues.
        try {
            if (getIntent() != null) {
                String title = getIntent().getStringExtra("splash_name");
                String img = getIntent().getStringExtra("splash_icon");
                String clickUrl = getIntent().getStringExtra("splash_ad_click_url");

                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(clickUrl)
                        && !TextUtils.isEmpty(img)) {
                    DataBean bean = new DataBean();
                    bean.setTitle(title);
                    bean.setUrl(clickUrl);
                    bean.setIcon(img);
                    BrowserUtils.openNewsPage(context, clickUrl, false, -1, 1, "needshowtitle", bean);
                    SearchLog.v("splash start xxxxxxxxxxxxx ok:");
                }
            }
            handleSchemeIntent();
        } catch (Exception e) {
            SearchLog.e("splash start err: " + e.toString());
        }

        // Each request either returns true because the permission is already held or starts the
        // system dialog. Answers arrive later in onRequestPermissionsResult.
        requestStoragePermission();
        requestPhonePermission();
        applyAdPermissionSettings();
    }

    public void enableSearchMode() {
        searchMode = true;
    }

    /**
     * Looks up the fragment registered under the tag and otherwise calls the class's no-argument
     * constructor. It returns null if construction throws. A fragment found under the tag is cast
     * without a check, so a different type stored under that tag fails at the caller's assignment.
     */
    @Nullable
    public final <T extends Fragment> T findOrCreateFragment(final String tag, Class<T> tClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = tClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = null;
            }
        }
        return (T) fragment;
    }

    /**
     * Replacing the stored intent lets handleSchemeIntent, and the extras check in the next
     * onResume, read the new intent instead of the launch one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        SearchLog.v("onNewIntent", ":" + intent);
        handleSchemeIntent();
    }

    /**
     * A finger release while paused opens VoiceDialogActivity with "isUp". The event still goes
     * through normal dispatch in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (paused) {
                Intent i = new Intent(this, VoiceDialogActivity.class);
                i.putExtra("isUp", true);
                startActivity(i);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * A long press on the voice button asks for the dialog in long mode. Returning true consumes
     * the event, so no click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        checkRecordPermission(true);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home) {
            // This captures whether the tab was already selected before switchTab overwrites
            // selectedTab. Tapping the current tab again resets or refreshes home instead of only
            // switching.
            boolean isSelect = selectedTab == 0 ? true : false;
            switchTab(0);
            if (isSelect) {
                if (homeFragment != null) {
                    homeFragment.resetHeaderOrRefreshTab();
                }
            }
            // set home button status
            homeTab.playPulse();
        } else if (id == R.id.video) {
            // Same re-tap logic as home: tapping the feed tab again refreshes its current page.
            boolean isSelect = selectedTab == 1 ? true : false;
            switchTab(1);
            if (isSelect) {
                if (feedFragment != null) {
                    feedFragment.refreshCurrentPage();
                }
            }
            // set video button status
            feedTab.playPulse();
        } else if (id == R.id.search_voice) {
            checkRecordPermission(false);
        } else if (id == R.id.btn_close) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens only when PermissionChecker reports the permission as already held. After a
     * first-time grant the user has to tap again, because onRequestPermissionsResult only reacts
     * to denials.
     */
    public final void checkRecordPermission(boolean longClick) {
        boolean hasRecordPermission = PermissionChecker.requestPermissions(this, RECORD_PERMISSION_CODE, new String[]{Manifest.permission.RECORD_AUDIO});
        if (hasRecordPermission) {
            startVoiceDialog(longClick);
        }
    }

    public final void startVoiceDialog(boolean isUp) {
        // A dialog is never started from a paused state.
        if (paused)
            return;

        Intent i = new Intent(this, VoiceDialogActivity.class);
        i.putExtra("isLong", isUp);
        startActivityForResult(i, voiceRequestCode);
        overridePendingTransition(R.anim.menu_slide_up, R.anim.voice_slide_down);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a voice result that carries searchResultCode runs a search, with flag 5. Every
        // activity result, whatever its code, is then forwarded to homeFragment, which onCreate
        // guarantees is non-null.
        if (requestCode == voiceRequestCode && resultCode == searchResultCode) {
            String result = data.getStringExtra("search_result");
            showSearchResult(result, 5);
        }
        homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    // start search fragment
    public void search(String key) {
        // Flag 0 marks an ordinary search.
        showSearchResult(key, 0);
    }

    public void searchWithFlag(String key, int searchFlag) {
        showSearchResult(key, searchFlag);
    }

    @Override
    public void onSearchBoxClick() {
        // An empty key opens the search page with no query.
        search("");
    }

    @Override
    public void showTip(String keyWord) {
        search(keyWord);
    }

    @Override
    public void onSearchClosed() {
        // This hides the search fragment and has the home fragment refresh its status icon.
        // currentFragment was never replaced by search, so it still names the tab underneath.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment != null) {
            transaction.hide(searchFragment).commitAllowingStateLoss();
        }
        if (currentFragment != null) {
            transaction.show(currentFragment);
        }
        if (homeFragment != null) {
            homeFragment.refreshStatusIcon();
        }
    }

    @Override
    public boolean canPickCity() {
        // Picking a city is allowed only if location permission is already held; otherwise this
        // starts the request and returns false.
        return requestLocationPermission();
    }

    public final boolean requestLocationPermission() {
        boolean hasLocationPermission = PermissionChecker.requestPermissions(this, LOCATION_PERMISSION_CODE, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        if (hasLocationPermission) {
            return true;
        }
        return false;
    }

    public final boolean requestStoragePermission() {
        boolean hasRecordPermission = PermissionChecker.requestPermissions(this, STORAGE_PERMISSION_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (hasRecordPermission) {
            return true;
        }
        return false;
    }

    public final boolean requestPhonePermission() {
        boolean hasPhonePermission = PermissionChecker.requestPermissions(this, PHONE_PERMISSION_CODE, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});
        if (hasPhonePermission) {
            return true;
        }
        return false;
    }

    /**
     * Checks both phone permissions without prompting.
     */
    public boolean hasPhonePermission() {
        return PermissionChecker.checkPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was interrupted, so nothing is reported.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        // Only the first grant result is read, so for multi-permission requests the answer to the
        // first permission decides the message.
        boolean allow = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (!allow) {
                SearchLog.showToastWithGravity(this, "请打开定位权限再使用.", Gravity.BOTTOM);
            }
        } else if (requestCode == RECORD_PERMISSION_CODE) {
            if (!allow) {
                SearchLog.showToastWithGravity(this, "请打开录音权限再使用.", Gravity.BOTTOM);
            }
        } else if (requestCode == STORAGE_PERMISSION_CODE) {
            if (!allow) {
                SearchLog.showToastWithGravity(this, "请打开存储权限,效果更加好.", Gravity.BOTTOM);
            }
        } else if (requestCode == PHONE_PERMISSION_CODE) {
            // The phone case re-checks both permissions instead of trusting grantResults[0], and
            // it only logs on denial.
            boolean result = hasPhonePermission();
            if (!result) {
                SearchLog.e("请打开电话权限，否侧可能获取不到新闻..");
            }
        }
    }

    /**
     * Styling updates only when the index changes, and the transaction is skipped when the target
     * is already shown. Example: going from home to video restyles the tabs, hides home, adds
     * video on the first visit (tagged with its class name, which is how onCreate finds it after
     * recreation) and shows it on later visits.
     */
    public final void switchTab(int tab) {
        if (selectedTab != tab)
            updateTabStyle(tab);

        selectedTab = tab;

        Fragment fragment = fragments.get(tab);

        if (fragment == currentFragment)
            return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        } else {
            transaction.show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /**
     * Only indices 0 and 1 change the style, and only tab 1 switches sub-page mode on.
     */
    public void updateTabStyle(int tab) {
        if (tab == 0) {
            homeTab.setBackground(getResources().getDrawable(R.drawable.ic_tab_home_selected));
            feedTab.setBackground(getResources().getDrawable(R.drawable.ic_tab_channel_manager));
            homeLabel.setTextColor(getResources().getColor(R.color.tab_label_text_color_selected));
            feedLabel.setTextColor(getResources().getColor(R.color.tab_label_text_color_default));
        } else if (tab == 1) {
            setSubPageMode(true);
            homeTab.setBackground(getResources().getDrawable(R.drawable.ic_tab_home));
            feedTab.setBackground(getResources().getDrawable(R.drawable.ic_tab_discovery_selected));
            homeLabel.setTextColor(getResources().getColor(R.color.tab_label_text_color_default));
            feedLabel.setTextColor(getResources().getColor(R.color.tab_label_text_color_selected));
        }
    }

    // start search fragment
    public void showSearchResult(String key, int searchFlag) {
        // Sub-page mode is switched on before the search fragment covers the current tab.
        // currentFragment is left unchanged so that onSearchClosed can show it again.
        setSubPageMode(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // On first use the query travels in the fragment's arguments (key, type 1, flag), and
        // executePendingTransactions attaches the fragment right away. Later calls reuse the
        // attached fragment and call doSearch directly.
        if (!searchFragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("key", key);
            arguments.putInt("type", 1);
            arguments.putInt("search_flag", searchFlag);
            searchFragment.setArguments(arguments);
            transaction.add(2131296976, searchFragment, searchFragment.getClass().getName()).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            transaction.show(searchFragment).commitAllowingStateLoss();
            searchFragment.doSearch(key, null, 1, searchFlag);
        }

    }

    /**
     * Finds the default home app through PackageManager's getHomeActivities, called by reflection,
     * and falls back to resolving the HOME intent. Only for two specific launcher packages does it
     * query that launcher's favorites provider for entries whose intent mentions this package. Any
     * rows report shortcut analytics and return true; no rows or a null cursor return false. Any
     * other launcher, or an exception, keeps the default of true.
     */
    public boolean isLauncherShortcutCreated(Context c) {
        boolean isInstallShortCut = true;
        Cursor cursor = null;
        try {
            PackageManager localPackageManager = getPackageManager();
            List localList = new ArrayList();
            Method localMethod = localPackageManager.getClass().
                    getMethod("getHomeActivities", new Class[]{List.class});
            ComponentName currentDefaultHome = (ComponentName) localMethod.invoke(localPackageManager, new Object[]{localList});
            SearchLog.v("home_packge", "changeLauncher: currentDefaultHome = " + currentDefaultHome);
            final ContentResolver cr = c.getContentResolver();
            String currentHomePackage = "";
            if (currentDefaultHome == null) {
                Intent localIntent = new Intent("android.intent.action.MAIN");
                localIntent.addCategory("android.intent.category.HOME");
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(localIntent, 0);
                if (resolveInfo != null) {
                    currentHomePackage = resolveInfo.activityInfo.packageName;
                }
            } else {
                currentHomePackage = currentDefaultHome.getPackageName();
            }

            SearchLog.v("home_packge", "changeLauncher: currentHomePackage = " + currentHomePackage);
            if ("com.tallalix.freemelite.odm".equals(currentHomePackage) || "com.tallalix.freemelite.big.odm".equals(currentHomePackage)) {
                String uri = "content://com.tallalix.launcher.settings/favorites?notify=true";
                if (currentHomePackage.equals("com.tallalix.freemelite.odm")) {
                    // On Android R and later this launcher's favorites sit under an authority
                    // named after its own package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        uri = "content://com.tallalix.freemelite.odm.settings/favorites?notify=true";
                } else if (currentHomePackage.equals("com.tallalix.freemelite.big.odm")) {
                    uri = "content://com.tallalix.launcher.big.settings/favorites?notify=true";
                }

                cursor = cr.query(Uri.parse(uri),
                        new String[]{"title"}, " intent like '%com.android.droi.searchbox%' ", null, null);

                if (cursor != null && (cursor.getCount()) > 0) {
                    Map<String, Object> params = new HashMap();
                    params.put("ShortcutType", "shortcut_has_create");
                    Analytics.reportShortcutEvent(context, params);
                    Analytics.reportShortcutCreated(context);
                } else {
                    isInstallShortCut = false;
                }
            }

            SearchLog.v("home_packge", "isInstallShortCut:" + isInstallShortCut);
        } catch (Exception e) {
            SearchLog.e("home_packge", "err  :" + e.toString());
        } finally {
            // The cursor is closed in finally, so an exception after the query does not leave it
            // open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isInstallShortCut;
    }

    /**
     * Only a VIEW intent whose data URI has isSearch=1 runs a search. For example, a query of
     * isSearch=1&searchvalue=abc leads to showTip("abc") and then showSearchResult("abc", 0).
     * Exceptions are logged and swallowed.
     */
    public void handleSchemeIntent() {
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    String searchValue = "";
                    String isSearch = uri.getQueryParameter("isSearch");
                    boolean is_search = "1".equals(isSearch);
                    if (is_search) {
                        searchValue = uri.getQueryParameter("searchvalue");
                        showTip(searchValue);
                    }
                    SearchLog.v("handleScheme", "isSearch :" + is_search + ",searchValue:" + searchValue + ",uri:" + uri);
                }
            }
        } catch (Exception e) {
            SearchLog.v("handleScheme", "splash start err: " + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // ActivityGuard gets the first chance to consume back. Otherwise back leaves normally in
        // search mode or when a launcher shortcut exists; if not, ShortcutDialog is shown, and its
        // exit listener can later end the activity through exit.
        if (!ActivityGuard.handleBackPressed(this)) {
            if (searchMode || isLauncherShortcutCreated(context)) {
                super.onBackPressed();
                return;
            }
            ShortcutDialog dialog = new ShortcutDialog(this, new ShortcutExitListener(this));
            dialog.show();
        }
    }

    public void applyAdPermissionSettings() {
        // The ad SDK's device-ID permission follows the "key_phone_state" preference (default
        // true), and its app-list permission is always turned on.
        MobadsPermissionSettings.setPermissionReadDeviceID(SearchBoxPrefs.getBoolean(this
                , "key_phone_state", true));
        MobadsPermissionSettings.setPermissionAppList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.v("Activity  onDestroy...." + this.hashCode());
        // Releases the native ad if one was created.
        if (nativeAd != null)
            nativeAd.onDestroy();
    }

    public final void loadNativeAd() {
        SearchLog.adsLog("MainActivity", ">>m>>>>native>>>>>>appid = " + AdConfig.appId + ">>id = " + AdConfig.nativeId);
        // Requests one ad with a 5000 ms timeout. Both the dp and px sizes are set from the same
        // dimension resources read with getDimensionPixelOffset, and the no-Wi-Fi download
        // confirmation follows a preference.
        AdRequestConfig requestConfig = new AdRequestConfig.Builder()
                .slotId(AdConfig.mainFloatSlotId)
                .widthDp(getResources().getDimensionPixelOffset(R.dimen.native_widthdp))
                .heightDp(getResources().getDimensionPixelOffset(R.dimen.native_heightdp))
                .widthPX(getResources().getDimensionPixelOffset(R.dimen.native_widthdp))
                .heightPX(getResources().getDimensionPixelOffset(R.dimen.native_heightdp))
                .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                .showDownloadConfirmDialog(true)
                .requestCount(1)
                .requestTimeOutMillis(5000L)
                .showConfirmDownloadNoWifi(SearchBoxPrefs.getBoolean(this
                        , "search_box_gdt_network_type", false))
                .build();
        Map<String, Object> params = new HashMap<>();
        params.put("AdsType", "Main_Native_Ad_Request");
        Analytics.reportAdEvent(this, params);
        nativeAd = new NativeAd(this, requestConfig);
        NativeAdListener listener = new NativeAdListener(this);
        nativeAd.setListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchLog.v("onResume", "isSearchMainActivity do skip :" + searchMode);
        SystemInfo.showSplashIfNeeded(context);

        // Math.abs turns a negative stored interval into a positive one before the elapsed-time
        // check.
        float interval = SearchBoxPrefs.getFloat(this, "search_box_main_float_native_ad_value");
        boolean timeOK = SystemInfo.isIntervalElapsed(this, Math.abs(interval),
                "main_float_native_lastUpdateTime");
        SearchLog.adsLog("MainActivity", ">>>>onResume>>>>>>>main native ad = "
                + SearchBoxPrefs.getBoolean(this, "search_box_main_float_native_ad") + ">>>timeOK = " + timeOK);
        // The timestamp is saved before loading, so a failed load still waits out the interval
        // before the next attempt.
        if (SearchBoxPrefs.getBoolean(this, "search_box_main_float_native_ad") && timeOK) {
            SearchBoxPrefs.putLong(this, "main_float_native_lastUpdateTime", System.currentTimeMillis());
            loadNativeAd();
        }
        if (nativeAdsResponse != null) {
            SearchLog.adsLog("MainActivity", ">>>>>>>>>>>>>>>onResume : getGDTSelfRenderAdResponse resume= ");
            nativeAdsResponse.onResume();
        }

        // paused is cleared before any pending search runs, so voice dialogs work again from here
        // on.
        paused = false;
        if (getIntent() != null) {
            // A search requested through extras runs once: resetting "isSearch" to "0" stops later
            // resumes from repeating it. Intents that arrive through onNewIntent are handled on
            // the resume that follows.
            boolean isSearch = "1".equals(getIntent().getStringExtra("isSearch"));
            if (isSearch) {
                searchWithFlag(getIntent().getStringExtra("searchvalue"), getIntent().getIntExtra("search_flag", 0));
                getIntent().putExtra("isSearch", "0");
            }
            SearchLog.v("onResume", "isSearch :" + isSearch);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after the superclass has saved its state, so it replaces whatever was stored
        // under this key with null. Placing it before super would let super overwrite it.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Static accessors let code outside the class read or replace the ad response and reach the ad
     * views.
     */
    public static NativeAdsResponse getNativeAdsResponse(MainActivity tm) {
        return tm.nativeAdsResponse;
    }

    public static NativeAdsResponse setNativeAdsResponse(MainActivity tm, NativeAdsResponse response) {
        tm.nativeAdsResponse = response;
        return tm.nativeAdsResponse;
    }

    public static ImageView getTopIcon(MainActivity tm) {
        return tm.topIcon;
    }

    public static NativeSelfRenderAdContainer getAdContainer(MainActivity tm) {
        return tm.adContainer;
    }

    // Both run the default back handling, bypassing the shortcut dialog
    public static void superBackPressed(MainActivity tm) {
        tm.callSuperOnBackPressed();
    }

    public static void exit(MainActivity tm) {
        tm.callSuperOnBackPressed();
    }

    /**
     * Static helpers cannot call super themselves. This bypasses the override above, skipping
     * ActivityGuard and the shortcut check.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
