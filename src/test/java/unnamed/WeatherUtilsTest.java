/*
 * Calls WeatherUtils.fetchWeatherInfo against the StandInServerRule's weather routes, with a
 * main-looper Handler that records each message's what code. It then checks which messages came
 * and which weather values were saved in SearchBoxPrefs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class WeatherUtilsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void theCitysWeatherIsStoredAndTheHeaderTold() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> told = new ArrayList<>();
        Handler header = new Handler(Looper.getMainLooper(), msg -> told.add(msg.what));

        WeatherUtils.fetchWeatherInfo(context, "广州", "01010704", header, true);
        // Up to 200 rounds, 20 ms apart, idling the main looper so the Handler runs; the loop
        // stops at the first recorded message.
        for (int i = 0; i < 200 && told.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Exactly one message, code 276, plus the city, temperature and air grade saved under the
        // pre_weather keys.
        assertEquals(List.of(276), told);
        assertEquals("广州", SearchBoxPrefs.getString(context, "pre_weather_city_name", ""));
        assertEquals("21", SearchBoxPrefs.getString(context, "pre_weather_city_tmp", ""));
        assertEquals("优", SearchBoxPrefs.getString(context, "pre_weather_city_aqigrad", ""));
    }

    @Test
    public void aCityTheWeatherServerDoesNotKnowLeavesTheHeaderAsItWas() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A known earlier temperature is saved first, so the assert can tell the prefs were left
        // as they were.
        SearchBoxPrefs.putString(context, "pre_weather_city_tmp", "9");
        List<Integer> told = new ArrayList<>();
        Handler header = new Handler(Looper.getMainLooper(), msg -> told.add(msg.what));

        WeatherUtils.fetchWeatherInfo(context, "保定", "01010302", header, true);
        // With no message to wait for, a fixed 500 ms sleep and one idle give the fetch time to
        // end before the asserts.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(), told);
        assertEquals("9", SearchBoxPrefs.getString(context, "pre_weather_city_tmp", ""));
    }
}
