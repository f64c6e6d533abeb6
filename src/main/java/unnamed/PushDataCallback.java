/*
 * Receives a fetched list of feed items and turns one randomly chosen non-ad item into a push
 * notification. The notification text comes from the item's brief or summary, with the title as
 * fallback. HTML tags are stripped from both title and text before the notification is shown. The
 * click and dismiss intents come from the push service. The show time is then stored under
 * "push_time_mills". Exceptions inside are logged and swallowed, and the notification manager is
 * set to DONE once the attempt ends.
 */
package unnamed;

import android.text.TextUtils;

import com.android.droi.searchbox.data.TN_BaiduNewsItem;
import com.android.droi.searchbox.data.TN_BaiduVideoItem;
import com.android.droi.searchbox.manager.TN_NotificationManager;
import com.android.droi.searchbox.push.TN_PushService;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.DataCallback;
import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;

import java.util.List;
import java.util.Random;

public class PushDataCallback implements DataCallback {
    public final TN_PushService service;

    public PushDataCallback(TN_PushService tN_PushService) {
        this.service = tN_PushService;
    }

    @Override
    public void updateData(List<? extends BaseItem> items) {
        int size;
        BaseItem item = null;
        SearchLog.v(TN_PushService.getLogTag(), "showNotification  items is " + (items == null ? null : Integer.valueOf(items.size())));
        if (items != null) {
            try {
                size = items.size();
                // This check stops the random retry loop below from spinning forever when every
                // item is an ad.
                if (size > 0 && hasNonAdItem(items)) {
                    do {
                        // Picks a uniform random index and retries until it gets a regular item;
                        // for example, with 10 items of which 2 are regular, it takes about 5
                        // picks on average. From the second pass on, the log line shows the title
                        // of the previous pick, which was an ad.
                        int randomNum = new Random().nextInt(size);
                        SearchLog.v(TN_PushService.getLogTag(),
                                "notification index is " + randomNum + " in news. " + (item != null ? item.getTitle() + " is  the item is ad " : ""));
                        item = items.get(randomNum);
                    } while (item.getAdtype() != 0);
                    SearchLog.v(TN_PushService.getLogTag(),
                            "showNotification  item url is " + item.getUrl() + " and video: " + item.isVideo());
                    String title = item.getTitle();
                    // The text depends on the item type. Video and news items use their brief. The
                    // third type uses its summary, falling back to the title when the summary is
                    // missing or empty. Any other type reuses the title.
                    String text;
                    if (item instanceof TN_BaiduVideoItem) {
                        text = ((TN_BaiduVideoItem) item).getBrief();
                    } else if (item instanceof TN_BaiduNewsItem) {
                        text = ((TN_BaiduNewsItem) item).getBrief();
                    } else if (item instanceof TN_YiDianzixunItemBean) {
                        TN_YiDianzixunItemBean bean = (TN_YiDianzixunItemBean) item;
                        if (bean.getWemedia_info() == null || TextUtils.isEmpty(bean.getWemedia_info().getSummaryX())) {
                            text = title;
                        } else {
                            text = bean.getWemedia_info().getSummaryX();
                        }
                    } else {
                        text = title;
                    }
                    SearchLog.v(TN_PushService.getLogTag(), "showNotification text before  title: " + title + ",text:" + text);
                    // Tags are stripped between the "before" and "after" log lines, so the logs
                    // show what the stripping changed.
                    title = SystemInfo.stripHtmlTags(title);
                    text = SystemInfo.stripHtmlTags(text);
                    SearchLog.v(TN_PushService.getLogTag(), "showNotification text after  title: " + title + ",text:" + text);
                    // The same item is used for both the click intent and the dismiss intent, and
                    // the app context is fetched from the service for each argument.
                    TN_NotificationManager.showNotification(TN_PushService.getAppContext(this.service), title, text, title,
                            this.service.getClickPendingIntent(TN_PushService.getAppContext(this.service), item),
                            this.service.getDismissPendingIntent(TN_PushService.getAppContext(this.service), item));
                    long currentTimeMillis = System.currentTimeMillis();
                    SearchBoxPrefs.putLong(TN_PushService.getAppContext(this.service), "push_time_mills", currentTimeMillis);
                    SearchLog.e(TN_PushService.getLogTag(), "showNotification time is " + currentTimeMillis);
                }
            } catch (Exception e) {
                SearchLog.e(TN_PushService.getLogTag(), "showNotification updataNewsList:" + e.toString());
            }
        }
        // This runs after the try block, so the manager reaches DONE even when items is null, has
        // no regular item, or showing the notification threw an exception.
        TN_NotificationManager.setState(TN_NotificationManager.STATE.DONE);
    }

    private static boolean hasNonAdItem(List<? extends BaseItem> items) {
        for (BaseItem candidate : items) {
            if (candidate != null && candidate.getAdtype() == 0) {
                return true;
            }
        }
        return false;
    }
}
