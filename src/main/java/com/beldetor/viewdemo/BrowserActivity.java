/*
 * Runs a bottom-tab browser screen that keeps four content fragments in a list indexed by position
 * (browser 0, video 1, search 2, small video 3) and swaps them in one container by hiding the
 * current fragment and adding or showing the chosen one. Tab clicks, state restore and the
 * TabManager listener callbacks all end in selectTab, which keeps mSelectPosition and
 * mCurrentFragment in step with that list. Search is shown in a separate container through
 * showSearch, which is reached from activity results, deep links, intent extras and search tabs.
 * Runtime permission requests gate the scanner, the city picker and the voice dialog, and
 * onRequestPermissionsResult resumes the action once the permission is granted.
 */
package com.beldetor.viewdemo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.view.BottomImageView;
import com.beldetor.viewdemo.bottomDialog.MenuBottomDialog;
import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;
import com.beldetor.viewdemo.fragment.BrowserSmallVideoFragment;
import com.beldetor.viewdemo.fragment.BrowserVideoFragment;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BrowserDataConfig;
import unnamed.BrowserUtils;
import unnamed.BottomDialog;
import unnamed.SearchLog;
import unnamed.PermissionChecker;
import unnamed.TabData;
import unnamed.TabManager;
import unnamed.ThumbnailCache;
import unnamed.ReaderEventListener;
import unnamed.ActivityGuard;

public class BrowserActivity extends BrowserBaseActivity implements View.OnClickListener, View.OnLongClickListener, ReaderEventListener, TabManager.TabListener {
    /**
     * Indexed by tab position: 0 browser, 1 video, 2 search, 3 small video. selectTab reads it by
     * index, so any callback that replaces an entry must put the new fragment back at the same
     * index.
     */
    public List<Fragment> mFragmentList = new ArrayList<>();
    public BrowserFragment mBrowserFragment;
    public BrowserVideoFragment mVideoFragment;
    public BrowserSearchFragment mSearchFragment;
    /**
     * The fragment shown in R.id.content. selectTab hides it before showing the next one, and
     * showSearch hides it while search is up without changing this field.
     */
    public Fragment mCurrentFragment;

    public BrowserSmallVideoFragment mSmallVideoFragment;
    /**
     * True between onPause and onResume; dispatchTouchEvent and showVoiceDialog both read it.
     */
    public boolean isPause;


    public TextView mTextBrowser;
    public TextView mTextVideo;
    public BottomImageView mIconBrowser;
    public BottomImageView mIconVideo;
    public BottomImageView mIconSmallVideo;
    public TextView mTextSmallVideo;
    public TextView mTextAll;

    public int mPageLimit = 14;
    /**
     * Starts at -1, which matches no position, so the first selectTab call in onCreate always
     * styles the bottom bar.
     */
    public int mSelectPosition = -1;
    public TabManager mTabManager;
    public ThumbnailCache mThumbnailHelper;

    /**
     * Request code 792 reaches onActivityResult, where only a result code of 1 is acted on before
     * the result is forwarded to the fragments.
     */
    public void openCityPicker() {
        Intent intent = new Intent();
        intent.setClass(activityContext, BrowserPickCityActivity.class);
        startActivityForResult(intent, 792);
    }

