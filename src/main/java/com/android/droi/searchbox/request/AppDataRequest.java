/*
 * Sends the locally stored module versions to a config server and saves the data for each module
 * the server reports as newer. Each method runs on a ThreadPoolManager worker. It reads versions
 * from AdPrefs, adds the app version code and CommonRequestParam JSON, encrypts the body with
 * AesCrypto and posts it inside a data field. The Gson-parsed reply has an all_version list of
 * module and version pairs. A module is applied only when its version exceeds the one stored under
 * the same AdPrefs key that was sent. Results reach callers through AdPrefs, BookmarkManager,
 * UpdateNotifier or AppDataCallback, never as a return value.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdPrefs;
import unnamed.AesCrypto;
import unnamed.BookmarkManager;
import unnamed.SearchLog;
import unnamed.SystemInfo;
import unnamed.ThreadPoolManager;
import unnamed.UpdateNotifier;

/**
 * Holds no state. Both static methods return at once, and all network and storage work happens
 * later on the executor.
 */
public class AppDataRequest {
    private static final String TAG = "AppDataRequest";


    /**
     * Fetches the skin, config, splash and tab-list modules. appDataCallback may be null. In that
     * case a newer tab-list version is still recorded, but no one receives the bean.
     */
    public static void getAppDataConfig(final Context mContext, final AppDataCallback appDataCallback) {
        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable(){
            @Override
            public void run(){
                // A single try covers the whole job. Any exception from building, encrypting,
                // posting, parsing or saving stops the remaining modules, and saves already made
                // stay in place.
                try {
                    Gson gson = new Gson();
                    JSONObject postBody = new JSONObject();
                    // Keys 430 to 433 are the same AdPrefs keys that the matching branches below
                    // compare against and overwrite. The request therefore reports exactly the
                    // versions that gate each update.
                    postBody.put("skin_version", AdPrefs.getVersionControl(mContext, 430));
                    postBody.put("config_version", AdPrefs.getVersionControl(mContext, 431));
                    postBody.put("splash_version", AdPrefs.getVersionControl(mContext, 432));
                    postBody.put("tab_list_version", AdPrefs.getVersionControl(mContext, 433));
                    // app_request_version is the installed version code from SystemInfo, not a
                    // module version, and it is never stored here.
                    postBody.put("app_request_version", SystemInfo.getVersionCode(mContext));
                    // CommonRequestParam is turned into a string first and put in as a string
                    // value. The server receives it as escaped JSON text, not as a nested object.
                    String commonRequestParam = new CommonRequestParam(mContext, true, true, true).toJsonStr();
                    postBody.put("commonRequestParam", commonRequestParam);

                    String postBodyS = postBody.toString();
                    // The whole plaintext JSON is encrypted. The log line that follows records
                    // both the plaintext and the cipher text.
                    String postBodyEncrypt = AesCrypto.encryptWithFirstKey(postBodyS);


                    SearchLog.v(TAG, "postBody = " + postBodyS + "\npostBodyEncrypt:" + postBodyEncrypt);

                    // The cipher text is joined in by string concatenation with no JSON escaping,
                    // giving a body of the form {"data":"<cipher>"}.
                    String newPostBody = "{\"data\":\"" + postBodyEncrypt + "\"}";

                    SearchLog.v(TAG, "newPostBody =" + newPostBody);

                    // The reply text goes straight to Gson. A null or empty result gives a null
                    // bean, which the status check below skips.
                    String result = HttpUtils.post("http://config.example:8899/searchbox/config", newPostBody);
                    SearchLog.v(TAG, "[http://config.example:8899/searchbox/config] result = " + result);
                    AppDataBean appDataBean = gson.fromJson(result, AppDataBean.class);
                    // Status is compared as the string "200". Any other value, a missing status or
                    // a null bean leaves every stored version and payload unchanged.
                    if (appDataBean != null && "200".equals(appDataBean.getStatus())) {
                        List<AppDataBean.AllVersionBean> all_version = appDataBean.getAll_version();
                        // If all_version is missing or empty, nothing is applied, even when the
                        // module data fields are filled.
                        if (all_version != null && all_version.size() > 0) {
                            for (AppDataBean.AllVersionBean versionBean : all_version) {
                                String module = versionBean.getModule();
                                int versionInt;
                                // Module names are first mapped to small indices. Unknown names
                                // get -1, which matches no case in the second switch and is
                                // ignored. A null module name makes this string switch throw,
                                // which ends the loop through the outer catch.
                                switch (module) {
                                    case "skin_version":
                                        versionInt = 0;
                                        break;
                                    case "config_version":
                                        versionInt = 1;
                                        break;
                                    case "splash_version":
                                        versionInt = 2;
                                        break;
                                    case "tab_list_version":
                                        versionInt = 3;
                                        break;
                                    default:
                                        versionInt = -1;
                                }


                                switch (versionInt) {
                                    case 0:
                                        int oldSkinRemoteVersion = AdPrefs.getVersionControl(mContext, 430);
                                        // Only a strictly newer version counts. With 3 stored, a
                                        // server version of 5 saves the skin list and stores 5,
                                        // while 3 or lower does nothing. This branch writes the
                                        // data before the version, so an exception during the data
                                        // save leaves the old version in place.
                                        if (versionBean.getVersion() > oldSkinRemoteVersion) {
                                            List<AppDataBean.SkinBean> data = appDataBean.getSkin();
                                            // The skin list is serialised again with Gson so
                                            // AdPrefs stores JSON text. A null list is stored as
                                            // the text "null".
                                            String json = gson.toJson(data);
                                            AdPrefs.saveServerSkinData(mContext, json);
                                            AdPrefs.saveVersionControl(mContext, 430, versionBean.getVersion());

                                        }
                                        break;
                                    case 1:

                                        int oldConfigRemoteVersion = AdPrefs.getVersionControl(mContext, 431);
                                        if (versionBean.getVersion() > oldConfigRemoteVersion) {
                                            // The version is recorded before the config is saved.
                                            // If serialising or saving then throws, the next
                                            // request already reports the new version.
                                            AdPrefs.saveVersionControl(mContext, 431, versionBean.getVersion());
                                            List<AppDataBean.ConfigBean> config = appDataBean.getConfig();
                                            String configDataJson = gson.toJson(config);
                                            // The config JSON is stored before UpdateNotifier is
                                            // called with code 1, so the new data is already saved
                                            // when that notification goes out.
                                            AdPrefs.saveServerConfigData(mContext, configDataJson);

                                            //通知，开始刷新配置
                                            UpdateNotifier.getInstance().notifyUpdate(1);
                                        }

                                        break;
                                    case 2:
                                        int oldSplashRemoteVersion = AdPrefs.getVersionControl(mContext, 432);
                                        if (versionBean.getVersion() > oldSplashRemoteVersion) {
                                            AdPrefs.saveVersionControl(mContext, 432, versionBean.getVersion());

                                            // getSplash() is serialised directly, and a null value
                                            // becomes the text "null". Storing it is followed by
                                            // an UpdateNotifier call with code 16.
                                            String splashDataJson = gson.toJson(appDataBean.getSplash());


                                            AdPrefs.saveServerSplashData(mContext, splashDataJson);

                                            //通知，开始刷新配置
                                            UpdateNotifier.getInstance().notifyUpdate(16);
                                        }

                                        break;
                                    case 3:
                                        int oldTabListRemoteVersion = AdPrefs.getVersionControl(mContext, 433);
                                        if (versionBean.getVersion() > oldTabListRemoteVersion) {
                                            // This module saves nothing itself. It stores the
                                            // version and passes the whole bean to the callback on
                                            // this worker thread, so any UI work in the receiver
                                            // has to be posted to the main thread.
                                            AdPrefs.saveVersionControl(mContext, 433, versionBean.getVersion());
                                            if (appDataCallback != null) {
                                                appDataCallback.updateDataS(appDataBean);
                                            }


                                        }
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    // Failures are only logged. The caller gets no callback and no error signal.
                    e.printStackTrace();
                    SearchLog.e(TAG, "getAppDataConfig err:" + e.toString());
                }
            }
        });

    }

    /**
     * Fetches the website, news, video and small-video modules from a separate endpoint. It uses
     * AdPrefs keys 434 to 437 with the same send-and-compare scheme as getAppDataConfig. Unlike
     * that method, each module has its own try, so one module's failure does not stop the others.
     */
    public static void getBrowserAppDataConfig(final Context context, final AppDataCallback appDataCallback) {
        ThreadPoolManager.getInstance().getExecutor().submit(() -> {
            try {
                Gson gson1 = new Gson();
                JSONObject postBody = new JSONObject();
                postBody.put("website_version", AdPrefs.getVersionControl(context, 434));
                postBody.put("browser_news_version", AdPrefs.getVersionControl(context, 435));
                postBody.put("browser_video_version", AdPrefs.getVersionControl(context, 436));
                postBody.put("browser_small_video_version", AdPrefs.getVersionControl(context, 437));
                postBody.put("app_request_version", SystemInfo.getVersionCode(context));
                String commonRequestParam = new CommonRequestParam(context, true, true, true).toJsonStr();
                postBody.put("commonRequestParam", commonRequestParam);

                String postBodyS = postBody.toString();
                String postBodyEncrypt = AesCrypto.encryptWithFirstKey(postBodyS);


                SearchLog.v("getBrowserAppDataConfig", "postBody = " + postBodyS + "\npostBodyEncrypt:" + postBodyEncrypt);

                String newPostBody = "{\"data\":\"" + postBodyEncrypt + "\"}";

                SearchLog.v("getBrowserAppDataConfig", "newPostBody =" + newPostBody);

                String result = HttpUtils.post("http://config.example:8899/browser/config", newPostBody);
                SearchLog.v("getBrowserAppDataConfig", "[http://config.example:8899/browser/config] result = " + result);
                // A null bean, a non-200 status or an empty all_version list skips every module,
                // as in getAppDataConfig.
                BrowserAppDataBean appDataBean = gson1.fromJson(result, BrowserAppDataBean.class);
                if (appDataBean != null && "200".equals(appDataBean.getStatus())) {
                    List<BrowserAppDataBean.AllVersionBean> all_version = appDataBean.getAll_version();
                    if (all_version != null && all_version.size() > 0) {
                        for (BrowserAppDataBean.AllVersionBean versionBean : all_version) {
                            String module = versionBean.getModule();
                            int versionInt;
                            // Uses the same two-step mapping as getAppDataConfig. Unknown names
                            // become -1 and are skipped. A null name throws into the outer catch,
                            // and because that catch is outside the per-module try blocks, the
                            // whole loop ends.
                            switch (module) {
                                case "website_version":
                                    versionInt = 0;
                                    break;
                                case "browser_news_version":
                                    versionInt = 1;
                                    break;
                                case "browser_video_version":
                                    versionInt = 2;
                                    break;
                                case "browser_small_video_version":
                                    versionInt = 3;
                                    break;
                                default:
                                    versionInt = -1;
                            }

                            switch (versionInt) {
                                case 0:
                                    int oldSkinRemoteVersion = AdPrefs.getVersionControl(context, 434);
                                    // Unsupported entries are dropped before storage. The version
                                    // is saved only after the filtered list is written, and only
                                    // if the received list was non-empty. An empty or failing
                                    // website list keeps the old version, so the next request
                                    // reports it again.
                                    if (versionBean.getVersion() > oldSkinRemoteVersion) {
                                        try {
                                            List<BrowserAppDataBean.WebsiteBean> website = appDataBean.getWebsite();
                                            if (website != null && website.size() > 0) {


                                                // Walking from the end means remove(i) shifts only
                                                // entries already checked. Example: types [1, 5, 2]
                                                // are checked at index 2 (kept), index 1 (removed)
                                                // and index 0 (kept), leaving [1, 2].
                                                for (int i = website.size() - 1; i >= 0; i--) {
                                                    BrowserAppDataBean.WebsiteBean websiteBean = website.get(i);

                                                    // Only types 1, 2, 3 and 4 are kept. Any other type
                                                    // is removed and logged.
                                                    if (websiteBean.getType() != 1 &&
                                                            websiteBean.getType() != 2 &&
                                                            websiteBean.getType() != 3 &&
                                                            websiteBean.getType() != 4) {
                                                        website.remove(i);
                                                        SearchLog.v("getBrowserAppDataConfig", "WebsiteBean It can't support this feature for " + websiteBean.toString());
                                                    }
                                                }
                                                // The filtered list is stored as JSON text under
                                                // browser_web_site_data through BookmarkManager.
                                                // Only the version goes to AdPrefs.
                                                BookmarkManager.getInstance(context).putString("browser_web_site_data", new Gson().toJson(website));
                                                AdPrefs.saveVersionControl(context, 434, versionBean.getVersion());
                                            }
                                        } catch (Exception e) {
                                            SearchLog.e("getBrowserAppDataConfig", "WebsiteBean handle err:" + e);
                                        }
                                    }
                                    break;
                                case 1:
                                    int oldConfigRemoteVersion = AdPrefs.getVersionControl(context, 435);
                                    // The news list follows the website rules: reverse-index
                                    // filtering, storage under browser_news_data, and a version
                                    // save only for a non-empty list.
                                    if (versionBean.getVersion() > oldConfigRemoteVersion) {

                                        try {
                                            List<BrowserAppDataBean.TabNewsBean> tabNews = appDataBean.getTab_news();
                                            if (tabNews != null && tabNews.size() > 0) {
                                                for (int i = tabNews.size() - 1; i >= 0; i--) {
                                                    BrowserAppDataBean.TabNewsBean tabNewsBean = tabNews.get(i);

                                                    // Each != fails only for its own constant, so the
                                                    // whole && chain is true only for a provider value
                                                    // that matches none of the eleven SdkCallBackFactory
                                                    // constants. Only those entries are removed.
                                                    if (tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduNewSourceSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduVideoSourceSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSourceSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSmallVideoSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.YidianZixunNewSdk &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.UCNewsSourceSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.TallalixNovel &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsSDK_V2 &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoVideoSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduMobSDK &&
                                                            tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                                                        tabNews.remove(i);
                                                        SearchLog.v("loadBrowserChannelData", "TabNewsBean It can't support this feature for " + tabNewsBean.toString());
                                                    }
                                                }
                                                BookmarkManager.getInstance(context).putString("browser_news_data", new Gson().toJson(tabNews));
                                                AdPrefs.saveVersionControl(context, 435, versionBean.getVersion());
                                            }
                                        } catch (Exception e) {
                                            SearchLog.e("loadBrowserChannelData", "TabNewsBean handle err:" + e);
                                        }

                                        // This callback fires whenever the news version is newer,
                                        // even if the list was empty or its handling threw and no
                                        // version was saved. News is the only browser module that
                                        // notifies the caller.
                                        if (appDataCallback != null) {
                                            appDataCallback.updateBrowserDataS(appDataBean);
                                        }
                                    }

                                    break;
                                case 2:
                                    int oldSplashRemoteVersion = AdPrefs.getVersionControl(context, 436);
                                    // The video list uses the same provider filter and storage
                                    // rule as the news list, saved under browser_video_data with
                                    // key 436, but no callback follows.
                                    if (versionBean.getVersion() > oldSplashRemoteVersion) {

                                        try {
                                            List<BrowserAppDataBean.TabVideoBean> tabVideo = appDataBean.getTab_video();
                                            if (tabVideo != null && tabVideo.size() > 0) {
                                                for (int i = tabVideo.size() - 1; i >= 0; i--) {
                                                    BrowserAppDataBean.TabVideoBean tabVideoBean = tabVideo.get(i);
                                                    // This is the same eleven-constant check as the news
                                                    // list. A value survives only if it equals at least
                                                    // one constant.
                                                    if (tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduNewSourceSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduVideoSourceSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSourceSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSmallVideoSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.YidianZixunNewSdk &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.UCNewsSourceSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.TallalixNovel &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsSDK_V2 &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoVideoSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduMobSDK &&
                                                            tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                                                        tabVideo.remove(i);
                                                        SearchLog.v("loadBrowserChannelData", "TabVideoBean It can't support this feature for " + tabVideoBean.toString());

                                                    }
                                                }
                                                BookmarkManager.getInstance(context).putString("browser_video_data", new Gson().toJson(tabVideo));
                                                AdPrefs.saveVersionControl(context, 436, versionBean.getVersion());
                                            }
                                        } catch (Exception e) {
                                            SearchLog.e("loadBrowserChannelData", "TabVideoBean handle err:" + e);
                                        }

                                    }
                                    break;
                                case 3:
                                    int oldTabListRemoteVersion = AdPrefs.getVersionControl(context, 437);
                                    // The small-video list is filtered the same way and stored
                                    // under browser_small_video_data with key 437. No callback
                                    // follows.
                                    if (versionBean.getVersion() > oldTabListRemoteVersion) {

                                        try {
                                            List<BrowserAppDataBean.TabSmallVideoBean> tabSmallVideo = appDataBean.getTab_small_video();
                                            if (tabSmallVideo != null && tabSmallVideo.size() > 0) {
                                                for (int i = tabSmallVideo.size() - 1; i >= 0; i--) {
                                                    BrowserAppDataBean.TabSmallVideoBean tabSmallVideoBean = tabSmallVideo.get(i);
                                                    if (tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduNewSourceSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduVideoSourceSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSourceSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSmallVideoSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.YidianZixunNewSdk &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.UCNewsSourceSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.TallalixNovel &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsSDK_V2 &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoVideoSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduMobSDK &&
                                                            tabSmallVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                                                        tabSmallVideo.remove(i);
                                                        SearchLog.v("getBrowserAppDataConfig", "TabSmallVideoBean It can't support this feature for " + tabSmallVideoBean.toString());

                                                    }
                                                }
                                                // The write happens before the version save, so if
                                                // the write throws, key 437 keeps its old version.
                                                BookmarkManager.getInstance(context).putString("browser_small_video_data", new Gson().toJson(tabSmallVideo));
                                                AdPrefs.saveVersionControl(context, 437, versionBean.getVersion());
                                            }
                                        } catch (Exception e) {
                                            SearchLog.e("getBrowserAppDataConfig", "TabSmallVideoBean handle err:" + e);
                                        }

                                    }
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Only failures outside the per-module blocks get here: building, encrypting or
                // posting the request, parsing the reply, or a null module name.
                e.printStackTrace();
                SearchLog.e("getBrowserAppDataConfig", "getAppDataConfig err:" + e.toString());
            }
        });

    }

}
