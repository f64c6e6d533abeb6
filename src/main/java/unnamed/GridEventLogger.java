/*
 * Builds and sends analytics events for a grid feed through EventBuilder, using one lazily created
 * shared instance. The two avatar-click methods send identical fields under different event names.
 * The client-show method reports how long a group was displayed and its maximum duration, or logs
 * a warning when its inputs are unusable.
 */
package unnamed;

import android.text.TextUtils;

public class GridEventLogger {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile GridEventLogger instance;

    public static GridEventLogger getInstance() {
        if (instance == null) {
            synchronized (GridEventLogger.class) {
                if (instance == null) {
                    instance = new GridEventLogger();
                }
            }
        }
        return instance;
    }

    /**
     * A null card sends nothing; the enter_from, category_name, position and list_entrance values
     * are fixed.
     */
    public void logClickAvatarEvent(String logPb, CardItem cardItem, String source) {
        if (cardItem == null) {
            return;
        }
        EventBuilder builder = EventBuilder.create(logPb, "rt_click_avatar_id",source);
        builder.put("group_id", cardItem.getGroupId());
        builder.put("item_id", cardItem.getItemId());
        builder.put("group_source", cardItem.getGroupSource());
        builder.put("enter_from", "click_category");
        builder.put("category_name", "hotsoon_video");
        builder.put("position", "detail");
        builder.put("list_entrance", "");
        builder.send();
    }

    public void logClickAvatarEventFromGroup(String logPb, CardItem cardItem, String source) {
        if (cardItem == null) {
            return;
        }
        EventBuilder builder = EventBuilder.create(logPb, "rt_click_avatar",source);
        builder.put("group_id", cardItem.getGroupId());
        builder.put("item_id", cardItem.getItemId());
        builder.put("group_source", cardItem.getGroupSource());
        builder.put("enter_from", "click_category");
        builder.put("category_name", "hotsoon_video");
        builder.put("position", "detail");
        builder.put("list_entrance", "");
        builder.send();
    }

    public void logGridClientShow(String category,long groupId, long duration, long maxDuration,String source) {
        // Sends only when the category is non-empty and groupId is not -1, otherwise only a
        // warning is logged; the category both creates the event and fills category_name.
        if (!TextUtils.isEmpty(category) && groupId != -1) {
            EventBuilder builder = EventBuilder.create(category, "client_show",source);
            builder.put("category_name", category);
            builder.put("group_id", groupId);
            builder.put("duration", duration);
            builder.put("max_duration", maxDuration);
            builder.send();
            AdLogger.log( "gridClientShow groupId = " + groupId + ", duration = " + duration + ", maxDuration = " + maxDuration );
        } else {
            AdLogger.log("GridLog", "grid client show category or groupId exception");
        }
    }

}
