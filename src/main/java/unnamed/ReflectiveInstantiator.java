/*
 * Creates instances by calling a static Method with the requested class and a stored int, after
 * assertInstantiable has checked the class; exceptions from the call propagate to the caller.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends ConstructorInvokerBase {

    public final Method method;

    public final int argument;

    public ReflectiveInstantiator(Method method, int argument) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T newInstance(Class<T> rawType) throws Exception {
        assertInstantiable(rawType);
        @SuppressWarnings("unchecked")
        T instance = (T) method.invoke(null, rawType, argument);
        return instance;

    }
}
