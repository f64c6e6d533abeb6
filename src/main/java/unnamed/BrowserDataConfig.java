/*
 * Supplies the browser and channel tab and website configuration. Each piece is read as a JSON
 * string from BookmarkManager under its own key, and a built-in JSON array replaces it when the
 * stored string is null or empty. Three getters hand that JSON string back unparsed. The news,
 * website and channel-news getters parse it with Gson into bean lists and pass the list through
 * BrowserTabCache or ChannelManager, which receive the tab count from ConfigManager2 where tabs
 * are involved. Two fetch methods start remote config requests through AppDataRequest and wrap the
 * caller's GetDataListener in callback objects.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.droi.searchbox.request.AppDataRequest;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.GetDataListener;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.List;

/**
 * Every member is static and the class keeps no fields, so nothing is cached between calls. Each
 * getter reads BookmarkManager again on every call, and a new value stored under the matching key
 * is picked up the next time the getter runs.
 */
public class BrowserDataConfig {
    /**
     * Returns the video tab configuration as a raw JSON string; parsing it into tab objects is
     * left to the caller.
     */
    public static String getVideoTabsJson(Context context) {
        // The key must match the one the stored video tab data is written under; a different
        // spelling would always fall through to the built-in array below.
        String str = BookmarkManager.getInstance(context).getString("browser_video_data");
        // TextUtils.isEmpty is true for both null and "", so a missing key and a blank value take
        // the same fallback path; a stored "[]" is not empty and is returned as is, giving the
        // caller an empty tab list.
        if (TextUtils.isEmpty(str)){
            // The fallback is a JSON array of tab objects carrying _id, tab_name, tab_sort,
            // tab_fixed, tab_type, tab_value and related fields; every entry here has tab_type 3,
            // and tab_value may hold several comma-separated values, as in the entry with
            // "52,51,58".
            str = "[{\"_id\":69,\"tab_create_time\":\"2020-05-07T12:42:49.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u63a8\u8350\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":10,\"tab_type\":3,\"tab_value\":\"31\",\"tab_value_value\":\"1001\",\"test_tab_value\":\"31\"},{\"_id\":97,\"tab_create_time\":\"2020-07-24T03:48:40.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6296\u97f3\u5c0f\u89c6\u9891\",\"tab_provider\":136,\"tab_provider_name\":\"\u5934\u6761\u5c0f\u89c6\u9891\",\"tab_provider_value\":9,\"tab_sort\":15,\"tab_type\":3,\"tab_value\":\"138\",\"tab_value_value\":\"138\",\"test_tab_value\":\"138\"},{\"_id\":72,\"tab_create_time\":\"2020-04-29T02:13:04.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6e38\u620f\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":20,\"tab_type\":3,\"tab_value\":\"44\",\"tab_value_value\":\"1019\",\"test_tab_value\":\"44\"},{\"_id\":87,\"tab_create_time\":\"2020-04-28T04:01:59.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u7f8e\u5973\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":30,\"tab_type\":3,\"tab_value\":\"53\",\"tab_value_value\":\"1024\",\"test_tab_value\":\"53\"},{\"_id\":88,\"tab_create_time\":\"2020-04-28T04:05:05.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u641e\u7b11\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":40,\"tab_type\":3,\"tab_value\":\"52,51,58\",\"tab_value_value\":\"1025,1033,1039\",\"test_tab_value\":\"52,51,58\"},{\"_id\":86,\"tab_create_time\":\"2020-04-28T04:02:07.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u7f8e\u98df\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":50,\"tab_type\":3,\"tab_value\":\"42\",\"tab_value_value\":\"1017\",\"test_tab_value\":\"42\"},{\"_id\":89,\"tab_create_time\":\"2020-04-28T04:03:17.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65f6\u653f\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":60,\"tab_type\":3,\"tab_value\":\"46\",\"tab_value_value\":\"1021\",\"test_tab_value\":\"46\"},{\"_id\":90,\"tab_create_time\":\"2020-04-28T04:03:42.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u5f71\u89c6\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":70,\"tab_type\":3,\"tab_value\":\"56\",\"tab_value_value\":\"1037\",\"test_tab_value\":\"56\"},{\"_id\":91,\"tab_create_time\":\"2020-04-28T04:04:05.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u840c\u5ba0\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":80,\"tab_type\":3,\"tab_value\":\"48\",\"tab_value_value\":\"1029\",\"test_tab_value\":\"48\"},{\"_id\":92,\"tab_create_time\":\"2020-04-28T04:04:28.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u52a8\u6f2b\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":90,\"tab_type\":3,\"tab_value\":\"50\",\"tab_value_value\":\"1031\",\"test_tab_value\":\"50\"},{\"_id\":93,\"tab_create_time\":\"2020-04-28T04:04:49.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u821e\u8e48\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":100,\"tab_type\":3,\"tab_value\":\"59\",\"tab_value_value\":\"1040\",\"test_tab_value\":\"59\"},{\"_id\":94,\"tab_create_time\":\"2020-04-28T04:05:25.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u5fae\u7535\u5f71\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":110,\"tab_type\":3,\"tab_value\":\"57\",\"tab_value_value\":\"1038\",\"test_tab_value\":\"57\"},{\"_id\":95,\"tab_create_time\":\"2020-04-28T04:05:51.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65c5\u6e38\",\"tab_provider\":2,\"tab_provider_name\":\"\u767e\u5ea6\u89c6\u9891\",\"tab_provider_value\":2,\"tab_sort\":120,\"tab_type\":3,\"tab_value\":\"49\",\"tab_value_value\":\"1027\",\"test_tab_value\":\"49\"}]";
        }
        // Either the stored string or the fallback is returned; the result is never null or empty.
        return str;
    }


