/*
 * Sends a signed batch-action report for a news item. It builds the request URL from a fresh
 * timestamp, nonce and signature, the item's access token and the partner id. It then builds the
 * JSON body through the adapter and sends both.
 */
package unnamed;

import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;

/**
 * 上报用户操作的batchAction
 */
public class ToutiaoBatchActionTask implements Runnable {
    public final DislikeClickListener6 dataHolder;

    public ToutiaoBatchActionTask(DislikeClickListener6 dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public void run() {
        ToutiaoNewsResponse_V2.DataBean data = (ToutiaoNewsResponse_V2.DataBean) dataHolder.item;

        // The timestamp and nonce passed to getSignature must match the ones placed in the query,
        // so each is computed once and reused.
        final long timestamp = SignUtils.getTimestamp();
        String nonce = SignUtils.getNonce();
        String signature = SignUtils.getSignature(timestamp, nonce);

        StringBuilder sb = new StringBuilder("http://open.snssdk.com/user/action/batch/v1/");
        sb.append("?timestamp=").append(timestamp);
        sb.append("&access_token=").append(data.getAccess_token());
        sb.append("&signature=").append(signature);
        sb.append("&nonce=").append(nonce);
        sb.append("&partner=").append(SignUtils.partner);

        String url = sb.toString();
        //数据构建
        String json = NewsTabFragment3.invokeBuildDislikeJson(dataHolder.adapter, data);
        HttpTaskHelper.sendRequest(url, json, null, null, "ToutiaoNews");
    }
}
