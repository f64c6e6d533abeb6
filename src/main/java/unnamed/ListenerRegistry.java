/*
 * handleResult stores the result in the given registry's HashMap under key. A later result for the
 * same key replaces the earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Keeps the last result text of each key (the news partner's replies, for reading back). */
public class ListenerRegistry {
    public static final ListenerRegistry results = new ListenerRegistry();
    public final Map<String, String> byKey = new HashMap<>();

    public static void handleResult(ListenerRegistry owner, String result, String key) {
        owner.byKey.put(key, result);
    }
}
