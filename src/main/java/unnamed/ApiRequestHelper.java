/*
 * Builds and enqueues one signed, form-encoded request. The URL comes from a HeaderProvider format
 * string filled with the start and end times. The body combines the shared parameters from
 * buildRequestParams with device_id, format and a fixed count of 10. The response is passed to the
 * caller's callback through a RequestCallbackAdapter.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ApiRequestHelper {

    public static void sendRequest(String category, long startTime, long endTime,
            ResponseCallback3<NativeResponse> callback) {
        // 请求
        String url = String.format(HeaderProvider.urlFormat(), startTime, endTime);
        HttpRequester requester = HttpClientFactory.newRequest();
        requester.url(url);
        // header
        requester.header("Content-Type", "application/x-www-form-urlencoded");
        requester.header("Salt", SignUtils.salt());
        // params
        requester.params(buildRequestParams(category));
        requester.param("device_id", DeviceInfo.deviceId());
        requester.param("format", "json");
        requester.param("count", "10");
        requester.enqueue(new RequestCallbackAdapter(callback));
    }

    public static Map<String, String> buildRequestParams(String category) {
        Map<String, String> params = new HashMap<>();
        String device_id = DeviceInfo.deviceId();
        String nonce = SignUtils.nonce();
        long timestamp = ServerClock.getInstance().now() / 1000;
        // The timestamp is in seconds (now() is divided by 1000, so 12345678 ms becomes 12345).
        // The nonce and timestamp sent below are the exact values passed to sign, so they must
        // keep coming from these same variables.
        String signature = SignUtils.sign(nonce, AppConfig.secret, String.valueOf(timestamp));
        String accessToken = TokenHelper.getInstance().getToken();
        params.put("sdk_version", "2.7.1.2");
        params.put("vod_version", VodSdkInfo.version());
        params.put("signature", signature);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("nonce", nonce);
        params.put("partner", PartnerUtils.partnerFor(category));
        params.put("access_token", accessToken);
        params.put("dt", DeviceInfo.deviceType());
        params.put("os_api", Build.VERSION.SDK_INT + "");
        params.put("ac", NetworkAvailability.accessType(AdManager.getContext()));
        params.put("uuid", device_id);// 此处传递的是一个deviceId，字段名为uuid
        params.put("openudid", DeviceInfo.openUdid());
        params.put("imsi", DeviceInfo.imsi());
        params.put("type", DeviceInfo.type(AdManager.getContext()) + "");
        params.put("os", "Android");
        params.put("os_version", DeviceInfo.osVersion());
        params.put("device_brand", DeviceInfo.deviceBrand());
        params.put("clientVersion", ClientInfo.version());
        // Formatted as width*height, for example 1080*1920.
        params.put("resolution",
                String.format(Locale.getDefault(), "%d*%d", AdUtils.screenWidth(AdManager.getContext()),
                        AdUtils.screenHeight(AdManager.getContext())));
        params.put("category", category);
        return params;
    }
}
