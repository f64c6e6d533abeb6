/*
 * Shows a tabbed pager of news and video pages under a search bar, built from a tab list stored as
 * JSON. onCreateView inflates and binds the layout once, then loadTabs turns each supported tab
 * into a child fragment, keeping tabBeans and fragments in step. setupViews then wires the
 * adapter, the SmartTabLayout titles and this class as the search bar's callback. Search-bar
 * clicks are forwarded to a ReaderEventListener set from outside, and back presses first scroll
 * the current page to the top. loadTabs must finish before setupViews, since both the adapter and
 * the tab titles read those two lists.
 */
package com.beldetor.viewdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGuard;
import unnamed.BackPressListener;
import unnamed.BrowserDataConfig;
import unnamed.FragmentListPagerAdapter;
import unnamed.NewsOneTabFragment;
import unnamed.NewsTabFragment2;
import unnamed.ReaderEventListener;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.ToutiaoVideoFragment;
import unnamed.VideoTabListToken;

public class BrowserVideoFragment extends Fragment implements Browser_Search_RelativeLayout.SearchViewCallBack, BackPressListener {
    public LinearLayout videoLlRoot;
    public ViewPager videoVp;
    public SmartTabLayout smartTabLayout;
    public Browser_Search_RelativeLayout browser_search_rl_bg;

    public String logTag = BrowserVideoFragment.class.getSimpleName();
    /**
     * Receiver for search-bar actions; while null, onSearchClick does nothing.
     */
    public ReaderEventListener callback;
    public Context context;
    public View rootView;
    public FragmentListPagerAdapter pagerAdapter;
    public List<BrowserAppDataBean.TabVideoBean> tabBeans = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int selectedIndex = -1;

    /**
     * Static accessors let TabViewCreator reach the host context and tab list.
     */
    public static Context getHostContext(BrowserVideoFragment fragment) {
        return fragment.context;
    }

    public static List getTabBeans(BrowserVideoFragment fragment) {
        return fragment.tabBeans;
    }

    /**
     * Does nothing before the pager is bound; otherwise refreshes whichever page is showing.
     */
    public void refreshCurrentFragment() {
        if (videoVp != null) {
            int currentItem = videoVp.getCurrentItem();
            refreshFragment(currentItem);
        }
    }

    /**
     * Only a NewsTabFragment2 page reacts; with three pages, index 3 or a page of another class is
     * ignored.
     */
    public void refreshFragment(int index) {
        if (fragments != null && fragments.size() > index && fragments.get(index) instanceof NewsTabFragment2) {
            ((NewsTabFragment2) fragments.get(index)).onTopCategoryClicked();
        }
    }


    /**
     * If the current page is a NewsTabFragment2, ToutiaoVideoFragment or NewsOneTabFragment that
     * can still scroll up, it is scrolled to the top and true is returned; otherwise the result of
     * ActivityGuard.handleBackPressed is returned.
     */
    @Override
    public boolean onBackPressed() {
        // With no pages, ActivityGuard decides straight away.
        if (fragments.isEmpty()) {
            return ActivityGuard.handleBackPressed(this);
        }
        Fragment current = fragments.get(videoVp.getCurrentItem());
        if ((current instanceof NewsTabFragment2) && ((NewsTabFragment2) current).canScrollUp()) {
            ((NewsTabFragment2) current).scrollToTopSmooth();
            return true;
        }
        if (current instanceof ToutiaoVideoFragment) {
            ToutiaoVideoFragment jzvdStd = (ToutiaoVideoFragment) current;
            if (jzvdStd.canScrollUp()) {
                jzvdStd.smoothScrollToTop();
                return true;
            }
        }
        if (current instanceof NewsOneTabFragment) {
            NewsOneTabFragment childFragment = (NewsOneTabFragment) current;
            if (childFragment.canScrollUp()) {
                childFragment.smoothScrollToTop();
                return true;
            }
        }
        return ActivityGuard.handleBackPressed(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null)
            context = getContext();
        // The layout is inflated and bound only once; every later call still reloads tabs and
        // rebuilds the adapter on the reused view.
        if (rootView == null) {
            rootView = inflater.inflate(2131492929, container, false);
            ButterKnife.bind(this, rootView);
        }
        //初始化标签
        loadTabs();
        setupViews();
        return rootView;
    }

    public final void setupViews() {
        // Makes this fragment receive the search bar's clicks in onSearchClick.
        browser_search_rl_bg.setBrowser_Search_View_CallBack(this);
        browser_search_rl_bg.setBackgroundResource(2131231119);

        // Top padding in pixels is the first dimension resource minus the second and third.
        int video_ll_root_padding_top = getResources().getDimensionPixelSize(2131165896) - getResources().getDimensionPixelSize(2131166249)
                - getResources().getDimensionPixelSize(2131165333);
        videoLlRoot.setPadding(0, video_ll_root_padding_top, 0, 0);
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        videoVp.setAdapter(pagerAdapter);
        videoVp.setCurrentItem(0);
        // The tab provider has to be set before setViewPager, which is when SmartTabLayout creates
        // the tab views through it.
        smartTabLayout.setCustomTabView(new TabViewCreator());
        smartTabLayout.setViewPager(videoVp);
    }

