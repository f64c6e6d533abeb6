/*
 * Sends news-feed analytics events for one category: impressions of list items and feed load
 * timings. Each event is built through EventBuilder with the category and an enter_from value
 * derived from it. reportShow checks its input and returns whether an event was sent, while
 * reportFeedLoad sends without any check.
 */
package unnamed;

import android.text.TextUtils;

public class NewsLogger {
    public String category;

    public NewsLogger(String str) {
        this.category = str;
    }

    public boolean reportShow(long articleId, long timeSinceShow, long longSide, String designId) {
        // A null or empty category, or the article id -1, counts as invalid; the problem is
        // logged, no event is sent and false is returned.
        if (TextUtils.isEmpty(category) || articleId == -1) {
            AdLogger.log("NewsLog", "news list show category or groupId exception");
            return false;
        }

        String enterFrom = enterFromOf(category);
        EventBuilder builder = EventBuilder.create(category, "client_show", designId);
        builder.put("category_name", category);
        builder.put("group_id", articleId);
        builder.put("duration", timeSinceShow);
        builder.put("max_duration", longSide);
        builder.put("from_gid", 0L);
        builder.put("enter_from", enterFrom);
        builder.send();
        return true;
    }

    public static String enterFromOf(String category) {
        // Only the exact category __all__ maps to click_headline; any other value, null included,
        // maps to click_category.
        return !"__all__".equals(category) ? "click_category" : "click_headline";
    }

    public void reportFeedLoad(long costTime, int action, int feedType, int networkType, String designId) {
        EventBuilder builder = EventBuilder.create(category, "feed_load", designId);
        builder.put("category_name", category);
        builder.put("enter_from", enterFromOf(category));
        builder.put("cost_time", costTime);
        // Only the action value is widened to long here; feedType and networkType are passed as
        // ints.
        builder.put("action_type", (long) action);
        builder.put("page_type", feedType);
        builder.put("status", networkType);
        builder.send();
    }
}
