/*
 * Parser that turns a JSON object into its compact string form through toString.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonToStringParser implements JsonParser<String> {
    @Override
    public String parse(JSONObject json) {
        String result = json.toString();
        return result;
    }
}
