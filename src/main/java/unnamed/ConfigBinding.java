/*
 * Binding listener that only stores its owning ConfigManager, a provider, a callback and a key,
 * and adds no methods of its own.
 */
package unnamed;

public class ConfigBinding implements BindingListener {
    public final String key;
    public final ConfigProvider provider;
    public final TaskHost.Callback callback;
    public final ConfigManager owner;

    public ConfigBinding(ConfigManager owner, ConfigProvider provider, TaskHost.Callback callback, String key) {
        this.owner = owner;
        this.provider = provider;
        this.callback = callback;
        this.key = key;
    }

}
