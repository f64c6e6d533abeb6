/*
 * Filters the channel tab data in an AppDataBean down to the provider values the app supports. It
 * stores the news and video tab lists as Gson JSON through BookmarkManager, then tells the
 * listener the data is ready. Each list is pruned in place: every entry is checked against a fixed
 * set of SdkCallBackFactory provider constants and dropped, with a log line, if it matches none. A
 * null bean stops everything, so nothing is saved and the listener is not called.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.request.AppDataCallback;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.GetDataListener;
import com.google.gson.Gson;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.List;

public final class ChannelDataCallback implements AppDataCallback {
    public final Context context;
    public final GetDataListener listener;

    public ChannelDataCallback(Context context, GetDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void updateDataS(AppDataBean appDataBean) {
        if (appDataBean == null)
            return;
        List<AppDataBean.TabNewsBean> tab_news = appDataBean.getTab_news();
        if (tab_news != null && tab_news.size() > 0) {
            // Walking backwards lets remove(i) run without shifting the entries still to be
            // checked; for example, removing index 2 of a 3-entry list leaves indices 0 and 1
            // where they were.
            for (int i = tab_news.size() - 1; i >= 0; i--) {
                AppDataBean.TabNewsBean tabNewsBean = tab_news.get(i);
                if (tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduNewSourceSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduVideoSourceSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSourceSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSmallVideoSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.YidianZixunNewSdk
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.UCNewsSourceSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.TallalixNovel
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsSDK_V2
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoVideoSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduMobSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.BaiduNovelTabSDK
                        && tabNewsBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsOneTabSDK) {
                    tab_news.remove(i);
                    SearchLog.v("loadChannelData", "It can't support this feature for " + tabNewsBean.toString());
                }
            }
        }
        // The news list is read from the bean again and saved; if it is null, Gson writes the
        // string "null" under the key.
        BookmarkManager.getInstance(context).putString("channel_news_data", new Gson().toJson(appDataBean.getTab_news()));

        List<AppDataBean.TabVideoBean> tab_video = appDataBean.getTab_video();
        if (tab_video != null && tab_video.size() > 0) {
            for (int i = tab_video.size() - 1; i >= 0; i--) {
                AppDataBean.TabVideoBean tabVideoBean = tab_video.get(i);
                // This set leaves out BaiduNovelTabSDK, which the news check accepts, so video
                // tabs with that provider value are removed.
                if (tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduNewSourceSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduVideoSourceSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSourceSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduImagesSmallVideoSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.YidianZixunNewSdk
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.UCNewsSourceSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.TallalixNovel
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsSDK_V2
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoVideoSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.BaiduMobSDK
                        && tabVideoBean.getTab_provider_value() != SdkCallBackFactory.ToutiaoNewsOneTabSDK){
                    tab_video.remove(i);
                    SearchLog.v("loadChannelData", "It can't support this feature for " + tabVideoBean.toString());
                }
            }
        }
        BookmarkManager.getInstance(context).putString("channel_video_data", new Gson().toJson(appDataBean.getTab_video()));
        // The callback can be built without a listener, in which case the data is only stored.
        if (listener != null) {
            // Reached only after both lists have been pruned and handed to putString.
            listener.onDataFinish();
        }
    }

    @Override
    public void updateBrowserDataS(BrowserAppDataBean browserAppDataBean) {

    }
}