    public final void loadTabs() {
        try {
            String localJson = BrowserDataConfig.getVideoTabsJson(context);
            List<BrowserAppDataBean.TabVideoBean> tmp = new Gson().fromJson(localJson, new VideoTabListToken(this).getType());
            // A null result, which Gson gives for null JSON, or an empty list keeps the previous
            // tabs and pages.
            if (tmp != null && tmp.size() > 0) {
                tabBeans.clear();
                fragments.clear();
                SearchBoxPrefs.getBoolean(context, "small_video_video", true);

                // Tabs whose provider matches none of the branches below are logged and dropped
                // from both lists.
                for (BrowserAppDataBean.TabVideoBean tab : tmp) {
                    int provider = tab.getTab_provider_value();
                    if (provider == SdkCallBackFactory.BaiduNewSourceSDK || provider == SdkCallBackFactory.BaiduImagesSourceSDK
                            || provider == SdkCallBackFactory.BaiduVideoSourceSDK || provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK
                            || provider == SdkCallBackFactory.YidianZixunNewSdk || provider == SdkCallBackFactory.UCNewsSourceSDK
                            || provider == SdkCallBackFactory.TallalixNovel
                            || provider == SdkCallBackFactory.ToutiaoNewsSDK_V2
                            || provider == SdkCallBackFactory.BaiduMobSDK) {
                        // content type handed to NewsTabFragment2
                        int type = 2;
                        // Type starts at 2. BaiduImagesSourceSDK gives 1, while
                        // BaiduVideoSourceSDK and UCNewsSourceSDK keep 2. BaiduImagesSmallVideoSDK
                        // gives 6. YidianZixunNewSdk keeps 2 when the tab name contains "视频" and
                        // gets 0 otherwise. Every other listed provider gets 0.
                        if (provider == SdkCallBackFactory.BaiduImagesSourceSDK) {
                            type = 1;
                        } else if (provider != SdkCallBackFactory.BaiduVideoSourceSDK) {
                            if (provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK) {
                                type = 6;
                            } else if (provider == SdkCallBackFactory.YidianZixunNewSdk
                                    ? !tab.getTab_name().contains("视频")
                                    : provider != SdkCallBackFactory.UCNewsSourceSDK) {
                                type = 0;
                            }
                        }
                        SearchLog.v("UpdateTabUiWithData video : provider support:" + tab.toString());
                        fragments.add(NewsTabFragment2.newInstance(tab.getTab_name(), tab.getTab_value_value(), provider, type, null));
                        tabBeans.add(tab);
                    } else if (provider == SdkCallBackFactory.ToutiaoVideoSDK) {
                        fragments.add(new ToutiaoVideoFragment());
                        tabBeans.add(tab);
                    } else if (provider == SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                        fragments.add(NewsOneTabFragment.newInstance(tab.getTab_name()));
                        tabBeans.add(tab);
                    } else {
                        SearchLog.e("UpdateTabUiWithData video : provider can't support will skip:" + tab.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is logged; one thrown mid-loop leaves the
            // pages and tabs added before it.
            e.printStackTrace();
            SearchLog.e("onCreateView:" + e.toString());
        }
    }

    /**
     * Routes a click by view ID to one of three callback methods. The last branch also matches
     * 2131296575, the ID the binding classes here bind to browser_search_rl_bg. Any other ID is
     * ignored.
     */
    @Override
    public void onSearchClick(View v) {
        int getId = v.getId();
        if (getId == 2131298988) {
            if (callback != null) {
                callback.onRefresh();
            }
        } else if (getId == 2131299006) {
            if (callback != null) {
                callback.onVoiceClick();
            }
        } else if ((getId == 2131298953) || (getId == 2131296575)) {
            if (callback != null) {
                callback.onSearchClick();
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns search-bar clicks into no-ops.
     */
    public void setCallback(ReaderEventListener callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Builds each SmartTabLayout tab view by inflating a tab layout and setting its title from
     * tabBeans at the same position.
     */
    private class TabViewCreator implements SmartTabLayout.TabProvider {
        public LayoutInflater inflater;

        public TabViewCreator() {
            this.inflater = LayoutInflater.from(getHostContext(BrowserVideoFragment.this));
        }

        @Override
        public View createTabView(final ViewGroup container, final int position, final PagerAdapter adapter) {
            View view;
            // Titles are read from tabBeans by page position; tabBeans holds only the tabs that
            // loadTabs() made a page for.
            SearchLog.e(logTag, ">>>>>>>>>>>>>>createTabView name = " + ((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name());
            view = inflater.inflate(2131493024, container, false);
            String tabname = "";
            // A YidianZixunNewSdk tab with a name shows its second "//"-separated part if there is
            // one, so "a//b" gives "b" and "abc" stays "abc". ToutiaoNewsSDK_V2 and
            // ToutiaoNewsOneTabSDK tabs show the first part, so "a//b" gives "a" and an empty name
            // gives "". All others show the raw name.
            if (((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_provider_value() == SdkCallBackFactory.YidianZixunNewSdk &&
                    !TextUtils.isEmpty(((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name())) {
                String[] tmp = ((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name().split("//");
                // split drops trailing empty parts, so "a//" yields only ["a"] and shows "a",
                // while "//b" yields ["", "b"] and shows "b".
                tabname = (tmp.length > 1) ? tmp[1] : tmp[0];
            } else if (((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsSDK_V2 ||
                    ((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsOneTabSDK
            ) {
                if (!TextUtils.isEmpty(((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name())) {
                    String[] tmp = ((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name().split("//");
                    tabname = (tmp.length > 0) ? tmp[0] : "";
                }
            } else {
                tabname = ((BrowserAppDataBean.TabVideoBean) getTabBeans(BrowserVideoFragment.this).get(position)).getTab_name();
            }
            TextView tab_title = (TextView) view.findViewById(2131299843);
            tab_title.setText(tabname);
            return view;
        }
    }
}
