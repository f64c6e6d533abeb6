/*
 * Turns feed item clicks into detail pages and starts feed data requests. handleItemClick verifies
 * and decodes itemData into a CardItem, then opens a news detail page for content type 0 or the
 * draw video page for type 49; other types and failed decodes do nothing. Each request goes to a
 * new NativePresenter.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import org.json.JSONObject;

/**
 * @Description: 信息流相关数据调度管理
 */
public class NativeDataManager {

    /**
     * Each call returns a new instance; the class holds no state, so instances are
     * interchangeable.
     */
    public static NativeDataManager getInstance() {
        return new NativeDataManager();
    }

    /**
     * 请求信息流数据
     */
    public void requestNativeData(final DPWidgetNewsParams params, final IDPNativeData.DPNativeDataListener callback) {
        new NativePresenter().request(callback, params);
    }

    /**
     * 内容点击，跳转到详情页
     */
    public void handleItemClick(DPWidgetNewsParams params, long itemId, String itemData) {
        CardItem item = decodeItem(itemId, itemData);
        if (item == null) {
            return;
        }
        if (item.getContentType() == 0) {  // 图文类
            openNewsDetail(params, item);
        } else if (item.getContentType() == 49) { // 视频类
            openDrawVideo(params, item);
        }
    }

    /**
     * 将 IDPNativeData 中的 itemData 解析为模块可识别数据
     */
    public final CardItem decodeItem(long itemId, String itemData) {
        // itemData is a payload followed by a 16-character signature. With 40 characters,
        // characters 0 to 23 are the payload and 24 to 39 are the signature; data of 16 characters
        // or fewer returns null.
        if (TextUtils.isEmpty(itemData)) {
            return null;
        } else if (itemData.length() > 16) {
            // 验签，保证用户行数据未变更
            String itemIdSign = String.valueOf(itemId);
            // The signature must match one computed from itemId alone, so data paired with a
            // different itemId is rejected before any decryption.
            String checkSign = SignCodec.decode(itemData.substring(itemData.length() - 16));
            String validSign = SignUtils.sign(itemIdSign);
            if (TextUtils.isEmpty(checkSign) || !checkSign.equals(validSign)) {
                return null;
            }

            // The payload is decrypted with the itemId string as key; its feed_original field
            // holds a second JSON string, which becomes the CardItem.
            JSONObject jsonObject = JsonUtils.parse(SignUtils.decrypt(itemData.substring(0, itemData.length() - 16), itemIdSign));
            boolean isLike = JsonUtils.getBoolean(jsonObject, "is_like");
            boolean isFavor = JsonUtils.getBoolean(jsonObject, "is_favor");
            String category = JsonUtils.getString(jsonObject, "category");
            String originItem = JsonUtils.getString(jsonObject, "feed_original");
            JSONObject feed = JsonUtils.parse(originItem);
            // 转换为内部识别对象
            CardItem cardItem = ResultParser.parseCardItem(feed);

            // Like and favor flags from the outer JSON override the parsed item's own; the
            // category is replaced only when it is non-empty.
            cardItem.setLiked(isLike);
            cardItem.setFavored(isFavor);
            if (!TextUtils.isEmpty(category)) {
                cardItem.setCategory(category);
            }
            return cardItem;
        } else {
            return null;
        }
    }

    /**
     * 跳转到短视频沉浸播放页面
     */
    public final void openDrawVideo(DPWidgetNewsParams newsParams, CardItem cardItem) {
        AdLogger.debug("DPNativeDataManager", "click native news draw video item, start draw video page");
        // Without params, empty ad code ids and scene, null listeners and 64 are passed in their
        // place.
        if (newsParams == null) {
            DPDrawPlayActivity.c(cardItem, "", "",
                    "", null, null, 64);
        } else {
            DPDrawPlayActivity.c(cardItem, newsParams.mNewsDrawAdCodeId, newsParams.mNewsDrawNativeAdCodeId,
                    newsParams.mScene, newsParams.mListener, newsParams.mAdListener, newsParams.mReportTopPadding);
        }
    }

    /**
     * 跳转到图文详情
     */
    public final void openNewsDetail(DPWidgetNewsParams newsParams, CardItem cardItem) {
        if (cardItem == null) {
            return;
        }
        AdLogger.debug("DPNativeDataManager", "click native news item, start news detail page");
        Efb params = Efb.obtain();
        params.setOpenState(false, 0);
        params.setFeed(cardItem);
        params.setCategory(cardItem.getCategory());
        params.setNewsParams(newsParams);
        DPNewsDetailActivity.a(params);
    }
}
