/*
 * Fetches a paged news feed from a remote service on a worker thread and hands the parsed items to
 * a DataCallback on the main thread. fetNewsList runs getResultNews in the TaskExecutor pool,
 * which registers the device for an access token with a signed form POST and then posts a signed
 * feed request carrying device details, optional location and a paging cursor. The raw JSON is
 * posted back to the main handler, where updateToutiaoNewsList parses it, moves the cursor and
 * prepares each item for display. The static cursors and cursorCategory are shared by every caller
 * and are read and written only under the class lock. One instance is shared through create.
 */
package com.android.droi.searchbox.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2.DataBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2.DataBean.CoverImageListBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2.DataBean.DislikeReasonsBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2.DataBean.FilterWordsBean;
import com.android.droi.searchbox.response.ToutiaoToken_V2;
import com.baidu.speech.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowserUtils;
import unnamed.ResultSaver;
import com.google.gson.Gson;
import unnamed.SearchLog;
import unnamed.DeviceIdUtils;
import unnamed.SearchBoxPrefs;
import unnamed.HttpTaskHelper;
import unnamed.LocationHelper;
import unnamed.TaskExecutor;
import unnamed.SystemInfo;
import unnamed.SignUtils;

/**
 * @brief toutiao 新闻接口
 */

public class ToutiaoNewsCallBack_V2 implements SdkCallBack {
    public static final String TAG = "ToutiaoNews";
    public Gson mGson;
    public Context mContext;
    /**
     * Shared instance filled by the first create call; the Context given on later calls is
     * ignored.
     */
    public static SdkCallBack mCallback;
    /**
     * Paging cursors are static and belong to cursorCategory: useCursorsOf starts them again for
     * another category. min_behot_time starts at -10 and max_behot_time at class-load time.
     * updateToutiaoNewsList moves them after each non-empty response.
     */
    public static long min_behot_time = -10;
    public static long max_behot_time = System.currentTimeMillis();
    /**
     * Category the static cursors currently belong to; null until the first useCursorsOf call, so
     * the first request for any non-null category resets the cursors.
     */
    private static String cursorCategory;
    /**
     * Token from the latest successful registration in getResultNews, written on the worker
     * thread; updateToutiaoNewsList later copies it onto every parsed item.
     */
    public String mAccessToken;
    /**
     * Fallback city name used only for the "news_local" category when preferences hold no weather
     * city.
     */
    public String defaultCity = "上海";

    /**
     * The stored context is what getResultNews later uses for device details, location and
     * preferences.
     */
    public ToutiaoNewsCallBack_V2(Context context) {
        mContext = context;
        mGson = new Gson();
    }

    /**
     * Both callers hold the class lock when they call this. Example: the cursors belong to "A" and
     * a request for "B" arrives, so min becomes -10, max becomes the current time and
     * cursorCategory becomes "B"; a later request for "A" resets them again. TextUtils.equals
     * counts two nulls as equal.
     */
    private static void useCursorsOf(String category) {
        if (!TextUtils.equals(category, cursorCategory)) {
            min_behot_time = -10;
            max_behot_time = System.currentTimeMillis();
            cursorCategory = category;
        }
    }

    /**
     * 返回接口提供的创建实例
     */
    public static SdkCallBack create(Context context) {
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object.
        if (mCallback == null) {
            mCallback = new ToutiaoNewsCallBack_V2(context);
        }
        return mCallback;

    }


    private void clickAdReport(DataBean data) {
        long timestamp = SignUtils.getTimestamp();
        String nonce = SignUtils.getNonce();
        String signature = SignUtils.getSignature(timestamp, nonce);


        String showUrl = data.getShow_url();  //广告展示时的链接
        String clickUrl = data.getClick_url(); //广告点击时的链接

        StringBuilder shareUrl = new StringBuilder();
        shareUrl.append("https://open-hl.snssdk.com/user/action/log/click/v1/");
        shareUrl.append("?timestamp=" + timestamp);
        shareUrl.append("&access_token=" + data.getAccess_token());
        shareUrl.append("&signature=" + signature);
        shareUrl.append("&nonce=" + nonce);
        shareUrl.append("&partner=" + SignUtils.partner);
        shareUrl.append("&group_id=" + data.getGroup_id());
        shareUrl.append("&category=" + data.getCategory());
        shareUrl.append("&event_time=" + System.currentTimeMillis());   //事件触发时间戳
        new HttpTaskHelper.HttpGetTask(shareUrl.toString(), TAG).execute();
    }

