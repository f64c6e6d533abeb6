/*
 * Base for a single setting addressed by a namespace and key, reading and writing through the
 * shared SettingStore.instance. When no store is set, reads return the default, and writes and
 * removals do nothing.
 */
package unnamed;

import android.text.TextUtils;

public abstract class SettingBase {
    public final String namespace;
    public final String key;
    public boolean dirty;

    public SettingBase(String cn, String cv) {
        namespace = cn.intern();
        key = cv.intern();
        dirty = false;
    }

    public final String getString(String s) {
        SettingStore cache  = SettingStore.instance;
        if (cache != null){
            String nstr= cache.getString(namespace, key, s);
            // An empty stored value counts as missing, so the default s is kept.
            if (!TextUtils.isEmpty(nstr)){
                s = nstr;
            }
        }
       return s;
    }


    public final void putString(String s) {
        SettingStore cache  = SettingStore.instance;
        if (cache != null){
            cache.putString(namespace, key, s);
        }
    }

    public final void remove() {
        SettingStore cache  = SettingStore.instance;
        if (cache != null){
            cache.remove(namespace, key);
        }
    }


}
