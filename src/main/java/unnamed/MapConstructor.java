/*
 * Supplies a new, empty TreeMap on every get call, so keys are kept in sorted order.
 */
package unnamed;

import java.util.TreeMap;
import com.google.gson.internal.ConstructorConstructor;

public class MapConstructor implements ValueProvider {

    public MapConstructor(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object get() {
        return new TreeMap();
    }
}
