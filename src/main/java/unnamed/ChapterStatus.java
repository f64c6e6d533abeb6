/*
 * Holds one chapter's status fields read from a JSON object. parse fills them and records in valid
 * whether it succeeded.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChapterStatus extends BaseStatus {
    public String status;
    public String subtitle;
    public String title;
    public String num;

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns false for null input, or when "statue", "title" or "num" is missing, since getString
     * throws. "sub" is optional and becomes empty when absent. Fields set before a failure keep
     * their new values.
     */
    public boolean parse(JSONObject statueObject) {
        if (statueObject == null) {
            this.valid = false;
            return false;
        }
        try {
            this.status = statueObject.getString("statue");
            this.title = statueObject.getString("title");
            this.subtitle = statueObject.optString("sub");
            this.num = statueObject.getString("num");
            // A non-empty num that is not all digits, such as "12a", becomes "0". An empty num is
            // kept as is.
            if (!(TextUtils.isEmpty(this.num) || TextUtils.isDigitsOnly(this.num))) {
                this.num = "0";
            }
            this.valid = true;
        } catch (JSONException e) {
            e.printStackTrace();
            this.valid = false;
        }
        return this.valid;
    }
}
