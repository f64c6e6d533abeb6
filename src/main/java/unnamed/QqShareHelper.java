/*
 * Shares a link to QQ or Qzone through the Tencent SDK. One static instance creates the Tencent
 * client once from an app id and an authority string. Each share method fills a Bundle with title,
 * summary, target URL and images, then hands it to the SDK with a new QqShareListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqShareHelper {

    public Tencent tencent;
    public static QqShareHelper instance;

    /**
     * The first caller's context builds the instance, and later calls ignore their context
     * argument.
     */
    public static QqShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QqShareHelper(context);
        }
        return instance;
    }

    public QqShareHelper(Context context) {
        initTencent(context);
    }

    public final void initTencent(Context context) {
        // The client is created only once per helper, so repeated init calls keep the first
        // context.
        if (tencent == null) {
            String appId = "YOUR_QQ_APP_ID";
            tencent = Tencent.createInstance(appId, context,
                "com.android.droi.searchbox.share");
        }
    }

    public void shareToQQ(Activity activity, String title, String targetUrl,
        String imageUrl) {

        SearchLog.v("qqshare", ">>>>>>>>>>>shareToQQ =========");
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        // The title is reused as the summary, and appName is sent empty.
        params.putString("summary", title);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "");
        tencent.shareToQQ(activity, params, new QqShareListener());
    }

    /**
     * 分享到Qzone
     */
    public void shareToQzone(Activity activity, String title, String targetUrl,
        ArrayList imageUrl) {

        SearchLog.v("qqshare", ">>>>>>>>>>>shareToQzone =========");
        Bundle params = new Bundle();
        params.putInt("req_type", 1);

        params.putString("title", title);
        params.putString("summary", title);
        params.putString("targetUrl", targetUrl);
        // Qzone takes a list of image URLs, while the QQ share takes one URL and also sends
        // appName.
        params.putStringArrayList("imageUrl", imageUrl);
        tencent.shareToQzone(activity, params, new QqShareListener());
    }

}
