/*
 * Opens a news detail page from push parameters. A null params object or an empty push group id is
 * logged under the PushHelper tag and stops the jump; otherwise a NewsDetailConfig is filled with
 * the channel category, group id and the params themselves, with no feed, and handed to
 * DPNewsDetailActivity.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

/**
 * 处理推送新闻的跳转
 */
public class NewsPushJumper {

    /**
     * 用推送参数打开新闻详情页
     */
    public static void openNewsFromPush(DPWidgetNewsParams params) {
        if (params == null) {
            AdLogger.d("PushHelper", "push error1: DPWidgetNewsParams=null");
            return;
        } else if (TextUtils.isEmpty(params.mPushGroupId)) {
            AdLogger.d("PushHelper", "push error2: group_id=null");
            return;
        }
        AdLogger.d("PushHelper", "push news jump successful: " + params.mPushGroupId);
        NewsDetailConfig curr = NewsDetailConfig.obtain();
        curr.setOptions(false, 0L);
        curr.setChannelCategory(params.mChannelCategory);
        curr.setFeed(null);
        curr.setGroupId(params.mPushGroupId);
        curr.setWidgetParams(params);
        DPNewsDetailActivity.a(curr);
    }

}
