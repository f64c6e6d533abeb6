/*
 * Supplies a new empty LinkedHashMap on each get, so maps keep insertion order; the constructor
 * argument is ignored.
 */
package unnamed;

import java.util.LinkedHashMap;
import com.google.gson.internal.ConstructorConstructor;

public class MapSupplier implements ValueProvider {
    public MapSupplier(ConstructorConstructor pool) {
    }

    @Override
    public Object get() {
        return new LinkedHashMap();
    }
}