    /**
     * 从服务器获取更多新闻
     *
     * @param refreshType 刷新类型
     */
    private String getResultNews(String category, int refreshType) {
        String imei = SystemInfo.getImei(mContext);
        String dt = Build.MODEL;
        String ac = SignUtils.getNetworkType(mContext);
        String ip = SystemInfo.getIpAddressString(mContext);
        String uuid = DeviceIdUtils.getDeviceId(mContext);
        String openudid = SystemInfo.getUniqueDeviceId(mContext);
        String imsi = SystemInfo.getImsi(mContext);
        String osVersion = SystemInfo.getTallalixVersion();
        String deviceMake = SystemInfo.getManufacturer();
        String clientVersion = SystemInfo.getVersionName(mContext);
        String resolution = SystemInfo.getLcdResolution(mContext);
        // One nonce serves both the token request and the feed request; only the timestamp and
        // signature are recomputed for the feed.
        String nonce = SignUtils.getNonce();
        long timestamp = SignUtils.getTimestamp();
        // The token signature uses the three-argument form that includes uuid, unlike the feed
        // signature further down.
        String signature = SignUtils.getSignature(timestamp, nonce, uuid);

        //请求参数
        StringBuilder tokenParamsStr = new StringBuilder();
        // The registration form body carries only the device id.
        tokenParamsStr.append("uuid=" + uuid);

        SearchLog.v(TAG, ">>>>>>>>>>toutiao token paramsStr:" + tokenParamsStr);

        //请求url
        StringBuilder tokenStr = new StringBuilder();
        tokenStr.append("https://open-hl.snssdk.com/access_token/register/wap/v4/");
        tokenStr.append("?nonce=" + nonce);
        tokenStr.append("&timestamp=" + timestamp);
        tokenStr.append("&signature=" + signature);
        tokenStr.append("&partner=" + SignUtils.partner);

        SearchLog.v(TAG, ">>>>>>>>>>toutiao token url:" + tokenStr);

        // A null or empty reply skips everything below, so the method returns null and fetNewsList
        // reports null to its callback.
        String resultToken = BrowserUtils.postForm(mContext, tokenStr.toString(),
                tokenParamsStr.toString(), "news_toutiao");

        SearchLog.v(TAG, ">>>>>>>>>>toutiao token resultToken:" + resultToken);
        String resultNews = null;
        if (!TextUtils.isEmpty(resultToken)) {
            //toutiao token
            try {
                // A null parse result or an empty token returns null at once; malformed JSON or a
                // missing data object throws and lands in the catch below.
                ToutiaoToken_V2 response = new Gson().fromJson(resultToken, ToutiaoToken_V2.class);
                if (response == null) {
                    return null;
                }
                String access_token = response.getData().getAccess_token();
                if (TextUtils.isEmpty(access_token)) {
                    return null;
                }
                // Kept so updateToutiaoNewsList can attach the token to each item of this
                // response.
                mAccessToken = access_token;

                //新闻url
                timestamp = SignUtils.getTimestamp();
                // The timestamp was refreshed on the previous line after the token round trip;
                // this signature is computed without uuid.
                signature = SignUtils.getSignature(timestamp, nonce);
                StringBuilder newsStr = new StringBuilder();
                newsStr.append("https://open.snssdk.com/data/stream/v3/");
                newsStr.append("?nonce=" + nonce);
                newsStr.append("&timestamp=" + timestamp);
                newsStr.append("&signature=" + signature);
                newsStr.append("&partner=" + SignUtils.partner);

                //请求新闻参数
                StringBuilder newsParamsStr = new StringBuilder();
                newsParamsStr.append("category=" + category);
                newsParamsStr.append("&imei=" + imei);
                newsParamsStr.append("&dt=" + dt);
                newsParamsStr.append("&language=simplified");   //返回繁体(traditional)或者简体字(simplified)
                newsParamsStr.append("&ac=" + ac);          //网络类型
                newsParamsStr.append("&ip=" + ip);
                newsParamsStr.append("&imsi=" + imsi);
                newsParamsStr.append("&type=1");

                newsParamsStr.append("&device_brand=" + deviceMake);
                newsParamsStr.append("&clientVersion=" + clientVersion);
                newsParamsStr.append("&https=1");
                newsParamsStr.append("&uuid=" + uuid);
                newsParamsStr.append("&openudid=" + openudid);
                newsParamsStr.append("&os=Android");
                newsParamsStr.append("&os_version=" + osVersion);
                newsParamsStr.append("&resolution=" + resolution);
                newsParamsStr.append("&access_token=" + access_token);
                newsParamsStr.append("&allow_stick=0");

                //位置
                String loc = LocationHelper.getInstance(mContext).getLocationString();
                // Location is read as "lat,lon" and appended only when the split gives exactly two
                // non-empty parts. Example: "31.2,121.4" adds latitude=31.2 and longitude=121.4,
                // while "31.2" or "1,2,3" adds nothing.
                if (loc != null) {
                    String[] locs = loc.split(",");
                    if (locs.length == 2){
                        String latitude = locs[0];
                        String longitude = locs[1];
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
                            newsParamsStr.append("&latitude=" + latitude);
                            newsParamsStr.append("&longitude=" + longitude);
                        }
                    }
                }

                // 底部刷新时按 max_behot_time 请求，否则按 min_behot_time
                synchronized (ToutiaoNewsCallBack_V2.class) {
                    // Held under the same class lock as the cursor update in
                    // updateToutiaoNewsList, and reset first if the category changed, so a new
                    // category starts from -10 or the current time. Any refreshType other than 2
                    // sends min_behot_time.
                    useCursorsOf(category);
                    if (refreshType == 2) {
                        newsParamsStr.append("&max_behot_time=" + max_behot_time);
                    } else {
                        newsParamsStr.append("&min_behot_time=" + min_behot_time);
                    }
                }
                // Only the local category adds a city, read from preferences with defaultCity as
                // fallback.
                if ("news_local".equals(category)) {
                    String cityName = SearchBoxPrefs.getString(mContext, "pre_weather_city_name", defaultCity);
                    newsParamsStr.append("&city=" + cityName);  //用户的位置信息指定
                }

                SearchLog.v(TAG, ">>>>>>>>>>toutiao news newsUrl:" + newsStr);
                SearchLog.v(TAG, ">>>>>>>>news_toutiao news newsParamsStr:" + newsParamsStr);

                // May be null or empty; fetNewsList checks for that before parsing.
                resultNews = BrowserUtils.postForm(mContext, newsStr.toString(), newsParamsStr.toString(), "news_toutiao");

                //touTiao data
                ResultSaver.save(resultNews, "toutiao_news");
                SearchLog.v(TAG, ">>>>>>>>>news_toutiao news resultNews:" + resultNews);

            } catch (Exception e) {
                // Exceptions are logged and swallowed; the method then returns resultNews, which
                // is still null unless the feed POST had already returned.
                SearchLog.v(TAG, ">>>>>>>>>news_toutiao news getResultNews err:" + e);
            }
        }

