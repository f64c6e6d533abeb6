package unnamed;

import com.baidu.ubc.UBCServiceFetcher;

import java.util.HashMap;

/**
 * This is the global repository where all services should be registered {@link ServiceFetcher}s.
 * This is the single point where all services which can be provided as extensions by any plug-in should be registered.
 */
abstract public class ServiceRegistry {
    /**
     * Keyed by service type plus tag. Registering an equal key again replaces the earlier fetcher.
     * Writers lock on this map.
     */
    public static final HashMap<ServiceKey, ServiceFetcher<?>> services = new HashMap<>();

    static {
        // Runs once, when the class is first loaded, so these fetchers are in the map before any
        // lookup.
        register("ubc", "UBC", UBCServiceFetcher.class);
        register("browser", "light", LightServiceFetcher.class);
    }

    /**
     * Adds a {@link ServiceFetcher service fetcher} with a specified type and a tag.
     * After registering, the service in the type {@code serviceClass}
     * will be provided through the {@code implementationClass}
     *
     * @param serviceClass        the type of the service
     * @param tag                 tag of the provided service
     * @param implementationClass this type should implement {@link ServiceFetcher}
     * @param <T>                 the class type of the service
     * @see ServiceFetcher
     */
    public static <T> void register(String serviceClass, String tag, Class<? extends ServiceFetcher<T>> implementationClass) {
        ServiceKey key = new ServiceKey(serviceClass, tag);
        try {
            // Uses the no-arg constructor. If that fails, the stack trace is printed and nothing
            // is registered, so the key stays absent.
            ServiceFetcher<T> newInstance = implementationClass.newInstance();
            register(key, newInstance);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a {@link ServiceFetcher service fetcher} with its corresponding {@link ServiceKey key}.
     * After successfully registered, the service type described by ServiceKey's serviceClass will be provided
     * with that ServiceKey's tag through the {@code serviceFetcher} provided here.
     *
     * @param key            the {@link ServiceKey key} of the service
     * @param serviceFetcher the implementation of the {@link ServiceFetcher}
     * @param <T>            the class type of the service
     * @see ServiceFetcher
     */
    public static <T> void register(ServiceKey key, ServiceFetcher<T> serviceFetcher) {
        // Locks on the map itself, so readers must synchronize on the same object to see
        // consistent entries.
        synchronized (services) {
            services.put(key, serviceFetcher);
        }
    }
}
