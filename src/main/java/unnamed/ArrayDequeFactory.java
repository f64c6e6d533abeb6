/*
 * Supplies a new, empty ArrayDeque on each create() call through the CollectionFactory interface.
 */
package unnamed;

import java.util.ArrayDeque;
import com.google.gson.internal.ConstructorConstructor;

public class ArrayDequeFactory implements CollectionFactory {

    public final ConstructorConstructor factory;

    public ArrayDequeFactory(ConstructorConstructor constructorConstructor) {
        this.factory = constructorConstructor;
    }

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