    /**
     * Same read-then-fallback pattern as the video tabs, but under its own key and with its own
     * default array, and again returned as unparsed JSON.
     */
    public static String getSmallVideoTabsJson(Context context) {
        String str = BookmarkManager.getInstance(context).getString("browser_small_video_data");
        // Only a null or empty stored string triggers the default; any other stored text, even
        // malformed JSON, is returned unchanged for the caller to deal with.
        if (TextUtils.isEmpty(str)){
            // The default array uses tab_type 4 in each entry, which keeps these tabs apart from
            // the type 3 video tabs above.
            str = "[{\"_id\":73,\"tab_create_time\":\"2020-04-29T02:14:51.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5c0f\u89c6\u9891\",\"tab_provider\":64,\"tab_provider_name\":\"\u5c0f\u89c6\u9891\",\"tab_provider_value\":4,\"tab_sort\":13,\"tab_type\":4,\"tab_value\":\"65\",\"tab_value_value\":\"1001\",\"test_tab_value\":\"65\"},{\"_id\":96,\"tab_create_time\":\"2020-07-24T03:44:06.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6296\u97f3\",\"tab_provider\":136,\"tab_provider_name\":\"\u5934\u6761\u5c0f\u89c6\u9891\",\"tab_provider_value\":9,\"tab_sort\":14,\"tab_type\":4,\"tab_value\":\"138\",\"tab_value_value\":\"138\",\"test_tab_value\":\"138\"}]";
        }
        // Returned without validation, so the caller's parser decides what happens with bad stored
        // content.
        return str;
    }

