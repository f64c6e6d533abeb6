/*
 * Checks that BrowserPickCityActivity returns the chosen city to its caller, both from the
 * search-filtered list and from the hot-city grid. RecyclerViews create no children without a
 * layout pass, so each test lays the lists out by hand before tapping a row. The picker sets
 * RESULT_OK with cityname (and citycode) extras, and a search pick is also stored in
 * SearchBoxPrefs.
 */
package com.beldetor.viewdemo;

import static org.junit.Assert.assertTrue;
import android.widget.ImageView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class BrowserPickCityActivityTest {
    @Test
    public void thePickedCityGoesBackToTheBrowserAndIsKeptForTheWeather() {
        BrowserPickCityActivity picker = Robolectric.buildActivity(BrowserPickCityActivity.class).setup().get();
        assertTrue(((ImageView) picker.findViewById(R.id.search_id_iv_icon1)).getDrawable() != null);
        ((EditText) picker.findViewById(R.id.et_search)).setText("shenzhen");
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        // Measuring and laying out the RecyclerView forces it to bind rows; without this
        // getChildAt(0) returns null.
        cities.measure(0, 0);
        cities.layout(0, 0, 1080, 1920);
        // After filtering by "shenzhen" the first row is expected to be 深圳.
        cities.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("深圳", shadowOf(picker).getResultIntent().getStringExtra("cityname"));
        // The search pick's code is also saved under pre_weather_city_code, which is what keeps it
        // for the weather.
        assertEquals("01010715", SearchBoxPrefs.getString(picker, "pre_weather_city_code", ""));
    }

    @Test
    public void aTapOnAHotCityPicksIt() {
        BrowserPickCityActivity picker = Robolectric.buildActivity(BrowserPickCityActivity.class).setup().get();
        RecyclerView cities = picker.findViewById(R.id.rv_city);
        cities.layout(0, 0, 1080, 1920);
        // Row 1 of the city list holds the hot-city grid, a nested RecyclerView that needs its own
        // layout before its children exist.
        RecyclerView hot = cities.getChildAt(1).findViewById(R.id.recycler_hot);
        hot.layout(0, 0, 1080, 600);
        // Child 1 of the hot grid is expected to be 上海, returned with its code in citycode.
        hot.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("cityname"));
        assertEquals("01012601", shadowOf(picker).getResultIntent().getStringExtra("citycode"));
    }
}
