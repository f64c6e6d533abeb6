/*
 * Shows a pager of short-video pages built from a tab list stored as JSON. onCreateView inflates
 * and binds the layout, then loadTabs parses the tabs and builds one child fragment per supported
 * provider in fragments. setupViewPager then hands that list to an adapter that reads it live
 * through getFragments. onBackPressed works on the page the pager shows, scrolling it up before
 * deferring to ActivityGuard.
 */
package com.beldetor.viewdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGuard;
import unnamed.BackPressListener;
import unnamed.BrowserDataConfig;
import unnamed.SystemInfo;
import unnamed.NewsTabFragment2;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.SmallVideoPageChangeListener;
import unnamed.SmallVideoTabListToken;
import unnamed.ToutiaoVideoFragment;

public class BrowserSmallVideoFragment extends Fragment implements BackPressListener {
    public LinearLayout smallvideoLlRoot;
    public ViewPager smallvideoVp;

    public Context context;
    public View rootView;
    public SmallVideoPagerAdapter pagerAdapter;
    /**
     * Holds every tab from the JSON, including ones that get no page, so its indices need not line
     * up with fragments.
     */
    public List<BrowserAppDataBean.TabVideoBean> tabBeans = new ArrayList<>();
    /**
     * One child fragment per page, in pager order; the adapter and onBackPressed both index this
     * list by the pager's current item.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Returns true when the press only scrolled the current page back to the top; otherwise
     * returns what ActivityGuard.handleBackPressed gives.
     */
    @Override
    public boolean onBackPressed() {
        // With no pages, back passes straight on to ActivityGuard.
        if (fragments.isEmpty()) {
            return ActivityGuard.handleBackPressed(this);
        }
        Fragment current = fragments.get(smallvideoVp.getCurrentItem());
        if ((current instanceof NewsTabFragment2) && ((NewsTabFragment2) current).canScrollUp()) {
            ((NewsTabFragment2) current).scrollToTopSmooth();
            return true;
        }

        if (current instanceof ToutiaoVideoFragment) {
            ToutiaoVideoFragment jzvdStd = (ToutiaoVideoFragment) current;
            if(jzvdStd.canScrollUp()){
                jzvdStd.smoothScrollToTop();
                return true;
            }else{
                return ActivityGuard.handleBackPressed(this);
            }
        }
        return ActivityGuard.handleBackPressed(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null)
            context = getContext();
        // The layout is inflated and bound only on the first call; later calls reuse rootView but
        // still reload tabs and build a new adapter.
        if (rootView == null){
            rootView = inflater.inflate(2131492928, container, false);
            ButterKnife.bind(this, rootView);
        }
        //初始化标签
        loadTabs();
        setupViewPager();
        return rootView;
    }

    public static ArrayList getFragments(BrowserSmallVideoFragment browserSmallVideoFragment) {
        return browserSmallVideoFragment.fragments;
    }

    public final void setupViewPager(){
        // Top padding equals the status bar height so the pager content starts below it.
        smallvideoLlRoot.setPadding(0, SystemInfo.getStatusBarHeight(context), 0, 0);
        // loadTabs must already have run: the adapter's count is read from fragments, and a list
        // that changes size after setAdapter without notifyDataSetChanged makes ViewPager throw.
        pagerAdapter = new SmallVideoPagerAdapter(getChildFragmentManager());
        smallvideoVp.setAdapter(pagerAdapter);
        smallvideoVp.setCurrentItem(0);
        smallvideoVp.addOnPageChangeListener(new SmallVideoPageChangeListener(this));
    }
    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment the child
     * FragmentManager does not already hold.
     */
    public class SmallVideoPagerAdapter extends FragmentPagerAdapter{
        public SmallVideoPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return getFragments(BrowserSmallVideoFragment.this).size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) getFragments(BrowserSmallVideoFragment.this).get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
    public final void loadTabs(){
        try {
            String localJson = BrowserDataConfig.getSmallVideoTabsJson(context);
            List<BrowserAppDataBean.TabVideoBean> tmp = new Gson().fromJson(localJson, new SmallVideoTabListToken(this).getType());
            // A null result, which Gson gives for null JSON, or an empty list leaves tabBeans and
            // fragments untouched.
            if (tmp != null && tmp.size() > 0) {
                tabBeans.clear();
                tabBeans.addAll(tmp);
                fragments.clear();
                SearchBoxPrefs.getBoolean(context, "small_video_video", true);

                for (BrowserAppDataBean.TabVideoBean tab : tabBeans) {
                    int provider = tab.getTab_provider_value();
                    // Only BaiduImagesSmallVideoSDK tabs get a NewsTabFragment2, always with type
                    // 6; ToutiaoVideoSDK tabs get a ToutiaoVideoFragment, and every other provider
                    // is logged and gets no page.
                    if (provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK) {
                        // content type handed to NewsTabFragment2
                        int type = 0;
                        if (provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK) {
                            type = 6;
                        }
                        SearchLog.v("UpdateTabUiWithData video : provider support:" + tab.toString());
                        fragments.add(NewsTabFragment2.newInstance(tab.getTab_name(), tab.getTab_value_value(), provider, type, null));
                    } else if (provider == SdkCallBackFactory.ToutiaoVideoSDK) {
                        fragments.add(new ToutiaoVideoFragment());
                    } else {
                        SearchLog.e("UpdateTabUiWithData video : provider can't support will skip:" + tab.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is logged; one thrown inside the loop leaves
            // the pages added before it in fragments.
            e.printStackTrace();
            SearchLog.e("onCreateView:" + e.toString());
        }
    }
}
