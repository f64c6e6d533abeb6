/*
 * A ValueProvider that keeps only the reflected Type it is given; callers of get receive no
 * instance.
 */
package unnamed;

import java.lang.reflect.Type;
import com.google.gson.internal.ConstructorConstructor;

public class TypeConstructor implements ValueProvider {
    public final Type type;

    public TypeConstructor(ConstructorConstructor constructorContext, Type type) {
        this.type = type;
    }

    @Override
    public Object get() {
        // always fails with a NullPointerException
        throw null;
    }
}
