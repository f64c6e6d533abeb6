/*
 * Turns the reply of a token request into a signed dislike-feedback post for one feed item.
 * onResult reads a token from the nested "data" JSON and collects the item's selected dislike
 * reasons. It then signs the timestamp, token and serialized reason data together, attaches device
 * identifiers and sends the request synchronously through HttpTaskHelper. Any failure along the
 * way is logged and the post is dropped.
 */
package unnamed;

import com.android.droi.searchbox.data.TN_BaiduBaseItem;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.TN_BaiduFeedbackRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//拉黑广告
public class BaiduDislikeCallback implements HttpTaskHelper.Callback {
    public final NewsTabFragment3 owner;
    public final BaseItem item;

    public BaiduDislikeCallback(NewsTabFragment3 owner, BaseItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onResult(String result) {
        try {
            // The response holds a "data" string that is itself JSON, so it is parsed twice; a
            // missing key throws and ends in the catch below.
            JSONObject _tokenObj = new JSONObject(result);
            String dataString = _tokenObj.getString("data");
            JSONObject dataObj = new JSONObject(dataString);
            String token = dataObj.getString("token");
            SearchLog.v("tn_dislike", "postBaiduDislike appsid token received");

            TN_BaiduFeedbackRequest dislikeRequest = new TN_BaiduFeedbackRequest();
            // The timestamp is in whole seconds, for example 12345 ms becomes 12; the same value
            // goes into both the request and the signature, so the two always match.
            long timeStamp = System.currentTimeMillis() / 1000;
            dislikeRequest.setTimestamp(timeStamp + "");
            TN_BaiduFeedbackRequest.ListDataRequestFeedback data = new TN_BaiduFeedbackRequest.ListDataRequestFeedback();
            List<String> idxs = new ArrayList<>();
            List<String> reason = new ArrayList<>();
            // The cast requires the item to be a TN_BaiduBaseItem; any other BaseItem throws
            // ClassCastException, which the catch below logs.
            List<TN_BaiduBaseItem.DislikeReasonsBean> reasonsBeans = ((TN_BaiduBaseItem) item).getDislikeReasons();
            // With null reasons, data gets no ids or reasons but is still signed and sent.
            if (reasonsBeans != null) {
                // Ids and reasons are added in pairs, so the two lists stay index-aligned.
                for (TN_BaiduBaseItem.DislikeReasonsBean bean : reasonsBeans) {
                    if (bean.isSelected()) {
                        idxs.add(bean.getIdX());
                        reason.add(bean.getReason());
                    }
                }
                if (idxs.size() == 0 && reason.size() == 0) {
                    //选空时，全都增加
                    for (TN_BaiduBaseItem.DislikeReasonsBean bean : reasonsBeans) {
                        idxs.add(bean.getIdX());
                        reason.add(bean.getReason());
                    }
                }
                data.setDislikeReasonIds(idxs);
                data.setDislikeReasons(reason);
            }
            dislikeRequest.setData(data);
            Gson gson = new Gson();

            // The signature covers the seconds timestamp, the token and the trimmed Gson JSON of
            // data, in that order; changing data after this line would make the signed JSON differ
            // from the JSON sent in the request.
            String sign = StringDigest.digest(timeStamp + token + gson.toJson(data).trim());
            dislikeRequest.setSignature(sign);
            dislikeRequest.setAppsid(((TN_BaiduBaseItem)item).getAppid());
            dislikeRequest.setDocId(((TN_BaiduBaseItem)item).getId());
            String imei = SystemInfo.getImei(NewsTabFragment3.getContext(owner));
            dislikeRequest.setImei(imei);
            // The IMEI is sent both raw and as its StringDigest digest.
            dislikeRequest.setImeiMd5(StringDigest.digest(imei));
            dislikeRequest.setAndroidId(SystemInfo.getAndroidId(NewsTabFragment3.getContext(owner)).trim());
            String requestStr = gson.toJson(dislikeRequest);
            SearchLog.v("tn_dislike", "appsid requestStr=" + requestStr+",appsid = "+dislikeRequest.getAppsid());
            // The call blocks until a reply arrives, and the reply is only logged, not checked.
            String dislikeResult = HttpTaskHelper.send("https://cpu-openapi.baidu.com/user/feedback", requestStr, null, "UTF-8", "appsid");
            SearchLog.v("tn_dislike", "appsid response=" + dislikeResult);
        } catch (Exception e) {
            // Errors from parsing, casting or sending all end here, and nothing is retried.
            SearchLog.e("tn_dislike", "post dislike err:" + e.toString());
            return;
        }
    }
}
