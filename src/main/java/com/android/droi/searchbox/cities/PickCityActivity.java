/*
 * Shows a searchable city list and returns the city the user picks. initData builds the full list
 * from DBManager and puts a located-city row and a hot-city header in front of it; initViews then
 * hands that list, the hot cities and the location state to the adapter. Typing in the search box
 * swaps in DBManager search results, and the side index bar scrolls by letter. A location fix
 * replaces the located-city row, and a pick is saved to preferences and returned to the caller
 * through setResult.
 */
package com.android.droi.searchbox.cities;

import android.app.Activity;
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

import com.android.droi.searchbox.Search_BaseActivity;
import com.android.droi.searchbox.cities.adapter.decoration.DividerItemDecoration;
import com.android.droi.searchbox.cities.adapter.decoration.SectionItemDecoration;
import com.android.droi.searchbox.cities.db.DBManager;
import com.android.droi.searchbox.cities.view.SideIndexBar;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityListAdapter;
import unnamed.City;
import unnamed.HotCity;
import unnamed.LocateCityCard;
import unnamed.SearchBoxPrefs;
import unnamed.BaiduLocationHelper;
import unnamed.TitleBarFinishListener;
import unnamed.PickCityScrollListener;
import unnamed.ResultCallback;
import unnamed.SystemBarUtils;