        return resultNews;
    }

    /**
     * 根据video_id 获取视频
     */
    private void getResultVideo(final String video_id, final String access_token) {
        TaskExecutor.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                long timestamp = SignUtils.getTimestamp();
                String nonce = SignUtils.getNonce();
                String signature = SignUtils.getSignature(timestamp, nonce);
                StringBuilder url = new StringBuilder();
                url.append("https://open.snssdk.com/data/video/url/v1/");
                url.append("?timestamp=" + timestamp);
                url.append("&signature=" + signature);
                url.append("&partner=" + SignUtils.partner);
                url.append("&access_token=" + access_token);
                url.append("&video_id=" + video_id);
                url.append("&nonce=" + nonce);
                SearchLog.e(TAG, ">>>>>>>Vedio url = " + url);
                String resultVedio = HttpTaskHelper.fetch(url.toString(), TAG);
                ResultSaver.save(resultVedio, "toutiao_vedio");
                SearchLog.e(TAG, ">>>>>>>resultVedio = " + resultVedio);

            }
        });
    }

    /**
     * Runs on the main thread. When the response has items, the cursor moves: refreshType 2 sets
     * max_behot_time to the last item's behot_time, any other value sets min_behot_time to the
     * first item's. Example: items with behot_time 1700, 1650, 1600 in list order give max=1600
     * for refreshType 2, and min=1700 otherwise. Each item is then prepared for display, and the
     * list goes to the callback.
     */
    private void updateToutiaoNewsList(final DataCallback mCallback, final String resultNews,
                                       final int refreshType, final String category) {
        try {
            // A null parse result makes getData throw, and the catch turns that into
            // updateData(null).
            ToutiaoNewsResponse_V2 toutiaoNews = new Gson().fromJson(resultNews, ToutiaoNewsResponse_V2.class);
            List<DataBean> datas = toutiaoNews.getData();
            SearchLog.v(TAG, "*******************************response datas=" + (datas == null ? "null" : datas.size()));
            if (datas != null && datas.size() > 0) {
                synchronized (ToutiaoNewsCallBack_V2.class) {
                    // Resets first if another category took over the cursors since the request, so
                    // these values are stored against this response's category.
                    useCursorsOf(category);
                    if (refreshType == 2) {
                        max_behot_time = datas.get(datas.size() - 1).getBehot_time();
                    } else {
                        min_behot_time = datas.get(0).getBehot_time();
                    }
                }
                for (DataBean data : datas) {
                    // Category and token are stamped on each item so later actions on it know its
                    // channel and token.
                    data.setCategory(category);
                    data.setAccess_token(mAccessToken);
                    String articleUrl = data.getArticle_url();
                    // article_url replaces url only when it is non-empty; otherwise the parsed url
                    // stays.
                    if (!TextUtils.isEmpty(articleUrl)) {
                        data.setUrl(articleUrl);
                    }
                    //广告处理
                    String label = data.getLabel();
                    SearchLog.v(TAG, ">>>>>>>>ad_id=" + data.getAd_id() + ", title=" + data.getTitle() + ", label=" + label);
                    // An item counts as an ad when its label equals that text or its ad_id is
                    // positive; it is then marked with adtype 1.
                    if ("广告".equals(label) || data.getAd_id() > 0) {
                        LogUtil.d(TAG, new String[]{">>>>>>>>>is the ad!!!"});
                        data.setAdtype(1);
                    }
                    //显示类型
                    int cover_mode = data.getCover_mode();
                    // Display mapping from cover_mode: 1 gives 8, 2 gives 4, 3 gives 2, and any
                    // other value gives 1.
                    if (cover_mode == 1) {
                        data.setDisplay(8);
                    } else if (cover_mode == 2) {
                        data.setDisplay(4);
                    } else if (cover_mode == 3) {
                        data.setDisplay(2);
                    } else {
                        data.setDisplay(1);
                    }

                    //视频 has_video 布尔字段
                    boolean isVideo = data.isHas_video();
                    // A video item overrides whatever display was chosen above with 12.
                    if (isVideo) {
                        SearchLog.e(TAG, ">>>>>>>>>the item is video!!!===title=" + data.getTitle());
                        data.setVideo(isVideo);
                        data.setDisplay(12);
                    }

                    //显示图片
                    List<CoverImageListBean> images = data.getCover_image_list();
                    List<String> imgList = new ArrayList<>();
                    // Images are set only when the cover list is non-empty; otherwise the item
                    // keeps whatever images it already had and imgList is dropped.
                    if (images != null && images.size() > 0) {
                        for (CoverImageListBean img : images) {
                            imgList.add(img.getUrl());
                        }
                        data.setImages(imgList);
                    }
                    SearchLog.e(TAG, ">>>>>>>>>===image=" + data.getImages());

                    // Each filter word becomes a dislike reason with its id, its name as the
                    // reason and its selected flag; the dislike option is shown only when at least
                    // one word exists.
                    if (data.getFilter_words() != null && data.getFilter_words().size() > 0) {
                        data.setShowDislick(true);
                        List<DislikeReasonsBean> dislikeList = new ArrayList<>();
                        for (FilterWordsBean word : data.getFilter_words()) {

                            DislikeReasonsBean bean = new DislikeReasonsBean();
                            bean.setId(word.getId());
                            bean.setReason(word.getName());
                            bean.setSelected(word.isIs_selected());

                            dislikeList.add(bean);

                        }
                        data.setDislikeReasons(dislikeList);
                    }

                }
            }
            // A null or empty data list is still passed on as it is.
            mCallback.updateData(datas);

        } catch (Exception e) {
            SearchLog.e(TAG, ">>>>>>>>>>>>news  err:" + e);
            // Any parse or processing failure is reported to the callback as null.
            mCallback.updateData(null);

        }
    }

    /**
     * Network work runs on the executor and the callback is reached through MAIN_HANDLER, so the
     * caller receives either the item list or null on the main thread. offset is only logged.
     */
    @Override
    public void fetNewsList(final Context weakRefActivity, Context context,
                            final int refreshType, final String category,
                            int offset, final DataCallback mCallback) {

        SearchLog.e(TAG, ">>>>>>channel=" + category + ", contentType=" + offset + " ,refreshType=" + refreshType);

        TaskExecutor.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                // getResultNews blocks on two network calls, which is why it runs here and not on
                // the main thread.
                final String result = getResultNews(category, refreshType);
                TaskExecutor.MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result skips parsing and reports null straight away.
                        if (!TextUtils.isEmpty(result)) {
                            updateToutiaoNewsList(mCallback, result, refreshType, category);
                        } else {
                            mCallback.updateData(null);
                        }
                    }
                });

            }
        });
    }


}
