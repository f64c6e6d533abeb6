package unnamed;

import java.util.LinkedHashMap;

/**
 * Returns a new LinkedHashMap on every call, keeping insertion order. The pool argument is not
 * used.
 */
public class MapSupplier implements ValueProvider {
    public MapSupplier(ConstructorContext pool) {
    }

    @Override
    public Object get() {
        return new LinkedHashMap();
    }
}
