/*
 * Parses one channel's JSON into its name, type, counts, command strings and a list of
 * ChannelItem. The inherited success flag is always set to the same value parse returns.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfo extends BaseStatus {
    public String type;
    public String totalNum;
    public String followNum;
    public String listCommand;
    public String infoCommand;
    public String name;
    public List<ChannelItem> items = new ArrayList<>();

    public boolean parse(JSONObject json) {
        if (json == null) {
            success = false;
            return false;
        }
        try {
            name = json.optString("name");
            // type defaults to "0" and is copied onto every item that parses.
            type = json.optString("type", "0");
            totalNum = json.optString("totalnum");
            followNum = json.optString("follownum");
            listCommand = json.optString("listcommand");
            infoCommand = json.optString("infocommand");
            // A count that is not all digits is replaced by "0", so "12k" becomes "0" while an
            // empty string stays empty.
            if (!TextUtils.isEmpty(totalNum) && !TextUtils.isDigitsOnly(totalNum)) {
                totalNum = "0";
            }
            if (!TextUtils.isEmpty(followNum) && !TextUtils.isDigitsOnly(followNum)) {
                followNum = "0";
            }
            // getJSONArray throws when "list" is missing, so parse returns false even though the
            // scalar fields above are already set.
            JSONArray array = json.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                ChannelItem item = new ChannelItem();
                if (item.parse(data)) {
                    item.type = type;
                    // Inserting at index 0 reverses the order, so list [a, b, c] yields items [c,
                    // b, a]. Items that fail to parse are skipped, and items is never cleared, so
                    // a second parse adds to the first.
                    items.add(0, item);
                }
            }
            success = true;
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        success = false;
        return false;
    }
}
