/*
 * Builds a "commonad" API request and parses its reply into a PageEntry. The constructor takes the
 * base JSON from EncodingUtil, adds an extra_info object with page_type "na_adword", puts the ad
 * words into the nested "novel" object, and keeps the resulting string in requestBody. buildParams
 * later sends that string as the only form parameter, "data". parseResponse reads only the first
 * JSON object of the response data list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommonAdRequest extends ApiRequest<PageEntry> implements ParsableRequest {
    public String requestBody;

    public CommonAdRequest(String versionname, String adWords) {
        super("commonad", 1306);

        String paramsStr = null;
        try {
            String temp = EncodingUtil.buildBaseJson(versionname);
            JSONObject jsonObject = new JSONObject(temp);
            JSONObject extra_info = new JSONObject();
            extra_info.put("page_type", "na_adword");
            jsonObject.put("extra_info", extra_info);
            JSONObject novel = jsonObject.optJSONObject("novel");
            if (novel != null) {
                novel.put("adword",adWords);
            }
            // When the base JSON has no "novel" object, novel is null here, and org.json's put
            // with a null value removes the key instead of adding it.
            jsonObject.put("novel", novel);
            paramsStr = jsonObject.toString();
        } catch (Exception e) {
            ExceptionLogger.log(e.toString());
            paramsStr = EncodingUtil.buildBaseJson((String) null);
        }
        requestBody = paramsStr;
    }

    @Override
    public Object parseResponse(ResponseInfo responseInfo, ResponseData3 responseData3) {
        // Returns null if either argument is null or the data list is empty; any elements after
        // the first are ignored.
        if (responseInfo != null && responseData3 != null) {
            List<JSONObject> dataList = responseData3.dataList;
            if (dataList != null && dataList.size() > 0) {
                return AudioStateChecker.parsePageEntry(dataList.get(0));
            }
        }

        return null;
    }

    @Override
    public List<KeyValue<?>> buildParams() {
        List<KeyValue<?>> params = new ArrayList<>(1);
        params.add(new KeyValue("data", requestBody));
        return params;
    }

    @Override
    public ParsableRequest<PageEntry> asRequest() {
        return this;
    }

}
