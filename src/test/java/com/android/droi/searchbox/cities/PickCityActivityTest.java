/*
 * Drives PickCityActivity under Robolectric through three paths. Typing into the search box
 * filters the city list, and tapping a result returns its name and code and also stores the code
 * in SearchBoxPrefs. A query with no match shows the empty view, and the located city replaces the
 * first row of allCities. Each test builds its own activity, so only what SearchBoxPrefs keeps
 * could pass between steps of one test.
 */
package com.android.droi.searchbox.cities;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SearchBoxPrefs;

@RunWith(RobolectricTestRunner.class)
public class PickCityActivityTest {

    @Test
    public void searchingAndTappingACityReturnsItsNameAndCode() {
        ActivityController<PickCityActivity> controller = Robolectric.buildActivity(PickCityActivity.class).setup();
        PickCityActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.cp_city_recyclerview);

        ((EditText) activity.findViewById(R.id.cp_search_box)).setText("guang");
        // The RecyclerView has no real window, so it is measured and laid out by hand; without
        // this it has no children and getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("广州", first.getText().toString());
        first.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广州", result.getStringExtra("cityname"));
        // The code must also be readable back from SearchBoxPrefs under pre_weather_city_code; the
        // empty default makes a missing write fail the comparison.
        assertEquals("01010704", result.getStringExtra("citycode"));
        assertEquals("01010704", SearchBoxPrefs.getString(activity, "pre_weather_city_code", ""));
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyView() {
        PickCityActivity activity = Robolectric.buildActivity(PickCityActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cp_search_box)).setText("xyz");
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.cp_empty_view).getVisibility());
        activity.findViewById(R.id.search_id_iv_icon1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLocatedCityFillsTheFirstRowWithItsCode() throws InterruptedException {
        PickCityActivity activity = Robolectric.buildActivity(PickCityActivity.class).setup().get();
        // Polls for up to 100 rounds of 20 ms, about two seconds, while locatedCity is still the
        // same object as the first row; each round idles the main looper so that a posted location
        // result can run. The loop stops early once the first row is replaced.
        for (int i = 0; i < 100 && activity.locatedCity == activity.allCities.get(0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("北京", activity.allCities.get(0).getName());
        assertEquals("01010101", activity.allCities.get(0).getCode());
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
