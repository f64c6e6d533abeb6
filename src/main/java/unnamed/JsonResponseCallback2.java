/*
 * HTTP response callback. parseResponse reads the body text and, when it is non-empty and parses
 * as JSON, returns a new JsonResult.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.okhttp3.Response;
import com.baidu.searchbox.novel.okhttp3.ResponseBody;

import org.json.JSONObject;

public final class JsonResponseCallback2 extends ResponseCallbackBase {

    @Override
    public void onSuccess(Object results, int statusCode) {
        JsonResult jsonResult = (JsonResult) results;
    }

    @Override
    public void onFailure(Exception exception) {

    }

    @Override
    public Object parseResponse(Response response, int statusCode) throws Exception {
        JsonResult jsonResult = null;
        // A null response or a null body gives a null string, so null is returned.
        ResponseBody body = response == null ? null : response.body();
        String resData = body == null ? null : body.string();
        // Null or empty text returns null. Non-empty text that is not valid JSON makes the
        // JSONObject constructor throw JSONException to the caller.
        if (!TextUtils.isEmpty(resData)) {
            JSONObject object = new JSONObject(resData);
            jsonResult = new JsonResult();
            object.optString("error_code");
        }
        return jsonResult;
    }
}
