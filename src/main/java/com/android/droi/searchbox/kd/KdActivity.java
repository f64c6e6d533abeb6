/*
 * Short-video screen that shows either a single KsContentFragment or a tabbed pager, chosen by the
 * "kd_show_type" preference in onCreate. In tab mode, initTabs initialises the DP SDK, links
 * EnhanceTabLayout and the ViewPager in both directions, and calls setupFragments with the stored
 * "kd_fragment_show_type". The settings dialog saves a newly chosen mode and calls setupFragments
 * again. setupFragments removes all current fragments, builds a fresh draw widget, refills the
 * parallel fragments and titles lists, and rebuilds the pager adapter and tabs from them.
 */
package com.android.droi.searchbox.kd;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.droi.searchbox.R;
import com.baidu.speech.utils.LogUtil;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BottomDialog;
import unnamed.DPWidgetHelper;
import unnamed.DpDrawListener;
import unnamed.KdFinishListener;
import unnamed.KdPagerAdapter;
import unnamed.KsContentFragment;
import unnamed.SdkInitListener;
import unnamed.SearchBoxPrefs;
import unnamed.StatusBarHelper;
import unnamed.SystemBarUtils;
import unnamed.TabActivityListener;

public class KdActivity extends AppCompatActivity {


  public ViewPager viewPager;
  public EnhanceTabLayout tabLayout;
  public PagerAdapter pagerAdapter;
  public List<Fragment> fragments = new ArrayList();
  public List<String> titles = new ArrayList();
  public Fragment firstFragment;
  public Fragment secondFragment;

  public KdFrameLayout frameLayout;

  public IDPWidget widget;

  public static void showSettingDialog(KdActivity activity) {
    activity.showSettingDialog();
  }

  /**
   * Returns the live list, not a copy; setupFragments clears and refills this same list.
   */
  public static List getFragments(KdActivity activity) {
    return activity.fragments;
  }

  /** Keeps both pages of the launcher's short-video pager alive beside the one shown. */
  public static void initViewPager(ViewPager2 viewPager) {
    viewPager.setOffscreenPageLimit(1);
  }

  public static List getTitles(KdActivity activity) {
    return activity.titles;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarHelper.setupStatusBar(this);
    setContentView(R.layout.search_activity_kd);

    // The default of 0 fills ks_content_layout with one fragment and hides the tab frame. Any
    // other value hides that container and builds the tabs instead.
    int kd_show_type = SearchBoxPrefs.getInt(this, "kd_show_type", 0);
    frameLayout = findViewById(R.id.kd_activity_relative_layout);
    if(kd_show_type == 0){
      frameLayout.setVisibility(View.GONE);
      getSupportFragmentManager().beginTransaction().replace(R.id.ks_content_layout, new KsContentFragment()).commitAllowingStateLoss();
    } else {
      findViewById(R.id.ks_content_layout).setVisibility(View.GONE);
      initTabs();
    }
  }

  public final void initDrawWidget(){
    DPWidgetDrawParams params = DPWidgetDrawParams.obtain().adCodeId("YOUR_AD_CODE_ID").hideClose(true, null).listener(new DpDrawListener(this));
    // Each call replaces widget, so every setupFragments pass gets a new draw fragment.
    widget = DPWidgetHelper.getInstance().createDraw(params);
  }

  public final void initTabs() {

    DPSdk.init(this, new DPSdkConfig.Builder()
            .needInitAppLog(false)
            .partner(DPWidgetHelper.sdkName)
            .secureKey(DPWidgetHelper.appKey)
            .appId(DPWidgetHelper.appId)
            .initListener(new SdkInitListener(this))
            .build());

    viewPager = findViewById(R.id.viewPager);
    tabLayout = findViewById(R.id.enhance_tab_layout);

    // Top padding equal to the status bar height keeps the tab strip below the status bar.
    tabLayout.setPadding(0, SystemBarUtils.getStatusBarHeight(this), 0, 0);

    // 监听TabLayout的Tab选中事件
    tabLayout.addOnTabSelectedListener(new TabActivityListener(this));

    // Page swipes select the matching tab, and the next call makes tab taps move the pager.
    // Together they keep tabs and pages in sync in both directions.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
    tabLayout.setupWithViewPager(viewPager);

    int type = SearchBoxPrefs.getInt(this, "kd_fragment_show_type", 2);
    setupFragments(type);

    // The frame layout gets the pager so it can record the current page when a touch starts.
    frameLayout.setmViewPager(viewPager);
    frameLayout.setFinishIntFace(new KdFinishListener(this));

    findViewById(R.id.ks_back_iv).setOnClickListener(new BackClickListener(this));
  }



  /**
   * The dialog starts from the stored mode. The chosen mode is saved before the rebuild, so
   * reopening the dialog shows the new choice.
   */
  public final void showSettingDialog() {
    int type = SearchBoxPrefs.getInt(this, "kd_fragment_show_type", 2);
    BottomDialog bottomDialog = new BottomDialog(this, new SettingDialogBottomView(this, type) {
      @Override
      public void onModeSelected(int mode) {
        refreshContent();
        SearchBoxPrefs.putInt(KdActivity.this, "kd_fragment_show_type", mode);
        KdActivity.setupFragments(KdActivity.this, mode);
      }
    }, true, false);

    bottomDialog.show();
  }

  public static void setupFragments(KdActivity activity, int mode) {
    activity.setupFragments(mode);
  }

  public static void log(String msg) {
    logMessage(msg);
  }

  public static void logMessage(String msg) {
    LogUtil.d("ToutiaoDrawVideoActivity", new String[]{String.valueOf(msg)});
  }

  /**
   * The removals are committed immediately, so the old fragments are gone before the new adapter
   * adds its own.
   */
  public final void setupFragments(int mode) {

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      transaction.remove(fragment);
    }
    transaction.commitNowAllowingStateLoss();

    initDrawWidget();

    firstFragment = new KsContentFragment();
    // The second fragment comes from the widget that initDrawWidget has just rebuilt.
    secondFragment = this.widget.getFragment();

    this.fragments.clear();
    this.titles.clear();

    // Mode 0 keeps only the first fragment and mode 1 only the second; mode 2 keeps both, in
    // order, with titles matching by index. Any other value leaves both lists empty, so the pager
    // and the tab strip show nothing.
    switch (mode) {
      case 0: {
        this.titles.add("快手");
        this.fragments.add(firstFragment);
        break;
      }
      case 1: {
        this.titles.add("抖音");
        this.fragments.add(secondFragment);
        break;
      }
      case 2: {
        this.fragments.add(firstFragment);
        this.fragments.add(secondFragment);
        this.titles.add("快手");
        this.titles.add("抖音");
        break;
      }
    }
    // 创建ViewPager适配器
    pagerAdapter = new KdPagerAdapter(this, getSupportFragmentManager());
    // The adapter is set after both lists are refilled, and the tabs are then recreated from
    // titles so that tab i matches page i.
    viewPager.setAdapter(pagerAdapter);

    tabLayout.clearTabs();
    for (int i = 0; i < titles.size(); ++i) {
      tabLayout.addTab(titles.get(i));
    }
  }

}
