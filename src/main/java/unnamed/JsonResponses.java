/*
 * Builds small JSON strings holding a status code and a message; buildErrorJson always uses status
 * -1.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponses {
    public static String buildStatusJson(int statusCode, String tips) {
        JSONObject jsonResult = new JSONObject();
        try {
            jsonResult.put("status", statusCode);
            // A null tips removes the key, so the output then carries only the status.
            jsonResult.put("message", tips);
        } catch (JSONException e) {
        }
        return jsonResult.toString();
    }

    public static String buildErrorJson(String tips) {
        JSONObject jsonResult = new JSONObject();
        try {
            jsonResult.put("status", -1);
            jsonResult.put("message", tips);
        } catch (JSONException e) {
        }
        return jsonResult.toString();
    }
}