    /**
     * Unlike the string getters, this one parses the JSON into browser TabNewsBean objects and
     * merges them with BrowserTabCache before returning, so the caller receives the final tab list
     * rather than raw configuration.
     */
    public static List<BrowserAppDataBean.TabNewsBean> getNewsTabs(Context context) {
        String str = BookmarkManager.getInstance(context).getString("browser_news_data");
        // A null or empty stored value falls back to the default array; a stored "null" literal is
        // not empty and would reach Gson, which maps it to a null list.
        if (TextUtils.isEmpty(str)){
            // The default news tabs all carry tab_type 2; tab_fixed is 1 for most of them and 0
            // for the last few, so both values reach the merge step.
            str = "[{\"_id\":71,\"tab_create_time\":\"2020-05-07T12:42:43.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u63a8\u8350\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":10,\"tab_type\":2,\"tab_value\":\"4\",\"tab_value_value\":\"1001\",\"test_tab_value\":\"4\"},{\"_id\":98,\"tab_create_time\":\"2020-07-24T03:47:18.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5934\u6761//__all__\",\"tab_provider\":135,\"tab_provider_name\":\"\u5934\u6761\u65b0\u95fb\",\"tab_provider_value\":8,\"tab_sort\":15,\"tab_type\":2,\"tab_value\":\"137\",\"tab_value_value\":\"137\",\"test_tab_value\":\"137\"},{\"_id\":68,\"tab_create_time\":\"2020-04-28T03:42:05.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u751f\u6d3b\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":20,\"tab_type\":2,\"tab_value\":\"26\",\"tab_value_value\":\"1033\",\"test_tab_value\":\"26\"},{\"_id\":74,\"tab_create_time\":\"2020-04-29T02:13:08.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u7f8e\u5973\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":30,\"tab_type\":2,\"tab_value\":\"27,29\",\"tab_value_value\":\"1024,1032\",\"test_tab_value\":\"27,29\"},{\"_id\":75,\"tab_create_time\":\"2020-04-28T03:43:02.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6e38\u620f\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":40,\"tab_type\":2,\"tab_value\":\"19\",\"tab_value_value\":\"1019\",\"test_tab_value\":\"19\"},{\"_id\":76,\"tab_create_time\":\"2020-04-28T03:43:48.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u65f6\u653f\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":50,\"tab_type\":2,\"tab_value\":\"21\",\"tab_value_value\":\"1021\",\"test_tab_value\":\"21\"},{\"_id\":77,\"tab_create_time\":\"2020-04-29T06:18:16.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u793e\u4f1a\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":60,\"tab_type\":2,\"tab_value\":\"16,22\",\"tab_value_value\":\"1016,1026\",\"test_tab_value\":\"16,22\"},{\"_id\":78,\"tab_create_time\":\"2020-04-29T06:18:19.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u7f8e\u98df\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":70,\"tab_type\":2,\"tab_value\":\"17\",\"tab_value_value\":\"1017\",\"test_tab_value\":\"17\"},{\"_id\":79,\"tab_create_time\":\"2020-04-29T06:18:21.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5065\u5eb7\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":80,\"tab_type\":2,\"tab_value\":\"14\",\"tab_value_value\":\"1014\",\"test_tab_value\":\"14\"},{\"_id\":80,\"tab_create_time\":\"2020-04-29T06:18:24.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u52a8\u6f2b\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":90,\"tab_type\":2,\"tab_value\":\"25\",\"tab_value_value\":\"1031\",\"test_tab_value\":\"25\"},{\"_id\":81,\"tab_create_time\":\"2020-04-29T06:18:27.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u730e\u5947\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":100,\"tab_type\":2,\"tab_value\":\"22\",\"tab_value_value\":\"1026\",\"test_tab_value\":\"22\"},{\"_id\":82,\"tab_create_time\":\"2020-04-29T06:18:31.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u840c\u5ba0\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":110,\"tab_type\":2,\"tab_value\":\"23\",\"tab_value_value\":\"1029\",\"test_tab_value\":\"23\"},{\"_id\":83,\"tab_create_time\":\"2020-04-28T03:46:36.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65c5\u6e38\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":120,\"tab_type\":2,\"tab_value\":\"24\",\"tab_value_value\":\"1027\",\"test_tab_value\":\"24\"},{\"_id\":84,\"tab_create_time\":\"2020-04-28T03:47:01.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65f6\u5c1a\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":130,\"tab_type\":2,\"tab_value\":\"10\",\"tab_value_value\":\"1009\",\"test_tab_value\":\"10\"},{\"_id\":85,\"tab_create_time\":\"2020-04-28T03:47:20.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u6559\u80b2\",\"tab_provider\":1,\"tab_provider_name\":\"\u767e\u5ea6\u8d44\u8baf\",\"tab_provider_value\":1,\"tab_sort\":140,\"tab_type\":2,\"tab_value\":\"28\",\"tab_value_value\":\"1043\",\"test_tab_value\":\"28\"}]";
        }
        // A new Gson instance is built on each call; nothing parsed here is kept after the method
        // returns.
        Gson gson = new Gson();
        // The helper object supplies the full generic List type, which Gson needs because
        // List<TabNewsBean> loses its element type at runtime. Gson throws on text that is not
        // valid JSON, and that exception propagates from this method.
        List<BrowserAppDataBean.TabNewsBean> list = gson.fromJson(str, new TabNewsListCallback().getType());
        // The app config is fetched on every call, so a change in its tab count applies the next
        // time the tabs are built.
        AppDataBean.ConfigBean appDataBean = ConfigManager2.getInstance(context).getAppData();
        // This count from the app config is handed to the merge step together with the parsed
        // tabs.
        int tab_show_num = appDataBean.getTab_show_clomn();
        // The merged list replaces the parsed one; whatever mergeTabNews returns, including its
        // ordering and any cached tabs it combines, is what callers receive.
        list = BrowserTabCache.mergeTabNews(context, tab_show_num, list);
        return list;
    }

