/*
 * Helpers for a weather feature: they parse weather JSON into WeatherInfo with Gson, URL-encode a
 * parameter string, pick a weather icon drawable, and start a background fetch. fetchWeatherInfo
 * builds a query from the SystemInfo.getImei value, a fixed app id and process code, and the city.
 * It encodes that whole query into one p parameter with urlEncode, then submits a
 * WeatherCacheUpdater carrying the URL, flag, context and handler to the shared thread pool.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.zuimei.model.WeatherInfo;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WeatherUtils {
    /**
     * Parse errors are logged and return null, so callers must handle a null WeatherInfo.
     */
    public static WeatherInfo parseWeatherInfo(String weatherJson) {
        Gson gson = new Gson();
        WeatherInfo weatherInfo = null;
        try {
            weatherInfo = gson.fromJson(weatherJson, WeatherInfo.class);
            return weatherInfo;
        } catch (Exception e) {
            Log.e("", "==============parse acme bass weather info error:" + e);
            return weatherInfo;
        }
    }

    public static final String urlEncode(String param) {
        // Null or empty input returns an empty string instead of being encoded.
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getWeatherIconRes(Context context, int type) {
        // An empty stored skin background means the default skin, which gets the regular icons;
        // any custom skin gets the _white variants.
        boolean isDefault = TextUtils.isEmpty(AdPrefs.getPreSkinCenterBg(context));
        // Several weather type codes share one icon. For example, 14 and 27 both give the rainy
        // icon, and 53 shares the yellowdust icon with 20 and 29 to 31.
        switch (type) {
            case 0:
                return isDefault ? R.drawable.ic_weather_sun : R.drawable.ic_weather_sun_white;
            case 1:
                return isDefault ? R.drawable.icon_weather_night : R.drawable.icon_weather_night_white;
            case 2:
                return isDefault ? R.drawable.ic_weather_cloudy : R.drawable.ic_weather_cloudy_white;
            case 3:
            case 4:
            case 5:
                return isDefault ? R.drawable.ic_weather_cloud : R.drawable.ic_weather_cloud_white;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return isDefault ? R.drawable.ic_weather_rainy : R.drawable.ic_weather_rainy_white;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return isDefault ? R.drawable.ic_weather_snow : R.drawable.ic_weather_snow_white;
            case 18:
                return isDefault ? R.drawable.ic_weather_fog : R.drawable.ic_weather_fog_white;
            case 20:
            case 29:
            case 30:
            case 31:
                return isDefault ? R.drawable.ic_weather_yellowdust : R.drawable.ic_weather_yellowdust_white;
            case 53:
                return isDefault ? R.drawable.ic_weather_yellowdust : R.drawable.ic_weather_yellowdust_white;
            default:
                // Codes not listed fall back to a fixed pair of resource ids, still chosen by
                // isDefault.
                return isDefault ? 2131230854 : 2131230855;
        }
    }

    public static void fetchWeatherInfo(Context context, String cityName, String cityId, Handler fetchWeatherInfoHandler, boolean flag) {
        // cityName and cityId are joined in raw here. The whole query is encoded once below, so a
        // "&" inside it becomes %26 within the single p value.
        String params = "Uid=" + SystemInfo.getImei(context) + "&appId=YOUR_APP_ID&ProcCode=2058&cityName=" + cityName + "&city=" + cityId;
        SearchLog.v("getWeatherInfo", "param:" + params);
        String url = "http://ext.zuimeitianqi.com:80/extDataServer/2.0/?p=" + urlEncode(params);
        SearchLog.v("getWeatherInfo", url);
        // The request runs on the pool's executor, so this method returns before the fetch
        // completes.
        ThreadPoolManager.getInstance().getExecutor().submit(new WeatherCacheUpdater(url, flag, context, fetchWeatherInfoHandler));
    }
}
