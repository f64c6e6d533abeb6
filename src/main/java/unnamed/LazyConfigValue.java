/*
 * Setting whose ConfigData is read from storage on the first getValue call and then cached; the
 * default given at construction is used until a stored value is found.
 */
package unnamed;

import ext.base.config.app.settings.ConfigData;

public final class LazyConfigValue extends SettingBase
{
    public final ConfigData defaultValue;
    public ConfigData value;
    
    public ConfigData getValue() {
        // The inherited dirty flag here means "already loaded". The first call reads the stored
        // string, parses it if present and sets the flag, so later calls return the cached value
        // without reading storage again. A missing string keeps the default.
        if (!super.dirty) {
            final String s = this.getString((String)null);
            if (s != null) {
                this.value = ConfigData.parse(s);
            }
            super.dirty = true;
        }
        return this.value;
    }
    
    public LazyConfigValue(final String space, final String key, final ConfigData wrap) {
        super(space, key);
        this.defaultValue = wrap;
        this.value = this.defaultValue;
    }
}
