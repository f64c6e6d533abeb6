/*
 * Response parser for successful HTTP replies. It saves the Last-Modified header and the trimmed
 * body text to the reader preferences and returns that text. Progress and error callbacks do
 * nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.okhttp3.Headers;

public final class FilterTextCallback implements ResponseCallback {
    @Override // unnamed.ResponseCallback
    public Object parseNetworkResponse(HttpResult httpResult) {
        String str;
        if (httpResult != null && httpResult.response.isSuccessful()) {
            Headers headers = httpResult.getResponseInfo().headers;
            if (headers != null) {
                str = headers.get("Last-Modified");
            } else {
                str = "";
            }
            // A missing or empty header leaves the earlier stored value in place.
            if (!TextUtils.isEmpty(str)) {
                ConfigManager.getInstance("NOVEL_SP_READER").preferences.edit().putString("key_huangfan_fiter_last_modified", str).apply();
            }
            String str2 = null;
            try {
                str2 = httpResult.bodyString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The emptiness check runs before trimming, so a whitespace-only body is stored and
            // returned as an empty string.
            if (!TextUtils.isEmpty(str2)) {
                String trim = str2.trim();
                ConfigManager.getInstance("NOVEL_SP_READER").preferences.edit().putString("key_huangfan_filter_text", trim).apply();
                return trim;
            }
            return null;
        }
        return null;
    }

    @Override // unnamed.ResponseCallback
    public void onProgress(String str, int i) {
    }

    @Override // unnamed.ResponseCallback
    public void onError(Exception exc) {
    }
}
