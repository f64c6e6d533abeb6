package unnamed;

import java.util.TreeMap;

/**
 * Supplies a new empty TreeMap on each call. Its keys must be mutually comparable.
 */
public class MapConstructor implements ValueProvider {

    public MapConstructor(ConstructorContext constructorConstructor) {
    }

    @Override
    public Object get() {
        return new TreeMap();
    }
}
