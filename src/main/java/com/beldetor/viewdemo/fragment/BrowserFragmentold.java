/*
 * Declares a fragment that takes the roles of scroll, back-press, news-tab fetch, search-view,
 * Handler.Callback and click listener, with public view fields that BrowserFragmentold_ViewBinding
 * fills and clears. None of its methods read those fields or change any state: each callback body
 * is empty or returns false.
 */
package com.beldetor.viewdemo.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beldetor.viewdemo.view.Browser_MyViewPager;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.beldetor.viewdemo.view.MyCoordinatorLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import unnamed.BackPressListener;
import unnamed.NewsTabFragment2;
import unnamed.ScrollListener2;

public class BrowserFragmentold extends Fragment implements ScrollListener2, BackPressListener, NewsTabFragment2.FetchCallback, Browser_Search_RelativeLayout.SearchViewCallBack, Handler.Callback, View.OnClickListener {
    /**
     * Public so the binding class in the same package can assign them directly; they are null
     * until that binding runs and again after unbind.
     */
    public AppBarLayout appbarlayout;
    public XRefreshView refreshview;
    public NestedScrollView nestedScrollView;
    public SmartTabLayout smartTabLayout;
    public Browser_MyViewPager viewpager;
    public MyCoordinatorLayout coordinatorLayout;
    public RecyclerView website_recyclerView;
    public LinearLayout browser_top_head;
    public ViewGroup weather_relative;
    public TextView temp_text;
    public View search_bottom_14dp;
    public View browser_top_ad_icon;
    public View toolbar;
    public Browser_Search_RelativeLayout browser_search_rl_bg;
    public RelativeLayout type_linear;
    public TextView citiy_text;
    public TextView weather_text;
    public TextView aiqgrad_text;
    public TextView air_text;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public LinearLayout searchLlAddChannel;

    /**
     * Returning false reports the press as not consumed, the same meaning the other fragments give
     * true when they scroll a page to the top instead.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTabChanged(int position, String tabId) {

    }

    @Override
    public void onRequestStart(int position, String tabId) {

    }

    @Override
    public void onRequestFinished(int position, String tabId, boolean success, NewsTabFragment2 fragment) {

    }

    @Override
    public void onSearchClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * False from a Handler.Callback lets the Handler go on to its own handleMessage for the
     * message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * fromPosition is ignored, as is the request in scrollToTopSmooth below.
     */
    @Override
    public void scrollToTop(int fromPosition) {

    }

    @Override
    public void scrollToTopSmooth(int fromPosition) {

    }
}
