/*
 * Hosts a swipeable row of news tabs, a paged grid of website shortcuts, a weather header and an
 * ad icon in one scrolling screen. onCreate makes the Handler; onCreateView inflates and binds the
 * layout once, rebuilds tabs and website grid through reloadTabs, then wires adapters, listeners,
 * weather and ad in initViews. Results from the channel-settings and website-add screens arrive in
 * onActivityResult and are posted as messages, which handleMessage turns into updateTabUi,
 * updateWebsiteGrid or updateWeatherUi calls. The back key first scrolls the screen and current
 * tab to the top, and only then passes on to ActivityGuard. Static helpers handle download
 * confirmation, downloads and Gson parsing of extra and schema lists for outside callers.
 */
package com.beldetor.viewdemo.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.droi.searchbox.cities.db.DBManager;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.google.gson.Gson;
import com.beldetor.viewdemo.BrowserChannelSettingsActivity;
import com.beldetor.viewdemo.R;
import com.beldetor.viewdemo.Utils.DownloadManager;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;
import com.beldetor.viewdemo.reponse.DownLoadItem;
import com.beldetor.viewdemo.reponse.ExtraBean;
import com.beldetor.viewdemo.reponse.ShemaBean;
import com.beldetor.viewdemo.view.Browser_MyViewPager;
import com.beldetor.viewdemo.view.Browser_Search_RelativeLayout;
import com.beldetor.viewdemo.view.EditParentView;
import com.beldetor.viewdemo.view.ParentView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressListener;
import unnamed.BaiduLocationHelper;
import unnamed.BrowserDataConfig;
import unnamed.BrowserSchemaCallback;
import unnamed.BrowserUtils;
import unnamed.ConfigManager2;
import unnamed.DismissOnClickListener;
import unnamed.DownloadConfirmListener;
import unnamed.ExtraListCallback;
import unnamed.GridPagerAdapter;
import unnamed.ImageLoaderHelper;
import unnamed.NewsOneTabFragment;
import unnamed.NewsTabFragment2;
import unnamed.ReaderEventListener;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.SystemInfo;
import unnamed.TabPagerAdapter;
import unnamed.ToutiaoVideoFragment;
import unnamed.WebsiteClickListener;
import unnamed.WeatherUtils;
import unnamed.Analytics;
import unnamed.ActivityGuard;

/**
 * func 主要用于数据显示的碎片
 **/