    /**
     * Parses the website entries, removes type 4 entries that fail the app check, then merges the
     * remainder through BrowserTabCache.mergeWebsites.
     */
    public static List<BrowserAppDataBean.WebsiteBean> getWebsites(Context context) {
        String str = BookmarkManager.getInstance(context).getString("browser_web_site_data");
        if (TextUtils.isEmpty(str)){
            // Every entry in this default array has type 1, so the type 4 filter below removes
            // nothing when the fallback is in use; only stored data can trigger removals.
            str = "[{\"_id\":11,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/ttsNakyVKa0PmPJKlfJavGRF.png\",\"iconUrl\":\"http://res.example/upload/website/ttsNakyVKa0PmPJKlfJavGRF.png\",\"name\":\"\u4eac\u4e1c\",\"position\":10,\"time\":\"2020-04-28T03:24:36.000Z\",\"type\":1,\"url\":\"http://union.click.jd.com/jdc?e\\u003d0\\u0026p\\u003dYOUR_JD_UNION_P\\u0026t\\u003dYOUR_JD_UNION_T\"},{\"_id\":12,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/6ExBiTHIPHSo1mTV1gSG1gIK.png\",\"iconUrl\":\"http://res.example/upload/website/6ExBiTHIPHSo1mTV1gSG1gIK.png\",\"name\":\"\u7231\u6dd8\u5b9d\",\"position\":20,\"time\":\"2020-04-28T06:36:44.000Z\",\"type\":1,\"url\":\"http://uland.taobao.com/thb?pid\\u003dYOUR_TAOBAO_PID\"},{\"_id\":13,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/5WoW_dVyc98E3vjpWq-DG3wT.png\",\"iconUrl\":\"http://res.example/upload/website/5WoW_dVyc98E3vjpWq-DG3wT.png\",\"name\":\"\u767e\u5ea6\",\"position\":30,\"time\":\"2020-04-29T02:12:58.000Z\",\"type\":1,\"url\":\"http://m.baidu.com/s?from\\u003dYOUR_BAIDU_FROM_ID\\u0026word\\u003d\\u0026freeme_tn_cmd\\u003d\"},{\"_id\":14,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/ch9Nndz8ZAle3mWNZlY1wsSk.png\",\"iconUrl\":\"http://res.example/upload/website/ch9Nndz8ZAle3mWNZlY1wsSk.png\",\"name\":\"\u89c6\u9891\",\"position\":40,\"time\":\"2020-04-28T03:29:36.000Z\",\"type\":1,\"url\":\"https://cpu.baidu.com/1033/YOUR_BAIDU_APP_ID?scid\\u003dYOUR_BAIDU_SCID\"},{\"_id\":15,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/GewJ5rWj5qulzhyE0_c7TRX_.png\",\"iconUrl\":\"http://res.example/upload/website/GewJ5rWj5qulzhyE0_c7TRX_.png\",\"name\":\"\u5934\u6761\",\"position\":50,\"time\":\"2020-04-28T03:30:00.000Z\",\"type\":1,\"url\":\"http://feed.theta.sogou.com/feed/?pid\\u003dYOUR_SOGOU_PID\\u0026appname\\u003dYOUR_SOGOU_PID\\u0026nonav\\u003d1\\u0026channel\\u003d%E6%8E%A8%E8%8D%90\"},{\"_id\":16,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/LHvK1xd3hrU1IUiR_FXDLjZ8.png\",\"iconUrl\":\"http://res.example/upload/website/LHvK1xd3hrU1IUiR_FXDLjZ8.png\",\"name\":\"\u540c\u57ce\",\"position\":60,\"time\":\"2020-04-28T03:30:23.000Z\",\"type\":1,\"url\":\"https://jumpluna.58.com/i/YOUR_58_LINK_ID\"},{\"_id\":17,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/AttvC-JyxsOW1WcBM5RjKtaq.png\",\"iconUrl\":\"http://res.example/upload/website/AttvC-JyxsOW1WcBM5RjKtaq.png\",\"name\":\"\u6f2b\u753b\",\"position\":70,\"time\":\"2020-04-28T03:30:43.000Z\",\"type\":1,\"url\":\"http://m.manhuadao.cn?cpid\\u003dYOUR_CPID\"},{\"_id\":18,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/s0rA59II-EFi3l3Kp66v_Wqr.png\",\"iconUrl\":\"http://res.example/upload/website/s0rA59II-EFi3l3Kp66v_Wqr.png\",\"name\":\"\u5c0f\u8bf4\",\"position\":80,\"time\":\"2020-04-28T03:31:11.000Z\",\"type\":1,\"url\":\"http://m.ireader.com/qd.php?p2\\u003dYOUR_CHANNEL_ID\"},{\"_id\":19,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/VdXz1yc2jeMSqtcGp9-slCwu.png\",\"iconUrl\":\"http://res.example/upload/website/VdXz1yc2jeMSqtcGp9-slCwu.png\",\"name\":\"\u7f8e\u56fe\",\"position\":90,\"time\":\"2020-04-28T03:31:36.000Z\",\"type\":1,\"url\":\"http://www.opgirl.cn/?did\\u003dYOUR_DID\\u0026i_am_images_news_page\\u003d2\"},{\"_id\":20,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/TRLhU-Ue23zEm23THhZQRP1u.png\",\"iconUrl\":\"http://res.example/upload/website/TRLhU-Ue23zEm23THhZQRP1u.png\",\"name\":\"\u8da3\u751f\u6d3b\",\"position\":100,\"time\":\"2020-04-28T03:32:02.000Z\",\"type\":1,\"url\":\"https://wen.9idudu.com/mf/list?aid\\u003dYOUR_AID\"},{\"_id\":21,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/jsJXYc3G12dfvYZF-5f6RVH-.png\",\"iconUrl\":\"http://res.example/upload/website/jsJXYc3G12dfvYZF-5f6RVH-.png\",\"name\":\"\u5bfc\u822a\",\"position\":110,\"time\":\"2020-04-28T03:32:26.000Z\",\"type\":1,\"url\":\"http://nav.umeweb.cn/?id\\u003dYOUR_NAV_ID\"},{\"_id\":22,\"dask\":0,\"dinstall\":0,\"dmin\":0,\"fixed\":1,\"icon\":\"/upload/website/sbmYzj7ptY1N2ZWUw0pIYje3.png\",\"iconUrl\":\"http://res.example/upload/website/sbmYzj7ptY1N2ZWUw0pIYje3.png\",\"name\":\"\u767e\u65e0\u7ea2\u5305\",\"position\":121,\"time\":\"2020-06-22T06:48:49.000Z\",\"type\":1,\"url\":\"https://huodong.fanli.com/taobao57109/butiebuy?scene_id\\u003d1397\\u0026type\\u003d2\\u0026sn\\u003dYOUR_SN\\u0026spm\\u003dpage_name.h5.pty-rk_out~loc-1397~std-67402\"}]";
        }
        // As with the news tabs, a fresh Gson is used and malformed stored JSON throws out of this
        // method.
        Gson gson = new Gson();
        // WebsiteListType provides the generic List<WebsiteBean> type for Gson; it must describe
        // WebsiteBean, or Gson would build elements of a different class.
        List<BrowserAppDataBean.WebsiteBean> list = gson.fromJson(str, new WebsiteListType().getType());
        /*type=4 的网址需要本地安装对应的APK，未安装或版本不够时从列表中移除
        * */
        if(null != list && list.size()>0){
            // The size is cached and then decremented by hand on every removal, so the loop bound
            // stays equal to the list's current length.
            int size = list.size();
            // Index-based iteration allows removal during the walk; an enhanced for loop over the
            // same list would throw ConcurrentModificationException on remove.
            for (int i = 0; i < size; i++) {
                BrowserAppDataBean.WebsiteBean websiteBean = list.get(i);
                // Only entries with type 4 are checked; all others stay in the list untouched.
                if(websiteBean.getType() == 4){
                    // The entry's package name and minimum version are passed to isAppAvailable,
                    // and its boolean result alone decides whether the entry stays.
                    boolean isExit = BitmapUtils2.isAppAvailable(context,websiteBean.getDpkg(),websiteBean.getDmin());
                    // Both log lines run for every type 4 entry, whether it is kept or removed.
                    SearchLog.v("getBrowserAppDataConfig",">>>>>>>isExit = " + isExit);
                    SearchLog.v("getBrowserAppDataConfig",">>>>>>>websiteBean.getDpkg() = " + websiteBean.getDpkg());
                    if(!isExit){
                        // Removing by int index shifts every later element one position toward the
                        // front.
                        list.remove(i);
                        // 移除后下一项前移到当前下标
                        i--;
                        // Example: for the list [A, B(type 4, fails), C] with size 3, removing B
                        // at i=1 makes the list [A, C]. i becomes 0 and size 2, and the loop's i++
                        // brings i back to 1, which now points at C. Without i-- C would be
                        // skipped, and without size-- the loop would reach index 2 and throw
                        // IndexOutOfBoundsException.
                        size--;
                        // Logs the full entry that was dropped so removals can be traced.
                        SearchLog.v("getBrowserAppDataConfig","WebsiteBean It can't support this feature for "
                                +websiteBean.toString() );
                    }
                }
            }
        }


        // A null or empty list skips the filter and reaches mergeWebsites unchanged; otherwise the
        // filtered list is merged and the merged result is returned.
        list = BrowserTabCache.mergeWebsites(context,list);
        return list;
    }

