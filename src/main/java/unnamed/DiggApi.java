/*
 * Sends digg and undigg actions for a group id as signed, form-encoded POST requests, and maps a
 * JSON reply onto an AdRequestConfig2. digg and undigg differ only in the action string they pass
 * to sendAction. sendAction takes its form fields from buildParams and passes the caller's
 * callback to the HTTP layer wrapped in a DiggCallbackAdapter. parseResult simply delegates to
 * parseDiggResult.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DiggApi {

    /**
     * 解析接口返回数据
     */
    public static AdRequestConfig2 parseResult(final JSONObject json) {
        return parseDiggResult(json);
    }

    public static void digg(final String token, long groupId, ResponseCallback3<AdRequestConfig2> callback) {
        sendAction(token, "digg", groupId, callback);
    }

    public static void undigg(final String token, long groupId, ResponseCallback3<AdRequestConfig2> callback) {
        sendAction(token, "undigg", groupId, callback);
    }

    /**
     * Copies the ret, msg, req_id, action_exist, digg_count and bury_count fields into a new
     * result object through JsonUtils.
     */
    public static AdRequestConfig2 parseDiggResult(final JSONObject json) {
        AdRequestConfig2 resultData = new AdRequestConfig2();
        resultData.setRet(JsonUtils.getInt(json, "ret"));
        resultData.setMsg(JsonUtils.getString(json, "msg"));
        resultData.setReqId(JsonUtils.getString(json, "req_id"));
        resultData.setActionExist(JsonUtils.getString(json, "action_exist"));
        resultData.setDiggCount(JsonUtils.getInt(json, "digg_count"));
        resultData.setBuryCount(JsonUtils.getInt(json, "bury_count"));
        return resultData;
    }

    /**
     * The call is asynchronous: enqueue returns at once, and the caller hears back only through
     * the wrapped callback.
     */
    public static void sendAction(final String token, String action, long groupId, final ResponseCallback3<AdRequestConfig2> callback) {
        final HttpRequest request = HttpClientFactory.post();
        request.url(HeaderProvider.getActionUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", SignUtils.getSalt())
                .params(buildParams(token, action, groupId))
                .enqueue(new DiggCallbackAdapter(callback));
    }

    public static Map<String, String> buildParams(final String token, String action, long groupId) {
        // A fresh nonce is made on each call and is both signed and sent, so the two values match.
        final String nonce = SignUtils.createNonce();
        // The server clock's milliseconds are divided by 1000 to give whole seconds, for example
        // 5500 becomes "5"; this same string is signed and sent.
        final String timestamp = String.valueOf(ServerClock.getInstance().now() / 1000L);
        final String sign = SignUtils.sign(nonce, AppConfig.secureKey, timestamp);
        // 业务参数
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("sdk_version", "2.7.1.2");
        bizParams.put("nonce", nonce);
        bizParams.put("timestamp", timestamp);
        bizParams.put("signature", sign);
        // partner is derived from the token argument, while access_token comes from the
        // TokenHelper singleton rather than from that argument.
        bizParams.put("partner", PartnerUtils.getPartner(token));
        bizParams.put("access_token", TokenHelper.getInstance().getToken());
        bizParams.put("group_id", String.valueOf(groupId));
        bizParams.put("action", action);
        return bizParams;
    }

}
