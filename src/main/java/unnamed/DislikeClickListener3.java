/*
 * Handles a dislike on a news feed item. It removes the item from the fragment's adapter, then
 * reports the dislike along a path chosen by the item's type. TN_YiDianzixunItemBean items are
 * sent as a signed GET request built here, ToutiaoNewsResponse_V2.DataBean items are handed to a
 * DislikeReportTask on the shared executor, and every other item goes to the fragment's
 * postDislikeFeedback. Afterwards a non-express native ad is told its close button was clicked,
 * and a confirmation toast is shown.
 */
package unnamed;

import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.TN_YiDianUtils;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;

import java.util.Date;

public class DislikeClickListener3 implements DislikePopup.DislikeListener {

    public final BaseItem item;

    public final NewsTabFragment2 fragment;

    public DislikeClickListener3(NewsTabFragment2 newsTabFragment2, BaseItem baseItem) {
        this.fragment = newsTabFragment2;
        this.item = baseItem;
    }

    @Override
    public void onClick() {
        int indexOf = NewsTabFragment2.getAdapter(this.fragment).indexOf(this.item);
        SearchLog.v(this.fragment.logTag, "tn_dislike, onClickDislike index=" + indexOf);
        // indexOf returns -1 when the item is no longer in the adapter. Removal is then skipped,
        // but reporting and the toast still run.
        if (indexOf > -1) {
            NewsTabFragment2.getAdapter(this.fragment).remove(indexOf);
        }
        BaseItem baseItem = this.item;
        if (baseItem instanceof TN_YiDianzixunItemBean) {
            int dateToSeconds = SystemInfo.dateToSeconds(new Date());
            String str = null;
            // When several reasons are selected, the last one wins. With none selected, str stays
            // null, and StringBuilder appends it as the text "null".
            for (TN_YiDianzixunItemBean.DislikeReasonsBean dislikeReasonsBean : ((TN_YiDianzixunItemBean) this.item).getDislikeReasons()) {
                if (dislikeReasonsBean.isSelected()) {
                    str = dislikeReasonsBean.getReason();
                }
            }
            // The signature is computed over a digest of a constant string, the shared nonce and
            // the timestamp in seconds. The same nonce and timestamp are then added to the query
            // below.
            String sign = TokenCrypto.sign(StringDigest.digest("AahqTAqIPnZY4XjtgyoG6Zaj3dAXZw4E") + TN_YiDianUtils.nonce + dateToSeconds);
            StringBuilder sb = new StringBuilder();
            sb.append("http://o.go2yd.com/open-api/op983/dislike_news");
            sb.append("?appid=");
            sb.append("YOUR_APP_ID");
            sb.append("&nonce=");
            sb.append(TN_YiDianUtils.nonce);
            sb.append("&timestamp=");
            sb.append(dateToSeconds);
            sb.append("&secretkey=");
            sb.append(sign);
            sb.append("&yd_userid=");
            TN_YiDianzixunItemBean tN_YiDianzixunItemBean = (TN_YiDianzixunItemBean) this.item;
            sb.append(tN_YiDianzixunItemBean.getUserid());
            sb.append("&docid=");
            sb.append(tN_YiDianzixunItemBean.getDocid());
            sb.append("&reason=");
            sb.append(str);
            String sb2 = sb.toString();
            SearchLog.e("mvx", ">>>>>>>>>>>>>>>>disklikeUrl=" + sb2);
            new HttpTaskHelper.HttpGetTask(sb2, "mvx").execute(new Void[0]);
        } else if (baseItem instanceof ToutiaoNewsResponse_V2.DataBean) {
            // This listener is passed to the task, which runs off the calling thread on the shared
            // executor.
            TaskExecutor.getInstance().get().execute(new DislikeReportTask(this));
        } else {
            this.fragment.postDislikeFeedback(baseItem);
        }
        BaseItem baseItem2 = this.item;
        // This check is independent of the reporting branch above, so it applies whichever branch
        // ran.
        if (baseItem2 instanceof TN_NativeAds) {
            NativeAdsResponse nativeAdsResponse = ((TN_NativeAds) baseItem2).getNativeAdsResponse();
            // Express ads are left alone; only non-express ads receive onCloseBtnClicked.
            if (!nativeAdsResponse.isExpressAd()) {
                nativeAdsResponse.onCloseBtnClicked();
            }
        }
        SearchLog.showCenterToast(NewsTabFragment2.getHostContext(this.fragment), NewsTabFragment2.getHostContext(this.fragment).getString(R.string.xinewshare_dislike_selected));
    }
}
