/*
 * Collection factory whose create returns a new, empty TreeMap, which orders its keys by their
 * natural ordering.
 */
package unnamed;

import java.util.TreeMap;
import com.google.gson.internal.ConstructorConstructor;

/**
 * 提供TreeMap的实例
 */
public class TreeMapFactory implements CollectionFactory {
    public final ConstructorConstructor factory;

    public TreeMapFactory(ConstructorConstructor factory) {
        this.factory = factory;
    }

    @Override
    public Object create() {
        return new TreeMap();
    }
}
