/*
 * Each tap sends one analytics event whose map has the single key BrowserWebsite, mapped to the
 * shortcut's name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts taps on the browser's website shortcuts.
 */
public class WebsiteStat {
    public static void onClick(Context context, String name) {
        Map<String, Object> value = new HashMap<>();
        value.put("BrowserWebsite", name);
        Analytics.onEvent(context, value);
    }
}