    /**
     * Builds the channel news tabs from AppDataBean.TabNewsBean, a different bean class from the
     * browser news tabs, and resolves them through ChannelManager instead of BrowserTabCache.
     */
    public static List<AppDataBean.TabNewsBean> getChannelNewsTabs(Context context) {
        String channelNewsStr = BookmarkManager.getInstance(context).getString("channel_news_data");
        // A null or empty stored value selects the default array; any non-empty string goes
        // straight to Gson.
        if (TextUtils.isEmpty(channelNewsStr)){
            // These default entries have tab_type 0 and fewer fields, with no tab_provider or
            // tab_value keys. Their array order does not follow tab_sort (an entry with 42 comes
            // before one with 30), two entries share tab_sort 130, and this method does not
            // reorder them.
            channelNewsStr = "[{\"_id\":30,\"tab_create_time\":\"2020-04-22T17:31:51.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u63a8\u8350\",\"tab_provider_value\":1,\"tab_sort\":10,\"tab_type\":0,\"tab_value_value\":\"1001,1011,1016,1017,1021,1026,1033\"},{\"_id\":45,\"tab_create_time\":\"2020-07-24T03:22:10.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5934\u6761//__all__\",\"tab_provider_value\":8,\"tab_sort\":15,\"tab_type\":0,\"tab_value_value\":\"137\"},{\"_id\":42,\"tab_create_time\":\"2020-07-24T03:25:57.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5c0f\u89c6\u9891\",\"tab_provider_value\":4,\"tab_sort\":16,\"tab_type\":0,\"tab_value_value\":\"1001\"},{\"_id\":46,\"tab_create_time\":\"2020-07-24T03:26:40.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6296\u97f3\",\"tab_provider_value\":9,\"tab_sort\":18,\"tab_type\":0,\"tab_value_value\":\"138\"},{\"_id\":10,\"tab_create_time\":\"2019-05-22T03:38:19.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5a31\u4e50\",\"tab_provider_value\":1,\"tab_sort\":19,\"tab_type\":0,\"tab_value_value\":\"1001,1009\"},{\"_id\":44,\"tab_create_time\":\"2019-11-28T07:52:33.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5c0f\u8bf4\",\"tab_provider_value\":7,\"tab_sort\":20,\"tab_type\":0,\"tab_value_value\":\"0\"},{\"_id\":15,\"tab_create_time\":\"2020-05-07T14:17:34.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u7f8e\u56fe\",\"tab_provider_value\":3,\"tab_sort\":21,\"tab_type\":0,\"tab_value_value\":\"1024,1032\"},{\"_id\":24,\"tab_create_time\":\"2019-05-22T03:42:24.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6444\u5f71\",\"tab_provider_value\":1,\"tab_sort\":42,\"tab_type\":0,\"tab_value_value\":\"1030\"},{\"_id\":20,\"tab_create_time\":\"2019-12-12T04:16:47.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u751f\u6d3b\",\"tab_provider_value\":1,\"tab_sort\":30,\"tab_type\":0,\"tab_value_value\":\"1008,1009,1011,1014,1017,1018,1033,1043\"},{\"_id\":21,\"tab_create_time\":\"2019-05-22T03:43:21.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65f6\u653f\",\"tab_provider_value\":1,\"tab_sort\":40,\"tab_type\":0,\"tab_value_value\":\"1012,1013,1016,1021\"},{\"_id\":31,\"tab_create_time\":\"2019-05-22T03:46:08.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u6e38\u620f\",\"tab_provider_value\":1,\"tab_sort\":41,\"tab_type\":0,\"tab_value_value\":\"1019,1031\"},{\"_id\":16,\"tab_create_time\":\"2019-05-09T04:12:18.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u6c7d\u8f66\",\"tab_provider_value\":1,\"tab_sort\":50,\"tab_type\":0,\"tab_value_value\":\"1007\"},{\"_id\":17,\"tab_create_time\":\"2019-05-08T06:54:29.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u79d1\u6280\",\"tab_provider_value\":1,\"tab_sort\":60,\"tab_type\":0,\"tab_value_value\":\"1013\"},{\"_id\":41,\"tab_create_time\":\"2019-05-24T03:51:45.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u8d22\u7ecf\",\"tab_provider_value\":1,\"tab_sort\":69,\"tab_type\":0,\"tab_value_value\":\"1006\"},{\"_id\":18,\"tab_create_time\":\"2019-05-08T06:54:58.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u6559\u80b2\",\"tab_provider_value\":1,\"tab_sort\":70,\"tab_type\":0,\"tab_value_value\":\"1043\"},{\"_id\":39,\"tab_create_time\":\"2019-05-24T03:50:36.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u52a8\u6f2b\",\"tab_provider_value\":1,\"tab_sort\":71,\"tab_type\":0,\"tab_value_value\":\"1031\"},{\"_id\":19,\"tab_create_time\":\"2019-05-08T06:56:58.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65f6\u5c1a\",\"tab_provider_value\":1,\"tab_sort\":80,\"tab_type\":0,\"tab_value_value\":\"1009\"},{\"_id\":13,\"tab_create_time\":\"2019-05-22T03:38:59.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u624b\u673a\",\"tab_provider_value\":1,\"tab_sort\":90,\"tab_type\":0,\"tab_value_value\":\"1005\"},{\"_id\":34,\"tab_create_time\":\"2019-05-24T03:46:29.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u4f53\u80b2\",\"tab_provider_value\":1,\"tab_sort\":100,\"tab_type\":0,\"tab_value_value\":\"1002\"},{\"_id\":35,\"tab_create_time\":\"2019-05-24T03:47:17.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u840c\u5ba0\",\"tab_provider_value\":1,\"tab_sort\":110,\"tab_type\":0,\"tab_value_value\":\"1029\"},{\"_id\":40,\"tab_create_time\":\"2019-05-24T03:51:16.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u623f\u4ea7\",\"tab_provider_value\":1,\"tab_sort\":111,\"tab_type\":0,\"tab_value_value\":\"1008\"},{\"_id\":36,\"tab_create_time\":\"2019-05-24T03:48:00.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65c5\u6e38\",\"tab_provider_value\":1,\"tab_sort\":120,\"tab_type\":0,\"tab_value_value\":\"1027,1030\"},{\"_id\":25,\"tab_create_time\":\"2019-05-15T07:02:38.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u5bb6\u5c45\u751f\u6d3b\",\"tab_provider_value\":1,\"tab_sort\":122,\"tab_type\":0,\"tab_value_value\":\"1018\"},{\"_id\":37,\"tab_create_time\":\"2019-05-24T03:48:58.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u5065\u5eb7\",\"tab_provider_value\":1,\"tab_sort\":130,\"tab_type\":0,\"tab_value_value\":\"1014\"},{\"_id\":38,\"tab_create_time\":\"2019-05-24T03:50:10.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u6bcd\u5a74\",\"tab_provider_value\":1,\"tab_sort\":130,\"tab_type\":0,\"tab_value_value\":\"1015\"}]";
        }
        Gson gson = new Gson();
        // TabNewsListType supplies the List<AppDataBean.TabNewsBean> type; it differs from the
        // helper used for the browser news tabs because the element classes differ.
        List<AppDataBean.TabNewsBean> tabNewsBeanList = gson.fromJson(channelNewsStr,new TabNewsListType().getType());

        // The same app config source as the browser news tabs supplies the tab count here.
        AppDataBean.ConfigBean appDataBean = ConfigManager2.getInstance(context).getAppData();
        int tab_show_num = appDataBean.getTab_show_clomn();
        // resolveTabs gets the context, the count and the parsed list, and its result replaces the
        // parsed list as the method's return value.
        tabNewsBeanList = ChannelManager.resolveTabs(context,tab_show_num,tabNewsBeanList);
        return tabNewsBeanList;
    }

