/*
 * Fetches weather for a city through HttpTaskHelper, parses it, and writes the first data entry's
 * temperature, air quality index and grade, weather type and, optionally, city name through
 * SearchBoxPrefs. It then sends message 276 to the handler. A null or empty response stores
 * nothing and sends no message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.droi.searchbox.zuimei.model.WeatherInfo;

public final class WeatherCacheUpdater implements Runnable {
    public final boolean saveCityName;
    public final Context context;
    public final Handler handler;
    public final String city;

    public WeatherCacheUpdater(String city, boolean saveCityName, Context context, Handler handler) {
        this.city = city;
        this.saveCityName = saveCityName;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        String content = HttpTaskHelper.requestAction(city, "getWeatherInfo");
        if (!TextUtils.isEmpty(content)) {
            WeatherInfo wf;
            wf = WeatherUtils.parseWeatherInfo(content);
            WeatherInfo.DataBean dataBean = wf.getData().get(0);
            // The city name is saved only when requested. The other four values are written on
            // every non-empty response.
            if (saveCityName) {
                SearchBoxPrefs.putString(context, "pre_weather_city_name",
                        dataBean.getCityName());
            }
            SearchBoxPrefs.putString(context, "pre_weather_city_tmp",
                    dataBean.getActual().getTmp());
            SearchBoxPrefs.putString(context, "pre_weather_city_aqi",
                    dataBean.getAir().getAqi());
            SearchBoxPrefs.putString(context, "pre_weather_city_aqigrad",
                    dataBean.getAir().getAqigrad());
            SearchBoxPrefs.putString(context, "pre_weather_wea_type",
                    dataBean.getActual().getWea());

            handler.sendEmptyMessage(276);
        }
    }
}