    /**
     * Request code 278 is matched in onActivityResult, which passes the "codedContent" extra to
     * showSearch. This runs only after requestCameraPermission returns true or the permission
     * callback for code 277 reports a grant.
     */
    public final void startScanner() {
        Intent intent = new Intent(this, BrowserCaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.a(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 278);
    }

    /**
     * onActivityResult has no branch for this request code; a result code of 1 from any launched
     * activity is sent to showSearch.
     */
    public final int requestCodeVoice = 0x111;
    public final int requestCodeAlt = 0x222;
    /**
     * These codes route permission results in onRequestPermissionsResult. The camera request uses
     * the literal 277 instead.
     */
    public final int REQUEST_CODE_AUDIO = 300;
    public final int REQUEST_CODE_LOCATION = 301;
    public final int REQUEST_CODE_STORAGE = 302;
    public final int REQUEST_CODE_PHONE = 303;


    /**
     * Returns the fragment already registered under the tag, or makes a new instance reflectively
     * through the public no-arg constructor. A failed instantiation is printed and yields null,
     * which onCreate replaces with a direct constructor call. The new fragment is not added to the
     * manager here; selectTab or showSearch adds it later.
     */
    @Nullable
    public final <T extends Fragment> T getOrCreateFragment(String fragmentTag, Class<T> fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = null;
            }
        }
        return (T) fragment;
    }

    /**
     * Restyles the bottom bar only when the position changes, then swaps fragments in one
     * transaction. For example, going from 0 to 3 hides the browser fragment, then either adds the
     * small video fragment under its class-name tag or shows it if it is already added. The
     * position must be 0 to 3, or the list lookup throws.
     */
    public final void selectTab(int position) {
        if (mSelectPosition != position) {
            updateTabUi(position);
        }
        mSelectPosition = position;
        final Fragment fragmentByTag = mFragmentList.get(position);
        if (fragmentByTag != this.mCurrentFragment) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = this.mCurrentFragment;
            if (fragment != null) {
                beginTransaction.hide(fragment);
            }
            // The tag is the class name, the same tag onCreate passes to findFragmentByTag after
            // the activity is recreated.
            if (!fragmentByTag.isAdded()) {
                // commitAllowingStateLoss lets the swap proceed even after onSaveInstanceState, at
                // the cost that this change can be missing from the saved state.
                beginTransaction.add(R.id.content, fragmentByTag, fragmentByTag.getClass().getName()).commitAllowingStateLoss();
            } else {
                beginTransaction.show(fragmentByTag).commitAllowingStateLoss();
            }
            // Assigned right after the asynchronous commit, so later calls compare against the
            // intended fragment rather than whatever is on screen at that moment.
            this.mCurrentFragment = fragmentByTag;
        }
    }

    /**
     * 5个底tab的样式与事件
     */
    public void updateTabUi(int position) {
        // Positions 0, 1 and 3 give one icon/label pair one set of drawable and color resources
        // and the other pairs another set. Position 2 changes nothing here. Position 4 is not a
        // tab; onResume passes it to refresh the open-window count.
        if (position == 0) {
            mIconBrowser.setBackground(getResources().getDrawable(2131623959));
            mIconVideo.setBackground(getResources().getDrawable(2131623952));
            mTextBrowser.setTextColor(getResources().getColor(2131100594));
            mTextVideo.setTextColor(getResources().getColor(2131100595));

            mIconSmallVideo.setBackground(getResources().getDrawable(2131623961));
            mTextSmallVideo.setTextColor(getResources().getColor(2131100595));

        } else if (position == 1) {
            // Positions 1 and 3 switch to a light status bar; position 0 leaves the status bar
            // unchanged.
            setLightStatusBar(true);
            mIconBrowser.setBackground(getResources().getDrawable(2131623958));
            mIconVideo.setBackground(getResources().getDrawable(2131623951));
            mTextBrowser.setTextColor(getResources().getColor(2131100595));
            mTextVideo.setTextColor(getResources().getColor(2131100594));

            mIconSmallVideo.setBackground(getResources().getDrawable(2131623961));
            mTextSmallVideo.setTextColor(getResources().getColor(2131100595));

        } else if (position == 3) {
            setLightStatusBar(true);
            mIconBrowser.setBackground(getResources().getDrawable(2131623958));
            mIconVideo.setBackground(getResources().getDrawable(2131623952));
            mTextBrowser.setTextColor(getResources().getColor(2131100595));
            mTextVideo.setTextColor(getResources().getColor(2131100595));

            mIconSmallVideo.setBackground(getResources().getDrawable(2131623962));
            mTextSmallVideo.setTextColor(getResources().getColor(2131100594));

        } else if (position == 4) {
            // Shows the TabManager tab count on mWindowCount. A null or empty list leaves the
            // previous text in place, and any exception is only logged, so onResume continues.
            try {
                ArrayList<TabData> windows = mTabManager.getTabs();
                SearchLog.e("onResume", "browser_tab windows=" + windows);
                if (windows != null) {
                    SearchLog.e("onResume", "browser_tab size=" + windows.size());
                    final int size = windows.size();
                    if (size > 0) {
                        mWindowCount.setText(String.valueOf(size));
                    }
                }
            } catch (Exception e) {
                SearchLog.e("updateCategoryUi err: " + e);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // isPause is true only between onPause and onResume, so only a finger lift delivered in
        // that window launches the voice dialog with isUp=true. The event is still passed to super
        // in every case.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isPause) {
                Intent intent = new Intent(BrowserActivity.this, BrowserVoiceDialogActivity.class);
                intent.putExtra("isUp", true);
                startActivity(intent);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSearchClick() {
        // Opens search with an empty query.
        showSearch("");
    }

    @Override
    public void onFinish() {
        // Leaves search by hiding the search fragment. onTabAdded and onTabChanged call this
        // before switching tabs.
        final FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (mSearchFragment != null) {
            beginTransaction.hide(mSearchFragment).commitAllowingStateLoss();
        }
        if (mCurrentFragment != null) {
            beginTransaction.show(mCurrentFragment);
        }
    }

    @Override
    public void onRefresh() {
        // When this returns false, the scanner can still start later from the permission callback
        // for request code 277.
        if (requestCameraPermission()) {
            startScanner();
        }
    }

    @Override
    public void onClose() {
        // When this returns false, the city picker can still open later from the
        // REQUEST_CODE_LOCATION branch of the permission callback.
        if (requestLocationPermission()) {
            openCityPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from any request is treated as search text in "search_result".
        // Otherwise only the scanner's code 278 with data is used, and its "codedContent" is
        // searched. Every result is then forwarded to the browser and video fragments, whatever
        // its code.
        if (resultCode == 1) {
            showSearch(data.getStringExtra("search_result"));
        } else if (requestCode == 278 && data != null) {
            showSearch(data.getStringExtra("codedContent"));
        }

        mBrowserFragment.onActivityResult(requestCode, resultCode, data);
        mVideoFragment.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // ActivityGuard handles the back press first; the default behaviour runs only when it
        // returns false.
        if (!ActivityGuard.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_home) {
            // Whether the tab was already selected must be read before selectTab, which overwrites
            // mSelectPosition. A second tap on home reloads the current page instead of only
            // reselecting the tab.
            boolean selected = false;
            if (mSelectPosition == 0) {
                selected = true;
            }
            selectTab(0);
            if (selected && mBrowserFragment != null) {
                mBrowserFragment.reloadCurrentTab();
            }
            mIconBrowser.playPulse();

        } else if (id == R.id.tab_video) {
            // Same pattern as home: a second tap on the video tab refreshes its content.
            boolean selected = false;
            if (mSelectPosition == 1) {
                selected = true;
            }
            selectTab(1);
            if (selected && mVideoFragment != null) {
                mVideoFragment.refreshCurrentFragment();
            }
            mIconVideo.playPulse();

        } else if (id == R.id.tab_message) {
            // The message tab switches no fragment. It opens a bottom menu dialog and passes this
            // activity to it as its search callback.
            MenuBottomDialog menuDialog = new MenuBottomDialog(activityContext);
            menuDialog.setCallSearchFragment(this);
            BottomDialog bottomDialog = new BottomDialog(activityContext, menuDialog);
            bottomDialog.show();
        } else if (id == R.id.tab_small_video) {
            selectTab(3);
            mIconSmallVideo.playPulse();

        } else if (id == R.id.tab_mine) {
            String url = "content://tab/main";
            TabData tabData = new TabData();
            tabData.setUrl(url);
            tabData.setFragment(mCurrentFragment);
            tabData.setPosition(mSelectPosition);
            // Any stored thumbnail for this url is dropped before a new one is requested.
            mThumbnailHelper.removeThumbnail(tabData.getUrl());
            mThumbnailHelper.requestThumbnail(tabData, anchorView);
            SearchLog.e("browser_tab", "onClick :: " + tabData.getInfo());
            mTabManager.updateCurrentTab(tabData);
            Intent intent = new Intent();
            intent.setClass(getApplication(), MultiWindowActivity.class);
            startActivity(intent);
        } else if (id == 2131299303) {
            String url = "content://tab/main/search?key=" + (mSearchFragment.getLastQuery());
            TabData item = new TabData();
            item.setUrl(url);
            mThumbnailHelper.removeThumbnail(item.getUrl());
            mThumbnailHelper.requestThumbnail(item, anchorView);
            SearchLog.v("browser_tab", "onClick :: " + item.getInfo());
            mTabManager.updateCurrentTab(item);
            item.setSearchKey(mSearchFragment.getLastQuery());
            Intent intent = new Intent();
            intent.setClass(getApplication(), MultiWindowActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Passed to requestThumbnail, and its postDelayed schedules the voice dialog after audio
     * permission is granted.
     */
    public View anchorView;
    /**
     * Bound by a numeric id in onCreate; updateTabUi(4) writes the window count into it.
     */
    public BottomImageView mWindowCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup runs in this order: register as TabManager listener, resolve the fragments (by tag
        // when restoring, otherwise through getOrCreateFragment), replace nulls, wire callbacks,
        // rebuild the list in index order, bind views, select the first tab, attach click
        // listeners, then handle splash extras, deep links and permission requests.
        super.onCreate(savedInstanceState);
        setContentView(2131493018);
        McpReportManager.commonEnterKeyReport(activityContext, "browser_main_activity");

        anchorView = findViewById(R.id.anchor_view);
        mTabManager = TabManager.getInstance(getApplication());
        // Lets TabManager drive onTabAdded, onTabChanged, onTabRemoved and onTabsCleared on this
        // activity.
        mTabManager.setListener(this);
        mThumbnailHelper = ThumbnailCache.getInstance(getApplication());
        findViewById(R.id.tab_mine).setOnClickListener(this);
        int restoredPosition = 0;
        if (savedInstanceState != null) {
            // Written in onSaveInstanceState; defaults to 0 when missing.
            restoredPosition = savedInstanceState.getInt("select_position", 0);
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            mBrowserFragment = (BrowserFragment) supportFragmentManager.findFragmentByTag(BrowserFragment.class.getName());
            mVideoFragment = (BrowserVideoFragment) supportFragmentManager.findFragmentByTag(BrowserVideoFragment.class.getName());
            mSearchFragment = (BrowserSearchFragment) supportFragmentManager.findFragmentByTag(BrowserSearchFragment.class.getName());

            mSmallVideoFragment = (BrowserSmallVideoFragment) supportFragmentManager.findFragmentByTag(BrowserSmallVideoFragment.class.getName());

            SearchLog.v("Activity savedInstanceState not null.mSelectPosition =" + mSelectPosition);
            final FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment manager brings back every fragment that was added, but mCurrentFragment
            // is null on the new instance, so selectTab would not hide them. Hiding all of them
            // here leaves only the restored tab visible after selectTab runs.
            for (Fragment restored : new Fragment[]{mBrowserFragment, mVideoFragment, mSearchFragment, mSmallVideoFragment}) {
                if (restored != null) {
                    beginTransaction.hide(restored);
                }
            }
            beginTransaction.commitAllowingStateLoss();
        } else {
            // On a fresh start the manager normally holds no tagged fragments, so these calls
            // return new, unadded instances.
            mBrowserFragment = getOrCreateFragment(BrowserFragment.class.getName(), BrowserFragment.class);
            mVideoFragment = getOrCreateFragment(BrowserVideoFragment.class.getName(), BrowserVideoFragment.class);
            mSearchFragment = getOrCreateFragment(BrowserSearchFragment.class.getName(), BrowserSearchFragment.class);

            mSmallVideoFragment = getOrCreateFragment(BrowserSmallVideoFragment.class.getName(), BrowserSmallVideoFragment.class);

        }

        // Makes all four fields non-null whichever branch ran, since later code calls them without
        // checks. A fragment missing from a restored manager is replaced by a new, unadded
        // instance.
        if (mBrowserFragment == null) {
            mBrowserFragment = new BrowserFragment();
        }
        if (mVideoFragment == null) {
            mVideoFragment = new BrowserVideoFragment();
        }
        if (mSearchFragment == null) {
            mSearchFragment = new BrowserSearchFragment();
        }
        if (mSmallVideoFragment == null) {
            mSmallVideoFragment = new BrowserSmallVideoFragment();

        }


        // Callbacks are set on restored fragments as well as new ones on every create.
        mSearchFragment.setSearchCallback(this);
        mBrowserFragment.setCallback(this);
        mVideoFragment.setCallback(this);

        // Cleared first so the list holds exactly four entries in index order 0 to 3.
        mFragmentList.clear();
        mFragmentList.add(mBrowserFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mSearchFragment);
        mFragmentList.add(mSmallVideoFragment);


        mIconBrowser = (BottomImageView) findViewById(R.id.iv_home);
        mIconVideo = (BottomImageView) findViewById(R.id.iv_video);
        mTextBrowser = (TextView) findViewById(R.id.tv_home);
        mTextVideo = (TextView) findViewById(R.id.tv_video);

        mIconSmallVideo = (BottomImageView) findViewById(R.id.iv_small_video);
        mTextSmallVideo = (TextView) findViewById(R.id.tv_small_video);


        mWindowCount = (BottomImageView) findViewById(2131298977);
        mTextAll = (TextView) findViewById(2131299003);

        // Runs before the listeners are attached, so the home tab, or the restored tab, is visible
        // before any tab can be tapped.
        selectTab(restoredPosition);

        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_video).setOnClickListener(this);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_message).setOnClickListener(this);
        findViewById(R.id.tab_small_video).setOnClickListener(this);

        try {
            if (getIntent() != null) {
                // The splash url opens through BrowserUtils.openNewsPage only when name, icon and
                // click url are all non-empty. An exception here or in handleSchemeIntent is
                // logged, and onCreate continues.
                final String splashName = getIntent().getStringExtra("splash_name");
                final String splashIcon = getIntent().getStringExtra("splash_icon");
                final String splashClickUrl = getIntent().getStringExtra("splash_ad_click_url");
                if (!TextUtils.isEmpty(splashName) && !TextUtils.isEmpty(splashClickUrl) && !TextUtils.isEmpty(splashIcon)) {
                    DataBean dataBean = new DataBean();
                    dataBean.setTitle(splashName);
                    dataBean.setUrl(splashClickUrl);
                    dataBean.setIcon(splashIcon);
                    BrowserUtils.openNewsPage(activityContext, splashClickUrl, false, -1, 1, "needshowtitle", dataBean);
                    SearchLog.v("splash start xxxxxxxxxxxxx ok:");
                }
            }
            handleSchemeIntent();
        } catch (Exception ee) {
            SearchLog.e("splash start err: " + ee.toString());
        }
        // Requested on every create. If storage is denied, the result callback shows a toast; if
        // phone permission is missing, it only logs.
        requestStoragePermission();
        requestPhonePermission();

        BrowserDataConfig.fetchBrowserAppDataConfig(activityContext, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks TabManager to remove its main tabs when this activity is destroyed.
        if (mTabManager != null) {
            mTabManager.removeMainTabs();
        }
        SearchLog.v("Activity onDestroy...." + this.hashCode());
    }

    @Override
    public boolean onLongClick(View v) {
        // Opens the voice dialog in long mode. Returning true consumes the long press, so no click
        // follows it.
        showVoiceDialog(true);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the held intent, so handleSchemeIntent and onResume read the new intent rather
        // than the launching one.
        setIntent(intent);
        SearchLog.v("onNewIntent",":"+intent);
        handleSchemeIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request that ends with empty arrays skips every branch. Each branch decides on
        // grantResults[0] alone, so the first permission in the batch counts; for the location
        // batch that is ACCESS_COARSE_LOCATION. The phone branch instead rechecks both phone
        // permissions directly.
        if (permissions != null && permissions.length > 0) {
            if (requestCode == REQUEST_CODE_LOCATION) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    SearchLog.showToastWithGravity(this, "请打开定位权限再使用.", Gravity.BOTTOM);
                } else {
                    openCityPicker();
                }
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    SearchLog.showToastWithGravity(this, "请打开录音权限再使用.", Gravity.BOTTOM);
                } else {
                    if (anchorView != null) {
                        // Posted 1000 ms later through anchorView; showVoiceDialog still skips it
                        // if the activity is paused by then.
                        anchorView.postDelayed(() -> showVoiceDialog(false), 1000);
                    }
                }
            } else if (requestCode == 277) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    SearchLog.showToastWithGravity(this, "请打开相机权限再使用.", Gravity.BOTTOM);
                } else {
                    startScanner();
                }
            } else if (requestCode == REQUEST_CODE_STORAGE) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    SearchLog.showToastWithGravity(this, "请打开存储权限,效果更加好.", Gravity.BOTTOM);
                }
            } else if (requestCode == REQUEST_CODE_PHONE) {
                if (!hasPhonePermission()) {
                    SearchLog.e("请打开电话权限，否侧可能获取不到新闻..");
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets showVoiceDialog launch again and stops finger lifts from starting
        // the dialog.
        isPause = false;
        if (getIntent() != null) {
            // An intent with isSearch "1" opens search with "searchvalue" once. The extra is then
            // set to "0" on the held intent, so a later resume with the same intent skips it.
            final boolean sFlag = "1".equals(getIntent().getStringExtra("isSearch"));
            if (sFlag) {
                onError(getIntent().getStringExtra("searchvalue"));
                getIntent().putExtra("isSearch", "0");
            }
            SearchLog.v("onResume", "isSearch :" + sFlag);
        }
        updateTabUi(4);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back as restoredPosition in onCreate.
        outState.putInt("select_position", mSelectPosition);
    }

    @Override
    public void onVoiceClick() {
        // When permission is missing, the voice dialog opens later from the REQUEST_CODE_AUDIO
        // branch.
        if (requestAudioPermission()) {
            showVoiceDialog(false);
        }
    }

    @Override
    public void onTabsCleared() {
        // Removes every main-type fragment the manager holds that is not in mFragmentList, such as
        // a BrowserFragment that onTabChanged swapped out of the list but left added. The four
        // listed fragments and any non-main fragments stay.
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        List fragments = fm.getFragments();
        if (fragments != null) {
            SearchLog.v("browser_tab", "closeAllItem cc=" + fragments.size());
            Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if (!mFragmentList.contains(fragment) && isMainFragment(fragment)) {
                    ft.remove(fragment);
                    SearchLog.v("browser_tab", "closeAllItem remove =" + fragment);
                }
            }
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * A true result lets the caller act right away; otherwise the outcome arrives through
     * REQUEST_CODE_AUDIO. This batch also includes storage read and write.
     */
    public final boolean requestAudioPermission() {
        String[] permissionArray = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.requestPermissions(this, REQUEST_CODE_AUDIO, permissionArray)) {
            return true;
        }
        return false;

    }

    /**
     * Called from onCreate without using the result; a denial is reported by the callback.
     */
    public final boolean requestStoragePermission() {
        String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.requestPermissions(this, REQUEST_CODE_STORAGE, permissionArray)) {
            return true;
        }
        return false;

    }

    /**
     * The location batch also includes storage read and write; onClose opens the city picker only
     * on true.
     */
    public final boolean requestLocationPermission() {
        String[] permissionArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.requestPermissions(this, REQUEST_CODE_LOCATION, permissionArray)) {
            return true;
        }
        return false;

    }

    /**
     * Called from onCreate; the callback then checks the result with hasPhonePermission.
     */
    public final boolean requestPhonePermission() {
        String[] permissionArray = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        if (PermissionChecker.requestPermissions(this, REQUEST_CODE_PHONE, permissionArray)) {
            return true;
        }
        return false;

    }

    /**
     * Only checks; it never prompts.
     */
    public boolean hasPhonePermission() {
        String[] permissionArray = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        return PermissionChecker.checkPermissions(this, permissionArray);

    }

    /**
     * Uses the literal code 277, which the permission callback matches to start the scanner.
     */
    public final boolean requestCameraPermission() {
        String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.requestPermissions(this, 277, permissionArray)) {
            return true;
        }
        return false;

    }

    /**
     * For a VIEW intent, the whole data URI is passed as a string to onError, which opens search
     * with it as the query. Runs from onCreate and onNewIntent, and logs any exception instead of
     * throwing.
     */
    public void handleSchemeIntent() {
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    final String urlHttp = data.toString();
                    onError(urlHttp);
                    SearchLog.v("handleScheme", "openNewsUrl :" + urlHttp);
                }
            }
        } catch (Exception ee) {
            SearchLog.v("handleScheme", "splash start err: " + ee.toString());
        }
    }

    @Override
    public void onTabAdded(TabData tab) {
        // A tab with a fragment leaves search and selects that fragment's stored position. A
        // fragment that is no longer in the list first replaces the entry at that index. A tab
        // without a fragment is handled only for search urls; an empty key resets the search
        // fragment before showSearch.
        Fragment fragment = tab.getFragment();
        int position = tab.getPosition();
        SearchLog.v("browser_tab", "onItemClick fragment = " + fragment + ", " + position + ", searchKey=" + tab.getSearchKey());
        if (fragment != null) {
            onFinish();
            if (mFragmentList.contains(fragment)) {
                selectTab(position);
            } else {
                // Removing and re-adding at the same index keeps the list at four entries. For
                // example, an older BrowserFragment at position 0 takes index 0 back.
                mFragmentList.remove(position);
                mFragmentList.add(position, fragment);
                selectTab(position);
            }
        } else {
            if (!TextUtils.isEmpty(tab.getUrl()) && tab.getUrl().startsWith("content://tab/main/search")) {
                if (TextUtils.isEmpty(tab.getSearchKey())) {
                    mSearchFragment.resetSearch();
                }
                showSearch(tab.getSearchKey());
            }
        }
    }

    @Override
    public void onError(String key) {
        showSearch(key);
    }

    @Override
    public void onTabChanged(TabData tab) {
        // For a browser or video fragment, a new instance of the same type with this callback
        // replaces the old one at the tab's position, and position 0 is selected. For small video,
        // the existing mSmallVideoFragment goes back at that position instead of a new one. The
        // old fragment stays added until onTabsCleared or onTabRemoved removes it.
        if (tab.getFragment() != null) {
            int position = tab.getPosition();
            Fragment fragment = tab.getFragment();
            SearchLog.e("browser_tab", "onCreateNewTab : seletedPosition=" + position + ", " + tab.getFragment() + ", " + tab.getId());
            if (fragment instanceof BrowserFragment) {
                mBrowserFragment = new BrowserFragment();
                mBrowserFragment.setCallback(this);

                if (mFragmentList.contains(fragment)) {
                    SearchLog.e("browser_tab", "onCreateNewTab : seletedPosition contains");
                    mFragmentList.remove(tab.getFragment());
                    mFragmentList.add(position, mBrowserFragment);
                    selectTab(0);
                }
            } else if (fragment instanceof BrowserVideoFragment) {
                mVideoFragment = new BrowserVideoFragment();
                mVideoFragment.setCallback(this);

                if (mFragmentList.contains(tab.getFragment())) {
                    SearchLog.e("browser_tab", "onCreateNewTab : seletedPosition contains");
                    mFragmentList.remove(tab.getFragment());
                    mFragmentList.add(position, mVideoFragment);
                    selectTab(0);
                }
            } else if (fragment instanceof BrowserSmallVideoFragment) {
                if (mFragmentList.contains(tab.getFragment())) {
                    SearchLog.e("browser_tab", "onCreateNewTab : seletedPosition contains");
                    mFragmentList.remove(tab.getFragment());
                    mFragmentList.add(position, mSmallVideoFragment);
                    selectTab(0);
                }
            }

        } else {
            // A search tab without a fragment closes search and returns to position 0.
            if (!TextUtils.isEmpty(tab.getUrl()) && tab.getUrl().startsWith("content://tab/main/search")) {
                onFinish();
                selectTab(0);
            }
        }
    }


    /**
     * True only for the four fragment types this activity lists; onTabsCleared uses it so that
     * other fragments in the manager are never removed.
     */
    public final boolean isMainFragment(Fragment fragment) {
        return fragment instanceof BrowserFragment
                || fragment instanceof BrowserVideoFragment
                || fragment instanceof BrowserSearchFragment
                || fragment instanceof BrowserSmallVideoFragment;
    }

    @Override
    public void onTabRemoved(TabData tab) {
        // When the closed fragment is in the list, the fallback is the first remaining TabManager
        // entry that has a fragment. The closed slot is refilled with that fallback if the types
        // match, or with a new instance otherwise, and the position of the fallback's type is
        // selected, or 0 when there is no fallback.
        Fragment fragment = tab.getFragment();
        SearchLog.v("browser_tab", "closeItem deletedFragment=" + fragment);
        if (fragment != null) {
            if (mFragmentList.contains(fragment)) {

                SearchLog.v("browser_tab", "closeItem mFragmentList contains ");
                ArrayList<TabData> windows = mTabManager.getTabs();
                Fragment backFragment = null;
                if (windows != null) {
                    Iterator<TabData> iterator = windows.iterator();
                    while (iterator.hasNext()) {
                        TabData item = iterator.next();
                        if (item.getFragment() != null) {
                            backFragment = item.getFragment();
                            break;
                        }
                    }
                }
                if (fragment instanceof BrowserFragment) {
                    mFragmentList.remove(fragment);
                    if (backFragment != null && backFragment instanceof BrowserFragment) {
                        mBrowserFragment = (BrowserFragment) backFragment;
                    } else {
                        mBrowserFragment = new BrowserFragment();
                    }
                    // Fixed indexes keep the list order intact. Closing a video fragment while the
                    // first remaining tab holds a BrowserFragment puts a new video fragment at
                    // index 1 and then selects 0.
                    mFragmentList.add(0, mBrowserFragment);
                } else if (fragment instanceof BrowserVideoFragment) {
                    mFragmentList.remove(fragment);
                    if (backFragment != null && backFragment instanceof BrowserVideoFragment) {
                        mVideoFragment = (BrowserVideoFragment) backFragment;
                    } else {
                        mVideoFragment = new BrowserVideoFragment();
                    }
                    mFragmentList.add(1, mVideoFragment);
                } else if (fragment instanceof BrowserSmallVideoFragment) {
                    mFragmentList.remove(fragment);
                    if (backFragment != null && backFragment instanceof BrowserSmallVideoFragment) {
                        mSmallVideoFragment = (BrowserSmallVideoFragment) backFragment;

                    } else {
                        mSmallVideoFragment = new BrowserSmallVideoFragment();

                    }
                    mFragmentList.add(3, mSmallVideoFragment);

                }
                if (backFragment != null) {
                    if (backFragment instanceof BrowserFragment) {
                        selectTab(0);
                    } else if (backFragment instanceof BrowserVideoFragment) {
                        selectTab(1);
                    } else if(backFragment instanceof BrowserSmallVideoFragment) {
                        selectTab(3);
                    }
                } else {
                    selectTab(0);
                }
            }
            FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            SearchLog.v("browser_tab", "closeItem cc=" + getSupportFragmentManager().getFragments().size());
            // Only an added fragment is removed from the manager; an unadded one just drops out of
            // the list.
            if (fragment.isAdded()) {
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Shows search in its own container over the hidden current fragment. On first use the query
     * goes in as the arguments "key" and type 1, and executePendingTransactions makes the add
     * happen before this returns. Later calls show the fragment and call search(query, null, 1).
     * mCurrentFragment is left unchanged.
     */
    public void showSearch(String query) {
        setLightStatusBar(true);

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        if (!mSearchFragment.isAdded()) {
            final Bundle bundle = new Bundle();
            bundle.putString("key", query);
            bundle.putInt("type", 1);
            // Arguments are set only on the not-yet-added branch; once the fragment is added, each
            // query goes through search instead.
            mSearchFragment.setArguments(bundle);

            ft.add(R.id.search_quick_engine_layout, mSearchFragment, mSearchFragment.getClass().getName()).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            ft.show(mSearchFragment).commitAllowingStateLoss();
            mSearchFragment.search(query, null, 1);
        }


    }

    /**
     * Skipped while paused. isLong is true from a long press and false from the voice click and
     * the audio grant. The dialog uses requestCodeVoice and slide animations.
     */
    public final void showVoiceDialog(boolean isLong) {
        if (!isPause) {
            Intent intent = new Intent(this, BrowserVoiceDialogActivity.class);
            intent.putExtra("isLong", isLong);
            startActivityForResult(intent, requestCodeVoice);
            overridePendingTransition(R.anim.menu_slide_up, R.anim.voice_slide_down);
        }
    }

}
