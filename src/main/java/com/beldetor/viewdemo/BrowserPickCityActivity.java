/*
 * Shows a city picker whose list starts with a located-city card and a hot-city row, followed by
 * cities loaded from DBManager, and returns the chosen city to the caller. onCreate builds the
 * data first, then the views, and only then starts location, so the adapter already exists when
 * onLocationResult pushes the resolved city into its header. Typing in the search box switches the
 * list between the full list and DBManager search results and keeps the section decoration in step
 * with it. The side index bar scrolls by letter. Picking a city stores its name and code in
 * SearchBoxPrefs, returns them in the result Intent and closes.
 */
package com.beldetor.viewdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.cities.adapter.decoration.DividerItemDecoration;
import com.android.droi.searchbox.cities.db.DBManager;
import com.android.droi.searchbox.cities.view.SideIndexBar;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduLocationHelper;
import unnamed.City;
import unnamed.CityListAdapter;
import unnamed.SystemInfo;
import unnamed.HotCity;
import unnamed.LocateCityCard;
import unnamed.PickCityScrollListener;
import unnamed.ResultCallback;
import unnamed.SearchBoxPrefs;
import com.android.droi.searchbox.cities.adapter.decoration.SectionItemDecoration;
import unnamed.SystemBarUtils;
import unnamed.TitleBarFinishListener;

