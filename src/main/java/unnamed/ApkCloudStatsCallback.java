/*
 * Response callback for a statistics request. parseResponse hands handleResult a null result and
 * then closes the response body, while onSuccess and onFailure only write a log when
 * ApkCloudStatisticsUtils.DEBUG is set.
 */
package unnamed;

import android.util.Log;

import com.baidu.searchbox.novel.okhttp3.Response;

public final class ApkCloudStatsCallback extends ResponseCallbackBase {
    @Override
    public void onSuccess(Object res, int index) {
        String result = (String) res;
        if (ApkCloudStatisticsUtils.DEBUG) {
            Log.e("ApkCloudStatisticsUtils", "统计成功:" + index);
        }
    }

    @Override
    public Object parseResponse(Response response, int index) throws Exception {
        if (ApkCloudStatisticsUtils.DEBUG) {
            Log.e("ApkCloudStatisticsUtils", "统计成功:" + index);
        }
        try {
            ApkCloudStatisticsUtils.handleResult((String) null);
        } finally {
            // This runs even if handleResult throws, so the body is released either way. A null
            // response or body is skipped, and any error while closing is printed only when DEBUG
            // is set.
            try {
                if (!(response == null || response.body() == null)) {
                    response.body().close();
                }
            } catch (Exception e) {
                if (ApkCloudStatisticsUtils.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        if (ApkCloudStatisticsUtils.DEBUG) {
            Log.e("ApkCloudStatisticsUtils", "统计成功:" + exception);
        }
    }
}
