/*
 * Fills itself from JSON: stream_id through optString, and each downinfo element parsed into a
 * DownloadInfo2. A null object leaves the fields as they were, and a missing or empty downinfo
 * leaves downloadInfos unchanged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamInfo {
    public String streamId = "";
    public ArrayList<DownloadInfo2> downloadInfos;

    public void parseJson(JSONObject jsonObject) throws Throwable {
        if (jsonObject == null) {
            return;
        }

        streamId = jsonObject.optString("stream_id");
        JSONArray jsonArray = jsonObject.optJSONArray("downinfo");
        if (jsonArray != null && jsonArray.length() > 0) {
            downloadInfos = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); ++index) {
                try {
                    // A non-object element throws JSONException here, which is rethrown and leaves
                    // downloadInfos partly filled.
                    JSONObject jsonObject2 = jsonArray.getJSONObject(index);
                    DownloadInfo2 downloadInfo = new DownloadInfo2();
                    downloadInfo.parseJson(jsonObject2);
                    downloadInfos.add(downloadInfo);
                } catch (Exception e) {
                    throw e;
                }
            }
        }
    }
}
