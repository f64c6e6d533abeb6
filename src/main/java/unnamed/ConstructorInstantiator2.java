/*
 * Creates new objects by calling a stored no-argument constructor through reflection. Failures
 * surface as unchecked errors.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import com.google.gson.internal.ConstructorConstructor;

public class ConstructorInstantiator2 implements CollectionFactory {
    public final ConstructorConstructor constructorConstructor;
    public final Constructor constructor;

    public ConstructorInstantiator2(ConstructorConstructor constructorConstructor, Constructor constructor) {
        this.constructorConstructor = constructorConstructor;
        this.constructor = constructor;
    }

    @Override
    public Object create() {
        try {
            return this.constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            // The class may be abstract or otherwise unable to be instantiated.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is passed on as the cause, not its
            // reflective wrapper.
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // An access failure is treated as a state that cannot occur, so it is raised as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