public class PickCityActivity extends Search_BaseActivity implements TextWatcher, View.OnClickListener,
        SideIndexBar.IndexSelectListener, ResultCallback, BaiduLocationHelper.LocationCallback {

    /**
     * View fields stay null until initViews runs, so the listeners and callbacks that use them
     * must not fire before it.
     */
    public RecyclerView cityRecyclerView;
    public EditText searchEditText;
    public TextView cancelButton;
    public ImageView clearButton;
    public View emptyView;
    public TextView letterOverlay;
    public SideIndexBar sideIndexBar;

    public CityListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the sorted database cities plus the two head rows at indexes 0 and 1.
     */
    public List<City> allCities;
    /**
     * Points either at allCities itself or at the latest search result list.
     */
    public List<City> displayedCities;
    public List<HotCity> hotCities;
    public DBManager dbManager;
    public LocateCityCard locatedCity;
    /**
     * Set to 123 when initData has to create a placeholder located city and to 132 otherwise;
     * onLocationResult also passes 132 for a real fix.
     */
    public int locationState;
    public BaiduLocationHelper locationHelper;

    /**
     * Static accessor for the adapter of a given activity.
     */
    public static CityListAdapter getAdapter(PickCityActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onRefresh() { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = editable.toString();
        // An empty box restores the full list, so the located-city and hot-city head rows come
        // back; search results never include them.
        if (TextUtils.isEmpty(keyword)) {
            clearButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            // The cast on the next line relies on initViews adding SectionItemDecoration at
            // decoration index 0.
            displayedCities = allCities;
            ((SectionItemDecoration) cityRecyclerView.getItemDecorationAt(0)).setSections(displayedCities);
            adapter.setItems(displayedCities);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            // Filters through a fresh database query on every keystroke.
            displayedCities = dbManager.searchCities(keyword);
            ((SectionItemDecoration) cityRecyclerView.getItemDecorationAt(0)).setSections(displayedCities);
            // The empty view shows when the search returns null or no rows.
            if (displayedCities == null || displayedCities.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.setItems(displayedCities);
            }
        }
        // Each change jumps back to the top, so a shorter list is not left scrolled past its end.
        cityRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // The two cases match the ids initViews uses to look up cancelButton and clearButton, the
        // only views given this listener.
        switch (v.getId()) {
            case 2131296735:
                hideKeyboard();
                finish();
                return;
            case 2131296737:
                // Clearing the text fires afterTextChanged with an empty string, which restores
                // the full list.
                searchEditText.setText("");
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493036);
        // Pushes the content down by the status bar height so it starts below the status bar.
        findViewById(2131298984).setPadding(0, SystemBarUtils.getStatusBarHeight(this), 0, 0);
        locationHelper = BaiduLocationHelper.getInstance();
        locationHelper.init(this);
        // initData must run before initViews, because the adapter and the section decoration are
        // built from allCities, hotCities and locationState.
        initData();
        initViews();
        // The callback is set only after initViews, because a location result goes through
        // addLocatedCity to the adapter, which exists only then.
        locationHelper.setCallback(this);
        locationHelper.requestLocation();
        ((Search_Common_Title_Bar) findViewById(2131299000)).setCommonTitleBarClick(new TitleBarFinishListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location requests once the activity is gone.
        locationHelper.stopLocation();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(1, 2);
        }
    }

    public final void initData() {
        // The hot list is built only once; a list that is already filled is kept.
        if (hotCities == null || hotCities.isEmpty()) {
            hotCities = new ArrayList();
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
        // With no located city yet, a placeholder with code "0" takes the head row until a
        // location result arrives.
        if (locatedCity == null) {
            locatedCity = new LocateCityCard(getString(2131820815), "未知", "0");
            locationState = 123;
        } else {
            locationState = 132;
        }
        // Creating DBManager copies the bundled database on first use, so the load that follows
        // has a file to read.
        dbManager = new DBManager(getApplicationContext());
        allCities = dbManager.loadAllCities();
        // The first two rows are the located city and the hot city header
        allCities.add(0, locatedCity);
        allCities.add(1, new HotCity("热门城市", "未知", "0"));
        // The displayed list starts as the very same instance as allCities, not a copy.
        displayedCities = allCities;
    }

    public final void initViews() {
        cityRecyclerView = (RecyclerView) findViewById(2131296736);
        layoutManager = new LinearLayoutManager(this, 1, false);
        cityRecyclerView.setLayoutManager(layoutManager);
        cityRecyclerView.setHasFixedSize(true);
        // Explicit indexes fix the section decoration at 0 and the divider at 1, the order
        // afterTextChanged depends on.
        cityRecyclerView.addItemDecoration(new SectionItemDecoration(this, allCities), 0);
        cityRecyclerView.addItemDecoration(new DividerItemDecoration(this), 1);
        // The adapter starts with the full list, including its two head rows.
        adapter = new CityListAdapter(this, allCities, hotCities, locationState);
        adapter.setRefreshPending(true);
        adapter.setCallback(this);
        adapter.setLayoutManager(layoutManager);
        cityRecyclerView.setAdapter(adapter);
        cityRecyclerView.addOnScrollListener(new PickCityScrollListener(this));
        emptyView = findViewById(2131296738);
        letterOverlay = (TextView) findViewById(2131296747);
        sideIndexBar = (SideIndexBar) findViewById(2131296750);
        sideIndexBar.setNavigationBarHeight(SystemBarUtils.getNavigationBarHeight((Context) this));
        sideIndexBar.setOverlayTextView(letterOverlay).setOnIndexChangedListener(this);
        searchEditText = (EditText) findViewById(2131296748);
        searchEditText.addTextChangedListener(this);
        cancelButton = (TextView) findViewById(2131296735);
        clearButton = (ImageView) findViewById(2131296737);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onResult(int state, City city) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the choice under the keys cityname and citycode.
        bundle.putString("cityname", city.getName());
        bundle.putString("citycode", city.getCode());
        intent.putExtras(bundle);
        // The same name and code are also persisted, so the choice outlasts this result.
        SearchBoxPrefs.putString(this, "pre_weather_city_name", city.getName());
        SearchBoxPrefs.putString(this, "pre_weather_city_code", city.getCode());
        setResult(Activity.RESULT_OK, intent);
        hideKeyboard();
        finish();
    }

    @Override
    public void applySearch(String index, int start) {
        // Only the index letter is used for the jump.
        adapter.scrollToLetter(index);
    }

    /**
     * Replaces the adapter's head row with the given located city and state.
     */
    public void addLocatedCity(LocateCityCard city, int state) {
        adapter.updateHead(city, state);
    }

    @Override
    public void onLocationResult(String city, String province, String code) {
        // An empty city name from the location service leaves the placeholder row in place.
        if (!TextUtils.isEmpty(city)) {
            // Strip the "市" (city) suffix so the name matches the database
            if (city.contains("市")) {
                city = city.substring(0, city.indexOf("市"));
            }

            // Looks the trimmed name up by exact match; an unknown name yields an empty code.
            String cityCode = DBManager.getCityCode(this, city);

            // For example, "深圳市" is trimmed to "深圳", its code is looked up, and the head row is
            // updated with state 132.
            addLocatedCity(new LocateCityCard(city, province, cityCode), 132);
        }
    }
}
