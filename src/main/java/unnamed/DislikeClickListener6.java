/*
 * Handles a dislike tap on a news-list item. It removes the item from the fragment's adapter and
 * reports the dislike through a path chosen by the item's concrete type. Native ads that are not
 * express ads also get their close callback, and a confirmation toast is shown last. The item-bean
 * branch sends a GET request whose signature covers a decrypted value, the shared nonce and a
 * seconds timestamp. The V2 data-bean branch hands off to a background task, and every other type
 * goes to the fragment's postDislike.
 */
package unnamed;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.TN_YiDianUtils;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;

import java.util.Date;
import java.util.List;

public class DislikeClickListener6 implements DislikeView.DislikeListener {

    public final NewsTabFragment3 adapter;
    public final BaseItem item;

    public DislikeClickListener6(NewsTabFragment3 adapter, BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick() {
        int index = NewsTabFragment3.getAdapter(adapter).indexOf(item);
        SearchLog.v(adapter.tag, "tn_dislike, onClickDislike index=" + index);
        // When indexOf returns -1 the item is no longer in the adapter; removal is skipped, but
        // the dislike is still reported.
        if (index > -1) {
            NewsTabFragment3.getAdapter(adapter).removeItem(index);
        }
        if (item instanceof TN_YiDianzixunItemBean) {
            int timestamp = SystemInfo.dateToSeconds(new Date());
            TN_YiDianzixunItemBean bean = (TN_YiDianzixunItemBean) item;
            List<TN_YiDianzixunItemBean.DislikeReasonsBean> beans = bean.getDislikeReasons();
            String reason = null;
            // There is no break, so if several reasons are selected the last one wins. If none is
            // selected, reason stays null and string concatenation appends the text "null".
            for (TN_YiDianzixunItemBean.DislikeReasonsBean b : beans) {
                if (b.isSelected()) {
                    reason = b.getReason();
                }
            }
            String decoded = StringCrypt.decrypt("AahqTAqIPnZY4XjtgyoG6Zaj3dAXZw4E");
            // The signature is computed over the same nonce and timestamp that the query string
            // carries, so what is sent and what is signed agree.
            String secretKey = TokenCrypto.sign(decoded + TN_YiDianUtils.nonce + timestamp);
            String disklikeUrl = "http://o.go2yd.com/open-api/op983/dislike_news" +
                    "?appid=YOUR_APP_ID" +
                    "&nonce=" + TN_YiDianUtils.nonce +
                    "&timestamp=" + timestamp +
                    "&secretkey=" + secretKey +
                    "&yd_userid=" + bean.getUserid() +
                    "&docid=" + bean.getDocid() +
                    "&reason=" + reason;
            SearchLog.e("yd_dislike", ">>>>>>>>>>>>>>>>disklikeUrl=" + disklikeUrl);
            new HttpTaskHelper.HttpGetTask(disklikeUrl, "yd_dislike").execute();
        } else if (item instanceof ToutiaoNewsResponse_V2.DataBean) {
            // Runs on the shared executor; the task is given this listener, whose public fields
            // carry the adapter and the item.
            TaskExecutor.getInstance().get().execute(new ToutiaoBatchActionTask(this));
        } else {
            adapter.postDislike(item);
        }
        // Runs in addition to whichever reporting branch ran above; express ads skip the close
        // callback.
        if (item instanceof TN_NativeAds) {
            NativeAdsResponse nativeAdsResponse = ((TN_NativeAds) item).getNativeAdsResponse();
            if (!nativeAdsResponse.isExpressAd()) {
                nativeAdsResponse.onCloseBtnClicked();
            }
        }
        SearchLog.showCenterToast(NewsTabFragment3.getContext(adapter), NewsTabFragment3.getContext(adapter).getString(R.string.tn_collapse_reality_tips_finish));
    }
}
