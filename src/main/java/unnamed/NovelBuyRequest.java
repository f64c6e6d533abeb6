/*
 * Builds the "buy" API request for a novel's chapters and parses the price data it returns into a
 * PriceInfo. buildParams packs every field into one JSON string under the "data" key. Whether
 * chapterInfo is positive decides between a real chapter or whole-book request in "json" format
 * and a "checkprice" query in "android_json" format. Both buildParams and parsePriceInfo ask
 * NovelDownloadManager whether the novel's download info has type 1. That picks "all" over
 * "chapter" when building the request, and "all_detail" over "chapter_detail" when parsing the
 * reply.
 */
package unnamed;

import android.text.TextUtils;

import app.novel.reader.pay.model.PriceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelBuyRequest extends ApiRequest<PriceInfo> implements ParsableRequest<PriceInfo> {
    public long novelId;
    public String chapterIds;
    public String source;
    public int autoBuy;

    /**
     * Any positive value switches buildParams to the purchase form; zero or negative gives the
     * price check form.
     */
    public int chapterInfo;

    public NovelBuyRequest(long novelId, String chapterIds, String source, int autoBuy, int chapterInfo) {
        super("buy", 1521);
        this.novelId = novelId;
        this.chapterIds = chapterIds;
        this.source = source;
        this.autoBuy = autoBuy;
        this.chapterInfo = chapterInfo;
        // Runs after super so it appends to the URL the parent constructor set.
        this.url += "&tojsondata=1";
    }

    @Override
    public List<KeyValue<?>> buildParams() {
        // The list always holds exactly one entry, "data", whose value is the serialized JSON
        // object.
        List<KeyValue<?>> params = new ArrayList<>(1);
        JSONObject data = new JSONObject();
        try {
            data.put("gid", novelId);
            data.put("cids", chapterIds);
            data.put("autobuy", autoBuy);
            data.put("buy_type", 1);

            data.put("source", source);
            data.put("fromaction", "novel");

            String format = "android_json";
            // With chapterInfo 2 and download info of type 1 the payload gets chapter_info 2,
            // isajax 1, type "all" and format "json". With chapterInfo 0 it gets type "checkprice"
            // and format "android_json".
            if (chapterInfo > 0) {
                data.put("chapter_info", chapterInfo);
                data.put("isajax", 1);
                String novelIds = String.valueOf(novelId);
                DownloadItemInfo di = NovelDownloadManager.getDownloadInfo(novelIds);
                boolean allFinish = (di != null && di.type == 1);
                data.put("type", allFinish ? "all" : "chapter");
                format = "json";
            } else {
                data.put("type", "checkprice");
                format = "android_json";
            }
            data.put("format", format);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String paramData = data.toString();
        params.add(new KeyValue<>("data", paramData));
        return params;
    }

    @Override
    public PriceInfo parseResponse(ResponseInfo responseInfo, ResponseData data) {
        // Walks json.novel.buy.data. A missing level at any step, or an exception thrown while
        // parsing, makes the result null.
        if (null != responseInfo && null != responseInfo.json) {
            JSONObject novel = responseInfo.json.optJSONObject("novel");
            if (novel != null) {
                JSONObject buy = novel.optJSONObject("buy");
                if (buy != null) {
                    JSONObject bodyData = buy.optJSONObject("data");
                    if (bodyData != null) {
                        PriceInfo priceInfo = null;
                        try {
                            String novelIds = String.valueOf(novelId);
                            priceInfo = parsePriceInfo(bodyData, novelIds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return priceInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * In whole-book mode the raw "all_detail" string goes to PriceInfoDetail unchanged. In chapter
     * mode only the nested "detail" object of "chapter_detail" is used, and the detail stays null
     * if that string is empty, malformed or has no such object.
     */
    private PriceInfo parsePriceInfo(JSONObject data, String novelId) {
        PriceInfo info = new PriceInfo();
        DownloadItemInfo di = NovelDownloadManager.getDownloadInfo(novelId);
        boolean allFinish = (di != null && di.type == 1);

        String key = allFinish ? "all_detail" : "chapter_detail";
        String priceInfoJson = data.optString(key);

        PriceInfo.PriceInfoDetail detail = null;
        if (allFinish) {
            detail = new PriceInfo.PriceInfoDetail(priceInfoJson);
        } else {
            detail = null;
            if (!TextUtils.isEmpty(priceInfoJson)) {
                try {
                    JSONObject detailObj = new JSONObject(priceInfoJson).optJSONObject("detail");
                    if (detailObj != null) {
                        detail = new PriceInfo.PriceInfoDetail(detailObj.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        info.priceInfoDetail = detail;

        // optInt yields 0 and optString yields an empty string for missing keys, so absent fields
        // never fail the parse.
        info.remainChapters = data.optInt("remain_chapter_count");
        info.maxPayChapter = data.optInt("max_pay_chapter_count");
        info.chargeBeans = data.optInt("charge_beans");
        info.balance = data.optInt("bean_balance");
        info.needPayText = data.optString("need_pay_text");
        info.cashBackIconUrl = data.optString("cashback_icon_doc");

        return info;
    }

    @Override
    public ParsableRequest<PriceInfo> asSpec() {
        return this;
    }
}
