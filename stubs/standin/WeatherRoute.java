package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for the weather server (ext.zuimeitianqi.com) that unnamed/WeatherUtils asks with
 * GET /extDataServer/2.0/?p=<url-encoded "Uid=..&cityName=..&city=<code>">. The route holds the
 * weather of a few city codes (a JSON file on the class path: code -> tmp, wea, aqi, aqigrad) and
 * answers in the WeatherInfo shape; an unknown code gets 404.
 */
public class WeatherRoute extends Route {
    private final JSONObject cities;

    public WeatherRoute(String url, String dataResource) {
        super(url);
        try (InputStream in = WeatherRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            cities = new JSONObject(StandInServer.read(in));
        } catch (Exception e) {
            throw new IllegalStateException("weather data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        URI params = URI.create("?" + query(uri, "p"));
        JSONObject city = cities.optJSONObject(String.valueOf(query(params, "city")));
        if (city == null) {
            return null;
        }
        JSONObject data = new JSONObject()
                .put("cityCode", query(params, "city"))
                .put("cityName", query(params, "cityName"))
                .put("actual", new JSONObject().put("tmp", city.getString("tmp")).put("wea", city.getString("wea")))
                .put("air", new JSONObject().put("aqi", city.getString("aqi")).put("aqigrad", city.getString("aqigrad")));
        return new JSONObject().put("rtnCode", "0000").put("data", new JSONArray().put(data)).toString();
    }
}