    /**
     * Returns the channel video tabs as a raw JSON string, in the same form as the browser video
     * getters.
     */
    public static String getChannelVideoJson(Context context) {
        String str = BookmarkManager.getInstance(context).getString("channel_video_data");
        // Both a missing key and an empty stored string lead to the default below.
        if (TextUtils.isEmpty(str)){
            // Every default entry has tab_type 1, and tab_value_value often lists several
            // comma-separated values in one entry.
            str = "[{\"_id\":2,\"tab_create_time\":\"2019-11-04T10:16:11.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u70ed\u70b9\",\"tab_provider_value\":2,\"tab_sort\":10,\"tab_type\":1,\"tab_value_value\":\"1001,1006,1009,1011,1016,1021,1033,1037\"},{\"_id\":47,\"tab_create_time\":\"2020-07-24T03:29:53.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6296\u97f3\",\"tab_provider_value\":9,\"tab_sort\":17,\"tab_type\":1,\"tab_value_value\":\"138\"},{\"_id\":43,\"tab_create_time\":\"2019-11-04T10:16:18.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5c0f\u89c6\u9891\",\"tab_provider_value\":4,\"tab_sort\":19,\"tab_type\":1,\"tab_value_value\":\"1001\"},{\"_id\":14,\"tab_create_time\":\"2019-05-22T03:51:19.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u5a31\u4e50\",\"tab_provider_value\":2,\"tab_sort\":20,\"tab_type\":1,\"tab_value_value\":\"1001,1025,1026,1033,1034,1037,1038,1039,1040\"},{\"_id\":9,\"tab_create_time\":\"2019-12-12T04:16:51.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u793e\u4f1a\u65f6\u653f\",\"tab_provider_value\":2,\"tab_sort\":30,\"tab_type\":1,\"tab_value_value\":\"1006,1011,1012,1013,1016,1020,1021,1041\"},{\"_id\":22,\"tab_create_time\":\"2019-05-22T03:52:56.000Z\",\"tab_fixed\":1,\"tab_name\":\"\u6e38\u620f\",\"tab_provider_value\":2,\"tab_sort\":40,\"tab_type\":1,\"tab_value_value\":\"1019\"},{\"_id\":27,\"tab_create_time\":\"2019-05-22T03:55:49.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u751f\u6d3b\",\"tab_provider_value\":2,\"tab_sort\":50,\"tab_type\":1,\"tab_value_value\":\"1024,1033,1035,1042\"},{\"_id\":28,\"tab_create_time\":\"2019-05-22T03:54:44.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u4e8c\u6b21\u5143\",\"tab_provider_value\":2,\"tab_sort\":60,\"tab_type\":1,\"tab_value_value\":\"1031\"},{\"_id\":26,\"tab_create_time\":\"2019-05-22T03:56:21.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u7f8e\u98df\u7f8e\u5473\",\"tab_provider_value\":2,\"tab_sort\":70,\"tab_type\":1,\"tab_value_value\":\"1017\"},{\"_id\":32,\"tab_create_time\":\"2019-05-22T03:59:50.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u840c\u5ba0\",\"tab_provider_value\":2,\"tab_sort\":80,\"tab_type\":1,\"tab_value_value\":\"1029\"},{\"_id\":29,\"tab_create_time\":\"2019-05-22T03:57:25.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u4f53\u80b2\",\"tab_provider_value\":2,\"tab_sort\":90,\"tab_type\":1,\"tab_value_value\":\"1002,1007\"},{\"_id\":33,\"tab_create_time\":\"2019-05-22T04:00:12.000Z\",\"tab_fixed\":0,\"tab_name\":\"\u65c5\u6e38\",\"tab_provider_value\":2,\"tab_sort\":100,\"tab_type\":1,\"tab_value_value\":\"1027,1041,1042\"}]";
        }

        // The string is returned unparsed and never null.
        return str;
    }
    /**
     * Requests the app data config from the server, but only after the first-protocol check in
     * AdPrefs passes.
     */
    public static void fetchAppDataConfig(Context context, GetDataListener listener) {

        // The flag is read from AdPrefs on every call, so a request is issued as soon as the flag
        // turns true.
        boolean isFirstProtocolOk = AdPrefs.isFirstProtocolOk(context);

        if (!isFirstProtocolOk) {
            // On this early return no request is made and the listener is never called, so a
            // caller waiting on it gets no result or error from this path.
            return;
        }
        // ChannelDataCallback holds both the context and the listener, which ties the response
        // handling to this context.
        AppDataRequest.getAppDataConfig(context,new ChannelDataCallback(context,listener));

    }
    /**
     * Requests the browser app data config with no protocol check, so it runs regardless of the
     * AdPrefs flag.
     */
    public static void fetchBrowserAppDataConfig(Context context, GetDataListener listener) {

        // The callback is built from the listener alone, without the context, unlike the channel
        // request above.
        AppDataRequest.getBrowserAppDataConfig(context,new BrowserAppDataCallback(listener));

    }
}
