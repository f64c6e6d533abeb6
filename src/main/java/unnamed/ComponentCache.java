package unnamed;

import android.text.TextUtils;

import app.core.common.module.ui.component.model.ComponentEntry;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentCache {

    public static final Map<String,ComponentEntry> CACHE = new HashMap<>();


    /**
     * Returns null for a null or empty key without touching the map, or when nothing is stored.
     */
    public static ComponentEntry get(String key) {
         return (CACHE != null && !TextUtils.isEmpty(key)) ? CACHE.get(key) : null;
    }
}
