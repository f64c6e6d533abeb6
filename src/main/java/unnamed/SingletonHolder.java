/*
 * Gives static access to the shared DefaultSettings and DefaultRuntime instances. Also holds the
 * app debug flag, read once when the class loads.
 */
package unnamed;

public abstract class SingletonHolder {

    public static final boolean debug = AppConfig.DEBUG;

    public static DefaultSettings getSettingsInstance() {
        return DefaultSettings.INSTANCE;
    }

    public static DefaultRuntime getRuntimeInstance() {
        return DefaultRuntime.INSTANCE;
    }

}
