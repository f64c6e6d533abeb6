package com.beldetor.viewdemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
        BrowserPickCityActivity activity = Robolectric.buildActivity(BrowserPickCityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_city);

        ((EditText) activity.findViewById(R.id.et_search)).setText("guang");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("广州", first.getText().toString());
        first.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广州", result.getStringExtra("cityname"));
        assertEquals("01010704", result.getStringExtra("citycode"));
        assertEquals("广州", SearchBoxPrefs.getString3(activity, "pre_weather_city_name", ""));
    }
}
