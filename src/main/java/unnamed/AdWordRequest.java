/*
 * Sends an "adword" API request whose body is built from a words string and, when given, a
 * version. The body is passed as the single "data" parameter, and the constructor sets a parser
 * that turns responses into strings and turns caching off.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWordRequest extends ApiRequest<String> {

    public String requestBody;

    public AdWordRequest(String wordsStr, String version) {
        super("adword", 1309);
        String str = WordsJsonBuilder.build(wordsStr);
        // A version is added only when it is non-empty. If the built string cannot be parsed as a
        // JSON object, the exception is printed and the body stays as built, without a version.
        if (!TextUtils.isEmpty(version)) {
            try {
                JSONObject json = new JSONObject(str);
                json.put("version", version);
                str = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        requestBody = str;
        parser = new JsonToStringParser();
        cacheable = false;
    }

    @Override
    public List<KeyValue<?>> buildParams() {
        List<KeyValue<?>> result = new ArrayList<>(1);
        result.add(new KeyValue("data", requestBody));
        return result;
    }

    @Override
    public ParsableRequest<String> getResponseParser() {
        return null;
    }
}
