/*
 * Keeps factories keyed by the type they handle and picks one for each model. It tries an exact
 * class match first, then any registered type the model's class is assignable to, then the default
 * factory. It returns the loader that factory creates for the model. Both public methods
 * synchronize on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class WrapperFactoryRegistry {
  public static final ResourceLoader2.LoaderFactory<?> DEFAULT_FACTORY = new DefaultLoaderFactory();

  public final Map<Class<?>, ResourceLoader2.LoaderFactory<?>> factories = new HashMap<>();

  public synchronized void register(@NonNull ResourceLoader2.LoaderFactory<?> factory) {
    // Registering a second factory for the same type replaces the first.
    factories.put(factory.getType(), factory);
  }

  @NonNull
  public synchronized <T> ResourceLoader2<T> create(@NonNull T model) {
    Preconditions.checkNotNull(model);
    final ResourceLoader2.LoaderFactory<T> result;
    final ResourceLoader2.LoaderFactory<T> exactFactory = (ResourceLoader2.LoaderFactory<T>) factories.get(model.getClass());
    if (exactFactory != null) {
      result = exactFactory;
    } else {
      // Fall back to the first factory whose type is a supertype of the model, then to the default.
      ResourceLoader2.LoaderFactory<T> previousLoaderFactory = null;

      // HashMap iteration order is unspecified, so when several registered supertypes match, which
      // one is chosen is not fixed.
      for (ResourceLoader2.LoaderFactory<?> current : factories.values()) {
        if (current.getType().isAssignableFrom(model.getClass())) {
          previousLoaderFactory = (ResourceLoader2.LoaderFactory<T>) current;
          break;
        }
      }
      result = previousLoaderFactory != null ? previousLoaderFactory :
              (ResourceLoader2.LoaderFactory<T>) DEFAULT_FACTORY;
    }
    return result.create(model);
  }

  /**
   * Returns the wrapped value unchanged.
   */
  static final class ValueHolder implements ResourceLoader2<Object> {
    public final Object value;

    public ValueHolder(@NonNull Object value) {
      this.value = value;
    }

    @NonNull
    @Override
    public Object load() {
      return value;
    }

    @Override
    public void cleanup() {}
  }
}