public class BrowserFragment extends Fragment implements BackPressListener,
        Browser_Search_RelativeLayout.SearchViewCallBack, Handler.Callback,
        View.OnClickListener, BaiduLocationHelper.LocationCallback{
    /**
     * Holds only the tabs that received a fragment, so index i here always matches page i in
     * fragments; TabViewCreator reads titles by that index.
     */
    public List<BrowserAppDataBean.TabNewsBean> tabBeans = new ArrayList<>();
    /**
     * Replaced with a fresh list by reloadTabs and refilled by updateTabUi; the same list is
     * handed to tabPagerAdapter.
     */
    public List<Fragment> fragments;//ViewPage显示数据
    @BindView(R.id.viewpager)
    public Browser_MyViewPager viewpager;//ViewPager
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;//导航栏
    @BindView(R.id.browser_top_head)
    public LinearLayout browser_top_head;//天气显示布局
    @BindView(R.id.parentview)
    public ParentView parentview;//融合ViewPage的父视图
    @BindView(R.id.search_on_view)
    public ConstraintLayout searchconview;//顶层搜索显示父视图
    @BindView(R.id.search_rl_bg)
    public Browser_Search_RelativeLayout browser_search_rl_bg;//多个可消失事件的回调
    @BindView(R.id.tv_weather_info)
    public TextView weather_text;//气象数据
    @BindView(R.id.tv_temp_info)
    public TextView temp_text;//当前温度
    @BindView(R.id.tv_temp_lev)
    public TextView aiqgrad_text;//空气质量等级
    @BindView(R.id.tv_temp_air)
    public TextView air_text;//空气质量
    @BindView(R.id.tv_city_info)
    public TextView citiy_text;//城市数据
    /**
     * Its absolute scroll offset decides in onBackPressed whether the back key scrolls to the top
     * or is passed on.
     */
    @BindView(R.id.rl_edit_parent_view)
    public EditParentView editparentview;//网站编辑视图

    @BindView(R.id.rl_type)
    public RelativeLayout type_linear;
    @BindView(R.id.weather_rl)
    public ViewGroup weather_relative;//天气等数据显示布局
    /**
     * What value for the weather refresh message; messages with it are dispatched to
     * updateWeatherUi by handleMessage.
     */
    private static final int HANDLER_WEATHER = 276;
    /**
     * Paired with Activity.RESULT_OK in onActivityResult, where the returned city name and code
     * trigger a weather fetch.
     */
    private static final int CITY_REQUEST_CODE = 792;

    /**
     * Request and result codes are matched as pairs in onActivityResult; the update code is
     * derived as result code plus one, so it is 536.
     */
    public static final int ADDITIONAL_REQUEST_CODE = 534;
    public static final int ADDITIONAL_RESULT_CODE = 535;
    public static final int HANDLER_ADDITIONAL_UPDATE = ADDITIONAL_RESULT_CODE + 1;
    /**
     * A result with this request code and WEBSITE_ADD_RESULT_CODE posts HANDLER_WEBSITE_UPDATE to
     * rebuild the website grid.
     */
    public static final int WEBSITE_ADD_REQUEST_CODE = 790;
    public static final int WEBSITE_ADD_RESULT_CODE = 791;
    public static final int HANDLER_WEBSITE_UPDATE = 793;
    @BindView(R.id.website_layout)
    public RelativeLayout websiteLayout;
    @BindView(R.id.website_viewpager)
    public ViewPager website_viewpager;
    @BindView(R.id.website_point)
    public LinearLayout websitePoint;
    @BindView(R.id.search_ll_add_channel)
    public LinearLayout searchLlAddChannel;
    @BindView(R.id.browser_top_ad_icon)
    public ImageView browser_top_ad_icon;

    public Context context;

    public String adUrl;
    public String adIconUrl;

    public GridPagerAdapter websitePagerAdapter;
    /**
     * Number of grid pages, recomputed from the website list; at one page or fewer the dot
     * indicator is hidden.
     */
    public int pageCount=1;
    /**
     * Items per grid page; WebsiteGridAdapter slices the list by this size.
     */
    public final int pageSize=12;
    /**
     * Index of the highlighted dot; PageChangeListener moves it when the user swipes.
     */
    public int currentPage = 0;//网站选择器需要
    /**
     * One GridView per page; kept across updates so updateWebsiteGrid can reuse existing grids.
     */
    public List<GridView> gridViews =new ArrayList<>();

    /**
     * One dot per page, rebuilt in updatePageIndicator; the disabled dot marks the current page.
     */
    public ImageView[] pointViews = null;
    public List<BrowserAppDataBean.WebsiteBean> allWebsiteData=new ArrayList<>();
    /**
     * The configured websites plus one trailing "add more" entry; this is the list the grid
     * adapters slice.
     */
    public List<BrowserAppDataBean.WebsiteBean> websiteList =new ArrayList<>();

    /**
     * Fallback city used whenever the saved preference holds no city name.
     */
    public String defaultCityName="上海";

    /**
     * Created in onCreate with this fragment as its callback, so every posted message ends in
     * handleMessage.
     */
    public Handler handler;

    public ReaderEventListener callback;
    public View rootView;


    /**
     * Static and created lazily by startDownload, so all instances share one manager built from
     * the first context passed in.
     */
    public static DownloadManager downloadManager;

    public TabPagerAdapter tabPagerAdapter;
    public BaiduLocationHelper locationHelper;


    public BrowserFragment() {
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onActivityResult or a weather fetch posts to it.
        handler = new Handler(this);
    }


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // The context is cached on first use and kept when the view is recreated.
        if (null == context) {
            context = getContext();
        }
        // The layout is inflated and bound only once; later onCreateView calls reuse the same view
        // but still rebuild tabs and rerun initViews.
        if (null == rootView){
            rootView = inflater.inflate(R.layout.activity_show_two, container, false);
            ButterKnife.bind(this, rootView);
        }

        // Runs before initViews, so fragments is non-null when initViews may create the tab
        // adapter from it.
        reloadTabs();

        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending update messages so queued UI work does not run once the view is gone.
        if (null != handler){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Tabs are rebuilt first and then the website grid with forcing, which reuses existing grid
     * views and inflates only the missing pages.
     */
    public final void reloadTabs() {

        // The old list is emptied before a new one is swapped in, since the tab adapter may still
        // hold a reference to it.
        if (this.fragments != null) {
            this.fragments.clear();
        }

        this.fragments = new ArrayList<>();
        updateTabUi();
        updateWebsiteGrid(true);
    }


    /**
     * Synchronized because it can be reached both from reloadTabs and from handleMessage. It maps
     * each configured tab's provider value to a fragment type and rebuilds fragments and tabBeans
     * together.
     */
    public final synchronized void updateTabUi() {
        try {
            List<BrowserAppDataBean.TabNewsBean> tabsBeans = BrowserDataConfig.getNewsTabs(context);
            // Returning here, before anything is cleared, keeps the current tabs when the config
            // gives no tabs.
            if(null == tabsBeans || tabsBeans.size() <= 0 ){
                SearchLog.e("UpdateTabUiWithData skip tabsBeans:" + tabsBeans);
                return;
            }

            tabBeans.clear();

            // Needed on the handleMessage path, where the list still holds the previous fragments.
            fragments.clear();
            if (tabBeans != null) {
                for (BrowserAppDataBean.TabNewsBean tabNewsBean : tabsBeans) {
                    int provider = tabNewsBean.getTab_provider_value();

                    // All of these providers are shown by NewsTabFragment2 and differ only in the
                    // sourceType passed to it.
                    if (provider == SdkCallBackFactory.BaiduNewSourceSDK
                            || provider == SdkCallBackFactory.BaiduImagesSourceSDK
                            || provider == SdkCallBackFactory.BaiduVideoSourceSDK
                            || provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK
                            || provider == SdkCallBackFactory.YidianZixunNewSdk
                            || provider == SdkCallBackFactory.UCNewsSourceSDK
                            || provider == SdkCallBackFactory.TallalixNovel
                            || provider == SdkCallBackFactory.ToutiaoNewsSDK_V2
                            || provider == SdkCallBackFactory.BaiduMobSDK) {

                        // sourceType stays 0 unless a branch below applies: images give 1, video
                        // gives 2, small video gives 6. A Yidian tab whose name contains "视频" also
                        // gives 2, as does a UC tab whose tab value equals "10016".
                        int sourceType = 0;
                        if(provider == SdkCallBackFactory.BaiduImagesSourceSDK){
                            sourceType = 1;
                        }else if(provider == SdkCallBackFactory.BaiduVideoSourceSDK){
                            sourceType = 2;
                        }else if(provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK){//小视频
                            sourceType = 6;
                        }else if(provider == SdkCallBackFactory.YidianZixunNewSdk){
                            if(tabNewsBean.getTab_name().contains("视频")){
                                sourceType = 2;
                            }
                        }else if(provider == SdkCallBackFactory.UCNewsSourceSDK){
                            if(tabNewsBean.getTab_value_value().equals("10016")){
                                sourceType = 2;
                            }
                        }

                        fragments.add(NewsTabFragment2.newInstance(tabNewsBean.getTab_name(), tabNewsBean.getTab_value_value(), provider, sourceType,null));
                    }else if(provider == SdkCallBackFactory.ToutiaoVideoSDK){//头条短视频
                        fragments.add(new ToutiaoVideoFragment());
                    }else if(provider == SdkCallBackFactory.ToutiaoNewsOneTabSDK){
                        fragments.add(NewsOneTabFragment.newInstance(tabNewsBean.getTab_name()));
                    }else{
                        SearchLog.e("UpdateTabUiWithData news : provider can't support will skip:" + tabNewsBean.toString() + ",provider =" + provider);
                        continue;
                    }
                    // Added only after its fragment, so both lists grow in step.
                    tabBeans.add(tabNewsBean);
                }
            }

            // Created once and then reused; setFragments hands it the current list on every
            // rebuild.
            if (null == tabPagerAdapter){
                tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
            }

            tabPagerAdapter.setFragments(fragments);
            tabPagerAdapter.notifyDataSetChanged();

            // Re-attaching the strip rebuilds its tab views through TabViewCreator from the
            // updated tabBeans.
            smartTabLayout.setViewPager(viewpager);

        } catch (final Exception ex) {
            // Any failure leaves the tab lists in whatever state they reached and is only logged.
            ex.printStackTrace();
            SearchLog.e("UpdateTabUiWithData err:" + ex.toString());
        }
    }


    /**
     * 获取Handler传递数据
     **/
    @Override
    public boolean handleMessage( Message msg) {
        // The two checks are independent, but each message carries one what value, so at most one
        // update runs per message.
        if (msg.what == HANDLER_ADDITIONAL_UPDATE) {//更新推荐界面
            updateTabUi();
        }
        if (msg.what == HANDLER_WEBSITE_UPDATE) {//更新网站Grid
            updateWebsiteGrid(true);
        } else if (msg.what == HANDLER_WEATHER) {//更新气象界面
            updateWeatherUi();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * Re-runs the top-category action on the page now shown.
     */
    public void reloadCurrentTab() {
        if(viewpager != null){
            this.refreshTabPage(viewpager.getCurrentItem());
        }
    }

    public void refreshTabPage(int position){
        // Out-of-range positions are ignored, and only NewsTabFragment2 pages respond; other page
        // types do nothing.
        if(fragments != null && fragments.size() > position){
            Fragment fragment = fragments.get(position);
            if(fragment instanceof  NewsTabFragment2){
                ((NewsTabFragment2)fragment).onTopCategoryClicked();
            }
        }
    }

    /**
     * The callback may stay null; every use below checks it first.
     */
    public void setCallback(ReaderEventListener callback) {
        this.callback = callback;
    }

    /**
     * 顶层搜索引用点击,这是SearchViewCallBack的子接口可消失控件接口的实现
     **/
    @Override
    public void onSearchClick(View v) {
        // Routes by view id: the QR button calls onRefresh, voice calls onVoiceClick, and the
        // search text or background calls onSearchClick; other ids do nothing.
        int id = v.getId();
        if (id == R.id.search_qr) {
            if (null != callback) {
                callback.onRefresh();
            }
            return;
        }
        if (id == R.id.search_voice) {
            if (null != callback) {
                callback.onVoiceClick();
            }
            return;
        }
        if (id == R.id.search_box_text || id == R.id.browser_search_rl_bg) {
            if (null != callback) {
                callback.onSearchClick();
            }
            return;
        }

    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        // Tab and website updates are posted as messages rather than run inline, so they execute
        // later on the handler's thread.
        if (requestCode == ADDITIONAL_REQUEST_CODE && resultCode == ADDITIONAL_RESULT_CODE) {
            Message message = handler.obtainMessage();
            message.what = HANDLER_ADDITIONAL_UPDATE;
            message.sendToTarget();
        } else if(requestCode == CITY_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            if (data != null) {
                // The city label is set at once, and the fetch is given the handler so the weather
                // UI update arrives as a message.
                String cityname = data.getStringExtra("cityname");
                String cityCode = data.getStringExtra("citycode");
                citiy_text.setText(cityname);
                SearchLog.v("getWeatherInfo", "cityname:" + cityname + ", cityCode:" + cityCode);
                WeatherUtils.fetchWeatherInfo(context, cityname, cityCode,handler, true);
            }
        } else if (requestCode == WEBSITE_ADD_REQUEST_CODE && resultCode == WEBSITE_ADD_RESULT_CODE) {
            Message message = handler.obtainMessage();
            message.what = HANDLER_WEBSITE_UPDATE;
            message.sendToTarget();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A positive offset means the user has scrolled down, so back returns to the top and is
        // consumed.
        int scrollY = editparentview.getAbsScrollY();
        if (scrollY > 0) {
            // updateTabUi adds only these three fragment types, so the final cast covers the
            // remaining case. With no tab page, only the parent views scroll back.
            if (fragments.isEmpty()) {
            } else if (fragments.get(viewpager.getCurrentItem()) instanceof NewsTabFragment2) {
                ((NewsTabFragment2) fragments.get(viewpager.getCurrentItem())).scrollToTop();
            } else if (fragments.get(viewpager.getCurrentItem()) instanceof ToutiaoVideoFragment) {
                ((ToutiaoVideoFragment) fragments.get(viewpager.getCurrentItem())).scrollToTop();
            } else {
                ((NewsOneTabFragment) fragments.get(viewpager.getCurrentItem())).scrollToTop();
            }

            editparentview.scrollTo(0, 0);//可滑动父视图的滑动,回到最顶层,从底部滑到顶部的botton不再可见
            parentview.setHeadLayoutState(0);//顶部搜索或气象动画
            parentview.scrollTo(0, 0);

            return true;
        } else {
            // At the top, ActivityGuard decides whether the back press is handled.
            return ActivityGuard.handleBackPressed(this);
        }
    }
    /**
     * Rebuilds all dots on every call. For example, with pageCount 3 it adds three dots, the
     * second and third with a 6-pixel left margin, and disables the dot at currentPage.
     */
    public final void updatePageIndicator() {//用点表示网页的滑动页数
        if (pageCount <= 1) {
            websitePoint.setVisibility(View.GONE);
        } else {
            websitePoint.setVisibility(View.VISIBLE);

            // Old dots are removed first so the row holds exactly pageCount dots.
            websitePoint.removeAllViews();

            pointViews = new ImageView[pageCount];

            for (int i = 0; i < pageCount; i++) {
                ImageView pointView = new ImageView(getContext());
                pointView.setBackgroundResource(R.drawable.page_point_bg);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                if (i > 0) {
                    layoutParams.setMargins(6, 0, 0, 0);
                }

                websitePoint.addView(pointView, layoutParams);
                pointViews[i] = pointView;
            }
            pointViews[currentPage].setEnabled(false);
        }
    }
    /**
     * Returns the query parameter's value with a "key_" prefix, so a URL with f_title_static_n=abc
     * gives "key_abc"; if parsing throws, the fixed fallback title is returned.
     */
    public final String getQueryParam( String sourceUrl,  String paramName) {
        try {
            Uri uri = Uri.parse(sourceUrl);
            String paramKey = uri.getQueryParameter(paramName);
            return  "key_" + paramKey;
        } catch (Exception e) {
            SearchLog.e("getParamValue:");
        }
        return "疫情实时跟踪";
    }
    public final void initViews() {
        // Top padding for the head and the search bar, taken from three dimension resources:
        // vertical margin minus horizontal margin minus the search bar's top margin. With 40, 8
        // and 4 px this would be 28 px.
        final int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) - getResources().getDimensionPixelSize(R.dimen.browser_search_bar_top_margin);

        browser_top_head.setPadding(0, statusBarHeight, 0, 0);//添加头部为上面bar的高度
        searchconview.setPadding(0, statusBarHeight, 0, 0);//添加头部为上面bar的高度

        // The adapter may already exist from updateTabUi; it is reused either way.
        if (null == tabPagerAdapter){
            tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        }

        viewpager.setAdapter(tabPagerAdapter);

        // Normally already created by updateWebsiteGrid during reloadTabs.
        if (websitePagerAdapter == null) {
            websitePagerAdapter = new GridPagerAdapter(gridViews);
        }

        // Keeps the dot indicator in step with swipes.
        website_viewpager.setOnPageChangeListener(new PageChangeListener());
        website_viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        website_viewpager.setAdapter(websitePagerAdapter);

        // The custom tab view is set before setViewPager so that the tabs are built with it.
        smartTabLayout.setCustomTabView(new TabViewCreator());

        smartTabLayout.setViewPager(viewpager);

        browser_search_rl_bg.setBrowser_Search_View_CallBack(this);//Browser_Search_RelativeLayout接口

        type_linear.setOnClickListener(this);
        temp_text.setOnClickListener(this);

        // With no saved city, the location helper is started and its answer arrives in
        // onLocationResult; otherwise weather is fetched for the saved city and code, falling back
        // to defaults.
        String last_city_name = SearchBoxPrefs.getString(context, "pre_weather_city_name", "");
        if(TextUtils.isEmpty(last_city_name)){
            SearchLog.v("location_city", "city name is null.");
            DBManager mDBManager = new DBManager(context.getApplicationContext());//数据库操作类
            locationHelper = BaiduLocationHelper.getInstance();
            locationHelper.setCallback(this);
            locationHelper.init(getContext());
            locationHelper.requestLocation();
        }else{
            //直接显示天气情况，然后刷新
            SearchLog.v("location_city", "city name not null.");
            WeatherUtils.fetchWeatherInfo(context, SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName),
                    SearchBoxPrefs.getString(context, "pre_weather_city_code", "01012601"), handler, false);
        }
        searchLlAddChannel.setOnClickListener(this);
        // If reading the config throws, both fields stay null, so no icon is loaded.
        try {
            adUrl = ConfigManager2.getInstance(getContext()).getConfig().getBrowser_ad_url();
            adIconUrl = ConfigManager2.getInstance(getContext()).getConfig().getBrowser_ad_icon2();
        }catch (Exception e){
            // 广告配置不可用时不显示广告图标
        }
        if (!TextUtils.isEmpty(adIconUrl)) {
            ImageLoaderHelper.loadImageWithCorner(context, adIconUrl, browser_top_ad_icon);
        }
        // An empty ad URL is replaced by a fixed one; the page title comes from its
        // f_title_static_n parameter, and the click is logged under that title.
        browser_top_ad_icon.setOnClickListener(view -> {
            if(TextUtils.isEmpty(adUrl)){
                adUrl="https://alihealth.taobao.com/medicalhealth/influenzamap?__webview_options__=preSSOLoginBindingPage%3DNO&spm=a2oua.wuhaninfo.more.wenzhen&chInfo=spring2020-stay-in&f_title_static_n=yqsbgz";
            }
            String key = getQueryParam(adUrl, "f_title_static_n");
            DataBean dataBean = new DataBean();
            dataBean.setTitle(key);
            dataBean.setSource("阿里健康");
            dataBean.setUrl(adUrl);
            BrowserUtils.openNewsPage(getActivity(),dataBean.getUrl(),false,-1,1,"needshowtitle",dataBean,true);
            Analytics.logAdClick(context,dataBean.getTitle());
        });

    }

    /**
     * Fills the header from saved preference values, with fixed defaults for missing ones. Since
     * the name read falls back to defaultCityName, the check fails only when an empty name is
     * stored.
     */
    public final void updateWeatherUi() {
        if (!TextUtils.isEmpty(SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName))) {
            temp_text.setText(SearchBoxPrefs.getString(context, "pre_weather_city_tmp", "17") + "°");
            aiqgrad_text.setText(SearchBoxPrefs.getString(context, "pre_weather_city_aqi", "21"));
            air_text.setText(SearchBoxPrefs.getString(context, "pre_weather_city_aqigrad", "优"));
            citiy_text.setText(SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName));
        }
    }

    @Override
    public void onClick( View v) {
        // The type area sends the city name plus "天气" through onError, the temperature sends
        // onClose, and the add-channel button opens the settings screen whose result
        // onActivityResult handles.
        if (v.getId() == R.id.rl_type) {
            if(null != callback)
                callback.onError(SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName) + "天气");
        }else if(v.getId() == R.id.tv_temp_info) {
            if(null != callback)
                callback.onClose();
        } else if (v.getId() == R.id.search_ll_add_channel) {
            SearchLog.v("BrowserFragment", ">>>>>>>>>>>search_ll_add_channel===");
            Intent intent = new Intent(context, BrowserChannelSettingsActivity.class);
            startActivityForResult(intent, ADDITIONAL_REQUEST_CODE);
        }
    }

    /**
     * Only onPageSelected acts: it moves the disabled dot to the selected page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The old dot is re-enabled before the new one is disabled, then the index is recorded
            // for the next swipe.
            pointViews[currentPage].setEnabled(true);
            pointViews[position].setEnabled(false);
            currentPage = position;
        }

    }

    @Override
    public void onLocationResult(String city, String province, String prefecture) {
        SearchLog.v("location_city", ">>>>>>>>>>>>>city111111 = " + city);
        try {
            if (!TextUtils.isEmpty(city)) {
                if (city.contains("市")) {
                    city = city.substring(0, city.indexOf("市"));
                    SearchLog.v("location_city", ">>>>>>>>>>>>>city = " + city);
                    String code = DBManager.getCityCode(getContext(),city);
                    SearchLog.v("location_city", ">>>>>>>>>>>>>code = " + code);
                    WeatherUtils.fetchWeatherInfo(context, city, code, handler, true);
                }
            }else{
                WeatherUtils.fetchWeatherInfo(context, SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName),
                        SearchBoxPrefs.getString(context, "pre_weather_city_code", "01012601"), handler, false);
            }
        }catch (Exception e){
            SearchLog.v("location_city","showLocationResult err:" + e);
        }
    }

    /**
     * Shows one page of websites: the constructor copies at most pageSize entries from the given
     * page's slice. The static getters expose the items and context to outside code.
     */
    public class WebsiteGridAdapter extends BaseAdapter {
        public Context context;
        public List<BrowserAppDataBean.WebsiteBean> items;
        /**
         * Captures the enclosing fragment instance for code that holds only the adapter.
         */
        public final BrowserFragment fragment = BrowserFragment.this;

        public static List<BrowserAppDataBean.WebsiteBean> getItems(WebsiteGridAdapter adapter) {
            return adapter.items;
        }

        public static Context getContext(WebsiteGridAdapter adapter) {
            return adapter.context;
        }

        /**
         * Copies indexes from page*pageSize up to the next page start. For example, with 14
         * entries, page 1 copies indexes 12 and 13, and a page past the end yields an empty
         * adapter.
         */
        public WebsiteGridAdapter(Context context, List<BrowserAppDataBean.WebsiteBean> lists, int page) {
            this.context = context;
            items = new ArrayList<BrowserAppDataBean.WebsiteBean>();

            int count = lists.size();
            int start = page * pageSize;
            int end = start + pageSize;
            for (int i = start; i < count; i++) {
                if (i >= end) {
                    break;
                }
                items.add(lists.get(i));
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            GridItemHolder holder;

            if (convertView == null) {
                holder = new GridItemHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_website, null);
                holder.textView = (TextView) view.findViewById(R.id.tv_parent_grid);
                holder.imageView = (ImageView) view.findViewById(R.id.image_gridview);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GridItemHolder) view.getTag();
            }

            if(items.get(position).isMoreFlag()){
                holder.textView.setText(items.get(position).getName());
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.navigation_item_add));
            }
            else {
                holder.textView.setText(items.get(position).getName());
                ImageLoaderHelper.loadRoundedImage(context, items.get(position).getIconUrl(), holder.imageView);
            }
            // Set on every bind so a recycled view carries its current position.
            view.setOnClickListener(new WebsiteClickListener(this,position));
            return view;
        }

        private class GridItemHolder {
            public TextView textView;
            public ImageView imageView;
        }
    }

    /**
     * Rebuilds the website list with a trailing "more" entry and sizes pages as ceil(size / 12).
     * For example, 23 sites plus "more" give 24 items and 2 pages, while 24 sites give 25 items
     * and 3 pages. Given no websites, the block is skipped and pageCount stays as it was, but the
     * pager and dots are still refreshed.
     */
    public final void updateWebsiteGrid(boolean force) {

        websiteList = new ArrayList<BrowserAppDataBean.WebsiteBean>();
        List<BrowserAppDataBean.WebsiteBean> websiteBeans = BrowserDataConfig.getWebsites(context);
        if (websiteBeans != null && websiteBeans.size() > 0) {
            SearchLog.v("BrowserFragment", ">>>>>>>>>>>templeData ===" + websiteBeans.size());
            allWebsiteData.clear();
            allWebsiteData.addAll(websiteBeans);

            SearchLog.v("websiteview", ">>>>>>>>>>mAllWebsiteData = " + allWebsiteData.size());

            for (int i = 0; i < allWebsiteData.size(); i++) {
                BrowserAppDataBean.WebsiteBean item = allWebsiteData.get(i);
                SearchLog.v("websiteview", ">>>>>>>>>>websiteBean name = " + item.getName());
                websiteList.add(item);
            }

            BrowserAppDataBean.WebsiteBean websiteBean1 = new BrowserAppDataBean.WebsiteBean();
            websiteBean1.setName(getString(R.string.website_add_more));
            websiteBean1.setMoreFlag(true);
            websiteList.add(websiteBean1);

            // The literal 12.0 matches pageSize; the floating-point division makes the ceiling
            // round up a partial page.
            pageCount = (int) Math.ceil(websiteList.size() / 12.0);

            // Extra grids from a longer previous list are dropped so that page count and grid
            // count agree.
            if (gridViews.size() > pageCount) {//数目不一致
                List<GridView> tmpViews = new ArrayList<>();
                for (int i = 0; i < pageCount; i++) {
                    tmpViews.add(gridViews.get(i));
                }
                gridViews.clear();
                gridViews.addAll(tmpViews);
            }
            for (int i = 0; i < pageCount; i++) {
                SearchLog.v("websiteview", ">>>>>mGridViews.size() = " + gridViews.size());
                // With force and existing grids, a grid is reused by index and only missing pages
                // are inflated; otherwise a new grid is inflated and appended for every page.
                if (force && gridViews.size() > 0) {//强制整理
                    if(gridViews.size() > i) {
                        gridViews.get(i).setAdapter(new BrowserFragment.WebsiteGridAdapter(getContext(), websiteList, i));
                    }else{
                        GridView gridView = (GridView) LayoutInflater.from(context)
                                .inflate(R.layout.website_grid_layout, null);

                        gridView.setAdapter(new BrowserFragment.WebsiteGridAdapter(getContext(), websiteList, i));
                        gridViews.add(gridView);
                    }
                }else {
                    GridView gridView = (GridView) LayoutInflater.from(context)
                            .inflate(R.layout.website_grid_layout, null);

                    gridView.setAdapter(new BrowserFragment.WebsiteGridAdapter(getContext(), websiteList, i));
                    gridViews.add(gridView);
                }
            }
        }


        if (websitePagerAdapter == null) {
            websitePagerAdapter = new GridPagerAdapter(gridViews);
        }
        websitePagerAdapter.setData(gridViews);
        // Returns to the first page before the dots are rebuilt.
        website_viewpager.setCurrentItem(0);
        websitePagerAdapter.notifyDataSetChanged();
        updatePageIndicator();
    }

    /**
     * Static bridges let outside code reach these instance methods through a fragment reference.
     */
    public static void openWebsite(BrowserFragment fragment, BrowserAppDataBean.WebsiteBean item) {
        fragment.openWebsiteBean(item);
    }

    public static void downloadItem(Context context, DownLoadItem item) {
        startDownload(context, item);
    }

    public static List<ExtraBean> parseExtraBeans(BrowserFragment fragment, Gson gson, String str) {
        return fragment.parseExtraBeans(gson, str);
    }

    public static List<ShemaBean> parseShemaBeans(BrowserFragment fragment, Gson gson, String str) {
        return fragment.parseShemaBeans(gson, str);
    }

    /**
     * Opens the site in the news page viewer with the site name as title and no source.
     */
    public final void openWebsiteBean(BrowserAppDataBean.WebsiteBean item) {
        DataBean bean = new DataBean();
        bean.setTitle(item.getName());
        bean.setSource(null);
        bean.setUrl(item.getUrl());
        BrowserUtils.openNewsPage(getActivity(), bean.getUrl(), false, -1, 1, "needshowtitle", bean,true);
    }

    /**
     * Returns null for an empty string or unparsable JSON; the element type comes from
     * ExtraListCallback's getType.
     */
    public final List<ExtraBean> parseExtraBeans(Gson gson, String str) {
        List<ExtraBean> list = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                list = gson.fromJson(str, new ExtraListCallback(this).getType());
            }
        } catch (Exception e) {
            SearchLog.v("app_download", ">>>>>>startApp getExtraBeanList e = " + e);
        }
        return list;
    }

    /**
     * Same contract as parseExtraBeans, with the type from BrowserSchemaCallback.
     */
    public final List<ShemaBean> parseShemaBeans(Gson gson, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                List<ShemaBean> list = gson.fromJson(str, new BrowserSchemaCallback(this).getType());
                return list;
            }
        } catch (Exception e) {
            SearchLog.v("app_download", ">>>>>>startApp getShemaBeanList e = " + e);
        }
        return null;
    }

    /**
     * A null item is ignored; the shared manager is created on the first real download.
     */
    public static void startDownload(Context ctx, DownLoadItem downLoadItem) {
        if (downLoadItem != null) {

            if (downloadManager == null) {
                downloadManager = DownloadManager.getInstance(ctx);
            }
            downloadManager.startDownload(downLoadItem);
        }
    }

    /**
     * Asks before downloading and names the current network type in the message; the app name is
     * included when present. OK hands off to DownloadConfirmListener; any exception is printed, so
     * no dialog appears.
     */
    public static void showDownloadConfirm( Context context, DownLoadItem downLoadItem) {
        if (downLoadItem != null) {
            try {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
                localBuilder.setTitle(context.getString(R.string.app_download_notify_title));

                String network = SystemInfo.getNetworkType(context);

                if (!TextUtils.isEmpty(downLoadItem.getAppName())) {
                    localBuilder.setMessage("您正在使用" + network + "网络"
                            + ",是否继续下载 " + downLoadItem.getAppName() + " 应用?");
                } else {
                    localBuilder.setMessage("您正在使用 " + network + " 网络,是否继续下载?");
                }

                localBuilder.setPositiveButton(context.getString(R.string.app_download_notify_ok), new DownloadConfirmListener(context,  downLoadItem));
                localBuilder.setNegativeButton(context.getString(R.string.search_button_cancel), new DismissOnClickListener());
                AlertDialog alert = localBuilder.create();
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds each tab's label from tabBeans at the same index. Yidian names split on "//" use the
     * second part when present, so "A//B" shows "B"; Toutiao names use the first part, "A"; other
     * providers show the full name.
     */
    private class TabViewCreator implements SmartTabLayout.TabProvider {
        private LayoutInflater inflater;
        public TabViewCreator() {
            // The inflater is made from the fragment's cached context when the creator is built in
            // initViews.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View createTabView( ViewGroup viewGroup,  int i,  PagerAdapter pagerAdapter) {
            String title = "";
            if (tabBeans.get(i).getTab_provider_value() == SdkCallBackFactory.YidianZixunNewSdk
                    && !TextUtils.isEmpty(tabBeans.get(i).getTab_name())) {
                String[] allTitles = tabBeans.get(i).getTab_name().split("//");
                if (allTitles.length > 1) {
                    title = allTitles[1];
                } else {
                    title = allTitles[0];
                }
            } else if ((tabBeans.get(i).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsSDK_V2
                    || tabBeans.get(i).getTab_provider_value() == SdkCallBackFactory.ToutiaoNewsOneTabSDK)
                    && !TextUtils.isEmpty(tabBeans.get(i).getTab_name())) {
                String[] allTitles = tabBeans.get(i).getTab_name().split("//");
                if (allTitles.length > 0) {
                    title = allTitles[0];
                } else {
                    title = "";
                }
            } else {
                title = tabBeans.get(i).getTab_name();
            }

            final View view = inflater.inflate(R.layout.activity_tab_item, viewGroup, false);
            final TextView txt_subject = (TextView) view.findViewById(R.id.txt_subject);
            txt_subject.setText(title);
            return view;
        }
    }
}
