/*
 * Holds an Intent. A non-empty data string is first parsed as a JSON object, and a JSONException
 * is printed rather than thrown, so bad data still yields an instance.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedIntent {
    public Intent intent;

    public ParsedIntent(String data, Intent intent) {

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.intent = intent;
    }
}
