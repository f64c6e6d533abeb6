/*
 * Runs the home news screen: a collapsible header with the search box, weather readout and skin
 * background sits above a pager of news pages. onCreateView builds the views once, sets up the
 * tabs for the current AB group, loads the skin, and then either requests a location or fetches
 * weather for the saved city. Data callbacks and activity results post message 275 to the handler,
 * which rebuilds the tabs on the main looper. The scroll callbacks (onScrolling, scrollToTop,
 * restoreToInitial) drive the margins, image alphas, header color and status-bar icon mode.
 * tabNews and tabFragments are kept index-aligned, hasSkin and skinPath steer refreshSkinView, and
 * the receiver registered in onCreate is unregistered in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.ActivitySetting;
import com.android.droi.searchbox.ChannelSettingsActivity;
import com.android.droi.searchbox.MainActivity;
import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.cities.PickCityActivity;
import com.android.droi.searchbox.cities.db.DBManager;
import com.android.droi.searchbox.data.Ab_Channel_Data;
import com.android.droi.searchbox.provider.SettingsProvider;
import com.android.droi.searchbox.refresh4.ParentView;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.GetDataListener;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.SlidingTabLayout;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咨询主页.
 */
public class NewsHomeFragment extends BaseFragment implements
        IndexListener, BackPressListener, View.OnClickListener, CpuAdListener, Handler.Callback, GetDataListener, BaiduLocationHelper.LocationCallback {

    /**
     * Request code for the city picker; a successful result carries the extras cityname and
     * citycode, which start a weather fetch.
     */
    private static final int REQ_PICK_CITY = 100;
    public String logTag = NewsHomeFragment.class.getSimpleName();
    public AlphaImageView settingsIcon, cityPickIcon, weatherIcon;
    public TextView aqiText, cityText, temperatureText, aqiGradeText, searchBoxText;
    public ImageView bgImage, searchBoxIcon;
    public String placeholderText = "N/A";
    public ImageView bgImageView;
    public LinearLayout topLayout;
    public Handler handler;
    public BaiduLocationHelper locationHelper;
    public String defaultCityName = "上海";
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter tabAdapter;
    public ParentView parentView;
    public AdCallbackRegistry observerRegistry;
    /**
     * titleStartMargin is the search text's left margin as laid out; the scroll animation shifts
     * the text right from it by up to titleShiftRange, the icon width plus the icon's left margin,
     * so the text ends beside the revealed search icon.
     */
    public int titleStartMargin;
    public int searchIconLeftMargin;
    public int titleShiftRange;
    /**
     * Scroll span over which the search icon fades in, ending at the end of the scroll range.
     */
    public int searchAnimDistance;
    public ViewGroup.LayoutParams titleLayoutParams;
    /**
     * One entry per pager page, in the same order as tabFragments; page titles and the novel-tab
     * check read it by page position.
     */
    public List<AppDataBean.TabNewsBean> tabNews = new ArrayList<>();
    public View headerBackground, divider;
    public RelativeLayout headLayout;
    public LinearLayout.LayoutParams headLayoutParams;
    /**
     * Head layout top margin with the header fully expanded; updateHeadMargin shrinks it to zero
     * as the scroll percent reaches 100.
     */
    public int initialTopMargin = 0;
    /**
     * True when a skin path is stored or a matching festival skin was found; it picks the skin
     * branch of refreshSkinView and the status-bar mode.
     */
    public boolean hasSkin = false;
    /**
     * Page that shows the new marker, or -1 for none; hideNewMark clears it when that page is
     * chosen.
     */
    public int newTabPosition = -1;
    /**
     * Re-reads the stored skin and then repaints, in that order, so the repaint uses the current
     * path.
     */
    public Runnable refreshRunnable = () -> {
        loadSkinState();
        refreshSkinView();
    };
    public FrameLayout backgroundFrame;
    public int bgImageBottomMargin;
    public int bgImageHeight;
    public int searchBoxIconWidth;
    public boolean isSearchMainActivity = false;
    /**
     * Set when the novel tab is chosen; a back press then returns to the first tab instead of
     * leaving.
     */
    public boolean isNovelTab = false;
    /**
     * Registered on the settings provider URI in onCreateView and removed in onDestroyView.
     */
    public ContentObserver settingsObserver = new SettingsChangeObserver(this, new Handler());
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public String skinPath;
    public Context context;
    /**
     * Scroll value at which the cover image starts to fade; 0 means not yet computed, and the
     * first scroll fills it from that call's offset.
     */
    public int scrollThreshold;
    public HomeListener homeListener;
    public View rootView;
    /**
     * Caches the last status-bar icon mode applied, so setDarkStatusIcon can skip repeat calls; it
     * starts as true (dark icons).
     */
    public boolean isDarkSkin = false;
    public boolean isDarkStatusIcon = true;
    /**
     * Handles the AB change broadcast; registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver abChangeReceiver = new AbChangeReceiver(this);

    /**
     * 加载节日背景皮肤.
     */
    public final void loadFestivalSkin() {
        // Gets today's festival key; an empty key means no festival, and the user's own skin path
        // is restored as the center background.
        String festivalBgUrl = FestivalUtil.getFestivalKey(context);
        String lastBgUrl = SearchBoxPrefs.getString(context, "loaded_festival_bg");
        String lastDate = SearchBoxPrefs.getString(context, "user_save_skin_date");
        // All work is skipped when both the last loaded festival key and the stored skin date
        // match today's values, so repeat calls on the same day do nothing.
        if (!TextUtils.equals(lastBgUrl, festivalBgUrl)
                || !TextUtils.equals(lastDate, FestivalUtil.getToday())) {
            if (TextUtils.isEmpty(festivalBgUrl)) {//没有节日的话还原
                AdPrefs.savePreSkinCenterBg(context, skinPath);
            } else {
                SkinDataRequest skinDataRequest = new SkinDataRequest(this);
                // Parses the server skin list cached in preferences; the request object supplies
                // the generic list type that Gson needs.
                List<AppDataBean.SkinBean> skinData = new Gson().fromJson(
                        AdPrefs.getServerSkinData(context), skinDataRequest.getType());
                if (skinData != null && skinData.size() > 0) {
                    for (AppDataBean.SkinBean skinBean : skinData) {
                        // The first skin whose abc field equals the festival key wins: its image
                        // becomes the center background, hasSkin is set and the key is stored.
                        // When no skin matches, nothing changes and the key is not stored.
                        if (TextUtils.equals(festivalBgUrl, skinBean.getAbc())) {
                            AdPrefs.savePreSkinCenterBg(context, skinBean.getBg());
                            hasSkin = true;
                            SearchBoxPrefs.putString(context, "loaded_festival_bg", festivalBgUrl);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // 275 rebuilds the tabs and is posted after channel settings return and after channel
            // data loads; only AB group "a" has tabs, the others keep the fallback page. 276 is not
            // posted in this class; handler is handed to WeatherUtils.fetchWeatherInfo.
            case 275:
                if ("a".equals(getAbChannelCode())) {
                    updateTabsWithData();
                }
                break;
            case 276:
                updateWeatherView();
                break;
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this callback.
        return false;
    }

    /**
     * 恢复初始状态
     */
    @Override
    public void restoreToInitial() {
        SearchLog.v(logTag, ">>>>>>>>>>>>>>>>>onRestoreToInitial");
        // Undoes scrollToTop: the cover is fully opaque, the search icon is hidden and the text is
        // back at its start margin, the head layout is at its expanded margin and the header
        // background is fully transparent, then the skin is repainted.
        showTopImage();
        resetSearchBox();
        headLayoutParams.topMargin = initialTopMargin;
        headLayout.setLayoutParams(headLayoutParams);
        headerBackground.setBackgroundColor(Color.argb(0, 255, 255, 255));
        refreshSkinView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picker result: the chosen name is shown at once and weather is fetched for the
        // returned code. A cancelled pick or missing data leaves the city as it was.
        if (requestCode == REQ_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final String cityName = data.getStringExtra("cityname");
                    final String cityCode = data.getStringExtra("citycode");
                    cityText.setText(cityName);
                    SearchLog.e("getWeatherInfo", "cityname:" + cityName + ", cityCode:" + cityCode);
                    WeatherUtils.fetchWeatherInfo(context, cityName, cityCode, handler, true);
                }
            }
        } else if (requestCode == 274 && resultCode == 273) {
            // Channel settings returned result code 273; the tabs are rebuilt through message 275
            // on the handler rather than directly.
            Message message = handler.obtainMessage();
            message.what = 275;
            message.sendToTarget();
        } else if (requestCode == 278 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // QR scan result: the decoded text is passed to the host's search, and only when
                // the host is MainActivity.
                String codedContent = data.getStringExtra("codedContent");
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).search(codedContent);
                }
            }
        } else if (requestCode == 279 && resultCode == 2457) {
            // Settings returned 2457: with the festival switch on (default true) the festival skin
            // is chosen; otherwise the user's skin path becomes the center background and hasSkin
            // follows whether that path is empty. In both cases the view is repainted.
            if (SearchBoxPrefs.getBoolean(context, "festival_switch_key", true)) {
                loadFestivalSkin();
            } else {
                skinPath = BookmarkManager.getInstance(context).getSkinPath();
                AdPrefs.savePreSkinCenterBg(context, skinPath);
                hasSkin = !TextUtils.isEmpty(skinPath);
            }
            refreshSkinView();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back on the novel tab returns to the first tab, resets the parent view and header margin
        // and color, and consumes the press.
        if (isNovelTab) {
            viewPager.setCurrentItem(0);
            parentView.reset();
            headerBackground.setBackgroundColor(Color.argb(0, 255, 255, 255));
            headLayoutParams.topMargin = initialTopMargin;
            headLayout.setLayoutParams(headLayoutParams);
            return true;
        }
        // Otherwise, back with the header in state 1 resets it instead of leaving; returning false
        // lets the host handle back.
        if (parentView != null &&
                parentView.getHeadLayoutState() == 1) {
            parentView.reset();
            headerBackground.setBackgroundColor(Color.argb(0, 255, 255, 255));
            headLayoutParams.topMargin = initialTopMargin;
            headLayout.setLayoutParams(headLayoutParams);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Settings opens for result 279 with the isSearchMainActivity flag; result code 2457
            // from it reloads the skin in onActivityResult.
            case R.id.setting:
                Intent localIntent = new Intent();
                localIntent.setClass(context, ActivitySetting.class);
                localIntent.putExtra("isSearchMainActivity", isSearchMainActivity);
                startActivityForResult(localIntent, 279);
                break;
            case R.id.search_column_setting:
                Intent intent = new Intent(context, ChannelSettingsActivity.class);
                startActivityForResult(intent, 274);
                break;
            case R.id.search_box_qrcode:
                // The scanner opens only when the permission check returns true for camera and
                // storage; otherwise nothing starts here, and 277 is the request code handed to
                // that check.
                if (PermissionChecker.requestPermissions(getActivity(), 277,
                        new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
                    Intent QrCodeIntent = new Intent(context, CaptureActivity.class);
                    ZxingConfig zsConfig = new ZxingConfig();
                    zsConfig.a(false);
                    QrCodeIntent.putExtra("zxingConfig", zsConfig);
                    startActivityForResult(QrCodeIntent, 278);
                }
                break;
            case R.id.search_box_text:
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Type", "ClickSearchBox");
                Analytics.onEventMap(context, map);
                if (homeListener != null) {
                    homeListener.onSearchBoxClick();
                }
                break;
            // All five weather views share this handler.
            case R.id.weather_main:
            case R.id.aqi_num:
            case R.id.city_txt:
            case R.id.temp_num:
            case R.id.aqi_text:
                try {
                    // The weather_click config value must equal 1 to launch the external weather
                    // app; any other value or any exception (a null config, or no app answering
                    // the intent) shows a tip instead, built from the stored city name and the
                    // temp string.
                    boolean enable = (ConfigManager2.getInstance(context).getConfig().getWeather_click() == 1);
                    if (enable) {
                        Intent weatherIntent = new Intent("com.icoolme.android.weather.action.launcher");
                        weatherIntent.setPackage("com.icoolme.android.weather");
                        weatherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(weatherIntent);
                        Analytics.onWeatherClick(context);
                    } else {
                        if (homeListener != null) {
                            homeListener.showTip(SearchBoxPrefs.getString(
                                    context, "pre_weather_city_name", defaultCityName)
                                    + getString(R.string.temp));
                        }
                    }
                } catch (Exception e) {
                    if (homeListener != null) {
                        homeListener.showTip(SearchBoxPrefs.getString(
                                context, "pre_weather_city_name", defaultCityName)
                                + getString(R.string.temp));
                    }
                }
                break;
            case R.id.search_column_add_new://选择城市
                // A listener that returns false from canPickCity blocks the picker; with no
                // listener the picker always opens.
                if (homeListener != null && !homeListener.canPickCity()) {
                    return;
                }
                Intent intentPick = new Intent();
                intentPick.setClass(context, PickCityActivity.class);
                getActivity().startActivityForResult(intentPick, REQ_PICK_CITY);
                break;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler takes this fragment as its callback and is created in onCreate, so posted
        // messages reach handleMessage on the main looper.
        handler = new Handler(this);
        // Holds the host activity, captured once here and used by the rest of the class.
        context = getActivity();
        // A failed receiver registration is logged and swallowed so that creation continues.
        try {
            registerAbReceiver();
        } catch (Exception e) {
            SearchLog.v(logTag, "registerReceiverAbChange err=" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are built only once; a later onCreateView returns the same rootView, while the
        // weather, argument and data-fetch steps below run on every call.
        if (rootView == null) {
            // Skin state is read before inflating so that refreshSkinView at the end of this block
            // sees it.
            loadSkinState();
            rootView = inflater.inflate(R.layout.news_home_fragment, container, false);
            parentView = (ParentView) rootView.findViewById(R.id.root_container);
            headerBackground = rootView.findViewById(R.id.header_bg_view);
            bgImageView = (ImageView) rootView.findViewById(R.id.bg_img);
            topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
            // Top padding equal to the status bar height keeps the top layout below the status
            // bar.
            topLayout.setPadding(0, SystemInfo.getStatusBarHeight(context), 0, 0);

            observerRegistry = new AdCallbackRegistry();
            observerRegistry.register(this);
            backgroundFrame = (FrameLayout) rootView.findViewById(R.id.bg_img_container);
            settingsIcon = (AlphaImageView) rootView.findViewById(R.id.setting);
            cityPickIcon = (AlphaImageView) rootView.findViewById(R.id.search_column_add_new);
            bgImage = (ImageView) rootView.findViewById(R.id.skin_img);
            // Margins and sizes are read from the inflated layout params; the scroll animations
            // compute positions from these values.
            bgImageBottomMargin = ((ViewGroup.MarginLayoutParams) (bgImage.getLayoutParams())).bottomMargin;
            bgImageHeight = bgImage.getLayoutParams().height;
            searchBoxIcon = (ImageView) rootView.findViewById(R.id.search_box_icon);
            searchBoxIconWidth = searchBoxIcon.getLayoutParams().width;
            searchIconLeftMargin = ((ViewGroup.MarginLayoutParams) (searchBoxIcon.getLayoutParams())).leftMargin;
            searchAnimDistance = titleStartMargin + ScreenUtils.dp2px(context, 10.0F);
            searchBoxText = (TextView) rootView.findViewById(R.id.search_box_text);
            titleLayoutParams = searchBoxText.getLayoutParams();
            titleStartMargin = ((ViewGroup.MarginLayoutParams) (searchBoxText.getLayoutParams())).leftMargin;
            titleShiftRange = searchBoxIconWidth + searchIconLeftMargin;
            temperatureText = (TextView) rootView.findViewById(R.id.temp_num);
            temperatureText.setOnClickListener(this);
            weatherIcon = (AlphaImageView) rootView.findViewById(R.id.weather_main);
            weatherIcon.setOnClickListener(this);
            cityText = (TextView) rootView.findViewById(R.id.city_txt);
            cityText.setOnClickListener(this);
            aqiText = (TextView) rootView.findViewById(R.id.aqi_num);
            aqiText.setOnClickListener(this);
            aqiGradeText = (TextView) rootView.findViewById(R.id.aqi_text);
            aqiGradeText.setOnClickListener(this);
            divider = rootView.findViewById(R.id.search_column_divider);
            headLayout = (RelativeLayout) rootView.findViewById(R.id.head_layout);
            headLayoutParams = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
            // initialTopMargin comes from a dimension resource, not from the layout.
            initialTopMargin = context.getResources().getDimensionPixelSize(R.dimen.search_box_top_scroll);
            cityPickIcon.setOnClickListener(this);
            rootView.findViewById(R.id.search_column_setting).setOnClickListener(this);
            rootView.findViewById(R.id.setting).setOnClickListener(this);
            rootView.findViewById(R.id.search_box_qrcode).setOnClickListener(this);
            searchBoxText.setOnClickListener(this);
            viewPager = (ViewPager) rootView.findViewById(R.id.main_content_card_vp);
            // Pages use the child fragment manager, so their fragments belong to this fragment.
            tabAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(tabAdapter);
            tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.news_home_tabs);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabSelectListener(this);
            tabLayout.setNeedNullTabNumber(1);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
            // Chooses tabs or the single fallback page for the AB group before the settings
            // observer and skin setup run.
            handleAbChange();
            context.getContentResolver().registerContentObserver(SettingsProvider.SearchBoxSettingsColumns.CONTENT_URI, true, settingsObserver);
            // The festival switch defaults to true when unset.
            if (SearchBoxPrefs.getBoolean(context, "festival_switch_key", true)) {
                loadFestivalSkin();
            }
            refreshSkinView();
        }
        //没有保存城市时先定位
        if (TextUtils.isEmpty(
                SearchBoxPrefs.getString(context, "pre_weather_city_name", ""))) {
            // No saved city: a location is requested and onLocationResult fetches the weather;
            // otherwise the saved name and code, with their defaults, are used directly.
            DBManager dbManager = new DBManager(Search_Box_Application.getSharedContext());
            locationHelper = BaiduLocationHelper.getInstance();
            // The callback is set before requestLocation so the result reaches onLocationResult.
            locationHelper.setCallback(this);
            locationHelper.init(getContext());
            locationHelper.requestLocation();
        } else {
            SearchLog.v("location_city", "city name not null.");
            WeatherUtils.fetchWeatherInfo(context, SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName),
                    SearchBoxPrefs.getString(context, "pre_weather_city_code", "01012601"), handler, false);
        }
        Bundle bundle = getArguments();
        SearchLog.v(logTag, "Bundle :" + bundle);
        if (bundle != null) {
            // The flag is forwarded to the settings screen in onClick.
            isSearchMainActivity = bundle.getBoolean("isSearchMainActivity", false);
            SearchLog.v(logTag, "Bundle isSearchMainActivity:" + isSearchMainActivity);
        }
        // This fragment is the data listener; onDataFinish then posts message 275 and the tabs are
        // rebuilt from the fetched channels.
        BrowserDataConfig.fetchAppDataConfig(context, this);
        return rootView;
    }

    @Override
    public void onDataFinish() {
        // Posting to the handler instead of calling updateTabsWithData directly runs the rebuild
        // on the main looper, whatever thread calls this.
        Message message = handler.obtainMessage();
        message.what = 275;
        message.sendToTarget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup here matches the registry registration in onCreateView and the receiver
        // registration in onCreate.
        observerRegistry.unregister(this);

        if (abChangeReceiver != null) {
            try {
                // Unregister errors, such as a receiver that never got registered, are logged
                // only.
                context.unregisterReceiver(abChangeReceiver);
            } catch (Exception e) {
                SearchLog.v(logTag, "onDestroy err=" + e);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (context != null) {
            context.getContentResolver().unregisterContentObserver(settingsObserver);
        }
        if (handler != null) {
            // Removing all callbacks and messages drops pending 275 rebuilds and weather updates
            // that would otherwise touch views after they are destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 滑动到顶部
     */
    @Override
    public void scrollToTop() {
        SearchLog.v(logTag, ">>>>>>>>>>>>>>>>onScrollToTop");
        // Collapsed-header look: the cover image is hidden, the search icon shows beside the text,
        // status icons are dark, the header background is opaque white and the top background is
        // plain.
        hideTopImage();
        expandSearchBox();
        setDarkStatusIcon(true);
        headerBackground.setBackgroundColor(Color.argb(255, 255, 255, 255));
        backgroundFrame.setBackgroundResource(R.drawable.skin_top_normal);
    }

    /**
     * Rebuilds every tab page from the stored channel list. It is synchronized with the other tab
     * methods, so two rebuilds never interleave on tabNews and tabFragments. Any exception is
     * logged and leaves the pager in whatever state it reached.
     */
    public final synchronized void updateTabsWithData() {
        try {
            headLayout.setVisibility(View.VISIBLE);
            // Clearing and setting the listener re-attaches this fragment as the tab select
            // listener.
            tabLayout.setOnTabSelectListener(null);
            tabLayout.setOnTabSelectListener(this);
            List<AppDataBean.TabNewsBean> news = BrowserDataConfig.getChannelNewsTabs(context);
            // tabNews starts as a copy of all channels; tabs that get no page are removed in the
            // loop, so it ends aligned with tabFragments.
            tabNews.clear();
            tabNews.addAll(news);
            tabFragments.clear();
            //缓存标志，是否第一次显示小视频
            newTabPosition = -1;
            SearchBoxPrefs.getBoolean(context, "small_video_news", true);

            int provider;
            int dataType;
            for (AppDataBean.TabNewsBean tab : news) {
                // Page count before this tab; if the branches below add nothing, the tab is
                // dropped from tabNews further down.
                int fragmentCount = tabFragments.size();
                provider = tab.getTab_provider_value();
                SearchLog.v(logTag, ">>>>>>>>>provider = " + provider);
                // All of these providers share NewsTabFragment3 and differ only in dataType: 1
                // images, 2 video, 6 small video, 0 plain news.
                if (provider == SdkCallBackFactory.BaiduNewSourceSDK || provider == SdkCallBackFactory.BaiduImagesSourceSDK
                        || provider == SdkCallBackFactory.BaiduVideoSourceSDK || provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK
                        || provider == SdkCallBackFactory.YidianZixunNewSdk
                        || provider == SdkCallBackFactory.UCNewsSourceSDK
                        || provider == SdkCallBackFactory.TallalixNovel
                        || provider == SdkCallBackFactory.ToutiaoNewsSDK_V2
                        || provider == SdkCallBackFactory.BaiduMobSDK) {
                    if (provider == SdkCallBackFactory.BaiduImagesSourceSDK) {
                        dataType = 1;//graphic
                    } else if (provider == SdkCallBackFactory.BaiduVideoSourceSDK) {
                        dataType = 2;//video
                    } else if (provider == SdkCallBackFactory.BaiduImagesSmallVideoSDK) {
                        dataType = 6;//small video
                    } else if (provider == SdkCallBackFactory.YidianZixunNewSdk) {
                        // For this provider, a name containing 视频 marks a video tab; for example,
                        // a tab named 视频 gets dataType 2.
                        if (tab.getTab_name().contains("视频")) {
                            dataType = 2;//video
                        } else {
                            dataType = 0;//普通news
                        }
                    } else if (provider == SdkCallBackFactory.UCNewsSourceSDK) {
                        // For this provider, the channel value 10016 marks video and any other
                        // value is plain news.
                        if (tab.getTab_value_value().equals("10016")) {
                            dataType = 2;//video
                        } else {
                            dataType = 0;//普通news
                        }
                    } else {
                        dataType = 0;//普通news
                    }
                    // Every news page gets the same fixed prefix as its last argument.
                    tabFragments.add(NewsTabFragment3.newInstance(tab.getTab_name(),
                            tab.getTab_value_value(), provider, dataType, null, "搜搜_"));
                } else if (provider == SdkCallBackFactory.ToutiaoVideoSDK) {
                    SmallVideoFragment videoFrg = new SmallVideoFragment();
                    tabFragments.add(videoFrg);
                } else if (provider == SdkCallBackFactory.ToutiaoNewsOneTabSDK) {//头条的头条
                    tabFragments.add(NewsOneTabFragment.newInstance(tab.getTab_name()));
                } else if (provider == SdkCallBackFactory.BaiduNovelTabSDK) {//百度小说
                    // Provider tabs whose name lacks 小说 get no page, and neither do unsupported
                    // providers below. Such tabs are dropped from tabNews as well, so
                    // getPageTitle and onDeselected can index tabNews by pager position and
                    // titles and the novel check line up with the pages.
                    if (tab.getTab_name().contains("小说")) {
                        NovelHost novelHost = new NovelHost();
                        tabFragments.add(novelHost);
                    }
                } else {
                    SearchLog.e("UpdateTabUiWithData news " +
                            ": provider can't support will skip:" + tab.toString() + ",provider =" + provider);
                }
                if (tabFragments.size() == fragmentCount) {
                    // remove drops the first element of tabNews equal to tab.
                    tabNews.remove(tab);
                }
            }
            // setFragments already notifies the adapter; the tab strip is then notified so it
            // reads the new titles through getPageTitle.
            tabAdapter.setFragments(tabFragments);
            tabAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
            //显示小视频tab的new标志位
            if (newTabPosition >= 0) {
                try {
                    tabLayout.showMsg(newTabPosition, 0);
                } catch (Exception e) {
                    SearchLog.v(logTag, "showMsgForNew err:" + e.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SearchLog.e("UpdateTabUiWithData err:" + e.toString());

        }
    }

    public final synchronized void showFallbackTab() {
        // Used for any group other than a: the tab header is hidden and a single NewsFragment page
        // is shown, while tabNews is left untouched.
        headLayout.setVisibility(View.GONE);
        tabFragments.clear();
        NewsFragment newsFragment = new NewsFragment();
        tabFragments.add(newsFragment);
        tabAdapter.setFragments(tabFragments);
        tabAdapter.notifyDataSetChanged();
    }

    public final synchronized void handleAbChange() {
        try {
            // The group is reported as news_ plus the group, for example news_a, to both analytics
            // and the report manager; group a then gets tabs and any other group the fallback
            // page.
            String abGroup = getAbChannelCode();
            SearchLog.v(logTag, ">>>>>>>>>>>toutiao_news_ab onServerChangeAb getGroudAb = " + abGroup + "," + context);
            // With a null context the reports are skipped but the layout is still chosen.
            if (context != null) {
                Analytics.onEvent(context, "news_" + abGroup);
                McpReportManager.commonEnterKeyReport(context, "news_" + abGroup);
            }
            if ("a".equals(abGroup)) {
                updateTabsWithData();
            } else {
                showFallbackTab();
            }
        } catch (Exception e) {
            SearchLog.v(logTag, ">>>>>>>>>>>toutiao_news_ab onServerChangeAb err:" + e);
        }
    }

    public void refreshStatusIcon() {
        // Light icons only with a skin and the header not in state 1, dark icons otherwise; the
        // Fixed setter applies the flag even when the cached mode already matches.
        if (hasSkin && parentView != null && parentView.getHeadLayoutState() != 1) {
            setDarkStatusIconFixed(false);
        } else {
            setDarkStatusIconFixed(true);
        }
    }

    public void loadSkinState() {
        BookmarkManager bookmarkManager = BookmarkManager.getInstance(context);
        skinPath = bookmarkManager.getSkinPath();
        // An empty or null path means no skin.
        hasSkin = !TextUtils.isEmpty(skinPath);
        SearchLog.v(logTag, "skinQueryState  hasSkin=" + hasSkin);
    }

    public void refreshSkinView() {
        // A fragment that is not attached skips the repaint, since resources and the activity
        // window are used below.
        if (!isAdded()) {
            return;
        }
        if (!hasSkin) {
            // Without a skin: dark status icons, no background image, the plain cover (dark or
            // light variant by isDarkSkin), the normal top background and the no-skin text color.
            setDarkStatusIcon(true);
            bgImageView.setImageDrawable(null);
            if (isDarkSkin) {
                bgImage.setImageDrawable(context.getDrawable(R.drawable.cover_dark));
            } else {
                bgImage.setImageDrawable(context.getDrawable(R.drawable.cover));
            }
            backgroundFrame.setBackgroundResource(R.drawable.skin_top_normal);
            applyThemeColor(R.color.search_box_fix_color_no_skin);
        } else {
            // With a skin: light icons and the skin cover; the stored center background loads only
            // when the header is not in state 1, so that state keeps the top plain.
            setDarkStatusIcon(false);
            if (isDarkSkin) {
                bgImage.setImageDrawable(context.getDrawable(R.drawable.cover_black));
            } else {
                bgImage.setImageDrawable(context.getDrawable(R.drawable.cover_yellow));
            }
            if (parentView != null && parentView.getHeadLayoutState() != 1) {
                ImageLoaderHelper.loadImage(context, AdPrefs.getPreSkinCenterBg(context), bgImageView);
                backgroundFrame.setBackgroundResource(R.drawable.skin_top);
            }
            applyThemeColor(R.color.search_box_fix_color_skin);
        }
    }

    /**
     * 头部展开时先收起，否则刷新当前tab
     */
    public void resetHeaderOrRefreshTab() {
        // State 1 is collapsed first; otherwise the current page refreshes, which only
        // NewsTabFragment3 pages do.
        if (parentView != null && parentView.getHeadLayoutState() == 1) {
            parentView.reset();
            return;
        }
        if (viewPager != null) {
            refreshTab(viewPager.getCurrentItem());
        }
    }


    public void updateWeatherView() {
        // Fills the header from cached weather in preferences, using the defaults when nothing is
        // cached. The weather type is parsed with Integer.valueOf, so a non-numeric stored value
        // throws NumberFormatException. An empty stored city name shows placeholders instead.
        String weather_city_name = SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName);
        if (!TextUtils.isEmpty(weather_city_name)) {
            temperatureText.setText(SearchBoxPrefs.getString(context, "pre_weather_city_tmp", "17") + "°");
            aqiText.setText(SearchBoxPrefs.getString(context, "pre_weather_city_aqi", "21"));
            aqiGradeText.setText(SearchBoxPrefs.getString(context, "pre_weather_city_aqigrad", "优"));
            cityText.setText(SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName));
            weatherIcon.setImageDrawable(context.getResources().getDrawable(WeatherUtils.getWeatherIconRes(context,
                    Integer.valueOf(SearchBoxPrefs.getString(context, "pre_weather_wea_type", "99"))
            )));
        } else {
            showDefaultWeather();
        }
    }

    /**
     * Full alpha here and zero in hideTopImage are the two ends of the fade in updateBgImageAlpha.
     */
    public final void showTopImage() {
        bgImage.setImageAlpha(255);
    }

    public final void hideTopImage() {
        bgImage.setImageAlpha(0);
    }

    public final void resetSearchBox() {
        ((ViewGroup.MarginLayoutParams) titleLayoutParams).leftMargin = titleStartMargin;
        searchBoxText.setLayoutParams(titleLayoutParams);
        searchBoxIcon.setVisibility(View.GONE);
    }

    public final void expandSearchBox() {
        ((ViewGroup.MarginLayoutParams) titleLayoutParams).leftMargin = titleStartMargin + searchIconLeftMargin + searchBoxIconWidth;
        searchBoxText.setLayoutParams(titleLayoutParams);
        searchBoxIcon.setVisibility(View.VISIBLE);
        searchBoxIcon.setImageAlpha(255);
    }

    public final void showDefaultWeather() {
        // Fallback weather: the icon for the stored type (default 99) and an N/A temperature; the
        // other fields keep their text.
        weatherIcon.setImageDrawable(context.getResources().getDrawable(WeatherUtils.getWeatherIconRes(
                context, Integer.valueOf(
                        SearchBoxPrefs.getString(context, "pre_weather_wea_type", "99"))
        )));
        temperatureText.setText(placeholderText);
    }

    public void refreshTab(int position) {
        // Only NewsTabFragment3 pages refresh; a position at or past the page count is ignored.
        if (tabFragments != null && tabFragments.size() > position) {
            if (tabFragments.get(position) instanceof NewsTabFragment3) {
                ((NewsTabFragment3) tabFragments.get(position)).refresh();
            }
        }
    }

    public synchronized void hideNewMark(int position) {
        SearchLog.v(logTag, "hideMsgForNew findDot:" + newTabPosition + ", position:" + position);
        // The marker clears only when the chosen page is the marked one, and small_video_news is
        // stored as false so it stays hidden; -1 means nothing to hide.
        if (newTabPosition >= 0 && position == newTabPosition) {
            try {
                tabLayout.hideMsg(newTabPosition);
                newTabPosition = -1;
                SearchBoxPrefs.putBoolean(context, "small_video_news", false);
            } catch (Exception e) {
                SearchLog.v(logTag, "hideMsgForNew err:" + e.toString());
            }
        }
    }

    public final String getAbChannelCode() {
        try {
            // Reads the AB group from the ch field of stored JSON. The default JSON has ch a, so
            // with nothing stored, an empty ch or a parse error the result is a, which shows tabs.
            String abChannel = SearchBoxPrefs.getString(getContext(), "toutiao_news_jump_ab_channel_code", "{\"r\": 80,\"ch\": \"a\",\"u\": \"\"}");
            SearchLog.v(logTag, ">>>>>>>>>>>toutiao_news_ab getGroudAb abChannel = " + abChannel);
            if (!TextUtils.isEmpty(abChannel)) {
                Ab_Channel_Data.DBean dataBean = new Gson().fromJson(abChannel, Ab_Channel_Data.DBean.class);
                if (dataBean != null) {
                    String aChannel = dataBean.getCh();
                    if (!TextUtils.isEmpty(aChannel)) {
                        SearchLog.v(logTag, ">>>>>>>>>>>toutiao_news_ab getGroudAb channel U = " + aChannel);
                        return aChannel;
                    }
                }
            }
        } catch (Exception e) {
            SearchLog.v(logTag, ">>>>>>>>>>>toutiao_news_ab getGroudAb err: " + e);
        }
        return "a";
    }

    public final void registerAbReceiver() {
        // Needs context, which onCreate sets before calling this.
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.ACTION_AB_CHANGE");
            context.registerReceiver(abChangeReceiver, filter);
        }
    }


    @Override
    public void onSelected(int position) {
        // Refreshes the chosen page and clears its new marker; the log labels this call a
        // reselect.
        refreshTab(position);
        hideNewMark(position);
        SearchLog.v(logTag, "onTabReselect..." + position);
    }

    @Override
    public void onDeselected(int position) {
        // A tab named exactly 小说 calls parentView.expandHeader and scrollToTop and sets isNovelTab
        // so back returns to page 0; reading tabNews by position relies on its alignment with the
        // pages.
        if (tabNews.get(position).getTab_name().equals("小说")) {
            parentView.expandHeader();
            scrollToTop();
            isNovelTab = true;
        } else {
            isNovelTab = false;
        }
        refreshTab(position);
        hideNewMark(position);
        SearchLog.v(logTag, "onTabSelect..." + position);
    }

    @Override
    public void onScrolling(int headScrollType, int totalValue, int offset) {
        SearchLog.v(logTag, ">>>>>>>>>>>>>>>>>>>onScrolling:" + totalValue + "/" + offset);
        // totalValue is the current scroll and offset the full range; each step updates the cover
        // fade, the search box slide and the header margin and color, in that order.
        updateBgImageAlpha(totalValue, offset);
        updateSearchBoxAnim(totalValue, offset);
        onScrollPercent(totalValue, offset);
    }

    public final void updateSearchBoxAnim(int totalValue, int offset) {
        // The slide starts titleShiftRange before the end of the range. Example: offset 500,
        // titleShiftRange 36, titleStartMargin 16; totalValue 482 gives 16 + (36 - 18) = 34, and
        // at 500 the margin reaches 52, matching expandSearchBox.
        if (totalValue >= (offset - titleShiftRange)) {
            ((ViewGroup.MarginLayoutParams) titleLayoutParams).leftMargin = titleStartMargin + (titleShiftRange - (offset - totalValue));

            searchBoxText.setLayoutParams(titleLayoutParams);
        }
        // The icon appears fully transparent and fades in over the last searchAnimDistance of
        // scroll.
        if (totalValue >= offset - searchAnimDistance) {
            if (searchBoxIcon.getVisibility() != View.VISIBLE) {
                SearchLog.e(logTag, ">>>>>>>>>>>>>>searchboxAnimation:" + searchBoxIcon.getVisibility());
                searchBoxIcon.setVisibility(View.VISIBLE);
                searchBoxIcon.setImageAlpha(0);
            }
            // The ratio is rounded half up to two places. Example: searchAnimDistance 40, offset
            // 500, totalValue 480 gives (480 - 460) / 40 = 0.50, so alpha is 127.
            BigDecimal bd = new BigDecimal((float) (totalValue - (offset - searchAnimDistance)) / searchAnimDistance);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double result = bd.doubleValue();
            searchBoxIcon.setImageAlpha((int) (result * 255.0));
        }
    }

    public final void updateBgImageAlpha(int totalValue, int offset) {
        BigDecimal bd;
        double result;
        // Computed once from the first offset seen: offset minus the image's bottom margin and
        // height, for example 500 - 40 - 200 = 260. Later calls keep this value even if offset
        // changes.
        if (scrollThreshold == 0) {
            scrollThreshold = offset - bgImageBottomMargin - bgImageHeight;
        }
        if (totalValue >= scrollThreshold) {
            // Fades over the image height: totalValue 360 gives (360 - 260) / 200 = 0.50, so alpha
            // is 127; from 460 on the ratio reaches 1 and the clamp holds alpha at 0. Below the
            // threshold the alpha is left as it was.
            bd = new BigDecimal((float) (totalValue - scrollThreshold) / bgImageHeight);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bd.doubleValue();
            bgImage.setImageAlpha((int) ((1 - result < 0 ? 0 : 1 - result) * 255.0));
        }
    }

    /**
     * 根据滚动距离更新标题栏
     */
    public final void onScrollPercent(int percent, int total) {
        // Integer percent of the range, so total must be nonzero. Example: 250 of 500 gives 50,
        // and the header alpha is 50 * 255 / 100 = 127.
        percent = percent * 100 / total;
        //设置标题栏高度
        updateHeadMargin(percent);
        //设置标题背景色
        int alphaProgress = percent * 255 / 100;
        setHeaderAlpha(alphaProgress);
        // Past 93 percent the top background switches to the plain drawable.
        if (percent > 93) {
            backgroundFrame.setBackgroundResource(R.drawable.skin_top_normal);
        }
        SearchLog.v(logTag, ">>>>>>>>>>>>>>>>>>>percent:" + percent + ",alpha=" + alphaProgress);
    }

    public void updateHeadMargin(int percent) {
        // The margin shrinks linearly: initialTopMargin 120 at 50 percent gives 120 - 60 = 60, and
        // 100 percent gives 0.
        int newTop = initialTopMargin - percent * initialTopMargin / 100;
        headLayoutParams.topMargin = newTop;
        headLayout.setLayoutParams(headLayoutParams);

        // With a skin, status icons turn dark past 90 percent, when the header is nearly white,
        // and light below that; without a skin the icons are left alone here.
        if (hasSkin) {
            if (percent > 90) {
                setDarkStatusIcon(true);
            } else {
                setDarkStatusIcon(false);
            }
        }

    }

    public void setHeaderAlpha(int progress) {
        headerBackground.setBackgroundColor(Color.argb(progress, 255, 255, 255));
    }

    @Override
    public void onLocationResult(String cityName, String addr, String districtName) {
        SearchLog.e("location_city", ">>>>>>>>>>>>>city111111 = " + cityName);
        try {
            if (!TextUtils.isEmpty(cityName)) {
                // Only names containing 市 are used, cut before the first 市 (上海市 becomes 上海), with
                // the code looked up in the city DB. A non-empty name without 市 fetches nothing,
                // and an empty name falls back to the saved or default city.
                if (cityName.contains("市")) {
                    cityName = cityName.substring(0, cityName.indexOf("市"));
                    SearchLog.e("location_city", ">>>>>>>>>>>>>city = " + cityName);
                    String code = DBManager.getCityCode(getContext(), cityName);
                    SearchLog.e("location_city", ">>>>>>>>>>>>>code = " + code);
                    WeatherUtils.fetchWeatherInfo(context, cityName, code, handler, true);
                }
            } else {
                WeatherUtils.fetchWeatherInfo(context, SearchBoxPrefs.getString(context, "pre_weather_city_name", defaultCityName),
                        SearchBoxPrefs.getString(context, "pre_weather_city_code", "01012601"), handler, false);
            }
        } catch (Exception e) {
            SearchLog.e("location_city", "showLocationResult err:" + e);
        }
    }

    public void applyThemeColor(int colorId) {
        // Refreshes the weather text first, then tints text and icons with the given color; the
        // no-skin color gets its own divider color, and any other id colors the divider like the
        // text.
        updateWeatherView();
        temperatureText.setTextColor(getResources().getColor(colorId));
        aqiText.setTextColor(getResources().getColor(colorId));
        aqiGradeText.setTextColor(getResources().getColor(colorId));
        cityText.setTextColor(getResources().getColor(colorId));
        settingsIcon.setTintColor(colorId);
        cityPickIcon.setTintColor(colorId);
        if (colorId == R.color.search_box_fix_color_no_skin) {
            divider.setBackgroundColor(getResources().getColor(R.color.search_box_fix_divider_color));
        } else {
            divider.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    public synchronized void setDarkStatusIconFixed(boolean isDark) {
        SearchLog.v(logTag, "setDarkStatusIconFixed");
        // The light status-bar flag needs API 23, so older devices do nothing. Setting
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons and clearing it gives light ones; the
        // cache updates only after the flag is applied, and errors such as a null activity are
        // swallowed.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
                isDarkStatusIcon = isDark;
            }
        } catch (Exception e) {
        }
    }

    public void setHomeListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public synchronized void setDarkStatusIcon(boolean isDark) {
        SearchLog.v(logTag, "setDarkStatusIcon lastSetDarkStateOK," + isDarkStatusIcon + ",bDark = " + isDark);
        // Same as setDarkStatusIconFixed, but returns early when the cached mode already equals
        // the request; only these two setters update the cache.
        if (isDarkStatusIcon == isDark) {
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
                isDarkStatusIcon = isDark;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Host callbacks: search box taps, whether the city picker may open, and tip text for the
     * weather views.
     */
    public interface HomeListener {

        void onSearchBoxClick();

        boolean canPickCity();

        void showTip(String str);
    }

    /**
     * Pager adapter over the list passed to setFragments; it keeps the reference, so it is the
     * same list object as tabFragments and clearing tabFragments changes it at once.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the fragment's hashCode, so a new fragment at a reused position gets a
            // new id and the pager creates it instead of reusing the old one tagged with that id.
            long id = fragments.get(position).hashCode();
            return id;
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment still in the list keeps its current index; any other, such as a page
            // dropped by a rebuild, reports POSITION_NONE and is removed.
            if (object != null) {
                if (fragments.contains(object)) {
                    SearchLog.v(logTag, "包含");
                    return fragments.indexOf(object);
                } else {
                    SearchLog.v(logTag, "不包含");
                }
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabNews by position, so it must match the fragment list in length
            // and order.
            return tabTitle(tabNews.get(position).getTab_provider_value(), tabNews.get(position).getTab_name());
        }
    }

    /** A tab's name as the tab strip shows it; the channel editor (ChannelView) shows it the same way. */
    public static String tabTitle(int provider, String name) {
        // Names may hold two parts joined by //. For the first provider the second part is shown,
        // so a//b shows b and a name without // shows itself; for the other two providers the
        // first part is shown, so a//b shows a. Other providers and empty names are returned
        // unchanged.
        if (provider == SdkCallBackFactory.YidianZixunNewSdk
                && !TextUtils.isEmpty(name)) {
            String[] ss = name.split("//");
            if (ss.length > 1) {
                return ss[1];
            } else {
                return ss[0];
            }
        } else if (provider == SdkCallBackFactory.ToutiaoNewsSDK_V2 || provider == SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
            if (!TextUtils.isEmpty(name)) {
                String[] ss = name.split("//");
                if (ss.length > 0) {
                    return ss[0];
                }
            }
        }
        return name;
    }
}
