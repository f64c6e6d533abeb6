/*
 * When run, sends a signed batch user-action request for the held request's item. It takes a fresh
 * timestamp and nonce and signs them. It then posts a URL carrying those values, the item's access
 * token and the partner, with a body from NewsTabFragment2.buildDislikeJson.
 */
package unnamed;

import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;

public class ToutiaoActionRunnable implements Runnable {
  public final DislikeClickListener3 request;

  public ToutiaoActionRunnable(DislikeClickListener3 discovery4DislikeRequest) {
    this.request = discovery4DislikeRequest;
  }

  @Override
  public void run() {
    // The item must be a DataBean, or this cast throws ClassCastException.
    ToutiaoNewsResponse_V2.DataBean itemBean = (ToutiaoNewsResponse_V2.DataBean) request.item;
    long timestamp = SignUtils.currentTimestamp();
    String nonce = SignUtils.createNonce();
    String signature = SignUtils.sign(timestamp, nonce);
    ToutiaoLogger.post("https://open.snssdk.com/user/action/batch/v1/?timestamp="
        + timestamp + "&access_token="
        + itemBean.getAccess_token()
        + "&signature=" + signature + "&nonce="
        + nonce + "&partner=" + SignUtils.partner, NewsTabFragment2.buildDislikeJson(request.owner, itemBean), null, null,
        "ToutiaoNews");
  }
}