public class BrowserPickCityActivity extends BrowserBaseActivity implements View.OnClickListener,
        TextWatcher, SideIndexBar.IndexSelectListener, ResultCallback, BaiduLocationHelper.LocationCallback {
    public ImageView clearView;
    public TextView cancelView;
    public EditText searchEditText;
    public SideIndexBar sideIndexBar;
    /**
     * allCities is fixed after initCityData; displayedCities points either at that same list or at
     * the latest search result.
     */
    public List<City> allCities, displayedCities;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CityListAdapter adapter;
    public BaiduLocationHelper locationManager;
    public TextView indexHintView;
    public View emptyView;
    public DBManager dbManager;
    public LocateCityCard locatedCity;
    /**
     * Set to 123 while the located card is still a placeholder and to 132 when a card already
     * exists; onLocationResult later passes 132 with the resolved city.
     */
    public int locateType;
    public List<HotCity> hotCities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_city);
        // Moves the content below the status bar by using the bar's height as top padding.
        findViewById(R.id.root).setPadding(0, SystemInfo.getStatusBarHeight(this), 0, 0);
        locationManager = BaiduLocationHelper.getInstance();
        locationManager.init(this);
        // Must run before initViews, because the adapter and SectionItemDecoration are built
        // from allCities and hotCities.
        initCityData();
        initViews();
        locationManager.setCallback(this);
        locationManager.requestLocation();
        Search_Common_Title_Bar titleBar = findViewById(R.id.ctb);
        titleBar.setCommonTitleBarClick(new TitleBarFinishListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location request that onCreate started.
        locationManager.stopLocation();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft input rather than hiding it outright, and only when the input method
        // manager reports itself active; both ways of closing this screen call it.
        if (inputMgr.isActive())
            inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void initCityData() {
        // 生成热门城市列表
        if (hotCities == null || hotCities.isEmpty()) {
            hotCities = new ArrayList<>();
            hotCities.add(new HotCity("北京", "北京", "01010101"));
            hotCities.add(new HotCity("上海", "上海", "01012601"));
            hotCities.add(new HotCity("广州", "广东", "01010704"));
            hotCities.add(new HotCity("深圳", "广东", "01010715"));
            hotCities.add(new HotCity("天津", "天津", "01012901"));
            hotCities.add(new HotCity("杭州", "浙江", "01013401"));
            hotCities.add(new HotCity("南京", "江苏", "01011704"));
            hotCities.add(new HotCity("成都", "四川", "01012703"));
            hotCities.add(new HotCity("武汉", "湖北", "01011410"));
        }

        // On a fresh activity locatedCity is null, so the card shows the "locating" text with code
        // "0" until a location arrives.
        if(locatedCity == null){
            locatedCity = new LocateCityCard(getString(R.string.locating),"未知","0");
            locateType = 123;
        } else{
            locateType = 132;
        }

        // The manager is kept in a field because afterTextChanged searches through it.
        dbManager = new DBManager(getApplicationContext());
        allCities = dbManager.loadAllCities();

        // Index 0 is always the located card and index 1 the hot-city row, with DB cities after
        // them. The adapter and SectionItemDecoration receive this same list object.
        allCities.add(0, locatedCity); // 插入“定位城市”到列表顶端
        allCities.add(1, new HotCity("热门城市", "未知", "0"));// 插入“热门城市”到定位城市之后
        // With no filter, the displayed list is the full list object itself, not a copy.
        displayedCities = allCities;
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.rv_city);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // 边线
        recyclerView.addItemDecoration(new SectionItemDecoration(this, allCities), 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(this), 1);

        adapter = new CityListAdapter(this, allCities, hotCities, locateType);
        adapter.setRefreshPending(true);
        // With this activity as the ResultCallback, picking a row leads to onResult.
        adapter.setCallback(this);
        adapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PickCityScrollListener(this));

        emptyView = findViewById(R.id.empty_view);
        indexHintView = findViewById(R.id.tv_index_hint);

        sideIndexBar = findViewById(R.id.side_index_bar);
        sideIndexBar.setNavigationBarHeight(SystemBarUtils.getNavigationBarHeight(this));
        // The side bar shows the touched letter in indexHintView and reports it to applySearch,
        // which asks the adapter to scroll to that letter.
        sideIndexBar.setOverlayTextView(indexHintView).setOnIndexChangedListener(this);

        searchEditText = findViewById(R.id.et_search);
        // Only afterTextChanged reacts to edits; the other two TextWatcher methods are empty.
        searchEditText.addTextChangedListener(this);

        cancelView = findViewById(R.id.tv_cancel);
        clearView = findViewById(R.id.iv_search_clear);

        cancelView.setOnClickListener(this);
        clearView.setOnClickListener(this);
    }

    @Override
    public void onResult(int position, City result) {
        // Returns the city as "cityname" and "citycode" extras and also saves both to
        // SearchBoxPrefs, so the choice is kept after this result is delivered.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("cityname", result.getName());
        mBundle.putString("citycode", result.getCode());
        intent.putExtras(mBundle);

        SearchBoxPrefs.putString(this, "pre_weather_city_name", result.getName());
        SearchBoxPrefs.putString(this, "pre_weather_city_code", result.getCode());

        setResult(RESULT_OK, intent);
        hideKeyboard();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel finishes without setResult, so the caller gets the default cancelled result.
            case R.id.tv_cancel:
                hideKeyboard();
                finish();
                break;
            case R.id.iv_search_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // restores the full list.
                searchEditText.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void applySearch(String indexCharacter, int notUsed) {
        // The index argument is ignored; only the letter drives the scroll.
        adapter.scrollToLetter(indexCharacter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            clearView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            displayedCities = allCities;
        } else {
            clearView.setVisibility(View.VISIBLE);
            // Any non-empty keyword, even a single space, goes to the database search.
            displayedCities = dbManager.searchCities(keyword);
        }

        // Sections are updated before the empty check, so the header decoration always follows
        // displayedCities, even when it is null or empty.
        SectionItemDecoration decoration = (SectionItemDecoration) recyclerView.getItemDecorationAt(0);
        decoration.setSections(displayedCities);
        // A null or empty search result only shows the empty view; the adapter keeps the items it
        // held before.
        if (displayedCities == null || displayedCities.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setItems(displayedCities);
        }
        // 滚动到列表开始位置
        recyclerView.scrollToPosition(0);
    }

    public void showLocatedCity(LocateCityCard locatedCity, int state) {
        adapter.updateHead(locatedCity,state);
    }

    @Override
    public void onLocationResult(String cityName, String provice, String addr) {
        // Null or empty names are ignored, so the placeholder card stays.
        if (!TextUtils.isEmpty(cityName)) {
            // Cuts the name at the first "市": in "深圳市" that character is at index 2, so
            // substring(0, 2) gives "深圳", which is the form passed to getCityCode.
            if (cityName.contains("市")) {
                cityName = cityName.substring(0, cityName.indexOf("市"));
            }

            String code = DBManager.getCityCode(this, cityName);
            LocateCityCard mLocatedCity = new LocateCityCard(cityName, provice, code);
            // 显示已定位城市
            showLocatedCity(mLocatedCity, 132);
        }
    }
}
