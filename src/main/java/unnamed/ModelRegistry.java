/*
 * Keeps a static map of model objects keyed by name. Looking up a null or empty name returns null,
 * and so does a name with no entry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ModelRegistry {
    public static final Map<String, c.c.j.d0.j.g.a.n> registry = new HashMap<>();

    public static c.c.j.d0.j.g.a.n findByName(String name) {
        if (registry == null || TextUtils.isEmpty(name)) {
            return null;
        }
        return registry.get(name);
    }
}
